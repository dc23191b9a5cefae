package com.ralbetec.jalnoren.ad.core;

/**
 * Told when the app an ad opens could not be opened.
 */
public interface IOpenAppCallback {
    void onFailed();
}
