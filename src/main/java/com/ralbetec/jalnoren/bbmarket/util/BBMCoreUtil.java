package com.ralbetec.jalnoren.bbmarket.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.bbmarket.manager.MarketManager;
import com.ralbetec.jalnoren.bbmarket.manager.OpenMarketConfig;

public class BBMCoreUtil {



    public static int getAppId() {
        return MarketManager.getInstance().appId;
    }
    public static int getBusinessId() {
        return MarketManager.getInstance().businessId;
    }
    public static String getChannel() {
        return MarketManager.getInstance().channel;
    }

    /**
     * The getInstance() result is discarded. The context always comes from BBModuleManager.
     */
    public static Context getContext() {
        MarketManager.getInstance();
        return BBModuleManager.getContext();
    }

    /**
     * Returns null when the business interface is missing or throws, so callers must handle null.
     */
    public static Activity getCurAct() {
        final MarketManager manager = MarketManager.getInstance();
        Activity curAct;
        try {
            curAct = manager.marketConfig.getBusinessInterface().getCurAct();
        } catch (Exception e) {
            e.printStackTrace();
            curAct = null;
        }
        return curAct;
    }

    public static String getHeadInDemoMode() {
        return MarketManager.getInstance().marketConfig.getHeadInDemoMode();
    }

    /**
     * Returns MarketManager.marketName. PackageUtil2 compares package names against this value.
     */
    public static String getPackageName() {
        return MarketManager.getInstance().marketName;
    }

    /**
     * Returns MarketManager.marketPackage.
     */
    public static String getVersionName() {
        return MarketManager.getInstance().marketPackage;
    }

    /**
     * Only the exact value "B" gives true. A missing interface or an exception gives false.
     */
    public static boolean isBValue() {
        boolean result = false;
        final MarketManager manager = MarketManager.getInstance();
        try {
            result = TextUtils.equals("B", manager.marketConfig.getBusinessInterface().getABTestValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isDebug() {
        return MarketManager.getInstance().marketConfig.isDebug();
    }

    /**
     * marketType 0, 1 and 2 select domestic, Google and overseas. Any other value makes all three
     * checks false.
     */
    public static boolean isDomestic() {
        return MarketManager.getInstance().marketType == 0;
    }

    public static boolean isGoogle() {
        return MarketManager.getInstance().marketType == 1;
    }

    public static boolean isOverseas() {
        return MarketManager.getInstance().marketType == 2;
    }

    /**
     * Only 1 and 2 trigger the deep-link request. Any other value, 0 included, does not.
     */
    public static boolean isRequestDeepLink(final int isSupportOpenByDeepLink) {
        return isSupportOpenByDeepLink == 1 || isSupportOpenByDeepLink == 2;
    }


    /**
     * Builds the shared OpenMarketConfig on first use. The second null check under the class lock
     * keeps concurrent first callers from constructing it twice.
     */
    @IPCAnnotation
    public static boolean isSupportToUseDefaultMethodToOpenMarket() {
        if (OpenMarketConfig.instance == null) {
            synchronized (OpenMarketConfig.class) {
                if (OpenMarketConfig.instance == null) {
                    OpenMarketConfig.instance = new OpenMarketConfig();
                }
            }
        }
        return OpenMarketConfig.instance.supportDefaultOpen;
    }

}
