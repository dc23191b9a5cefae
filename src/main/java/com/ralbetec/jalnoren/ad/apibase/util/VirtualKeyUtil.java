/*
 * Detects whether a navigation bar exists, measures its height, and hides or shows the system
 * bars. Below R, detection calls the hidden hasNavigationBar method on the window manager service
 * through reflection; from Q on, that method takes a display id. On R and later, the Activity
 * check only asks whether getNavigationBarHeight is above zero. That height needs two things: the
 * framework config (config_showNavigationBar, overridden by the qemu.hw.mainkeys property) and a
 * visible navigationBarBackground view in the decor view. Reflection failures are swallowed and
 * read as no bar, so hide calls then do nothing.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.lang.reflect.Method;

/**
 *  Desc: 虚拟按键相关的工具
 */
public class VirtualKeyUtil {
    /**
     * 检查Android设备是否有底部虚拟按键
     * @return 是否有底部虚拟按键
     */
    public static boolean deviceHasNavigationBar() {
        // Stays false if any reflective step throws.
        boolean haveNav = false;

        try {
            Class<?> systemPropertiesClass = Class.forName("android.view.WindowManagerGlobal");
            Method getService = systemPropertiesClass.getDeclaredMethod("getWindowManagerService");
            getService.setAccessible(true);
            // getWindowManagerService is static, so invoke gets no receiver.
            Object windowManager = getService.invoke(null);
            Class<?> windowManagerClass = windowManager.getClass();
            Method weHaveNav;
            Object resultNav;
            // From Q on, hasNavigationBar takes a display id; this overload always asks about
            // display 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                weHaveNav = windowManagerClass.getMethod("hasNavigationBar", new Class[] {int.class});
                weHaveNav.setAccessible(true);
                resultNav = weHaveNav.invoke(windowManager, new Object[]{0});
            } else {
                weHaveNav = windowManagerClass.getMethod("hasNavigationBar");
                weHaveNav.setAccessible(true);
                resultNav = weHaveNav.invoke(windowManager);
            }
            // If the result is null, unboxing throws; the catch below handles it and false is
            // returned.
            haveNav = (boolean) resultNav;
        }catch (Exception e){
            e.printStackTrace();
        }
        return  haveNav;
    }

    public static boolean  deviceHasNavigationBar(Activity activity) {
        // From R on, no reflection is used. A bar that exists but is hidden gives height 0, so
        // this returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return getNavigationBarHeight(activity) > 0;
        }
        boolean haveNav = false;

        try {
            Class<?> systemPropertiesClass = Class.forName("android.view.WindowManagerGlobal");
            Method getService = systemPropertiesClass.getDeclaredMethod("getWindowManagerService");
            //下面这句话设置私有可访问
            getService.setAccessible(true);
            //由于这里是调用不带参静态方法,args直接填null即可,不需要实例对象.参考Method.invoke的使用
            Object wm = getService.invoke(null);
            Class<?> wmClass = wm.getClass();
            // getDeclaredMethod finds only methods declared on the runtime class itself, unlike
            // getMethod in the no-argument overload, which also finds inherited public methods.
            Method hasNav = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? wmClass.getDeclaredMethod("hasNavigationBar", int.class)
                    : wmClass.getDeclaredMethod("hasNavigationBar");
            //下面这句话设置私有可访问
            hasNav.setAccessible(true);
            //得到是否存在NavigationBar
            haveNav = (boolean) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? hasNav.invoke(wm, activity.getWindowManager().getDefaultDisplay().getDisplayId())
                    : hasNav.invoke(wm));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return haveNav;
    }

    /**
     * Reads the property through the hidden SystemProperties.get(String); any failure leaves the
     * result null.
     */
    private static String getNavBarOverride() {
        String sNavBarOverride = null;

        try {
            Method get = Class.forName("android.os.SystemProperties").getDeclaredMethod("get", new Class[]{String.class});
            get.setAccessible(true);
            sNavBarOverride = (String) get.invoke(null, new Object[]{"qemu.hw.mainkeys"});
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sNavBarOverride;
    }

    private static boolean hasNavBar(Context context) {
        Resources res = context.getResources();

        // getIdentifier returns 0 when the framework defines no such bool, which selects the
        // menu-key fallback below.
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");

        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // check override flag
            String navBarOverride = getNavBarOverride();

            // "1" forces no bar and "0" forces a bar; null or any other value keeps the resource
            // value.
            if ("1".equals(navBarOverride))
                hasNav = false;
            else if ("0".equals(navBarOverride))
                hasNav = true;

            return hasNav;
        } else {
            // Without the config resource, a device with no permanent menu key is taken to have a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 获取虚拟按键高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        int value = 0;
        // Both checks must pass. For example, if the config says there is a bar but the app has
        // hidden it, the height stays 0.
        if (hasNavBar(activity)&& isNavBarVisible(activity)) {
            Resources res = activity.getResources();
            @SuppressLint("DiscouragedApi")
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 for a missing dimen, leaving the height at 0.
            if (resourceId > 0) {
                value = res.getDimensionPixelSize(resourceId);
            }
        }

        return value;
    }

    /**
     * @param activity 为null或正在结束时返回false
     * @return 此Activity是否已显示 NavigationBar
     */
    private static boolean isNavBarVisible(Activity activity) {
        boolean isVisible = false;
        if (activity != null && !activity.isFinishing()) {
            boolean visible = false;
            boolean show = false;
            Window window = activity.getWindow();
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // Only direct children of the decor view are scanned; the loop stops at the first
            // visible child whose entry name is navigationBarBackground.
            for (int i = 0, count = decorView.getChildCount(); i < count; i++) {
                final View child = decorView.getChildAt(i);
                final int id = child.getId();
                if (id != View.NO_ID) {
                    String resourceEntryName =
                            activity.getResources().getResourceEntryName(id);
                    if ("navigationBarBackground".equals(resourceEntryName)
                            && child.getVisibility() == View.VISIBLE) {
                        visible = true;
                        break;
                    }
                }
            }
            if (visible) {
                // The SDK_INT > Q test means R or later, where the insets API is used. Older
                // versions read the legacy system UI flags.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && window.getDecorView() != null) {
                    WindowInsets rootWindowInsets = window.getDecorView().getRootWindowInsets();
                    // without insets the navigation bar background found above counts as visible
                    show = rootWindowInsets == null
                            || rootWindowInsets.isVisible(WindowInsets.Type.navigationBars());
                } else {
                    // The bar counts as shown unless SYSTEM_UI_FLAG_HIDE_NAVIGATION is set on the
                    // decor view.
                    show = (decorView.getSystemUiVisibility()
                            & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                }
                isVisible = show;
            }
        }
        return isVisible;
    }

    public static void hideVirtualKey(Activity activity) {
        if (activity != null && deviceHasNavigationBar(activity)) {
            View decorView = activity.getWindow().getDecorView();
            // FULLSCREEN also hides the status bar, and IMMERSIVE_STICKY lets a swipe reveal the
            // bars briefly before they hide again. This Activity path uses these flags on every
            // API level.
            int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOption);
        }
    }

    public static void hideVirtualKey(View view) {
        // The no-argument reflective check is used here; if it fails or finds no bar, nothing is
        // hidden.
        if (view != null && deviceHasNavigationBar()) {
            // From R on, the insets controller replaces the deprecated flags.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                hideVirtualKeyWithInsets(view);
            } else {
                int uiOption = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                view.setSystemUiVisibility(uiOption);
            }
        }
    }

    public static void hideVirtualKeyWindow(Activity activity) {
        if (activity != null) {
            hideVirtualKey(activity);
        }
    }

    /**
     * Delegates to the View overload through the window's decor view, so it shares the same API
     * split.
     */
    public static void hideVirtualKeyWindow(Window window) {
        if (window != null) {
            hideVirtualKey(window.getDecorView());
        }

    }

    private static void hideVirtualKeyWithInsets(View view) {
        // The controller is null when the view is not attached to a window, and then nothing is
        // hidden.
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.statusBars());
            controller.hide(WindowInsets.Type.navigationBars());
            // Bars revealed by a swipe show only temporarily and then hide again.
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

    }

    /**
     * 显示虚拟按键
     */
    public static void showVirtualKey(Window window) {
        // No navigation-bar check is made here. From R on, both status and navigation bars are
        // shown. Below R, SYSTEM_UI_FLAG_VISIBLE clears every flag set by hideVirtualKey,
        // including fullscreen and immersive.
        if (window != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                WindowInsetsController controller = window.getInsetsController();
                if (controller != null) {
                    controller.show(WindowInsets.Type.systemBars());
                }
            } else {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    int uiOption = View.SYSTEM_UI_FLAG_VISIBLE;
                    decorView.setSystemUiVisibility(uiOption);
                }
            }
        }

    }


}
