package com.ralbetec.jalnoren.analysis.core;

/**
 * Build constants of the analysis manager module; AnalysisModule reports sdkVersionCode as its
 * version code (version name 4.0.1).
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.ralbetec.jalnoren.analysis.core";
    public static final String sdkVersionName = "4.0.1";
    public static final int sdkVersionCode = 40001;
}
