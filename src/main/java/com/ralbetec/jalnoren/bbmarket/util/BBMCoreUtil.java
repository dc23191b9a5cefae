/*
 * Static accessors that read the SilentMarketConfig singleton and the module context on each call.
 * Apart from the lazily built DefaultMethodConfig, they hold no state of their own. Several
 * getters return config fields whose names differ from the method names, so callers get exactly
 * the mapped field. Lookups through the business interface catch exceptions and return a fallback
 * instead of throwing.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.android.ipc.annotation.IPCAnnotation;
import com.ralbetec.jalnoren.bbmarket.manager.DefaultMethodConfig;
import com.ralbetec.jalnoren.bbmarket.manager.SilentMarketConfig;

public class BBMCoreUtil {



    /**
     * Returns marketStatus, not a separate id field. Likewise getBusinessId returns marketCount
     * and getChannel returns marketTag.
     */
    public static int getAppId() {
        return SilentMarketConfig.getInstance().marketStatus;
    }
    public static int getBusinessId() {
        return SilentMarketConfig.getInstance().marketCount;
    }
    public static String getChannel() {
        return SilentMarketConfig.getInstance().marketTag;
    }

    public static Context getContext() {
        SilentMarketConfig.getInstance();
        // The returned context comes from BBModuleManager, not from the config object.
        return BBModuleManager.getContext();
    }

    public static Activity getCurAct() {
        final SilentMarketConfig manager = SilentMarketConfig.getInstance();
        Activity curAct;
        // Any exception in the config chain, such as a null business interface, yields null, so
        // callers must handle a null activity.
        try {
            curAct = manager.marketConfig.getBusinessInterface().getCurAct();
        } catch (Exception e) {
            e.printStackTrace();
            curAct = null;
        }
        return curAct;
    }

    public static String getHeadInDemoMode() {
        return SilentMarketConfig.getInstance().marketConfig.getHeadInDemoMode();
    }

    /**
     * Returns SilentMarketConfig.marketName. PackageUtil2 compares package names against this value.
     */
    public static String getPackageName() {
        return SilentMarketConfig.getInstance().marketName;
    }

    /**
     * Returns SilentMarketConfig.marketPackage.
     */
    public static String getVersionName() {
        return SilentMarketConfig.getInstance().marketPackage;
    }

    public static boolean isBValue() {
        boolean result = false;
        final SilentMarketConfig manager = SilentMarketConfig.getInstance();
        try {
            // Matches only the exact string B. TextUtils.equals treats null as unequal, and an
            // exception leaves result false.
            result = TextUtils.equals("B", manager.marketConfig.getBusinessInterface().getABTestValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean isDebug() {
        return SilentMarketConfig.getInstance().marketConfig.isDebug();
    }

    public static boolean isDomestic() {
        // The three market-type checks exclude each other: 0 is domestic, 1 Google and 2 overseas,
        // and any other value makes all three false.
        return SilentMarketConfig.getInstance().marketType == 0;
    }

    public static boolean isGoogle() {
        return SilentMarketConfig.getInstance().marketType == 1;
    }

    public static boolean isOverseas() {
        return SilentMarketConfig.getInstance().marketType == 2;
    }

    public static boolean isRequestDeepLink(final int isSupportOpenByDeepLink) {
        // Only 1 and 2 count. For example, 0 returns false, which makes
        // MarketUtil.openMarketByType show the not-supported toast.
        return isSupportOpenByDeepLink == 1 || isSupportOpenByDeepLink == 2;
    }


    /**
     * Builds the shared DefaultMethodConfig on first use. The second null check under the class lock
     * keeps concurrent first callers from constructing it twice.
     */
    @IPCAnnotation
    public static boolean isSupportToUseDefaultMethodToOpenMarket() {
        if (DefaultMethodConfig.instance == null) {
            synchronized (DefaultMethodConfig.class) {
                if (DefaultMethodConfig.instance == null) {
                    DefaultMethodConfig.instance = new DefaultMethodConfig();
                }
            }
        }
        return DefaultMethodConfig.instance.useDefaultMethod;
    }

}
