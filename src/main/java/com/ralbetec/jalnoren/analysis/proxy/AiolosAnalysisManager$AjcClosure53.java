/*
 * Defers a call to AiolosAnalysisManager.getDeviceInitInfo_aroundBody52 until AspectJ around
 * advice proceeds through run.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure53 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure53(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        // A supported patch result short-circuits run, so the body below is not executed at all.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // The casts require the manager at index 0 and the JoinPoint at index 1.
        Object[] state = this.state;
        return AiolosAnalysisManager.getDeviceInitInfo_aroundBody52((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
