package com.ralbetec.jalnoren.analysis.core;

/**
 * Build constants of the analysis manager module; AnalysisModule reports sdkVersionCode as its
 * version code (version name 4.0.1).
 */
public final class BuildConfig {
    public static final int sdkVersionCode = 40001;
}
