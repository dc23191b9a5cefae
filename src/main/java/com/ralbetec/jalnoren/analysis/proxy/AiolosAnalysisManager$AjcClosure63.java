/*
 * Replays AiolosAnalysisManager.requestABTest_aroundBody62 with two saved String arguments when
 * AspectJ around advice proceeds. PatchProxy may take over first.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure63 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure63(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Layout is the manager at 0, the two Strings at 1 and 2, and the JoinPoint at 3, matching
        // the body's parameter order.
        Object[] state = this.state;
        AiolosAnalysisManager.requestABTest_aroundBody62((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        // The body has no result, so null goes back to the advice.
        return null;
    }
}
