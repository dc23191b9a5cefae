/*
 * Carries the checkAppBackground join point into IPCIntercept's around advice. When run executes,
 * it either returns a result supplied by PatchProxy, or passes the JoinPoint stored at state[0] to
 * AppModuleManager.checkAppBackground_aroundBody4.
 */
package com.ralbetec.jalnoren.baseservice;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AppModuleManager$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AppModuleManager$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        } else {
            Object point = this.state[0];
            AppModuleManager.checkAppBackground_aroundBody4(((JoinPoint) point));
            // The body is void, so the advice always receives null from this branch.
            return null;
        }
    }
}
