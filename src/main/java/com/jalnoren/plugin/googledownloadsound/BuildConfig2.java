/*
 * Fixed build constants for the sound download plugin: release type, debug off, application id and
 * build time.
 */
package com.jalnoren.plugin.googledownloadsound;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnoren.plugin.googledownloadsound";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2025-09-15 12:20:02";
}
