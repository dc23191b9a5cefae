package com.jalnoren.plugin.base;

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

/**
 * 替换 PackageManager.getInstalledPackages()
 */
public class InstalledPackagesProxy {

    /**
     * Static-only holder; never instantiated.
     */
    private InstalledPackagesProxy() {}

    /**
     * Lancet redirects woven calls to PackageManager.getInstalledPackages here, so one place
     * applies the cache, gate and throttle.
     */
    @Proxy("getInstalledPackages")
    @TargetClass("android.content.pm.PackageManager")
    static List com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(PackageManager pm, int flags) {
        // Every call is recorded here, including ones served from the cache or refused below.
        AsmProxy.callMethod("获取已安装应用", "getInstalledPackages");
        // cached result per flags value
        if (AsmProxy.packageInfoMap.containsKey(flags)) {
            // The cache is checked before the gate, so a cached list is still returned after the
            // gate later refuses.
            return AsmProxy.packageInfoMap.get(flags);
        }
        if (!GetInstallAppListLogic.get().isEnableToGetInstallAppList()) {
            LogUtil.e(AsmProxy.getTAG(), "安装列表api getInstalledPackages 被限制使用");
            // A refused call returns a new empty list that is not cached, so the gate is checked
            // again on the next call.
            return new ArrayList<>();
        }
        // only query while in foreground and at most once every 3 seconds
        if (BBHelper.isAppOnForeground(true) && SystemClock.uptimeMillis() - AsmProxy.getInstallAppInfoTime >= 3000L) {
            List<PackageInfo> list = new ArrayList<>();
            try {
                AsmProxy.callImpl("获取已安装应用", "getInstalledPackages");
                list = pm.getInstalledPackages(flags);
                // The time is only stamped after a successful query, so a failed one does not
                // start the 3 second wait.
                AsmProxy.getInstallAppInfoTime = SystemClock.uptimeMillis();
            } catch (Exception e) {
                // keep the empty list on failure, uncached so a later call queries again
                return list;
            }
            // Only a list from a successful query reaches the cache.
            AsmProxy.packageInfoMap.put(flags, list);
            return list;
        }
        // A call in the background or within the 3 second window gets an empty list that is not
        // cached.
        return new ArrayList<>();
    }
}
