package com.jalnoren.utils;

import android.text.TextUtils;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.BBMarketPao;

/**
 * 应用市场：市场的选择与跳转由应用市场插件（BBMarketPao）完成，市场标识为市场的包名
 */
public class BusinessMarketUtil {
    private static final String SAMSUNG_MARKET = "com.sec.android.app.samsungapps";
    private static final String XIAOMI_MARKET = "com.xiaomi.market";

    /**
     * 本应用可跳转的市场包名，没有时为空串
     */
    public static String getMarketTag() {
        return BBMarketPao.getMarketTag(App.get().packName);
    }

    /**
     * 是否有可以跳转下载的市场
     */
    public static boolean checkDownloadMarket() {
        return !TextUtils.isEmpty(getMarketTag());
    }

    public static boolean checkSamsungMarket() {
        return SAMSUNG_MARKET.equals(getMarketTag());
    }

    public static boolean checkXiaoMiMarket() {
        return XIAOMI_MARKET.equals(getMarketTag());
    }

    /**
     * 在市场打开 appKey 的详情页
     */
    public static void jumpMarket(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        BBMarketPao.jumpMarket(appKey);
    }

    /**
     * 在 market 打开 appKey 的详情页
     */
    public static void jumpMarket(String market, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        BBMarketPao.jumpMarket(market, appKey);
    }

    /**
     * 去市场给应用评分
     */
    public static void giveMePraise(String packageName) {
        jumpMarket(packageName);
    }

    /**
     * 已安装时打开应用，否则去市场
     */
    public static void openApp(String appKey) {
        if (ApkUtil.isInstalled(appKey)) {
            ApkUtil.launchApp(appKey, false);
            return;
        }
        jumpMarket(appKey);
    }
}
