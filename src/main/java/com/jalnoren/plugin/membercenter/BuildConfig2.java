/*
 * Compile-time constants for the member center plugin's release build: debug flag, application id,
 * build type and build time.
 */
package com.jalnoren.plugin.membercenter;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalnoren.plugin.membercenter";
    public static final String BUILD_TYPE = "release";

    public static final String BUILD_TIME = "2025-09-15 12:23:15";
}
