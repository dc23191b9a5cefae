/*
 * Reads facts about installed packages and about the running app from PackageManager, and opens
 * other apps either by launch intent or by a VIEW intent. The five app-info getters share the
 * PackageUtil class lock. After printing the stack trace, they turn any failure into a fallback
 * value: null, 0 or 0L. Each method first lets a Robust patch supply the result through
 * PatchProxy.
 */
package com.ralbetec.jalnoren.ad.apibase.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 安装包管理类
 */
public class PackageUtil {
    /**
     * Robust patch hook read by every PatchProxy.proxy call in this class. When a patch supports a
     * call, the method returns the patch's result instead of running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true when PackageManager can find packageName. A null or empty name is rejected
     * without a query, and NameNotFoundException, thrown when the package is not installed, gives
     * false.
     */
    public static boolean checkPackage(Context context, String packageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, "checkPackage(Context,String)", new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (TextUtils.isEmpty(packageName)) {
            return false;
        } else {
            try {
                context.getPackageManager().getApplicationInfo(packageName, 8192);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }

    /**
     * Resolves the app label through its resource id. When the label is not a string resource,
     * labelRes is 0, getString throws, and the method returns null.
     */
    public static synchronized String getAppName(Context context) {
        // static synchronized already holds the PackageUtil.class monitor, so this block re-enters
        // it. As a result, the five getters never run at the same time as each other.
        synchronized (PackageUtil.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getAppName(Context)", new Class[]{Context.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            try {
                return context.getResources().getString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Milliseconds since the epoch at which this app was first installed, or 0 if the lookup
     * throws.
     */
    public static synchronized long getFirstInstallTime(Context context) {
        synchronized (PackageUtil.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getFirstInstallTime(Context)", new Class[]{Context.class}, Long.TYPE);
            if (result.isSupported) {
                return ((Long) result.result).longValue();
            }
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            } catch (Exception e) {
                e.printStackTrace();
                return 0L;
            }
        }
    }

    /**
     * Reads the package name back from the PackageInfo looked up by context.getPackageName(),
     * returning null if that lookup throws.
     */
    public static synchronized String getPackageName(Context context) {
        synchronized (PackageUtil.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getPackageName(Context)", new Class[]{Context.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).packageName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    public static synchronized int getVersionCode(Context context) {
        // i starts at 0 and keeps that value when the lookup fails, so 0 doubles as the error
        // value. The return sits outside the lock.
        int i = 0;
        synchronized (PackageUtil.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getVersionCode(Context)", new Class[]{Context.class}, Integer.TYPE);
            if (result.isSupported) {
                i = ((Integer) result.result).intValue();
            } else {
                try {
                    i = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return i;
    }

    /**
     * versionName can be null when the manifest sets none, as well as on failure, so callers must
     * handle null either way.
     */
    public static synchronized String getVersionName(Context context) {
        synchronized (PackageUtil.class) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "getVersionName(Context)", new Class[]{Context.class}, String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * getLaunchIntentForPackage returns null for packages without a launcher activity. The
     * resulting exception is caught and only printed. FLAG_ACTIVITY_NEW_TASK is required when
     * context is not an Activity.
     */
    public static void launchApp(Context context, String packageName) {
        // The check is inverted: the launch code runs only when no patch supports the call.
        if (!PatchProxy.proxy(new Object[]{context, packageName}, null, changeQuickRedirect, true, "launchApp(Context,String)", new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            try {
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Despite its name, pckName is opened as a URI: a VIEW intent carrying it as data goes to
     * whichever activity handles it, such as a deep-link scheme. Returns true once startActivity
     * returns, and false on any exception, e.g. when no activity matches.
     */
    public static boolean openApp(Context context, String pckName) {
        boolean flag;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, pckName}, null, changeQuickRedirect, true, "openApp(Context,String)", new Class[]{Context.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(pckName));
            context.startActivity(intent);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
