/*
 * Sorts the device's full physical screen into one of three aspect codes by its long-to-short side
 * ratio and keeps the answer in static state. Both overloads share the cached code and the checked
 * flag, so whichever one runs first decides the result of every later call in the process. The
 * Activity overload first hands the call to the patch proxy and returns that result when it is
 * supported.
 */
package com.ralbetec.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 用于获取全面屏的机器的长宽比
 */
public class AllScreenUtil {

    /**
     * These are the codes the overloads return; 16:9 is also the fallback for any ratio below 1.97
     * or when no display can be read.
     */
    public static final int SCREEN_16_9 = 0;
    public static final int SCREEN_18_9 = 1;
    public static final int SCREEN_19_9 = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    private static volatile int mScaleScreenDevice;
    /**
     * This is set before the ratio is measured, so a failed display lookup still caches the 16:9
     * default and is never retried.
     */
    private static volatile boolean mHasCheckAllScreen;

    @Deprecated
    public static int getScreenDeviceScale(Context context) {
        if (mHasCheckAllScreen) {
            return mScaleScreenDevice;
        }
        mHasCheckAllScreen = true;
        mScaleScreenDevice = SCREEN_16_9;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return mScaleScreenDevice;
        }
        Display display = wm.getDefaultDisplay();
        Point outPoint = new Point();
        display.getRealSize(outPoint);

        float mRealSH;//最小方向像素
        float mRealSW;//最大方向像素
        // The sides are ordered so the ratio is always long side over short side, whatever the
        // rotation.
        if (outPoint.x < outPoint.y) {
            mRealSH = outPoint.x;
            mRealSW = outPoint.y;
        } else {
            mRealSH = outPoint.y;
            mRealSW = outPoint.x;
        }

        // For example, 1080x2160 gives 2.0 and is coded 18:9, 1080x2340 gives about 2.17 and is
        // coded 19:9, and 1080x1920 gives about 1.78 and stays 16:9.
        float ratio = mRealSW / mRealSH;
        if (ratio >= 1.97F && ratio <= 2.0F) {
            mScaleScreenDevice = SCREEN_18_9;
        } else if (ratio > 2.0F) {
            mScaleScreenDevice = SCREEN_19_9;
        }
        return mScaleScreenDevice;
    }

    public static int getScreenDeviceScale(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true,
                "getScreenDeviceScale(Activity)", new Class[]{Activity.class}, int.class);
        // When the proxy supports the call, its boxed result replaces all the logic below.
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (mHasCheckAllScreen) {
            return mScaleScreenDevice;
        }
        mHasCheckAllScreen = true;
        mScaleScreenDevice = SCREEN_16_9;
        if (activity == null) {
            return mScaleScreenDevice;
        }
        Display display = null;
        // Above API 29 the display comes from the activity itself; earlier releases use the window
        // service's default display.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            display = activity.getDisplay();
        } else {
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                display = wm.getDefaultDisplay();
            }
        }

        if (display == null) {
            return mScaleScreenDevice;
        }
        Point outPoint = new Point();
        display.getRealSize(outPoint);

        float mRealSH;//最小方向像素
        float mRealSW;//最大方向像素
        if (outPoint.x < outPoint.y) {
            mRealSH = outPoint.x;
            mRealSW = outPoint.y;
        } else {
            mRealSH = outPoint.y;
            mRealSW = outPoint.x;
        }

        // The same banding as the Context overload applies here.
        float ratio = mRealSW / mRealSH;
        if (ratio >= 1.97F && ratio <= 2.0F) {
            mScaleScreenDevice = SCREEN_18_9;
        } else if (ratio > 2.0F) {
            mScaleScreenDevice = SCREEN_19_9;
        }
        return mScaleScreenDevice;
    }
}
