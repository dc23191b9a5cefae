/*
 * Defers a containKey check until IPCIntercept's around advice proceeds, returning the boolean
 * answer boxed as an object.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConfigManager$ContainKeyClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$ContainKeyClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // The boolean is boxed because run returns Object. containKey unboxes it, and a missing
        // implementation reads as false.
        return Conversions.booleanObject(ConfigManager.executeContainKey((ConfigManager) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
