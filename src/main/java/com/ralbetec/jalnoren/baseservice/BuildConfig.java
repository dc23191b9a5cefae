package com.ralbetec.jalnoren.baseservice;

/**
 * base-service 模块的版本信息
 */
public final class BuildConfig {
    public static final int sdkVersionCode = 40800;
}
