package com.jalnoren.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.jalnoren.app.App;

/**
 * 屏幕方向与尺寸
 */
public class ScreenUtil {
    /**
     * 宽高比超过 16:9 为宽屏
     */
    private static final float WIDE_RATIO = 16f / 9f;

    public static boolean isOrientationLandscape() {
        return App.get().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 导航栏高度（像素），没有时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isWideScreen() {
        DisplayMetrics metrics = App.get().getResources().getDisplayMetrics();
        int longSide = Math.max(metrics.widthPixels, metrics.heightPixels);
        int shortSide = Math.min(metrics.widthPixels, metrics.heightPixels);
        return shortSide > 0 && longSide * 1f / shortSide > WIDE_RATIO;
    }
}
