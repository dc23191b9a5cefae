/*
 * Supplies the WeChat pieces that a platform factory must provide: a WeChatPayImpl bound to the
 * calling activity, a fresh WeChatPayParams and a fresh WeChatPayResultConverter. Each method
 * first gives a Robust patch the chance to supply the object instead.
 */
package com.ralbetec.jalnoren.pay.wechat;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.pay.internal.IPay;
import com.ralbetec.jalnoren.pay.internal.IPayResultConverter;

/**
 * 生成处理具体逻辑的实例
 */
public class WeChatFactory extends AbstractPlatformFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new WeChatPayImpl on each call, so its lazily created IWXAPI belongs to that
     * activity and is not shared between calls.
     */
    @Override
    public IPay getPay(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "getPay(Activity)",
                new Class[]{Activity.class}, IPay.class);
        if(result.isSupported) {
            return (IPay)result.result;
        }
        return new WeChatPayImpl(activity);
    }

    @Override
    public AbstractPayParams params() {
        // Nothing is cached: each unpatched call returns a new params object.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "params()", new Class[0], AbstractPayParams.class);
        if(result.isSupported) {
            return (AbstractPayParams)result.result;
        }
        return new WeChatPayParams();
    }

    @Override
    public IPayResultConverter resultConverter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "resultConverter()", new Class[0], IPayResultConverter.class);
        if(result.isSupported) {
            return (IPayResultConverter)result.result;
        }
        return new WeChatPayResultConverter();
    }
}
