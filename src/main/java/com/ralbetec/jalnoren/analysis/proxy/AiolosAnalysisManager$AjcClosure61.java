/*
 * Proceeds to AiolosAnalysisManager.getTimeStamp_aroundBody60 for AspectJ around advice and boxes
 * its primitive long result, because run must return an Object.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AiolosAnalysisManager$AjcClosure61 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure61(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            // A supported patch result is returned as is, without boxing.
            return patchProxyResult.result;
        }
        Object[] state = this.state;
        // Conversions.longObject boxes the primitive, so a body result of 5 is returned as the
        // Long 5.
        return Conversions.longObject(AiolosAnalysisManager.getTimeStamp_aroundBody60((AiolosAnalysisManager) state[0], (JoinPoint) state[1]));
    }
}
