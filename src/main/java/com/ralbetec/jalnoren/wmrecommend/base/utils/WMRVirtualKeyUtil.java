/*
 * Asks the window manager service, through hidden reflective calls, whether the device shows a
 * software navigation bar, and uses the answer to switch the decor view into sticky immersive
 * fullscreen. hideVirtualKeyWindow unwraps a Window to its decor view and delegates to
 * hideVirtualKey, which calls deviceHasNavigationBar before touching any flags. Every method first
 * offers the call to the patch proxy and skips its own body when a patch handles it.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

/**
 * Description：虚拟按键相关工具类
 * <br>
 */
public class WMRVirtualKeyUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断设备是否存在虚拟按键
     */
    public static boolean deviceHasNavigationBar() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "deviceHasNavigationBar()", new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            // getWindowManagerService is called with invoke(null) because it is static and needs
            // no receiver.
            Method getServiceMethod = Class.forName("android.view.WindowManagerGlobal").getDeclaredMethod("getWindowManagerService");
            getServiceMethod.setAccessible(true);
            Object wm = getServiceMethod.invoke(null);
            Class windowManagerServiceClz = wm.getClass();
            boolean hasNavigationBar;
            // From Android Q onward the method is looked up with an int display id and called for
            // the default display. Earlier versions use the form with no arguments.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Method hasNavigationBarMethod = windowManagerServiceClz.getMethod("hasNavigationBar", int.class);
                hasNavigationBarMethod.setAccessible(true);
                hasNavigationBar = (Boolean) hasNavigationBarMethod.invoke(wm, Display.DEFAULT_DISPLAY);
            } else {
                Method hasNavigationBarMethod = windowManagerServiceClz.getMethod("hasNavigationBar");
                hasNavigationBarMethod.setAccessible(true);
                hasNavigationBar = (Boolean) hasNavigationBarMethod.invoke(wm);
            }
            return hasNavigationBar;
        } catch (Exception e) {
            // Any failure counts as no navigation bar. This includes a method missing on a given
            // version and a null result failing to unbox. In that case hideVirtualKey leaves the
            // view unchanged.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 隐藏虚拟按键
     */
    public static void hideVirtualKey(View decorView) {
        if (PatchProxy.proxy(new Object[]{decorView}, null, changeQuickRedirect, true, "hideVirtualKey(View)",
                new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        // Flags are set only when a decor view exists and a navigation bar is reported. Otherwise
        // even the fullscreen flag is left as it was. setSystemUiVisibility replaces the whole
        // flag set, so any other system UI flags already on the view are cleared.
        if (decorView != null && deviceHasNavigationBar()) {
            decorView.setSystemUiVisibility(
                            // 全屏
                            View.SYSTEM_UI_FLAG_FULLSCREEN
                            // 隐藏虚拟按键
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            // 保持全屏
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            );
        }
    }

    /**
     * 隐藏虚拟按键
     */
    public static void hideVirtualKeyWindow(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, "hideVirtualKeyWindow(Window)",
                new Class[]{Window.class}, void.class).isSupported) {
            return;
        }
        // A null window is ignored. hideVirtualKey also checks the decor view itself for null.
        if (window != null) {
            hideVirtualKey(window.getDecorView());
        }
    }
}
