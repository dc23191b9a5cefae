/*
 * Carries the four-argument getConfig(key, param, defaultValue, clazz) call through IPCIntercept's
 * around advice.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$ConfigWithNamespaceClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ConfigWithNamespaceClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // Reads six slots, with the join point last at index 5. ConfigManager's getConfig with
        // namespace fills them in exactly this order.
        return ConfigManager.executeConfigWithNamespaceObject((ConfigManager) state[0], (String) state[1], (String) state[2], state[3], (Class) state[4], (JoinPoint) state[5]);
    }
}
