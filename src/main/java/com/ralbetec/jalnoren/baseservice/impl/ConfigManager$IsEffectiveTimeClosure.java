/*
 * Carries an isEffectiveTime(key, time) check through IPCIntercept's around advice, converting the
 * long argument and boolean answer to and from objects.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConfigManager$IsEffectiveTimeClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$IsEffectiveTimeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // The time sits boxed at state[2] and is unboxed with Conversions.longValue. The boolean
        // answer is boxed again, and is false when no implementation is bound.
        return Conversions.booleanObject(ConfigManager.executeIsEffectiveTime((ConfigManager) state[0], (String) state[1], Conversions.longValue(state[2]), (JoinPoint) state[3]));
    }
}
