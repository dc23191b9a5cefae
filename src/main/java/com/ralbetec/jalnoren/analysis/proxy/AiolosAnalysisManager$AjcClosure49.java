/*
 * Lets AspectJ around advice proceed to AiolosAnalysisManager.getImei_aroundBody48 and passes its
 * result straight back.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure49 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure49(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // state is the array given to the constructor, with the manager instance at index 0 and
        // the JoinPoint at index 1. A different layout fails here with a ClassCastException.
        Object[] state = this.state;
        return AiolosAnalysisManager.getImei_aroundBody48((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
