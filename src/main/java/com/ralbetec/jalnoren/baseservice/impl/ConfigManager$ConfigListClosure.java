/*
 * Defers a ConfigManager getConfigList(key, clazz) call until IPCIntercept's around advice runs
 * this closure.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$ConfigListClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ConfigListClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // State order {manager, key, class, join point} has to match the array that
        // getConfigList(String, Class) creates.
        return ConfigManager.executeConfigClassList((ConfigManager) state[0], (String) state[1], (Class) state[2], (JoinPoint) state[3]);
    }
}
