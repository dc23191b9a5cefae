/*
 * Fixed build constants for this module: debug is off, the build type is release, and the
 * application ID is set.
 */
package com.jalnoren.plugin.rate;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.jalnoren.plugin.rate";
    public static final String BUILD_TIME = "2025-09-15 12:25:22";
}
