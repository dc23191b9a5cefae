/*
 * Decides whether to turn off Glide's network monitoring, and supplies the monitor to use when it
 * is off. needDisableNetCheck combines the brand test in isHuawei with the Android version.
 * HuaweiGlideModule installs this factory only when that check returns true. build then returns a
 * ConnectivityMonitor whose callbacks do nothing and which never notifies the listener it
 * receives.
 */
package com.ralbetec.jalnoren.core.image.module;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Locale;

public class NoConnectivityMonitorFactory implements ConnectivityMonitorFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean needDisableNetCheck() {
        // Static call, so PatchProxy gets null as the target and true for static.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "needDisableNetCheck()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // The ternary binds more loosely than ||, so this equals isHuawei() && SDK_INT < M (API
        // 23): brand HUAWEI on API 22 gives true, on API 23 false, and any other brand gives false
        // on every API level.
        return !isHuawei() ? false : false || Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    static boolean isHuawei() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isHuawei()", new Class[0], Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        // Locale.ROOT keeps the lowercasing independent of the device language, so a brand such as
        // HONOR always becomes honor.
        String lowerCase = Build.BRAND.toLowerCase(Locale.ROOT);
        // This is a substring match, so any brand string that contains either word counts.
        if (!lowerCase.contains("huawei") && !lowerCase.contains("honor")) {
            return false;
        }
        return true;
    }

    @Override
    public ConnectivityMonitor build(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        // The listener is never kept, so Glide receives no connectivity changes and does not
        // restart requests when the network comes back.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, listener}, this, changeQuickRedirect, false, "build(Context,ConnectivityMonitor$ConnectivityListener)", new Class[]{Context.class, ConnectivityMonitor.ConnectivityListener.class}, ConnectivityMonitor.class);
        if (patchProxyResult.isSupported) {
            return (ConnectivityMonitor) patchProxyResult.result;
        }
        // A monitor that ignores all lifecycle events.
        return new ConnectivityMonitor() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onDestroy() {

            }
        };
    }
}
