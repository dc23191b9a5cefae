/*
 * Supplies the three Alipay pieces the payment framework asks for: an IPay bound to an Activity, a
 * fresh AliPayParams for its inputs, and an AliPayResultConverter for its outcome. Each method
 * first offers the call to PatchProxy with the shared changeQuickRedirect. When the proxy reports
 * isSupported, its result is returned and the default object is never built. Otherwise every call
 * creates a new instance, and nothing is cached between calls.
 */
package com.ralbetec.jalnoren.pay.alipay;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.pay.internal.IPay;
import com.ralbetec.jalnoren.pay.internal.IPayResultConverter;

/**
 * <pre>
 *     desc   : 支付宝支付工厂
 * </pre>
 */
public class AliPayFactory extends AbstractPlatformFactory {

    /**
     * Static, so one value serves every instance, and PatchProxy reads it on each method call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public IPay getPay(Activity activity) {
        Class[] clsArray = new Class[]{Activity.class};
        // The signature string and parameter classes name this exact method to the proxy, so they
        // must stay in step with its declaration.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity},this,changeQuickRedirect,false,"getPay(Activity)",clsArray,IPay.class);
        if (result.isSupported){
            return (IPay) result.result;
        }
        return new AliPayImpl(activity);
    }

    @Override
    public AbstractPayParams params() {
        Class[] clsArray = new Class[0];
        PatchProxyResult result = PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,"params()",clsArray,AbstractPayParams.class);
        if (result.isSupported){
            return (AbstractPayParams) result.result;
        }
        return new AliPayParams();
    }

    @Override
    public IPayResultConverter resultConverter() {
        Class[] clsArray = new Class[0];
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "resultConverter()", clsArray, IPayResultConverter.class);
        if (result.isSupported){
            return (IPayResultConverter) result.result;
        }
        return new AliPayResultConverter();
    }
}
