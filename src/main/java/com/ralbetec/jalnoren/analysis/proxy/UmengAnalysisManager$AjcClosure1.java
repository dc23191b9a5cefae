/*
 * Holds the arguments of one sendEvent call for the IPC around advice. When run is reached, a
 * PatchProxy redirect may answer first and return its own result; otherwise run unpacks the stored
 * state into UmengAnalysisManager.sendEvent_aroundBody0.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UmengAnalysisManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        Object[] proxyArgs = {args};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[1];
        paramTypes[0] = Object[].class;
        PatchProxyResult proxy = PatchProxy.proxy(proxyArgs, this, redirect, false, "run(Object[])", paramTypes, Object.class);
        if (proxy.isSupported) {
            return proxy.result;
        }
        // sendEvent packs the slots in this order: manager, event name, map, join point. The casts
        // fail if either side changes its order alone.
        Object[] state = this.state;
        UmengAnalysisManager.sendEvent_aroundBody0((UmengAnalysisManager) state[0], (String) state[1], (Map) state[2], (JoinPoint) state[3]);
        return null;
    }
}
