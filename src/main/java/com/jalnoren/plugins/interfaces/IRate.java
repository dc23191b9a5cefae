/*
 * Rating-prompt contract; showRate takes a title and a tip and returns a boolean.
 */
package com.jalnoren.plugins.interfaces;

public interface IRate {
    boolean showRate(String title, String tip);
}
