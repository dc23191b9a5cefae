package com.ralbetec.jalnoren.safe;

/**
 * 安全检测 SDK 的构建信息
 */
public final class BuildConfig {

    public static final int sdkVersionCode = 1;

    private BuildConfig() {
    }
}
