/*
 * Wraps a ConfigManager getABValue call as an AspectJ around closure, so that IPCIntercept's
 * advice can run the real lookup later by calling run.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$ABValueClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ABValueClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // If a Robust patch held in changeQuickRedirect supports run, the patch's result is
        // returned and the normal path is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // The state array is {manager, key, join point}, in the order ConfigManager.getABValue
        // builds it.
        Object[] state = this.state;
        return ConfigManager.executeGetABValue((ConfigManager) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
