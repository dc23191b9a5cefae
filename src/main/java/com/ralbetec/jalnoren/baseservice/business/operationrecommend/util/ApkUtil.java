/*
 * Reports whether an app package is on the device, with isInstalledWeiXin applying the general
 * check to the fixed id "com.tencent.mm". Both methods first offer their arguments to PatchProxy
 * and return its result when it is supported.
 */
package com.ralbetec.jalnoren.baseservice.business.operationrecommend.util;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;

public class ApkUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断微信是否安装
     */
    public static boolean isInstalledWeiXin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, ApkUtil.changeQuickRedirect, true, "isInstalledWeiXin()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else {
            return isInstalled("com.tencent.mm");
        }
    }

    public static boolean isInstalled(String packageName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packageName}, null, ApkUtil.changeQuickRedirect, true, "isInstalled(String)", new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported)
            return ((Boolean) result.result).booleanValue();

        // Null and empty names never count as installed.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        // The running app's own package counts as installed without asking PackageManager.
        if (BBHelper.getApplication().getPackageName().equals(packageName)) {
            return true;
        }

        PackageManager pm = BBHelper.getApplication().getPackageManager();
        try {
            // Only whether the lookup throws matters: any exception, such as one for an unknown
            // package, reads as not installed.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
