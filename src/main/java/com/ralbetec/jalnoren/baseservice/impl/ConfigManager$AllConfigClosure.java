/*
 * Carries a ConfigManager getAllConfig call as an around closure, whose run performs the actual
 * typed list lookup when IPCIntercept's advice proceeds.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$AllConfigClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$AllConfigClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // The casts read state as {manager, key, class, join point}. getAllConfig must build the
        // array in the same order, or run fails with a ClassCastException.
        return ConfigManager.executeGetAllConfig((ConfigManager) state[0], (String) state[1], (Class) state[2], (JoinPoint) state[3]);
    }
}
