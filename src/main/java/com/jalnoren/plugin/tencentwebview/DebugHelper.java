/*
 * Logs SDK initialization messages under three fixed tags and reports the SDK name and version as
 * a one-entry map. Before doing so, both static methods let a PatchProxy patch held in
 * changeQuickRedirect replace them.
 */
package com.jalnoren.plugin.tencentwebview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class DebugHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These strings are public, static and not final, so reassigning any of them changes both
     * later log tags and later version maps.
     */
    public static String SDK_INIT_TAG = "SdkInit";
    public static String SDK_NAME = "tbs_sdk_thirdapp";
    public static String SDK_VERSION = "v3.5.0";

    DebugHelper() {}

    /**
     * 记录SDK初始化日志
     *
     * @param msg 日志内容
     */
    public static void addSdkInitLog(final String msg) {
        // If a patch claims this method the call returns at once and nothing is logged.
        if (PatchProxy.proxy(new Object[]{msg}, null, changeQuickRedirect, true, "addSdkInitLog(String)", new Class[]{String.class}, Void.TYPE).isSupported)
            return;

        LogUtil.addTags(SDK_INIT_TAG, SDK_NAME, SDK_VERSION)
                .log(msg);
    }

    /**
     * 获取SDK版本信息
     *
     * @return Map<String, String> 包含SDK名称和版本的映射
     */
    public static Map<String, String> getSdkVersions() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, "getSdkVersions()", new Class[]{}, Map.class);
        if (proxy.isSupported) {
            // Unchecked cast: whatever the patch returns is assumed to be a String-to-String map.
            return (Map<String, String>) proxy.result;
        }

        // A fresh HashMap on each call, so callers may modify it freely; with the defaults it
        // holds one entry, SDK_NAME mapped to SDK_VERSION.
        Map<String, String> map = new HashMap<>();
        map.put(SDK_NAME, SDK_VERSION);
        return map;
    }
}
