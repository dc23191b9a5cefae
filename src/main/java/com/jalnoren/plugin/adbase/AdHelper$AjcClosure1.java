/*
 * The IPCIntercept around advice runs this closure to reach the real body of
 * AdHelper.isRequestingAdData. The state array holds only the join point, at index 0. run unpacks
 * it, calls isRequestingAdData_aroundBody0 and returns the boolean boxed as an Object.
 */
package com.jalnoren.plugin.adbase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AdHelper$AjcClosure1 extends AroundClosure {
    public AdHelper$AjcClosure1(Object[] args) {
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
        // The state[0] cast relies on AdHelper.isRequestingAdData building the closure with the
        // join point as its only element.
        boolean ajc$result = AdHelper.isRequestingAdData_aroundBody0((JoinPoint) state[0]);
        return Conversions.booleanObject(ajc$result);
    }
}
