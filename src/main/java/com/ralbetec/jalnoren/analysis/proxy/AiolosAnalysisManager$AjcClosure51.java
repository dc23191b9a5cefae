/*
 * Lets AspectJ around advice proceed to AiolosAnalysisManager.getDeviceid_aroundBody50 and returns
 * whatever that body gives.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure51 extends AroundClosure {
    /**
     * Static hook handed to PatchProxy.proxy together with the signature "run(Object[])" and the
     * Object[] parameter type.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure51(Object[] _args) {
        super(_args);
    }

    public Object run(Object[] args) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result;
        }
        // Index 0 holds the manager and index 1 the JoinPoint, in the same order the constructor's
        // array was filled.
        Object[] state = this.state;
        return AiolosAnalysisManager.getDeviceid_aroundBody50((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
