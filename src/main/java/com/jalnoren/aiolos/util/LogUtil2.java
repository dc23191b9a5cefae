/*
 * Writes messages to Logcat under a caller's tag or the fixed tag 【bbs-aiolos】, cutting long text
 * into pieces. The info methods and errorDefault go through logIfEnabled, which prints only when
 * AiolosConfig.logEnabled is set and the message is not empty. error and errorWithTag call
 * printChunks directly, and showToast goes through error, so these print even when logging is off.
 * printChunks does the cutting and maps the level letter to a Log call. Every method first
 * consults PatchProxy.proxy and returns early when isSupported is set.
 */
package com.jalnoren.aiolos.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : Log 工具类
 */
public class LogUtil2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 打印带 Tag 的日志
     */
    public static void info(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, "a(String,String)",
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty tag falls back to the fixed tag through info(message), and errorWithTag
        // does the same through error(message).
        if (TextUtils.isEmpty(tag)) {
            info(message);
        } else {
            logIfEnabled("i", tag, message);
        }
    }

    /**
     * 打印日志
     */
    public static void info(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "b(String)", new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        String TAG = "【bbs-aiolos】";
        logIfEnabled("i", TAG, message);
    }

    /**
     * 打印错误日志
     */
    public static void error(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "c(String)", new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        String TAG = "【bbs-aiolos】";
        // A null message prints nothing, because printChunks treats it as empty.
        printChunks("e", TAG, message);
    }

    /**
     * 打印错误日志
     */
    public static void errorWithTag(String tag, String message) {
        if (PatchProxy.proxy(new Object[]{tag, message}, null, changeQuickRedirect, true, "b(String,String)",
                new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            error(message);
        } else {
            printChunks("e", tag, message);
        }
    }

    /**
     * 打印默认错误日志
     */
    public static void errorDefault(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "a(String)", new Class[]{String.class}, Void.TYPE)
                .isSupported) {
            return;
        }
        String TAG = "【bbs-aiolos】";
        logIfEnabled("e", TAG, message);
    }

    /**
     * 显示 Toast
     */
    public static void showToast(Context context, String message) {
        if (PatchProxy.proxy(new Object[]{context, message}, null, changeQuickRedirect, true, "a(Context,String)",
                new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is logged through error before the toast is shown, so it reaches Logcat
        // whatever logEnabled says.
        error(message);
        // 统一的 toast
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * 定义长度
     */
    private static final int MAX_LENGTH = 3500;

    /**
     * 分段打印日志
     */
    private static void printChunks(String level, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{level, tag, msg}, null, changeQuickRedirect, true, "b(String,String,String)",
                new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is trimmed once and then cut into pieces of MAX_LENGTH (3500) characters. An
        // 8000-character message gives pieces that start at 0, 3500 and 7000, the last one holding
        // 1000 characters, so Log is called three times. Each piece is trimmed again, so
        // whitespace at a cut is dropped.
        msg = msg == null ? "" : msg.trim();
        int index = 0;
        while (index < msg.length()) {
            String sub;
            if (msg.length() <= index + MAX_LENGTH) {
                sub = msg.substring(index);
            } else {
                sub = msg.substring(index, index + MAX_LENGTH);
            }

            index += MAX_LENGTH;
            switch (level) {
                case "e": {
                    Log.e(tag, sub.trim());
                    break;
                }
                case "i": {
                    Log.i(tag, sub.trim());
                    break;
                }
                case "d": {
                    Log.d(tag, sub.trim());
                    break;
                }
                case "w": {
                    Log.w(tag, sub.trim());
                    break;
                }
                // A level other than e, i, d or w is logged as an error.
                default: {
                    Log.e(tag, sub.trim());
                    break;
                }
            }
        }
    }

    /**
     * 根据配置开关打印日志
     */
    private static void logIfEnabled(String level, String tag, String msg) {
        if (PatchProxy.proxy(new Object[]{level, tag, msg}, null, changeQuickRedirect, true, "a(String,String,String)",
                new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty message stops here, before printChunks runs.
        if (AiolosConfig.logEnabled && !TextUtils.isEmpty(msg)) {
            printChunks(level, tag, msg);
        }
    }
}
