/*
 * Wraps AiolosAnalysisManager.getAppUserType_aroundBody54 so AspectJ around advice can proceed to
 * it, with PatchProxy consulted before the body runs.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure55 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure55(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // state was filled by the constructor with the manager first and the JoinPoint second. The
        // body result is returned as an Object without conversion.
        Object[] state = this.state;
        return AiolosAnalysisManager.getAppUserType_aroundBody54((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
