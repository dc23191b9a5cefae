/*
 * Fixed build constants for the rest plugin: debug flag, build type, application id and build
 * time.
 */
package com.jalnoren.plugin.rest;

public final class PluginBuildInfo {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.jalnoren.plugin.rest";
    public static final String BUILD_TIME = "2025-09-15 12:25:41";
}
