/*
 * Probes once, in the static initializer, for the proxy logger through the Application that
 * getCurApplication finds. On every call, e and i consult that result together with the debug
 * flag. The flag starts false, so nothing is logged until setIsDebug(true), which BBLogin.debug
 * calls.
 */
package com.ralbetec.jalnoren.login;

import android.app.Application;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Method;

/**
 * Logs under the tag "BBLogin", and only while isDebug is set. When
 * com.ralbetec.jalnoren.base.proxy.LogUtil can be loaded, messages go to its i/e methods; otherwise
 * android.util.Log is used.
 */
public class LogUtil {

    private static final String TAG = "BBLogin";

    private static Class logUtilClazz;
    private static Method iMethod, eMethod;
    private static boolean userProxyLog;

    static {
        // Any failure here is swallowed and leaves userProxyLog false, so android.util.Log is
        // used. Failures include a null Application from getCurApplication and a missing class or
        // method.
        try {
            logUtilClazz = getCurApplication().getClassLoader().loadClass("com.ralbetec.jalnoren.base.proxy.LogUtil");
            if (logUtilClazz != null) {
                iMethod = logUtilClazz.getMethod("i", String.class, Object[].class);
                eMethod = logUtilClazz.getMethod("e", String.class, Object[].class);
                if (iMethod != null && eMethod != null) {
                    userProxyLog = true;
                }
            }
        } catch (Exception e) {

        }
    }

    private static boolean isDebug;

    public static void e(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "e(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDebug) {
            if (!userProxyLog) {
                Log.e(TAG, message);
            } else {
                try {
                    // The message is wrapped in an Object array to match the (String, Object[])
                    // signature looked up for e. If the invocation fails, only the stack trace is
                    // printed and the message is lost.
                    eMethod.invoke(logUtilClazz, TAG, new Object[]{message});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Finds the running Application by reflection. It tries ActivityThread.currentApplication
     * first, then AppGlobals.getInitialApplication if that yields null or throws, and returns null
     * when both fail.
     */
    public static Application getCurApplication() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getCurApplication()", new Class[0], Application.class);
        if (patchProxyResult.isSupported) {
            return (Application) patchProxyResult.result;
        }
        Application application = null;
        try {
            Method currentApplication = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]);
            currentApplication.setAccessible(true);
            application = (Application) currentApplication.invoke(null, new Object[0]);
        } catch (Exception e) {
        }
        if (application != null) {
            return application;
        }
        try {
            Method initialApplication = Class.forName("android.app.AppGlobals").getDeclaredMethod("getInitialApplication", new Class[0]);
            initialApplication.setAccessible(true);
            return (Application) initialApplication.invoke(null, new Object[0]);
        } catch (Exception e) {
            // Reached when the second lookup throws; application is still null here because the
            // first lookup gave nothing.
            return application;
        }
    }

    public static boolean isIsDebug() {
        return isDebug;
    }

    public static void i(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, "i(String)", new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (isDebug) {
            if (!userProxyLog) {
                Log.i(TAG, message);
            } else {
                try {
                    iMethod.invoke(logUtilClazz, TAG, new Object[]{message});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void setIsDebug(boolean isDebug) {
        LogUtil.isDebug = isDebug;
    }

    /**
     * Robust patch hook read by the guards in e, i and getCurApplication.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
