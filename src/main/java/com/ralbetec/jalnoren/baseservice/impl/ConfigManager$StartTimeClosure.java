/*
 * Carries a getStartTime(key) lookup through IPCIntercept's around advice, handing the long back
 * boxed.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ConfigManager$StartTimeClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$StartTimeClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // The three slots match getStartTime's array. A missing implementation yields 0L, which
        // longObject boxes.
        return Conversions.longObject(ConfigManager.executeGetStartTime((ConfigManager) state[0], (String) state[1], (JoinPoint) state[2]));
    }
}
