package com.ralbetec.jalnoren.autolayout.extensions.utils;

import android.view.View;

/**
 * Tells a fast second click on the same view from a new click.
 */
public final class ClickUtils {

    private static final long DEFAULT_INTERVAL_MILLIS = 800;

    private static long sLastClickTime = 0;

    private static int sLastClickViewId;

    private ClickUtils() {
    }

    public static boolean isFastDoubleClick(View v) {
        return isFastDoubleClick(v, DEFAULT_INTERVAL_MILLIS);
    }

    /**
     * A click on the same view id less than intervalMillis after the last accepted click is a
     * double click; any other click is accepted and remembered.
     */
    public static synchronized boolean isFastDoubleClick(View v, long intervalMillis) {
        long time = System.currentTimeMillis();
        int viewId = v != null ? v.getId() : 0;
        long timeD = time - sLastClickTime;
        if (0 < timeD && timeD < intervalMillis && viewId == sLastClickViewId) {
            return true;
        }
        sLastClickTime = time;
        sLastClickViewId = viewId;
        return false;
    }
}
