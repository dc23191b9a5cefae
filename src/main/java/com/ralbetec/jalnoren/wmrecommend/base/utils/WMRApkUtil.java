/*
 * Static helpers for installed apps: a permission-gated package list routed through the throttled
 * proxy, an installed check, opening a URI and launching an app by package name.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用应用相关
 */
public class WMRApkUtil {

    /**
     * 返回 设备的应用信息集合
     */
    public static List<PackageInfo> getInstallPackageInfoList(Context context) {
        try {
            // A missing permission gives null, while the proxy can give an empty list, so callers
            // must handle both.
            if (!WMRPermissionUtil.isHasGetInstalledAppsPermission(context)) {
                return null;
            }
            // Flag 0 goes through the proxy, so the result may be cached, throttled or empty
            // rather than live.
            return WMRApkUtil$_lancet.com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(context.getPackageManager(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 判断应用是否安装
     */
    public static boolean isInstalled(Context context, String pkgName) {
        // Null or "" counts as not installed.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        // Short-circuits the caller's own package without a PackageManager lookup.
        if (context.getPackageName().equals(pkgName)) {
            // 如果目检是自身,直接返回true
            return true;
        }

        boolean isChecked = false;
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException for unknown packages, and any exception
            // is treated as not installed.
            pm.getPackageInfo(pkgName, 0);
            isChecked = true;
        } catch (Exception e) {
            isChecked = false;
        }
        return isChecked;
    }


    public static boolean openApp(Context context, String pkgName) {
        boolean flag = false;
        try {
            Intent it = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets a non-Activity context start the activity.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The argument is parsed as a URI and opened with ACTION_VIEW, so it must be a link
            // rather than a bare package name; if no handler exists, startActivity throws and
            // false is returned.
            it.setData(Uri.parse(pkgName));
            context.startActivity(it);
            flag = true;
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }


    /**
     * 是否是宝宝巴士的产品
     */
    private static boolean isMediaJalnoRenApp(String pkgName) {
        // This is a plain prefix match, so "cn.kid" also matches, for example, "cn.kids.app".
        return pkgName.startsWith("com.ralbetec.")
                || pkgName.startsWith("com.yw.")
                || pkgName.startsWith("com.kid58.")
                || pkgName.startsWith("cn.kid")
                || pkgName.startsWith("com.ailiyong");
    }

    /**
     * 启动某APP
     */
    public static void launchApp(Context context, String packageName) {
        try {
            // getLaunchIntentForPackage returns null when the package has no launcher activity;
            // the resulting NullPointerException is caught, so nothing starts.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
