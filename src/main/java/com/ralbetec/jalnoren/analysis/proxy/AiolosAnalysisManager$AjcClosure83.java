/*
 * Packages a call to AiolosAnalysisManager.calculateEvent_aroundBody82 as an AspectJ around
 * closure. run replays that call from the captured state unless a Robust patch answers first.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure83 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure83(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Passing the signature "run(Object[])" and its parameter and return types lets PatchProxy
        // offer this method to a loaded patch.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object[] state = this.state;
        // This is the one-String calculateEvent form: state holds three entries, ending with the
        // JoinPoint.
        AiolosAnalysisManager.calculateEvent_aroundBody82((AiolosAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        return null;
    }
}
