/*
 * Intercepts PackageManager.getInstalledPackages calls and decides whether to return a cached
 * list, an empty list or a fresh query. It first looks in AsmProxy.packageInfoMap, keyed by the
 * flag argument. It then checks GetInstallAppListLogic, then foreground state, then a 3-second
 * throttle on AsmProxy.getInstallAppInfoTime, and only after all of these calls the real
 * PackageManager. A successful query refreshes the shared timestamp and stores the list under its
 * flag.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.jalnoren.managers.GetInstallAppListLogic;
import com.ralbetec.jalnoren.AsmProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class WMRApkUtil$_lancet {

    private WMRApkUtil$_lancet() {
    }

    @TargetClass("android.content.pm.PackageManager")
    @Proxy("getInstalledPackages")
    static List com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(PackageManager it, int flag) {
        // Recorded on every call, including cache hits and calls that end up returning an empty
        // list.
        AsmProxy.callMethod("获取已安装应用", "getInstalledPackages");
        // The cache is checked before the policy and foreground checks, so once a flag has a
        // stored list, that list is returned even while the app is restricted or in the
        // background.
        if (AsmProxy.packageInfoMap.containsKey(flag)) {
            List packageInfo = AsmProxy.packageInfoMap.get(flag);
            return packageInfo;
        }

        if (!GetInstallAppListLogic.get().isEnableToGetInstallAppList()) {
            LogUtil.e(AsmProxy.getTAG(), "安装列表api getInstalledPackages 被限制使用");
            return new ArrayList<PackageInfo>();
        }

        // 仅在前台且距上次获取超过3秒时才真正查询
        if (BBHelper.isAppOnForeground(true)) {
            // Example: the last success was at uptime 10000 and it is now 12500; the difference is
            // 2500, which is under 3000, so an empty list is returned.
            if (SystemClock.uptimeMillis() - AsmProxy.getInstallAppInfoTime < 3000) {
                return new ArrayList<PackageInfo>();
            }
            List<PackageInfo> list = new ArrayList<>();
            try {
                // Recorded only when a real system query is about to run.
                AsmProxy.callImpl("获取已安装应用", "getInstalledPackages");
                list = it.getInstalledPackages(flag);
                // The timestamp moves and the list is cached only when the query succeeds.
                AsmProxy.getInstallAppInfoTime = SystemClock.uptimeMillis();
            } catch (Exception ignored) {
                // The assignment never happened, so the empty list is returned and nothing is
                // cached.
                return list;
            }
            AsmProxy.packageInfoMap.put(flag, list);
            return list;
        } else {
            return new ArrayList<PackageInfo>();
        }
    }
}
