/*
 * Wraps one pending call to AiolosAnalysisManager.setOaid_aroundBody44 as an AspectJ around
 * closure, so advice can proceed to it later through run. run first offers the call to PatchProxy,
 * then unpacks the saved state and runs the body.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure45 extends AroundClosure {
    /**
     * Static hook passed to PatchProxy.proxy along with the signature string, so a patch can
     * replace run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure45(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        Object[] state = this.state;
        AiolosAnalysisManager.setOaid_aroundBody44((AiolosAnalysisManager) state[0], (String) state[1], (JoinPoint) state[2]);
        // setOaid_aroundBody44 has no result, so the advice gets null.
        return null;
    }
}
