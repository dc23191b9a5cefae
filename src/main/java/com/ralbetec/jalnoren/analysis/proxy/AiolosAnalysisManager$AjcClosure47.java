/*
 * Keeps the arguments of one AiolosAnalysisManager.getMac_aroundBody46 call so AspectJ around
 * advice can proceed to it through run. run returns the body's result unchanged unless a patch
 * takes over.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure47 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure47(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        // When PatchProxy reports the call as supported, the patched result is returned and the
        // original body is skipped.
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        Object[] state = this.state;
        return AiolosAnalysisManager.getMac_aroundBody46((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
