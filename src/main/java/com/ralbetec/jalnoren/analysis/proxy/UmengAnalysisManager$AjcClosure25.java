/*
 * Wraps the two-argument ugBonus call for the IPC around advice. Unless a PatchProxy redirect
 * handles run, it unboxes the coin and trigger and calls
 * UmengAnalysisManager.ugBonus_aroundBody24.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UmengAnalysisManager$AjcClosure25 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure25(Object[] args) {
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
        // Here the float comes first: index 1 holds the boxed coin and index 2 the boxed trigger.
        // A bonus of 50.0 with trigger 1 reaches the body as float 50.0 and int 1.
        Object[] state = this.state;
        UmengAnalysisManager.ugBonus_aroundBody24((UmengAnalysisManager) state[0], Conversions.floatValue(state[1]), Conversions.intValue(state[2]), (JoinPoint) state[3]);
        return null;
    }
}
