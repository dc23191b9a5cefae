/*
 * Compile-time constants for the web view plugin: a release build with debug off, its package name
 * and its build time.
 */
package com.jalnoren.plugin.webview;

public final class WebViewBuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.jalnoren.plugin.webview";
    public static final String BUILD_TIME = "2025-09-15 12:30:41";
    public static final String BUILD_TYPE = "release";
}
