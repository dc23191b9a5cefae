/*
 * Defers getConfig(key, defaultValue, clazz), which reads an object of the requested class, until
 * IPCIntercept's advice runs it.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$ConfigObjectClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ConfigObjectClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // state[2] is the default, passed on uncast as Object, and state[3] is the target class.
        // Without an implementation the default is returned.
        return ConfigManager.executeConfigObject((ConfigManager) state[0], (String) state[1], state[2], (Class) state[3], (JoinPoint) state[4]);
    }
}
