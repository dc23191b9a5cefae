/*
 * Holds the shared preference-file names and keys used by the config code. The V2 names and keys
 * belong to per-product storage, whose file names are built from SP_GLOBAL_CONFIG_V2 plus "_" plus
 * the product ID.
 */
package com.ralbetec.android.config.library;

public class ConfigConstants {
    public static final int MODULE_VERSION = 10000;

    public static final String SP_APPCONFIG = "appGlobalConfig";

    public static final String SP_BASICPACKAGEINFOBEAN = "basicPackageInfoBean";


    public static final String SP_GLOBAL_CONFIG = "global_config";
    /**
     * Prefix for per-product preference file names; for example, product "p1" is stored in
     * "global_config_V2_p1".
     */
    public static final String SP_GLOBAL_CONFIG_V2 = "global_config_V2";
    public static final String SP_KEY_APP_CONFIG = "app_config_bean";
    /**
     * Key for the raw server config JSON, compared with each full-load reply to decide whether
     * stored processed data can be reused.
     */
    public static final String SP_KEY_APP_CONFIG_V2 = "app_config_bean_V2";
    public static final String SP_KEY_APP_CONFIG_DATA_PROCESS = "app_config_data_process";
    /**
     * Key for the processed config JSON, used as the live config when the processing switch is on.
     */
    public static final String SP_KEY_APP_CONFIG_DATA_PROCESS_V2 = "app_config_data_process_V2";

    public static final String APP_VERSION_CODE = "app_version_code";

    //软更相关
    public static final String SP_KEY_SOFT_UPDATE_ISREMIND = "SoftUpdateIsRemind";
    public static final String SP_KEY_SOFT_UPDATE_REMIND_VER = "SoftUpdateRemindVer";


    //五星评论相关
    public static final String SP_KEY_MARKET_COMMENT_ISREMIND = "marketCommentIsRemind";
    public static final String SP_KEY_MARKET_COMMENT_REMIND_VER = "marketCommentRemindVer";
    public static final String SP_KEY_MARKET_COMMENT_REMIND_TIMES = "marketCommentRemindTimes";
    public static final String SP_KEY_MARKET_COMMENT_REMIND_THIS_TIME = "marketCommentRemindThisTime";


    //灰度发布
    public static final String SP_KEY_GRAY_RELEASE_ISREMIND = "grayReleaseIsRemind";
    public static final String SP_KEY_GRAY_RELEASE_PERCENT = "grayReleasePercent";
    public static final String SP_KEY_GRAY_RELEASE_REMIND_VER = "grayReleaseRemindVer";
    public static final String SP_KEY_GRAY_RELEASE_REMIND_TIMES = "grayReleaseRemindTimes";
    public static final String SP_KEY_GRAY_RELEASE_PERCENT_VALUE = "grayReleasePercentValue";


}
