/*
 * Decides whether a market may be opened and whether self-media content may be shown, and starts a
 * market jump. canShowWeMedia caches its overseas answer in weMediaState, so the installed-market
 * scan runs only while that field is 0. openMarketByType hands deep-link requests to a lazily
 * created XiaomiMarketLauncher and otherwise shows a toast.
 */
package com.ralbetec.jalnoren.bbmarket.util;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbmarket.network.logic.XiaomiMarketLauncher;

public final class MarketUtil {

    /**
     * 用于判断是否可展示自媒体的应用市场包名
     */
    public static final String[] MARKET_PACKAGES = new String[]
            {
                    "com.huawei.appmarket",
                    "com.oppo.market",
                    "com.heytap.market",
                    "com.vivo.appstore",
                    "com.xiaomi.mipicks",
                    "com.hihonor.appmarket",
            };


    /**
     * 是否允许跳转该市场
     *
     * @param currentMarket1  传入当前的市场的包名
     * @param marketNames 未发布的市场，以逗号分隔
     * @return 不跳转则返回false，跳转返回true
     */
    public static boolean isMarketAvailable(final String currentMarket1, final String marketNames) {
        /*未配置，则都允许*/
        if (TextUtils.isEmpty(marketNames)) return true;
        try {
            // Entries are not trimmed. With marketNames "com.a, com.b" the entry " com.b" does not
            // match com.b, so that market stays allowed.
            final String[] split = marketNames.split(",");
            /*列表中的市场都未发布，命中则不允许跳转*/
            for (final String market : split) {
                if (TextUtils.equals(market, currentMarket1)) {
                    LogUtil2.logMessage("i", "BBM_跳转市场", "该市场未发布：" + currentMarket1);
                    return false;
                }
            }
            // A null currentMarket1 matches no entry, so it also reaches this true.
            return true;
        } catch (final Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * 自媒体展示状态
     * 0未获取
     * 1可以展示
     * -1不可展示
     */
    public static int weMediaState = 0;

    public static boolean canShowWeMedia() {
        boolean result = false;
        /*只有海外才判断*/
        if (BBMCoreUtil.isOverseas()) {
            if (weMediaState == 0) {
                // Markets are checked in array order and the first installed one ends the scan.
                // PackageUtil2 also counts the name from BBMCoreUtil.getPackageName as installed.
                for (final String market : MARKET_PACKAGES) {
                    if (PackageUtil2.isAppInstalled(market)) {
                        LogUtil2.logError("BBM_已安装逻辑", "存在应用市场:" + market + ",可以展示自媒体。");
                        weMediaState = 1;
                        result = true;
                        return result;
                    }
                }
                // Reached only when no listed market is installed, so later calls return false
                // without scanning again.
                weMediaState = -1;
                LogUtil2.logError("BBM_已安装逻辑", "该设备未安装满足条件的应用市场");
            } else {
                LogUtil2.logError("BBM_已安装逻辑", "已经获取过是否展示自媒体状态:canShowWeMediaState:" + weMediaState);
                result = weMediaState == 1;
                return result;
            }
        } else {
            result = true;
        }
        return result;
    }


    /**
     * marketType, marketPackage and link are passed through unchanged. Only
     * isSupportOpenByDeepLink picks the branch.
     */
    public static void openMarketByType(final int isSupportOpenByDeepLink, int marketType, final String marketPackage, final String link) {
        //是否通过请求获取deeplink
        if (BBMCoreUtil.isRequestDeepLink(isSupportOpenByDeepLink)) {
            // The second null check under the class lock lets concurrent first callers share one
            // launcher.
            if (XiaomiMarketLauncher.instance == null) {
                synchronized (XiaomiMarketLauncher.class) {
                    if (XiaomiMarketLauncher.instance == null) {
                        XiaomiMarketLauncher.instance = new XiaomiMarketLauncher();
                    }
                }
            }
            XiaomiMarketLauncher.instance.requestDeepLinkDownload(isSupportOpenByDeepLink, marketType, marketPackage, link);
        } else {
            ToastUtil2.showMarketNotSupportedToast();
        }
    }



}
