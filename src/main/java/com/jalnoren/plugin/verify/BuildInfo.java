/*
 * Holds compile-time build constants: a debug flag set to false, a build type label, the package
 * name and a build timestamp.
 */
package com.jalnoren.plugin.verify;

public final class BuildInfo {
    public static final boolean debug = false ;
    public static final String buildType = "release" ;
    public static final String packageName = "com.jalnoren.plugin.verify" ;
    public static final String buildTime = "2025-09-15 12:29:37" ;
}
