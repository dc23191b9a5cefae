package com.ralbetec.jalnoren.pay.internal;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用安装检查（微信、支付宝等渠道客户端）
 */
public class ApkUtil {

    public static boolean isInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
