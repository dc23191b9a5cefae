/*
 * Holds the MSA SDK name, version and init tag as static strings, and exposes them as a one-entry
 * version map and as tags on SDK-initialization log lines.
 */
package com.jalnoren.plugin.msasdk;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class DebugHelper {
    public static String SDK_NAME = "msa";
    public static String SDK_VERSION = "2.5.1";//SDKVersion

    public static String SDK_INIT_TAG = "SdkInit";

    DebugHelper() {
    }

    public static Map<String, String> getSdkVersions() {
        // A new HashMap is built on each call with the single entry SDK_NAME to SDK_VERSION.
        Map<String, String> map = new HashMap<>();
        map.put(SDK_NAME, SDK_VERSION);
        return map;
    }

    /**
     * 关键日志埋点
     *
     * @param message 具体日志
     */
    public static void addSdkInitLog(String message) {
        LogUtil.addTags(SDK_INIT_TAG, SDK_NAME, SDK_VERSION).log(message);
    }

}
