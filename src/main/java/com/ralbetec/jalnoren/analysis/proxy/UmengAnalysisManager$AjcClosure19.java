/*
 * Wraps one ugFailLevel call for the IPC around advice. Unless a PatchProxy redirect handles run,
 * it passes the stored level string to UmengAnalysisManager.ugFailLevel_aroundBody18.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UmengAnalysisManager$AjcClosure19 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure19(Object[] args) {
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
        // ugFailLevel packs the manager at 0, the level at 1 and the join point at 2. Null is
        // returned because the body is void.
        Object[] state = this.state;
        UmengAnalysisManager.ugFailLevel_aroundBody18((UmengAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
