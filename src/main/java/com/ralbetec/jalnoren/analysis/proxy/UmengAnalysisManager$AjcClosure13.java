/*
 * Wraps one onEventBegin call for the IPC around advice. A PatchProxy redirect gets the first
 * chance at run; if none handles it, the three stored strings go to
 * UmengAnalysisManager.onEventBegin_aroundBody12.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UmengAnalysisManager$AjcClosure13 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UmengAnalysisManager$AjcClosure13(Object[] args) {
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
        // onEventBegin packs the manager, event name, primary key, duration indicator and join
        // point in that order. If the three strings are reordered on one side only, they reach the
        // body swapped and no cast fails.
        Object[] state = this.state;
        UmengAnalysisManager.onEventBegin_aroundBody12((UmengAnalysisManager) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
        return null;
    }
}
