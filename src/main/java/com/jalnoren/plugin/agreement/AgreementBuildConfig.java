/*
 * Holds compile-time constants for this library's build: a debug flag, build type, package name
 * and build time.
 */
package com.jalnoren.plugin.agreement;

/**
 * 描述：隐私协议库配置
 */
public final class AgreementBuildConfig {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.jalnoren.plugin.agreement";
    public static final String BUILD_TIME = "2025-09-15 12:15:49";
}
