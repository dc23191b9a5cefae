/*
 * AspectJ around-closure for isShowBannerVipEntry. It holds the join point in state[0], and when
 * the IPC interceptor proceeds, run() calls isShowBannerVipEntryBody with it and boxes the boolean
 * result. A Robust patch can replace run() through changeQuickRedirect.
 */
package com.jalnoren.plugin.adbase.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AdBaseIPCAnnotationUtils$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AdBaseIPCAnnotationUtils$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] args) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{args}, this, changeQuickRedirect, false, "run(Object[])", new Class[]{Object[].class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }
        // state[0] is the JoinPoint that isShowBannerVipEntry passed to the constructor; the boxed
        // Boolean is unboxed again in that method.
        return Conversions.booleanObject(AdBaseIPCAnnotationUtils.isShowBannerVipEntryBody((JoinPoint) this.state[0]));
    }
}
