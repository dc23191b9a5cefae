package com.ralbetec.jalnoren.analysis.aiolos;

/**
 * Build constants of the Aiolos analysis module; AiolosModule reports sdkVersionCode as its
 * version code (version name 4.0.1).
 */
public final class BuildConfig {
    public static final int sdkVersionCode = 40001;
}
