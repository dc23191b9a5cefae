/*
 * Writes info-level logcat messages for the network module under one shared tag, and only when
 * BBHelper reports a debug build; otherwise each call does nothing.
 */
package com.ralbetec.jalnoren.bbnetwork.util;

import android.util.Log;

import com.ralbetec.jalnoren.base.BBHelper;

public class NetLog {

    private static final String LOG_TAG = "[bb-network]";

    public static void i(String msg) {
        if (BBHelper.isDebug()) {
            Log.i(LOG_TAG, msg);
        }
    }

    public static void i(Throwable throwable) {
        if (BBHelper.isDebug()) {
            Log.i(LOG_TAG, throwable.getMessage(), throwable);
        }
    }

}
