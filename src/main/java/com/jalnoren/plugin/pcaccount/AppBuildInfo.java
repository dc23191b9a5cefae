/*
 * Fixed build constants naming the plugin application id and marking this a release build with
 * debugging off.
 */
package com.jalnoren.plugin.pcaccount;

/**
 * Build configuration constants.
 */
public final class AppBuildInfo {
    public static final String APPLICATION_ID = "com.jalnoren.plugin.pcaccount";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String BUILD_TIME = "2025-09-15 12:23:48";
}
