/*
 * Constant build settings for this plugin: a release build with debugging off, plus its
 * application id and build time.
 */
package com.jalnoren.plugin.umanalysis;

public final class UmAnalysisBuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.jalnoren.plugin.umanalysis";
    public static final String BUILD_TYPE = "release";
    public static final String BUILD_TIME = "2025-09-15 12:28:51";

}
