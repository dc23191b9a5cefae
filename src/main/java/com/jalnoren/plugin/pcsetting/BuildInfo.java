/*
 * Compile-time constants for this plugin build: a debug flag, the package name, a build timestamp
 * and the build type.
 */
package com.jalnoren.plugin.pcsetting;

public final class BuildInfo {
    public static final boolean    isDebug     = false;
    public static final String     packageName = "com.jalnoren.plugin.pcsetting";
    public static final String     buildTime   = "2025-11-05 19:29:46";
    public static final String     buildType   = "release";

}
