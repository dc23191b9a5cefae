package com.ralbetec.jalnoren.babyhospitalII;

public final class BuildConfig {

    public static final boolean DEBUG = false;

    public static final String APPLICATION_ID = "com.ralbetec.jalnoren.babyhospitalII";

    public static final String BUILD_TYPE = "release";

    public static final String RELEASE_TIME = "2025-11-06 14:29:19";
    
    public static final String VERSION_NAME = "9.89.99.00";
    
    public static final int VERSION_CODE = 9899900;
}
