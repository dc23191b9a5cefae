/*
 * Wraps a call to `SecurityCheckUtil.isPortUsing` so that the port probe only runs while the app
 * is in the foreground. A Robust patch, when one is installed, gets the first chance to supply the
 * result. Otherwise the call is reported through `AsmProxy`. In the foreground the real check runs
 * and its result is logged. In the background the call is recorded and `false` is returned without
 * probing. `BBSafe.checkIsPortUsing` calls this method directly.
 */
package com.ralbetec.jalnoren.safe;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.AsmProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.safe.internal.SecurityCheckUtil;

import java.net.UnknownHostException;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class BBSafe$_lancet {
    /**
     * Robust hot-fix hook; while it stays null, `PatchProxy.proxy` reports no patch and the body
     * below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private BBSafe$_lancet() {
    }

    /**
     * 端口是否被占用
     */
    @Proxy("isPortUsing")
    @TargetClass("com.ralbetec.jalnoren.safe.internal.SecurityCheckUtil")
    static boolean com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil securityCheckUtil, String str, int i)
            throws UnknownHostException {
        // The descriptor string and the parameter class array must match this method's signature
        // exactly, or a patch written for it will not be matched.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{securityCheckUtil, str, i}, null,
                changeQuickRedirect, true,
                "com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil,String,int)",
                new Class[]{SecurityCheckUtil.class, String.class, int.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Every call is reported to `AsmProxy` with the same label and method name, before the
        // foreground check decides what happens next.
        AsmProxy.callMethod("端口是否被占用", "isPortUsing");
        // Passing `true` to `isAppOnForeground` gates the probe, so the network check only runs
        // while the app is visible.
        boolean isAppOnForeground = BBHelper.isAppOnForeground(true);
        if (isAppOnForeground) {
            AsmProxy.callImpl("端口是否被占用", "isPortUsing");
            boolean isPortUsed = securityCheckUtil.isPortUsing(str, i);
            LogUtil.e(AsmProxy.getTAG(), "data = " + isPortUsed);
            return isPortUsed;
        } else {
            // In the background the call is only recorded, and the answer is `false` ("not in
            // use"), whatever the port's real state.
            AsmProxy.callMethodInBackGround("端口是否被占用", "isPortUsing");
            return false;
        }
    }

}
