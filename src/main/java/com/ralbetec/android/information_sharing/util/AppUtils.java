package com.ralbetec.android.information_sharing.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * 应用相关工具类
 */
public final class AppUtils {

    /**
     * 检查应用是否已安装
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return true 已安装，false 未安装
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            Object appInfo = packageManager.getApplicationInfo(packageName, 0);
            return appInfo != null;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return false;
    }

    /**
     * 检查应用是否已安装且可以启动
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return true 已安装且可以启动，false 未安装或不可启动
     */
    public static boolean checkAppInstalledAndLaunch(Context context, String packageName) {
        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
        return launchIntent != null;
    }

    /**
     * 获取当前应用包名
     *
     * @param context 上下文
     * @return 当前应用包名
     */
    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

}
