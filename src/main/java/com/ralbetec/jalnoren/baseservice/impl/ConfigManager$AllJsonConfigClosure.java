/*
 * Packages a getAllJsonConfig call for IPCIntercept's around advice, which triggers run to fetch a
 * key's JSON strings as a list.
 */
package com.ralbetec.jalnoren.baseservice.impl;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfigManager$AllJsonConfigClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ConfigManager$AllJsonConfigClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        Object[] state = this.state;
        // State is {manager, key, default list, join point}. The result is the caller's default
        // list when no implementation is bound.
        return ConfigManager.executeGetAllJsonConfig((ConfigManager) state[0], (String) state[1], (List) state[2], (JoinPoint) state[3]);
    }
}
