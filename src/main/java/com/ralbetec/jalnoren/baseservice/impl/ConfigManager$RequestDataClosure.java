/*
 * Wraps the argument-free requestData call so that IPCIntercept's around advice can trigger the
 * data request.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$RequestDataClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$RequestDataClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // State holds only the manager and the join point. There is no key here, unlike the other
        // closures.
        ConfigManager.executeRequestData((ConfigManager) state[0], (JoinPoint) state[1]);
        // requestData ignores the result, so null is returned.
        return null;
    }
}
