/*
 * Defers a getJsonConfig(key, defaultValue) call until IPCIntercept's around advice proceeds.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$JsonConfigClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$JsonConfigClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // State is {manager, key, default string, join point}. The default is what comes back
        // without an implementation.
        return ConfigManager.executeGetJsonConfig((ConfigManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
    }
}
