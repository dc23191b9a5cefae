/*
 * Compile-time constants describing a release build of this package, with debugging turned off.
 */
package com.jalnoren.plugin.main;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String PACKAGE_NAME = "com.jalnoren.plugin.main";
  public static final String BUILD_TIME = "2025-09-15 12:22:48";
}
