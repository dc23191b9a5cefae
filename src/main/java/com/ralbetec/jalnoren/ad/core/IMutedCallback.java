package com.ralbetec.jalnoren.ad.core;

/**
 * Whether an ad's video plays muted now.
 */
public interface IMutedCallback {
    boolean isMuted();
}
