/*
 * Replays a startEvent_aroundBody4 call on AiolosAnalysisManager for AspectJ around advice, after
 * first giving PatchProxy the chance to handle run instead.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure5(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Expected layout is the manager at 0, three String arguments at 1 to 3, and the JoinPoint
        // at 4. The casts follow that order, so an array in another order throws a
        // ClassCastException.
        Object[] state = this.state;
        AiolosAnalysisManager.startEvent_aroundBody4((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
        // The body returns nothing, so proceeding yields null.
        return null;
    }
}
