/*
 * Decides whether the device counts as a tablet. Two tests must both pass: the configuration
 * screen size class must be LARGE or above, and the computed physical diagonal must be at least
 * 7.5 inches. The diagonal uses the module context from BBModuleManager, not the context passed
 * in.
 */
package com.ralbetec.android.information_sharing.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ralbetec.android.base.BBModuleManager;

public class DeviceUtil {
    /**
     * 判斷是否為平板
     * */
    public static boolean isPad(Context context){
        return isTableDevice(context) && isPadScreenSize();
    }

    /**
     * 判斷是否為平板設備
     * */
    public static boolean isTableDevice(Context context){
        // The masked size class is compared numerically, so XLARGE also passes.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * 判斷是否為平板尺寸
     * */
    public static boolean isPadScreenSize(){
        boolean isTablet=false;
        double wi,hi;
        WindowManager windowManager = (WindowManager) BBModuleManager.getContext().getSystemService(Context.WINDOW_SERVICE);
        // Above Q, the current window bounds are divided by densityDpi. These bounds can be
        // smaller than the display, as in split screen. Older releases divide full display pixels
        // by the reported xdpi and ydpi.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (windowManager.getCurrentWindowMetrics() == null ) return false;
            Rect bounds = windowManager.getCurrentWindowMetrics().getBounds();
            if(bounds == null ) return false;
            Configuration configuration = BBModuleManager.getContext().getResources().getConfiguration();
            wi = Math.pow((double) bounds.width() / configuration.densityDpi, 2);
            hi = Math.pow((double) bounds.height() / configuration.densityDpi, 2);
        }else {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            wi = Math.pow(dm.widthPixels / dm.xdpi, 2);
            hi = Math.pow(dm.heightPixels / dm.ydpi, 2);
        }
        // For example, 1600×2560 px at 320 dpi gives 5 by 8 inches. The sum of squares is
        // 25+64=89, and its root, about 9.43, is at least 7.5, so the device counts as a tablet.
        double screenInches = Math.sqrt(wi + hi);
        if (screenInches >= 7.5) {
            isTablet = true;
        }
        return isTablet;
    }
}
