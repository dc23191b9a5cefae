/*
 * Holds compile-time build constants for the feedback plugin: release type, debug off, package
 * name and build time.
 */
package com.jalnoren.plugin.pcfeedback;

public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.jalnoren.plugin.pcfeedback";
    public static final String BUILD_TIME = "2025-11-05 19:28:44";

}
