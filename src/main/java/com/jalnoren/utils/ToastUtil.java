package com.jalnoren.utils;

import android.os.SystemClock;
import android.text.TextUtils;

/**
 * 提示：show* 立即显示并替换当前提示；toast* 为非强制提示，同一内容在上一次提示仍显示时不再重复
 */
public class ToastUtil extends com.ralbetec.jalnoren.baseservice.utils.ToastUtil {
    private static final long SHORT_DURATION = 2000;
    private static final long LONG_DURATION = 3500;

    private static String lastMsg;
    private static long lastShowUntil;

    public static void toastShort(String msg) {
        if (shouldShow(msg, SHORT_DURATION)) {
            showToastShort(msg);
        }
    }

    public static void toastLong(String msg) {
        if (shouldShow(msg, LONG_DURATION)) {
            showToastLong(msg);
        }
    }

    private static synchronized boolean shouldShow(String msg, long duration) {
        long now = SystemClock.elapsedRealtime();
        if (TextUtils.equals(msg, lastMsg) && now < lastShowUntil) {
            return false;
        }
        lastMsg = msg;
        lastShowUntil = now + duration;
        return true;
    }
}
