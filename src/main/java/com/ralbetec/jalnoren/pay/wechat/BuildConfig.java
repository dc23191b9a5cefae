package com.ralbetec.jalnoren.pay.wechat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ralbetec.jalnoren.pay.wechat";
  public static final String BUILD_TYPE = "release";
  public static final String sdkVersionName = "4.8.5";
  public static final boolean MINIFY_ENABLED = true;
  public static final String build_time = "2025-08-01 14:08:40";
  public static final String git_commit = "8f34340";
}
