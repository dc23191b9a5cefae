/*
 * Lets AspectJ around advice proceed to AiolosAnalysisManager.getAiolosHeader_aroundBody58,
 * returning its result unless a patch answers run first.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure59 extends AroundClosure {
    /**
     * Static patch hook read by PatchProxy.proxy on every run call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure59(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // The manager is at index 0 and the JoinPoint at index 1.
        Object[] state = this.state;
        return AiolosAnalysisManager.getAiolosHeader_aroundBody58((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
