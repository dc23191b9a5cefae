/*
 * Contract for app-store actions keyed by package name: store jumps, union download checks and
 * store tags.
 */
package com.jalnoren.plugins;

public interface IBBMarket {

    boolean isSupportHuaweiUnionDownload(String pkgName);


    void jumpMarket(String packageName, String tag);

    void jumpMarket(String packageName);

    /**
     * Describe:获取应用商店标记
     */
    String getMarketTag(String packageName);
}
