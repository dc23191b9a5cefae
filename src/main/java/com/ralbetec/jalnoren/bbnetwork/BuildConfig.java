package com.ralbetec.jalnoren.bbnetwork;

/**
 * Build constants of the bbnetwork library.
 */
public final class BuildConfig {
    public static final int sdkVersionCode = 1;
}
