/*
 * Wraps one ugSetPlayerLevel call for the IPC around advice. Unless a PatchProxy redirect handles
 * run, it unboxes the stored level and calls UmengAnalysisManager.ugSetPlayerLevel_aroundBody30.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UmengAnalysisManager$AjcClosure31 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure31(Object[] args) {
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
        // Unlike the level-string closures, index 1 holds a boxed Integer. Level 7 is stored as
        // Integer 7 and unboxed to int 7 before the body runs.
        Object[] state = this.state;
        UmengAnalysisManager.ugSetPlayerLevel_aroundBody30((UmengAnalysisManager) state[0], Conversions.intValue(state[1]), (JoinPoint) state[2]);
        return null;
    }
}
