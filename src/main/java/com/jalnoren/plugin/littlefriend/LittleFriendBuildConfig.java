/*
 * Compile-time constants describing how this plugin package was built; as static final primitives
 * and strings, they are inlined into callers when those are compiled.
 */
package com.jalnoren.plugin.littlefriend;

public final class LittleFriendBuildConfig {

    /**
     * 是否为Debug环境
     */
    public static final boolean DEBUG = false;

    /**
     * 构建的环境
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 当前包名
     */
    public static final String PACKAGE_NAME = "com.jalnoren.plugin.littlefriend";

    /**
     * 构建时间
     */
    public static final String BUILD_TIME = "2025-09-15 12:22:25";
}
