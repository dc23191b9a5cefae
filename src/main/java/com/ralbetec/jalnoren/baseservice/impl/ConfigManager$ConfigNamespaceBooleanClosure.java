/*
 * Carries a namespaced boolean getConfig call through IPCIntercept's around advice, boxing and
 * unboxing the boolean at each side.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConfigManager$ConfigNamespaceBooleanClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ConfigNamespaceBooleanClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // state[3] is the default boxed as a Boolean. It is unboxed for the call, and the boolean
        // result is boxed again because run returns Object.
        return Conversions.booleanObject(ConfigManager.executeConfigNamespaceBoolean((ConfigManager) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (JoinPoint) state[4]));
    }
}
