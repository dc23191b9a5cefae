package com.ralbetec.jalnoren.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止同一视图的快速重复点击
 */
public final class BBClickUtils {

    private static final long DEFAULT_INTERVAL = 500L;

    private static long lastClickTime;

    private static int lastViewId = View.NO_ID;

    private BBClickUtils() {
    }

    public static boolean isFastDoubleClick(View view) {
        return isFastDoubleClick(view, DEFAULT_INTERVAL);
    }

    /**
     * @param interval 毫秒
     * @return 与上次点击的是同一视图且间隔小于 interval
     */
    public static synchronized boolean isFastDoubleClick(View view, long interval) {
        long now = SystemClock.elapsedRealtime();
        int viewId = view != null ? view.getId() : View.NO_ID;
        boolean fast = viewId == lastViewId && now - lastClickTime < interval;
        if (!fast) {
            lastClickTime = now;
            lastViewId = viewId;
        }
        return fast;
    }
}
