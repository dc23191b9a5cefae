/*
 * Replays AiolosAnalysisManager.onCreate_aroundBody72 with one saved String when AspectJ around
 * advice proceeds, unless PatchProxy handles run.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure73 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure73(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // The casts expect the manager at 0, the String at 1, and the JoinPoint at 2. Any other
        // order throws a ClassCastException.
        Object[] state = this.state;
        AiolosAnalysisManager.onCreate_aroundBody72((AiolosAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        // The body has no result, so null is returned.
        return null;
    }
}
