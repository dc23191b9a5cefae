/*
 * Proceeds to AiolosAnalysisManager.getABTestResult_aroundBody64 with two saved String arguments
 * and returns its result to AspectJ around advice.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure65 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure65(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            // A supported patch result is returned directly, and the body is skipped.
            return patchProxyResult.result;
        }
        // The manager is at 0, the Strings at 1 and 2, and the JoinPoint at 3. Swapping the two
        // Strings would not fail a cast but would pass them in the wrong order.
        Object[] state = this.state;
        return AiolosAnalysisManager.getABTestResult_aroundBody64((AiolosAnalysisManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
