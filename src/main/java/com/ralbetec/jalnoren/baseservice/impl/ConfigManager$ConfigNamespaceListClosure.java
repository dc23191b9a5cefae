/*
 * Carries a namespaced getConfigList(key, param, clazz) call through IPCIntercept's around advice.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$ConfigNamespaceListClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ConfigNamespaceListClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // Five slots {manager, key, param, class, join point}. The result is null, not an empty
        // list, when no implementation is bound.
        return ConfigManager.executeConfigNamespaceList((ConfigManager) state[0], (String) state[1], (String) state[2], (Class) state[3], (JoinPoint) state[4]);
    }
}
