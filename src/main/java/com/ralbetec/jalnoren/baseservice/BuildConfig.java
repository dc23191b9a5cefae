package com.ralbetec.jalnoren.baseservice;

/**
 * base-service 模块的版本信息
 */
public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.ralbetec.jalnoren.baseservice";
    public static final String sdkVersionName = "4.8.0";
    public static final int sdkVersionCode = 40800;
}
