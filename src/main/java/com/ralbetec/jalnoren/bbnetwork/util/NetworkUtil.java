/*
 * Holds one process-wide InitCallback and forwards trust material, common request headers and
 * uncaught errors to it. Each forward is skipped while no callback is set, so setInitCallback must
 * run first.
 */
package com.ralbetec.jalnoren.bbnetwork.util;

import android.text.TextUtils;

import com.ralbetec.jalnoren.bbnetwork.InitCallback;

import java.io.InputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.TimeZone;

public class NetworkUtil {

    private static InitCallback mInitCallback;

    public static void setInitCallback(InitCallback initCallback) {
        mInitCallback = initCallback;
    }

    public static InputStream[] getTrustManager() {
        if (mInitCallback == null) {
            return null;
        }
        return mInitCallback.getTrustManager();
    }

    /**
     * 初始化客户端头信息
     */
    public static void initClientHeaderInfo(Map<String, String> headerMaps) {
        // The callback fills the map first, so its entries pass through the same cleanup below.
        if (mInitCallback != null) {
            mInitCallback.setCommonHeaderInfo(headerMaps);
        }
        //去除无效键
        Iterator<Map.Entry<String, String>> it = headerMaps.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            Object value = entry.getValue();
            if (value == null) {
                it.remove();
            }
            // A null value was already removed above, and String.valueOf(null) is "null", which is
            // not empty, so no entry is removed twice; empty strings are dropped here.
            if (TextUtils.isEmpty(String.valueOf(value))) {
                it.remove();
            }
        }
    }

    public static String getTimeZone() {
        // Raw offset in seconds, ignoring daylight saving; for UTC+8, 28800000 ms / 1000 gives
        // "28800".
        return TimeZone.getDefault().getRawOffset() / 1000 + "";
    }

    public static void uncaughtException(String message, Throwable throwable) {
        if (mInitCallback != null) {
            mInitCallback.uncaughtException(message, throwable);
        }
    }

}
