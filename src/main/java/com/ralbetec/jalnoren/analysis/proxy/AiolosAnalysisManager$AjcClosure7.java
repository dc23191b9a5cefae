/*
 * Replays AiolosAnalysisManager.endEvent_aroundBody6 with one saved String when AspectJ around
 * advice proceeds, after PatchProxy gets the first chance.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure7 extends AroundClosure {
    /**
     * Static hook passed to PatchProxy.proxy along with the signature "run(Object[])".
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure7(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // The manager is at 0, the String at 1, and the JoinPoint at 2.
        Object[] state = this.state;
        AiolosAnalysisManager.endEvent_aroundBody6((AiolosAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        // The body returns nothing, so null goes back.
        return null;
    }
}
