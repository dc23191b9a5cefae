/*
 * Proceeds to AiolosAnalysisManager.getABTestResultNew_aroundBody68 with two saved String
 * arguments and hands its result back to AspectJ around advice.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure69 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure69(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            // A supported patch result replaces the whole body.
            return patchProxyResult.result;
        }
        // The manager is at 0, the Strings at 1 and 2, and the JoinPoint at 3. The Strings reach
        // the body in exactly this order.
        Object[] state = this.state;
        return AiolosAnalysisManager.getABTestResultNew_aroundBody68((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
