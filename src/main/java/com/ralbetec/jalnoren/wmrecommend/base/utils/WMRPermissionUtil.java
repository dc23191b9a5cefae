/*
 * Checks runtime permissions, and whether the device defines a dangerous platform permission for
 * reading the installed-app list. hasPermission reaches ContextCompat.checkSelfPermission by
 * reflection, using BBModuleManager's context. It answers false only when that call returns a
 * non-granted result. isHasGetInstalledAppsPermission first asks
 * isSupportGetInstalledAppsPermission, which stores its answer as "1" or "0" in WMRAppGlobal, so
 * PackageManager is consulted only while nothing is stored.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.base.BBModuleManager;
import com.ralbetec.jalnoren.wmrecommend.base.WMRAppGlobal;
import com.ralbetec.jalnoren.wmrecommend.base.WMRLog;
import com.ralbetec.jalnoren.membercenter.core.bean.PermissionBean;

import java.lang.reflect.Method;

public class WMRPermissionUtil {
    // Hot-patch hook used by Robust
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean hasPermission(String permission) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{permission}, null, changeQuickRedirect, true,
                "hasPermission(String)", new Class[]{String.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Starts as granted, so every failure path below leaves the answer true.
        boolean found = true;
        Class ContextCompat = null;
        Method ContextCompatCheckPermission;
        try {
            ContextCompat = Class.forName("androidx.core.content.ContextCompat");
        } catch (Exception e) {
            // If even the log call fails, the method gives up and reports the permission as
            // granted.
            try {
                WMRLog.i("WMR_CORE","androidx.core.content.ContextCompat" + "found error!!!");
            } catch (Exception e1) {
                WMRLog.i("WMR_CORE",e1.toString());
                return true;
            }
        }
        try {
            // A second load attempt; if the class still cannot be found, the permission is treated
            // as granted.
            if(ContextCompat == null) {
                try {
                    ContextCompat = Class.forName("androidx.core.content.ContextCompat");
                } catch (Exception e) {
                    WMRLog.i("WMR_CORE","androidx.core.content.ContextCompat" + "found error!!!");
                }
            }
            if(ContextCompat == null){
                return true;
            }
            ContextCompatCheckPermission = ContextCompat.getMethod("checkSelfPermission", new Class[] {Context.class,String.class});
            // Invoked statically with a null receiver. A null result would fail the Integer
            // unboxing and be caught below, again leaving true.
            int result = (Integer) ContextCompatCheckPermission.invoke(null,new Object[]{ BBModuleManager.getContext(),permission});
            if (result != PackageManager.PERMISSION_GRANTED) {
                WMRLog.i("WMR_CORE","You can fix this by adding the following to your AndroidManifest.xml file:"
                        + "\n" + "<uses-permission android:name=\"" + permission + "\" />");
                found = false;
            }
        } catch (Exception e) {
            WMRLog.i("WMR_CORE",e.toString());
        }
        return found;
    }


    public static boolean isHasGetInstalledAppsPermission(Context mContext) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true,
                "isHasGetInstalledAppsPermission(Context)", new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // Devices that do not define the permission are treated as allowed; otherwise the answer
        // comes from hasPermission.
        if (!isSupportGetInstalledAppsPermission(mContext)) {
            return true;
        } else {
            return hasPermission(PermissionBean.ALL_GET_INSTALLED_APPS);
        }
    }

    public static boolean isSupportGetInstalledAppsPermission(Context mContext) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{mContext}, null, changeQuickRedirect, true,
                "isSupportGetInstalledAppsPermission(Context)", new Class[]{Context.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }
        // A stored value short-circuits the PackageManager query. "1" means supported, and any
        // other non-empty value reads as unsupported.
        String result = WMRAppGlobal.getString("IS_SUPPORT_GET_INSTALLED_APPS_PERMISSION");
        if (!TextUtils.isEmpty(result)) {
            return "1".equals(result);
        } else {
            try {
                PackageManager packageManager = mContext.getPackageManager();
                PermissionInfo permissionInfo = packageManager.getPermissionInfo(PermissionBean.ALL_GET_INSTALLED_APPS, 0);
                // Supported only when the platform package "android" defines the permission and
                // its base protection level equals dangerous. The 0xF mask keeps only the low four
                // bits, so a level carrying extra flag bits above them still matches.
                if (permissionInfo != null && "android".equals(permissionInfo.packageName) && ((permissionInfo.protectionLevel & 0xF) == PermissionInfo.PROTECTION_DANGEROUS)) {
                    WMRAppGlobal.setString("IS_SUPPORT_GET_INSTALLED_APPS_PERMISSION", "1");
                    return true;
                }
            } catch (Exception e) {
                // A lookup failure, such as the permission not being defined, falls through and is
                // stored as unsupported.
                WMRLog.e("WMR_权限", "是否支持已安装列表权限捕获代码处的日志输出");
            }
            WMRLog.e("WMR_权限", "不支持已安装列表权限");
            // Once "0" is stored, later calls return false without querying PackageManager again.
            WMRAppGlobal.setString("IS_SUPPORT_GET_INSTALLED_APPS_PERMISSION", "0");
            return false;
        }
    }
}
