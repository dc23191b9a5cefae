/*
 * Replays AiolosAnalysisManager.requestABTestNew_aroundBody66 with two saved Strings when AspectJ
 * around advice proceeds, after PatchProxy is offered the call.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure67 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure67(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // The casts expect the manager at 0, the Strings at 1 and 2, and the JoinPoint at 3. The
        // two Strings are passed in stored order, so their positions matter.
        Object[] state = this.state;
        AiolosAnalysisManager.requestABTestNew_aroundBody66((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        // Nothing is returned by the body, so run yields null.
        return null;
    }
}
