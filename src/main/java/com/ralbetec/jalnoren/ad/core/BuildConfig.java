package com.ralbetec.jalnoren.ad.core;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String LIBRARY_PACKAGE_NAME = "com.ralbetec.jalnoren.ad.core";
    public static final int SDK_VERSION_CODE = 2021004;
    public static final String SDK_VERSION = "1.0.0";
    public static final String build_time = "2025-07-25 16:58:39";
    public static final String git_branch = "develop_2.2.10.4";
    public static final String git_commit = "4201eab8fcf916c29bd37d8d44d6853faf6107d0";
    public static final String last_update_time = "'2025-07-24_09:00'";
    public static final String sdkVersionName = "2.2.10.4";
    public static final boolean DEBUG = false;
    public static final boolean MINIFY_ENABLED = true;
    public static final boolean is_release = true;
    public static final boolean DEMO_MODE = false;
}
