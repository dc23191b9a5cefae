/*
 * Compile-time constants describing the build variant, debug flag and package name of this config
 * module.
 */
package com.jalnoren.plugin.config;

public final class PluginConfigBuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.jalnoren.plugin.config";

  public static final String BUILD_TIME = "2025-09-15 12:18:54";
}
