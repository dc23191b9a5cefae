/*
 * Process-wide mutable settings kept in static fields, with defaults applied when the class loads.
 * Several of them match keys in ConfigSettingInfo, such as banner retry, interstitial retry count,
 * pdd_url, adblock settings and installed-app collection.
 */
package com.ralbetec.jalnoren.ad.core.bean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** 全局配置参数. */
public class GlobalParam {

    /** 是否为成人场景，默认为false. */
    public static boolean isAdult;

    /**
     * Defaults to false; its name matches the AdQualitySDKSwitch config key.
     */
    public static boolean isAdQualitySDKSwitch;
    /** [横幅]是否关闭重试，默认false. */
    public static boolean bannerDisableRetry;

    /** [横幅]重试间隔 */
    public static int bannerRetryCooldown;

    /** [横幅广告来源]缓存失效时间限制，单位分. */
    public static int bannerInvalidMinute;

    /** [横幅广告来源]是否开启缓存失效刷新. */
    public static boolean bannerInvalidEnable;

    /** 插屏重试次数.预设10次. */
    public static int interstitialRetryNumber=10;

    /** 是否采集安装应用. */
    public static boolean isCollectInstalledAppsEnabled=true;

    /** pdd_url. */
    public static String pdd_url;

    /** ADX接口adblock配置. */
    public static Map<String,String> adxApiAdblockSettings = new HashMap<>();

    /**
     * Starts null, unlike adxApiAdblockSettings, so readers must check it first; the copy-on-write
     * list lets one thread iterate while another adds entries.
     */
    public static CopyOnWriteArrayList<String> errorInfoRegexFilters;

    /** 批量上传条数可调整 */
    public static int batchSendMaxCount = 100;

    /**
     * 穿山甲配置是否禁用多进程
     */
    public static boolean csj_disable_supportMultiProcess;
}
