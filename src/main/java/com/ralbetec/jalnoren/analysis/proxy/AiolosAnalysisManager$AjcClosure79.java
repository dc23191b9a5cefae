/*
 * Holds one deferred call to AiolosAnalysisManager.onPause_aroundBody78 as an AspectJ around
 * closure. The constructor keeps the call's arguments in the inherited state array, and run
 * unpacks them later.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure79 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure79(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // A Robust patch registered in changeQuickRedirect gets the first chance to answer run.
        // When it reports support, its result is returned and state is never read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object[] state = this.state;
        // Index 0 must hold the manager, 1 a String and 2 the JoinPoint. Any other layout fails
        // with ClassCastException.
        AiolosAnalysisManager.onPause_aroundBody78((AiolosAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
