/*
 * Wraps the four-argument ugBonus call for the IPC around advice. Unless a PatchProxy redirect
 * handles run, it unboxes the count, price and trigger and calls
 * UmengAnalysisManager.ugBonus_aroundBody26.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UmengAnalysisManager$AjcClosure27 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure27(Object[] args) {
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
        // The item is at 1, count at 2, price at 3, trigger at 4 and join point at 5. Indices 2
        // and 4 both unbox to int, so swapping them on one side would go unnoticed.
        Object[] state = this.state;
        UmengAnalysisManager.ugBonus_aroundBody26((UmengAnalysisManager) state[0], (String) state[1], Conversions.intValue(state[2]), Conversions.floatValue(state[3]), Conversions.intValue(state[4]), (JoinPoint) state[5]);
        return null;
    }
}
