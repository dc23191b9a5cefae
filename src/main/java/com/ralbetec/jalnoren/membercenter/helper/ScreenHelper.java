/*
 * Screen and click helpers kept in static fields shared process-wide. isFastClick debounces taps
 * against one timestamp shared by all views. getLongSide reads the real display size once and
 * caches it.
 */
package com.ralbetec.jalnoren.membercenter.helper;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.ralbetec.jalnoren.base.BBHelper;

/**
 * <p>
 * Desc: 屏幕工具类
 */
public final class ScreenHelper {
    public static int cachedSize;
    public static long lastClickTime;
    public static int longSide, shortSide;

    /**
     * Returns true when less than 1000 ms have passed since the last accepted click. A rejected
     * click does not move lastClickTime, so the window counts from the last accepted one. A zero
     * or negative gap counts as a new click.
     */
    public static boolean isFastClick(View view) {
        long currentTime = System.currentTimeMillis();
        view.getId();
        long timeD = currentTime - lastClickTime;
        if (0 < timeD && timeD < 1000L) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    public static int getLongSide() {
        // Measures only while both cached sides are still zero. The sides are swapped if needed so
        // longSide is the larger, whatever the orientation: a 1080x2400 display yields longSide
        // 2400 and shortSide 1080.
        if ((longSide + shortSide) == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) BBHelper.getAppContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            longSide = displayMetrics.heightPixels;
            shortSide = displayMetrics.widthPixels;
            if (longSide < shortSide) {
                longSide = displayMetrics.widthPixels;
                shortSide = displayMetrics.heightPixels;
            }
        }
        return longSide;
    }
}
