/*
 * Wraps one ugUse call for the IPC around advice. Unless a PatchProxy redirect handles run, it
 * unboxes the stored count and price and calls UmengAnalysisManager.ugUse_aroundBody22.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UmengAnalysisManager$AjcClosure23 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure23(Object[] args) {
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
        // The slots follow ugUse's packing: manager, item, boxed count, boxed price, join point.
        // Using 2 items at 4.0, for example, arrives at the body as int 2 and float 4.0.
        Object[] state = this.state;
        UmengAnalysisManager.ugUse_aroundBody22((UmengAnalysisManager) state[0], (String) state[1], Conversions.intValue(state[2]), Conversions.floatValue(state[3]), (JoinPoint) state[4]);
        return null;
    }
}
