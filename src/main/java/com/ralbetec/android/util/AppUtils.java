package com.ralbetec.android.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ralbetec.android.base.BBModuleManager;

/**
 * 应用信息
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * @return 本应用的版本号，取不到返回 -1
     */
    public static int getAppVersionCode() {
        Context context = BBModuleManager.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
