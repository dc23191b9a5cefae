/*
 * Holds fixed build constants for this plugin module: its application id, a release build type and
 * debugging turned off.
 */
package com.jalnoren.plugin.parentcenterinsert;

public final class BuildConfig2 {
    public static final String APPLICATION_ID = "com.jalnoren.plugin.parentcenterinsert";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2025-09-15 12:24:35";
    public static final boolean DEBUG = false;
}
