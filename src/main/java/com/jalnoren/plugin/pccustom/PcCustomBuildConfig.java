/*
 * Compile-time constants describing this plugin's release build; being static final, they are
 * inlined wherever they are read.
 */
package com.jalnoren.plugin.pccustom;

public final class PcCustomBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnoren.plugin.pccustom";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2025-09-15 12:23:57";
}
