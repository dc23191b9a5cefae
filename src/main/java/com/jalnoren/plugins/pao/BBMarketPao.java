/*
 * Forwards market queries and market jumps for a package name to the "BBMarket" plugin, which is
 * fetched fresh on each call. When the plugin is missing, queries return an empty tag or false and
 * jumps do nothing.
 */
package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.IBBMarket;
import com.jalnoren.utils.PluginUtil;

public class BBMarketPao {

    public static String getMarketTag(String pkg) {
        IBBMarket market = (IBBMarket) PluginUtil.getPlugin("BBMarket");
        if (market == null) {
            // An empty string rather than null, so callers can use the tag without a null check.
            return "";
        }
        return market.getMarketTag(pkg);
    }

    public static boolean isSupportHuaweiUnionDownload(String pkg) {
        IBBMarket market = (IBBMarket) PluginUtil.getPlugin("BBMarket");
        if (market == null) {
            return false;
        }
        return market.isSupportHuaweiUnionDownload(pkg);
    }

    public static void jumpMarket(String pkg) {
        IBBMarket market = (IBBMarket) PluginUtil.getPlugin("BBMarket");
        if (market == null) {
            return;
        }
        market.jumpMarket(pkg);
    }

    public static void jumpMarket(String marketTag, String pkg) {
        IBBMarket market = (IBBMarket) PluginUtil.getPlugin("BBMarket");
        if (market == null) {
            return;
        }
        market.jumpMarket(marketTag, pkg);
    }
}
