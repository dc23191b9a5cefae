/*
 * Replays AiolosAnalysisManager.onStop_aroundBody76 with one saved String when AspectJ around
 * advice proceeds, unless PatchProxy handles run.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure77 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure77(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            // When the patch supports the call, its result is returned and onStop_aroundBody76 is
            // never reached.
            return patchProxyResult.result;
        }
        // The manager is at 0, the String at 1, and the JoinPoint at 2.
        Object[] state = this.state;
        AiolosAnalysisManager.onStop_aroundBody76((AiolosAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        // The body has no result, so null is returned.
        return null;
    }
}
