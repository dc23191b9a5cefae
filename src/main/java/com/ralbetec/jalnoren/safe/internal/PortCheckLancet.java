/*
 * Wraps SecurityCheckUtil.isPortUsing; the Lancet annotations name that method as the call to
 * proxy. The wrapper records each call through AsmProxy and returns false without checking while
 * the app is not in the foreground. Otherwise it runs the real check and logs its result.
 */
package com.ralbetec.jalnoren.safe.internal;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.AsmProxy;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.net.UnknownHostException;

import me.ele.lancet.base.annotations.Proxy;
import me.ele.lancet.base.annotations.TargetClass;

public class PortCheckLancet {
    private PortCheckLancet() {
    }

    @Proxy("isPortUsing")
    @TargetClass("com.ralbetec.jalnoren.safe.internal.SecurityCheckUtil")
    static boolean com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil securityCheckUtil, String host, int port) throws UnknownHostException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{securityCheckUtil, host, new Integer(port)}, null, changeQuickRedirect, true, "com_ralbetec_jalnoren_AsmProxy_isPortUsing(SecurityCheckUtil,String,int)", new Class[]{SecurityCheckUtil.class, String.class, int.class}, boolean.class);
        if (result.isSupported){return (Boolean) result.result;}
        AsmProxy.callMethod("端口是否被占用", "isPortUsing");
        // In the background no port is probed at all, so callers such as the port-check loop see
        // false and report nothing.
        if(!BBHelper.isAppOnForeground(true)){
            AsmProxy.callMethodInBackGround( "端口是否被占用", "isPortUsing");
            return false;
        }
        AsmProxy.callImpl( "端口是否被占用", "isPortUsing");
        // An UnknownHostException from the check passes straight to the caller.
        boolean isUsing = securityCheckUtil.isPortUsing(host,port);
        LogUtil.e(AsmProxy.getTAG(), "data = " + isUsing);
        return isUsing;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
