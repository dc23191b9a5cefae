/*
 * The IPCIntercept around advice runs this closure to reach the real body of
 * AdVipTraceManager.sendExploreEvent(String). state[0] is the JSON string and state[1] is the join
 * point, in the order sendExploreEvent(String) builds them. run returns null because the target
 * method returns void.
 */
package com.jalnoren.plugin.adbase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdVipTraceManager$AjcClosure1 extends AroundClosure {
    public AdVipTraceManager$AjcClosure1(Object[] args) {
        super(args);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // Swapping the array order in sendExploreEvent(String) would make both casts here fail.
        AdVipTraceManager.sendExploreEvent_aroundBody0((String) state[0], (JoinPoint) state[1]);
        return null;
    }
}
