package com.ralbetec.jalnoren.network;

/**
 * An observer that holds a subscription and can drop it, e.g. when its page is destroyed.
 */
public interface IDisposableRelease {
    void release();
}
