/*
 * Empty interface that declares no methods to implement.
 */
package com.jalnoren.plugins.interfaces;

public interface IHonorAd {
}
