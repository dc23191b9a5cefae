/*
 * Compile-time constants for this plugin: a debug flag fixed to false, plus the build type,
 * package name and build time strings.
 */
package com.jalnoren.plugin.operationrecommend;

public final class BuildConfig2 {

    /** 是否为Debug环境 */
    public static final boolean DEBUG = false;
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    /** 应用包名 */
    public static final String APPLICATION_ID = "com.jalnoren.plugin.operationrecommend";
    /** 构建时间 */
    public static final String BUILD_TIME = "2025-09-15 12:23:40";

}
