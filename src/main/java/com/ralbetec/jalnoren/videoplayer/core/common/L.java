/*
 * Logging helpers over android.util.Log that all use one fixed tag. The two-argument forms put the
 * caller's tag inside the message as "tag | msg" and forward it to the one-argument forms. The
 * varargs forms join their objects first. Every method checks GlobalConfig.debug and skips empty
 * messages, so nothing is logged unless that flag is true.
 */
package com.ralbetec.jalnoren.videoplayer.core.common;

import android.text.TextUtils;
import android.util.Log;

public class L {

    private static final String TAG = "[VideoPlayer]";

    public static void d(String tag, String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            // The caller's tag becomes part of the message text; the Log tag stays TAG.
            d(tag + " | " + msg);
        }
    }

    public static void i(String tag, String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            i(tag + " | " + msg);
        }
    }

    public static void w(String tag, String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            w(tag + " | " + msg);
        }
    }

    public static void e(String tag, String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            e(tag + " | " + msg);
        }
    }

    public static void d(String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            Log.w(TAG, msg);
        }
    }

    public static void e (String msg) {
        if (GlobalConfig.debug && !TextUtils.isEmpty(msg)) {
            Log.e(TAG, msg);
        }
    }

    /**
     * The objects are joined with spaces after the tag, so d("Net", "a", 1) logs "Net | a 1".
     */
    public static void d(String tag, Object... objects) {
        // Null or empty varargs log nothing. A null element is appended by StringBuilder as the
        // text null.
        if (GlobalConfig.debug && objects != null && objects.length > 0) {
            d(tag, join(objects));
        }
    }

    public static void e(String tag, Object... objects) {
        if (GlobalConfig.debug && objects != null && objects.length > 0) {
            e(tag, join(objects));
        }
    }

    private static String join(Object... objects) {
        StringBuilder builder = new StringBuilder();
        for (Object object : objects) {
            // The separator depends on the builder being non-empty, so ("", "a") joins to "a" with
            // no leading space.
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(object);
        }
        return builder.toString();
    }
}
