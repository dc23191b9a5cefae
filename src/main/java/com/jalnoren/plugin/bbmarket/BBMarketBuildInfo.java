/*
 * Compile-time constants describing the build variant, debug flag and package name of this market
 * module.
 */
package com.jalnoren.plugin.bbmarket;

public final class BBMarketBuildInfo {
  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String PACKAGE_NAME = "com.jalnoren.plugin.bbmarket";

  public static final String BUILD_TIME = "2025-09-15 12:16:38";
}
