/*
 * Fixed build constants for this plugin: debug flag, application id, build type and build time.
 */
package com.jalnoren.plugin.shanyan;

/**
 * 本插件的构建信息常量
 */
public final class ShanyanBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalnoren.plugin.shanyan";
  public static final String BUILD_TYPE = "release";
  public static final String BUILD_TIME = "2025-11-05 19:29:57";
}
