package com.jalnoren.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnoren.app.App;

/**
 * 应用市场：按清单 meta-data MARKET_CHANNELS_SORT（以逗号分隔的市场包名，按优先顺序）选已安装的市场
 */
public class BusinessMarketUtil {
    private static final String SAMSUNG_MARKET = "com.sec.android.app.samsungapps";
    private static final String XIAOMI_MARKET = "com.xiaomi.market";

    /**
     * 第一个已安装的市场包名，没有时为空串
     */
    public static String getMarketTag() {
        String sort = App.getMetaData().getString("MARKET_CHANNELS_SORT");
        if (TextUtils.isEmpty(sort)) {
            return "";
        }
        for (String market : sort.split("[,|]")) {
            String name = market.trim();
            if (!name.isEmpty() && ApkUtil.isInstalled(name)) {
                return name;
            }
        }
        return "";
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

    public static boolean jumpMarket(String appKey) {
        return jumpMarket(getMarketTag(), appKey);
    }

    /**
     * 在 market（为空时由系统选择）打开 appKey 的详情页
     */
    public static boolean jumpMarket(String market, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appKey));
        if (!TextUtils.isEmpty(market)) {
            intent.setPackage(market);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.get().startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 去市场给应用评分
     */
    public static boolean giveMePraise(String packageName) {
        return jumpMarket(packageName);
    }

    /**
     * 已安装时打开应用，否则去市场
     */
    public static boolean openApp(String appKey) {
        if (ApkUtil.isInstalled(appKey)) {
            return ApkUtil.launchApp(appKey, false);
        }
        return jumpMarket(appKey);
    }
}
