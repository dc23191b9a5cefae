/*
 * Wraps the device-init-info lookup as an AspectJ around closure.
 * SharjahAssistHelper.getDeviceInitInfo stores its join point as the closure's state, and the IPC
 * interceptor calls run. Unless a Robust patch handles run, it passes state[0] to
 * getDeviceInitInfoBody.
 */
package com.ralbetec.android.analysis.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeviceInitInfoClosure extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DeviceInitInfoClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        return SharjahAssistHelper.getDeviceInitInfoBody((JoinPoint) state[0]);
    }
}
