/*
 * Fixed build constants for this plugin: release type, debug off, its application id and build
 * time.
 */
package com.jalnoren.plugin.evententrance;

public final class PluginBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnoren.plugin.evententrance";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2025-09-15 12:19:30";
}
