/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbetec.jalnoren.ds.ui.window;

public class JsonWindowLayout {
}
