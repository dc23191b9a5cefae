/*
 * Replacement for PackageManager.getInstalledPackages, marked with lancet Proxy and TargetClass
 * annotations on that method. It caches each result by flags in AsmProxy.packageInfoMap and
 * returns an empty list when fetching is disabled, when the app is not in the foreground, or when
 * the last fetch was under three seconds ago. SignatureUtil.getSign calls it directly.
 */
package com.ralbetec.android.sign.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import com.jalnoren.managers.GetInstallAppListLogic;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.AsmProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.ArrayList;
import java.util.List;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class SignatureUtil$_lancet {

    public static ChangeQuickRedirect changeQuickRedirect;

    private SignatureUtil$_lancet() {
    }

    @Proxy("getInstalledPackages")
    @TargetClass("android.content.pm.PackageManager")
    static List com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(PackageManager proxyThis,
                                                                 int flags) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{proxyThis, flags}, null, changeQuickRedirect,
                true, "com_ralbetec_jalnoren_AsmProxy_getInstalledPackages(PackageManager,int)",
                new Class[]{PackageManager.class, int.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // Reports the call to AsmProxy before any cache or policy check; callImpl below is
        // reported only when the real query runs.
        AsmProxy.callMethod("获取已安装应用", "getInstalledPackages");
        // 同一 flags 已有缓存结果时直接返回
        if (AsmProxy.packageInfoMap.containsKey(flags)) {
            // A stored list for these flags is returned forever after, even an empty one, so the
            // timing check below only applies until the first fetch.
            return AsmProxy.packageInfoMap.get(flags);
        }
        if (!GetInstallAppListLogic.get().isEnableToGetInstallAppList()) {
            LogUtil.e(AsmProxy.getTAG(), "安装列表api getInstalledPackages 被限制使用");
            // This empty list is not cached, so a later call can still fetch once fetching is
            // enabled.
            return new ArrayList<>();
        }
        // 仅在前台且距上次获取超过 3 秒时才真正查询
        if (BBHelper.isAppOnForeground(true) && SystemClock.uptimeMillis() - AsmProxy.getInstallAppInfoTime >= 3000L) {
            List<PackageInfo> list = new ArrayList<>();
            try {
                AsmProxy.callImpl("获取已安装应用", "getInstalledPackages");
                list = proxyThis.getInstalledPackages(flags);
                // The timestamp is updated only after a successful query, so a throwing query does
                // not start the three-second window.
                AsmProxy.getInstallAppInfoTime = SystemClock.uptimeMillis();
            } catch (Exception ignored) {
            }
            // Cached even when the query threw and list is still empty.
            AsmProxy.packageInfoMap.put(flags, list);
            return list;
        }
        return new ArrayList<>();
    }

}
