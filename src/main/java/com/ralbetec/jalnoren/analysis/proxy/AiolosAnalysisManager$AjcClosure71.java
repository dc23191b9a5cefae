/*
 * Proceeds to AiolosAnalysisManager.isABTestNeedReportNew_aroundBody70 with two saved Strings and
 * boxes the primitive boolean result, since run must return an Object.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AiolosAnalysisManager$AjcClosure71 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure71(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            // A supported patch result is returned as is and is not converted.
            return patchProxyResult.result;
        }
        // The manager is at 0, the Strings at 1 and 2, and the JoinPoint at 3.
        // Conversions.booleanObject turns a body result of true into Boolean.TRUE for the advice.
        Object[] state = this.state;
        return Conversions.booleanObject(AiolosAnalysisManager.isABTestNeedReportNew_aroundBody70((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]));
    }
}
