package com.ralbetec.jalnoren.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 刘海屏工具类
 * 华为、OPPO、vivo 按厂商接口取刘海高度，其余设备使用 updateCutModeHeight 记下的系统刘海安全区域高度
 */
public final class NotchScreenUtil {

    /**
     * 华为刘海屏支持的 flag
     */
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;
    /**
     * vivo 是否有刘海的 feature
     */
    private static final int NOTCH_IN_SCREEN_VIVO = 0x00000020;

    /**
     * 最近一次 updateCutModeHeight 得到的系统刘海安全区域高度（px）
     */
    private static int sCutModeHeight;

    /**
     * 获取刘海高度（px），无刘海为 0
     */
    public static int getNotchSize(Context context) {
        String brand = Build.BRAND.trim().toUpperCase(Locale.ENGLISH);
        if (brand.contains("HUAWEI") || brand.contains("HONOR")) {
            int size = com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil.getNotchSizeAtHuawei(context);
            if (size > 0) {
                return size;
            }
        } else if (brand.contains("OPPO")) {
            if (context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
                return 0x50;
            }
        } else if (brand.contains("VIVO")) {
            if (hasNotchAtVivo(context)) {
                return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0x20,
                        context.getResources().getDisplayMetrics());
            }
        }
        return sCutModeHeight;
    }

    public static boolean hasNotch(Context context) {
        return getNotchSize(context) > 0;
    }

    /**
     * 获取刘海高度（AutoLayout 单位）
     */
    public static int getNotchUnitSize(Context context) {
        return LayoutUtil.float2Int(getNotchSize(context) / AutoLayout.getUnitSize());
    }

    /**
     * 开启刘海屏支持，使窗口内容可延伸到刘海区域
     */
    public static void openNotchSupport(Activity activity) {
        if (activity == null) {
            return;
        }
        openNotchSupport(activity.getWindow());
    }

    public static void openNotchSupport(Window window) {
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        try {
            // 只有华为 ROM 有此类，其余设备抛异常后窗口保持不变
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (Exception e) {
        }
    }

    /**
     * 按当前屏幕方向读取系统刘海安全区域高度，须在窗口 attach 之后调用
     */
    public static void updateCutModeHeight(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (windowInsets == null) {
            return;
        }
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            sCutModeHeight = 0;
            return;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation == Surface.ROTATION_90) {
            sCutModeHeight = displayCutout.getSafeInsetLeft();
        } else if (rotation == Surface.ROTATION_180) {
            sCutModeHeight = displayCutout.getSafeInsetBottom();
        } else if (rotation == Surface.ROTATION_270) {
            sCutModeHeight = displayCutout.getSafeInsetRight();
        } else {
            sCutModeHeight = displayCutout.getSafeInsetTop();
        }
    }

    private static boolean hasNotchAtVivo(Context context) {
        try {
            Class ftFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            Method get = ftFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) get.invoke(ftFeature, NOTCH_IN_SCREEN_VIVO);
        } catch (Exception e) {
            return false;
        }
    }
}
