/*
 * Detects whether the screen has a notch and how tall it is, and sets window flags so content can
 * be laid out into the notch area. getNotchSize picks a path from getDeviceBrand. Huawei/Honor,
 * OPPO and vivo are probed through vendor classes, system features or settings. Every other brand
 * gets sCutModeHeight, which stays 0 until updateCutModeHeight has read the system DisplayCutout
 * for an activity. Reflection and settings failures are caught and treated as no notch.
 * openNotchSupport requests short-edge cutout layout on Android P and later and also tries the
 * Huawei window flag, while dealHuaweiNotch adds only the Huawei flag. Each method first asks
 * PatchProxy and returns early when it reports the call as handled.
 */
package com.ralbetec.jalnoren.baseservice.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.DisplayCutout;
import android.view.Surface;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.superdo.magina.autolayout.AutoLayout;
import com.superdo.magina.autolayout.util.LayoutUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 刘海屏相关工具类
 * <p>
 * DeviceBrand 只区分 Huawei/Oppo/Vivo 三个品牌
 * <p>
 * 调用方法：<p>
 * 1.判断是否有刘海屏/获得刘海屏高度：{@link #hasNotch(Context context)} / {@link #getNotchSize(Context context)}<p>
 * 2.适配华为刘海屏<p>
 * 2.1 判断是否有刘海屏/获得刘海屏高度：{@link #hasNotchInScreenAtHuawei(Context context)} / {@link #getNotchSizeAtHuawei(Context context)}<p>
 * 2.2 屏幕适配：{@link #dealHuaweiNotch(Activity activity)}<p>
 * 3.适配vivo刘海屏<p>
 * 3.1 是否有刘海屏/获得刘海高度:{@link #hasNotchInScreenAtVivo(Context context)}/ {@link #getNotchSizeAtVivo(Context context)}
 **/
public final class NotchScreenUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Settings.Secure key read by isHuaweiNotchClose. A value of 1 means the notch display is
     * switched off, and a missing key reads as 0.
     */
    private static final String DISPLAY_NOTCH_STATUS = "display_notch_status";
    // 华为刘海屏支持的 flag;
    private static final int FLAG_NOTCH_SUPPORT = 0x00010000;
    // vivo 是否有刘海屏的 flag;
    private static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;//是否有刘海
    private static final int ROUNDED_IN_SCREEN_VOIO = 0x00000008;//是否有圆角

    /**
     * 厂商类型
     */
    private static final int DEVICE_BRAND_HUAWEI = 0x01;
    /**
     * Brand codes returned by getDeviceBrand. Any brand outside these three yields 0, which sends
     * getNotchSize to the cached sCutModeHeight.
     */
    private static final int DEVICE_BRAND_OPPO = 0x02;
    private static final int DEVICE_BRAND_VIVO = 0x03;
    /** updateCutModeHeight 记下的系统刘海安全区域高度（px），其余厂商的刘海高度 */
    private static int sCutModeHeight;

    /**
     * 华为适配
     *
     * @param activity activity
     */
    public static void dealHuaweiNotch(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "dealHuaweiNotch(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Uses the activity's own window; the overload below does the checks.
        dealHuaweiNotch(activity, activity.getWindow());
    }

    public static void dealHuaweiNotch(Context context, Window window) {
        if (PatchProxy.proxy(new Object[]{context, window}, null, changeQuickRedirect, true, "dealHuaweiNotch(Context,Window)", new Class[]{Context.class, Window.class}, Void.TYPE).isSupported) {
            return;
        }
        //如果没有刘海屏
        if (!hasNotchInScreenAtHuawei(context)) {
            return;
        }
        //关闭了刘海屏显示
        if (isHuaweiNotchClose(context)) {
            return;
        }
        setHuaweiActivityFull(window);
    }

    private static int dp2px(Context context, int dp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(dp)}, null, changeQuickRedirect, true, "dp2px(Context,int)", new Class[]{Context.class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // applyDimension scales by density and the cast truncates. For example, 32 dp at density
        // 2.75 gives 88.0, which becomes 88.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 获取刘海安全区域的高度
     *
     * @param activity activity
     * @return int
     */
    private static int getCutModeHeight(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "getCutModeHeight(Activity)", new Class[]{Activity.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            // DisplayCutout exists only from Android P on, so older versions and a null activity
            // give 0.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null) {
                return 0;
            }

            DisplayCutout displayCutout;
            WindowInsets windowInsets = activity.getWindow().getDecorView().getRootWindowInsets();
            // Root insets are null until the decor view is attached, so a call made too early
            // records 0.
            if (windowInsets == null) {
                return 0;
            }
            // Each rotation reads one edge's safe inset: top at 0, left at 90, bottom at 180,
            // right at 270. On a screen without a cutout, getDisplayCutout returns null; the
            // resulting exception is caught and 0 is returned.
            int rotation = activity.getWindowManager()
                    .getDefaultDisplay()
                    .getRotation();
            if (rotation == Surface.ROTATION_0) {
                displayCutout = windowInsets.getDisplayCutout();
                return displayCutout.getSafeInsetTop();
            } else if (rotation == Surface.ROTATION_90) {
                displayCutout = windowInsets.getDisplayCutout();
                return displayCutout.getSafeInsetLeft();
            } else if (rotation == Surface.ROTATION_180) {
                displayCutout = windowInsets.getDisplayCutout();
                return displayCutout.getSafeInsetBottom();
            } else if (rotation == Surface.ROTATION_270) {
                displayCutout = windowInsets.getDisplayCutout();
                return displayCutout.getSafeInsetRight();
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获取手机的厂商
     */
    private static int getDeviceBrand() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getDeviceBrand()", new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        int brandType = 0x00;
        // Huawei is tested first, so a brand containing HONOR is reported as Huawei. The other two
        // match by substring of the upper-cased brand.
        final String BRAND = Build.BRAND.trim().toUpperCase();
        if (isHuaweiDevice()) {
            brandType = DEVICE_BRAND_HUAWEI;
        } else if (BRAND.contains("OPPO")) {
            brandType = DEVICE_BRAND_OPPO;
        } else if (BRAND.contains("VIVO")) {
            brandType = DEVICE_BRAND_VIVO;
        }
        return brandType;
    }

    /**
     * 获取刘海高度
     *
     * @param context context
     * @return 状态高度 / 异形屏高度
     */
    public static int getNotchSize(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getNotchSize(Context)", new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        switch (getDeviceBrand()) {
            case DEVICE_BRAND_HUAWEI:
                return getNotchSizeAtHuawei(context);
            case DEVICE_BRAND_OPPO:
                return getNotchSizeAtOppo(context);
            case DEVICE_BRAND_VIVO:
                return getNotchSizeAtVivo(context);
            default:
                // Other brands get the cached system inset, which is 0 until updateCutModeHeight
                // has run.
                return sCutModeHeight;
        }
    }

    /**
     * 获取华为刘海高度
     *
     * @param context context
     * @return 状态高度 / 异形屏高度
     */
    public static int getNotchSizeAtHuawei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getNotchSizeAtHuawei(Context)", new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        //如果没有刘海屏 返回
        if (!hasNotchInScreenAtHuawei(context)) {
            return 0;
        }
        //关闭了刘海屏显示
        if (isHuaweiNotchClose(context)) {
            return 0;
        }
        // The default array keeps the result at 0 when the vendor class or method cannot be loaded
        // or invoked. Only element 1 of the returned array is used as the height.
        int[] ret = new int[] { 0, 0 };
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret[1];
    }

    /**
     * 获取 OPPO 刘海高度
     *
     * @param context context
     * @return px
     */
    private static int getNotchSizeAtOppo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getNotchSizeAtOppo(Context)", new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // OPPO is probed only for presence. A device with the feature gets the fixed value 0x50
        // (80) rather than a measured one.
        if (!hasNotchInScreenAtOppo(context)) {
            return 0;
        }
        return 0x50;
    }

    /**
     * vivo 刘海大小
     *
     * @param context context
     */
    private static int getNotchSizeAtVivo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getNotchSizeAtVivo(Context)", new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (!hasNotchInScreenAtVivo(context)) {
            return 0;
        }
        // 32 dp scaled by density, for example 96 at density 3.0.
        return dp2px(context, 0x20); //按 32dp 计算
    }

    /**
     * 获取刘海占据的高度（按 AutoLayout 单位换算）
     *
     * @param context context
     * @return 状态高度 / 异形屏高度
     */
    public static int getNotchUnitSize(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getNotchUnitSize(Context)", new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Converts the pixel height from getNotchSize into AutoLayout units by dividing by the
        // unit size, then passes the result through LayoutUtil.float2Int.
        return LayoutUtil.float2Int(getNotchSize(context) / AutoLayout.getUnitSize());
    }

    public static boolean hasNotch(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "hasNotch(Context)", new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Returns true only for a positive height. On other brands this stays false until
        // updateCutModeHeight has stored a nonzero inset.
        return getNotchSize(context) > 0;
    }

    /**
     * 华为是否有刘海屏
     *
     * @param context context
     */
    private static boolean hasNotchInScreenAtHuawei(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "hasNotchInScreenAtHuawei(Context)", new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        //不是华为
        if (!isHuaweiDevice()) {
            return false;
        }
        boolean ret = false;
        // Any reflection failure, such as the class being absent on this build, leaves ret false.
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * OPPO 是否有刘海屏
     *
     * @param context context
     */
    private static boolean hasNotchInScreenAtOppo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "hasNotchInScreenAtOppo(Context)", new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // The notch is inferred solely from this OPPO system feature flag.
        return context.getPackageManager()
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * vivo 判定是否有刘海屏，通过反射调用 FtFeature.isFeatureSupport
     *
     * @param context context
     */
    private static boolean hasNotchInScreenAtVivo(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "hasNotchInScreenAtVivo(Context)", new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class FtFeature = cl.loadClass("android.util.FtFeature");
            Method get = FtFeature.getMethod("isFeatureSupport", int.class);
            // Passes NOTCH_IN_SCREEN_VOIO as the feature id. Any failure to load or invoke
            // FtFeature leaves ret false.
            ret = (boolean) get.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
        } catch (Exception e) {

        }
        return ret;
    }

    /**
     * 是否是华为设备（品牌包含 HUAWEI 或 HONOR）
     */
    private static boolean isHuaweiDevice() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isHuaweiDevice()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        final String BRAND = Build.BRAND.trim().toUpperCase(Locale.ENGLISH);
        if (BRAND.contains("HUAWEI")) {
            return true;
        }
        if (BRAND.contains("HONOR")) {
            return true;
        }
        return false;
    }

    /**
     * 华为手机是否关闭 刘海屏设置
     * 读取 Settings.Secure 中的 display_notch_status，值为1是关闭
     *
     * @param context context
     */
    private static boolean isHuaweiNotchClose(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "isHuaweiNotchClose(Context)", new Class[]{Context.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            // The default of 0 means a device without this setting counts as showing the notch.
            // Any exception is also treated as shown.
            if (Settings.Secure.getInt(context.getContentResolver(), DISPLAY_NOTCH_STATUS, 0) == 1) {
                //说明关闭了刘海屏的显示
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 开启刘海屏支持
     *
     * @param activity activity
     */
    public static void openNotchSupport(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "openNotchSupport(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity is ignored rather than dereferenced.
        if (activity != null) {
            openNotchSupport(activity.getWindow());
        }
    }

    /**
     * 开启刘海屏支持
     *
     * @param window window
     */
    public static void openNotchSupport(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, "openNotchSupport(Window)", new Class[]{Window.class}, Void.TYPE).isSupported) {
            return;
        }
        if (window == null) {
            return;
        }
        // Short-edge mode lets the window extend into the cutout on Android P and later; earlier
        // versions skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
        // This is applied on every brand. On devices without the Huawei class, the lookup throws,
        // the exception is swallowed and the window is left as it was.
        setHuaweiActivityFull(window);
    }

    /**
     * 华为设备通过 LayoutParamsEx 添加 FLAG_NOTCH_SUPPORT，使窗口可使用刘海区域
     *
     * @param window window
     */
    private static void setHuaweiActivityFull(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, "setHuaweiActivityFull(Window)", new Class[]{Window.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            // LayoutParamsEx wraps the window's current attributes object, and addHwFlags sets
            // FLAG_NOTCH_SUPPORT on that wrapper.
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
     * 更新刘海高度
     *
     * @param activity activity
     */
    public static void updateCutModeHeight(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, "updateCutModeHeight(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stores the inset for the rotation at the moment of the call. The value stays until the
        // next call, so getNotchSize on other brands reflects that rotation.
        sCutModeHeight = getCutModeHeight(activity);
    }
}
