/*
 * Converts between dp and pixels and reads screen size and density from the context's current
 * display metrics.
 */
package com.ralbetec.jalnoren.ad.core.internal.util;

import android.content.Context;

public class ScreenUtil {

    /**
     * dip to px
     */
    public static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel. For
        // example, 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenPpi(Context context) {
        // Returns densityDpi from DisplayMetrics, which is the density expressed in dots per inch.
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * px to dip
     */
    public static int px2dip(Context context, float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 100px at density 2.75 gives 36.36 + 0.5, which becomes 36.
        return (int) (pxValue / scale + 0.5f);
    }
}
