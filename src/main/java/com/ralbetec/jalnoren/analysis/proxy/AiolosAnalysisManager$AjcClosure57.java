/*
 * Stores the arguments for AiolosAnalysisManager.getDeviceUserType_aroundBody56 and runs it when
 * AspectJ around advice proceeds.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure57 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure57(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        // If PatchProxy supports this call, its result replaces the body's result.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // The manager is expected at index 0 and the JoinPoint at index 1. A mismatch throws a
        // ClassCastException.
        Object[] state = this.state;
        return AiolosAnalysisManager.getDeviceUserType_aroundBody56((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
