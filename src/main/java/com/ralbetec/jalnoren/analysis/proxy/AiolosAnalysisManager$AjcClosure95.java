/*
 * Wraps AiolosAnalysisManager.getCurrentSessionId_aroundBody94 in an AspectJ around closure.
 * Unlike the void-style closures, run passes the call's result back to its caller.
 */
package com.ralbetec.jalnoren.analysis.proxy;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AiolosAnalysisManager$AjcClosure95 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AiolosAnalysisManager$AjcClosure95(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // A patch that reports support supplies the returned value in place of the session-id
        // call.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (proxyResult.isSupported) {
            return proxyResult.result;
        }
        Object[] state = this.state;
        // Only two state entries are used, the manager and the JoinPoint, because this call takes
        // no String arguments.
        return AiolosAnalysisManager.getCurrentSessionId_aroundBody94((AiolosAnalysisManager) state[0], (JoinPoint) state[1]);
    }
}
