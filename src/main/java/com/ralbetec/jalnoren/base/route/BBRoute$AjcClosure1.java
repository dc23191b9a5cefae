/*
 * AspectJ around-closure for BBRoute.executeIPC: it carries the request and its join point so the
 * IPC aspect can run the local route body when it proceeds. state[0] must hold the BBRouteRequest
 * and state[1] the JoinPoint, the order in which executeIPC builds the array.
 */
package com.ralbetec.jalnoren.base.route;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BBRoute$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BBRoute$AjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // Unless a patch answers, the casts rely on the state layout built by executeIPC, and the
        // local body runs through executeIPCBody.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        return result.isSupported ? result.result : BBRoute.executeIPCBody((BBRouteRequest)this.state[0], (JoinPoint)this.state[1]);
    }
}
