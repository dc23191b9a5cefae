/*
 * Holds fixed build constants: a debug flag set to false, the build type, the package name and the
 * build timestamp.
 */
package com.jalnoren.plugin.welcomeinsert;

public final class BuildInfo {

    public static final boolean DEBUG =
            false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.jalnoren.plugin.welcomeinsert";
    public static final String BUILD_TIME = "2025-09-15 12:30:49";

}
