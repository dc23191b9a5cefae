/*
 * A process-wide registry for the payment module. A lazily created singleton holds one injected
 * IPayBusiness, and the static getPayBusiness hands callers either that implementation or a
 * built-in do-nothing one, so callers get an object whether or not payments are wired in.
 * setPayBusiness must run before getPayBusiness returns the real module; until then every call
 * lands in the default. The default never invokes any callback, consumer, observer or listener it
 * receives, and it returns false, null, itself, ALI_QRCODE or an unshown Dialog. isEnable tells
 * the two cases apart, and the instance also carries a QR-code flag that callers set and read.
 */
package com.ralbetec.jalnoren.business.pay.base.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.util.Consumer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean;
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback;
import com.ralbetec.jalnoren.business.pay.base.bean.LaunchNativePayBean;
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData;
import com.ralbetec.jalnoren.business.pay.base.bean.SimplePriceBean;
import com.ralbetec.jalnoren.business.pay.base.listener.IConfirmDialogListener;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessNativePayListener;
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusinessObtainExternal;
import com.ralbetec.jalnoren.business.pay.base.listener.IPurchasesResultDialogListener;
import com.ralbetec.jalnoren.business.pay.base.listener.IRestorePayListener;
import com.ralbetec.jalnoren.business.pay.base.listener.IThirdPayListener;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener;
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultVipPurchaseListener;
import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.SupportPayType;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean;
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean;

import java.util.List;
import java.util.Map;

import rx.Observer;

/**
 * 支付注入
 */
public class PayManager {
    /**
     * Used by the static methods below: PatchProxy consults it before each one runs, and a
     * supported redirect returns its own result instead of the method body's.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile makes the double-checked lock in get() publish a fully constructed instance;
     * without it, a second thread could see a non-null reference before the constructor's field
     * writes, such as defaultImp, are visible.
     */
    private static volatile PayManager instance;
    /**
     * 二维码
     */
    private boolean hasShowQrCode;
    /**
     * 未注入支付模块时使用的默认空实现
     */
    private IPayBusiness defaultImp = new IPayBusiness() {
        // A separate redirect field for the default implementation; its dialog methods pass this
        // one, not PayManager's, to PatchProxy.
        public static ChangeQuickRedirect changeQuickRedirect;

        // Returning null here means code reading the HTTP config must check for null, even though
        // getPayBusiness itself hands back an object.
        @Override
        public PayHttpConfig getHttpConfig() {
            return null;
        }

        // Ignores the request and never calls back, so a caller waiting on IPayCallback gets no
        // result at all; payForQrCode below behaves the same way.
        @Override
        public void pay(PayBean payBean, IPayCallback callback) {

        }

        @Override
        public void payForQrCode(PayBean payBean, IPayCallback callback) {

        }

        @Override
        public void initialize() {

        }

        // Returns itself rather than a new object, so chained calls such as init(...).initialize()
        // still reach this no-op default.
        @Override
        public IPayBusiness init(Application application, IPayBusinessObtainExternal obtainExternal) {
            return this;
        }

        @Override
        public IPayBusinessObtainExternal getPayBusinessObtainExternal() {
            return null;
        }

        // Without a redirect, each dialog method of the default returns a fresh Dialog on the
        // given context without showing it or touching the listener, so callers can still hold it
        // and dismiss it.
        @Override
        public Dialog showPurchasesResultDialog(Context context, int title, String message, boolean isFailure, IPurchasesResultDialogListener listener) {
            // Booleans go to PatchProxy boxed as a Byte of 1 or 0, while the Class array lists
            // boolean.class. The argument array, the Class array and the signature string all
            // follow the method's parameters in order.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(title), message, new Byte(isFailure ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "showPurchasesResultDialog(Context,int,String,boolean,IPurchasesResultDialogListener)", new Class[]{Context.class, int.class, String.class, boolean.class, IPurchasesResultDialogListener.class}, Dialog.class);
            if (proxy.isSupported) {
                return (Dialog) proxy.result;
            }
            return new Dialog(context);
        }

        @Override
        public Dialog showPurchasesResultDialog(Context context, int title, Drawable message, String img, boolean isFailure, IPurchasesResultDialogListener listener) {
            // Same behaviour as the overload above: an unshown Dialog is returned and the listener
            // is left untouched.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(title), message, img, new Byte(isFailure ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "showPurchasesResultDialog(Context,int,Drawable,String,boolean,IPurchasesResultDialogListener)", new Class[]{Context.class, int.class, Drawable.class, String.class, boolean.class, IPurchasesResultDialogListener.class}, Dialog.class);
            if (proxy.isSupported) {
                return (Dialog) proxy.result;
            }
            return new Dialog(context);
        }

        @Override
        public Dialog showPurchasesPaySuccessDialog(Context context, int title, Drawable message, boolean isCny, String img, String goDownloadTxt, boolean isSuccess, IPurchasesResultDialogListener listener) {
            // isCny and isSuccess are only forwarded to PatchProxy; without a redirect they have
            // no effect on the returned Dialog.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(title), message, new Byte(isCny ? (byte) 1 : (byte) 0), img, goDownloadTxt, new Byte(isSuccess ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "showPurchasesPaySuccessDialog(Context,int,Drawable,boolean,String,String,boolean,IPurchasesResultDialogListener)", new Class[]{Context.class, int.class, Drawable.class, boolean.class, String.class, String.class, boolean.class, IPurchasesResultDialogListener.class}, Dialog.class);
            if (proxy.isSupported) {
                return (Dialog) proxy.result;
            }
            return new Dialog(context);
        }

        // QR-code confirmation and cancellation do nothing here and leave hasShowQrCode untouched.
        @Override
        public void manualConfirmQrcode() {

        }

        @Override
        public void cancelQrcode(boolean calledByUser) {

        }

        // Defaults to false, so callers that branch on isCny take the false path when no module is
        // set.
        @Override
        public boolean isCny() {
            return false;
        }

        @Override
        public void remedialOrder(Activity activity) {

        }

        @Override
        public void setServerMode(int mode) {

        }

        // The adapter is never invoked, so no price map is ever produced, not even an empty one.
        @Override
        public void obtainPurchase(List<String> skuIds, Consumer<Map<String, SimplePriceBean>> adapter) {

        }

        // Listeners are neither stored nor removed, so adding one and removing it later are both
        // harmless.
        @Override
        public void addPayResult(IBasePayResultListener listener) {

        }

        @Override
        public void removePayResult(IBasePayResultListener listener) {

        }

        @Override
        public void restorePay(Activity activity, List<String> skuDetailsList, IRestorePayListener callBack) {

        }

        // Nothing is paid and iPayResultListener is never told, so no success or failure result
        // ever arrives; payVipByPackageId and retryToPay behave the same way.
        @Override
        public void toPay(Activity activity, PayMethodData mPayData, IBasePayResultListener iPayResultListener, String companyPlatform) {

        }

        @Override
        public void payVipByPackageId(String packageId, IPayResultVipPurchaseListener iPayResultVipPurchaseListener, String payChannelList) {

        }

        // Both Huawei product lookups drop the consumer, so no list is delivered, not even an
        // empty one.
        @Override
        public void obtainHuaweiProductInfo(VipPackageInfoBean bean, Consumer<List<VipPackageInfoBean>> consumer) {

        }

        @Override
        public void obtainHuaweiProductInfo(List<? extends VipPackageInfoBean> bean, Consumer<List<VipPackageInfoBean>> consumer) {

        }

        // No purchase starts and thirdPayListener hears nothing, whatever skuId or orderNo is
        // passed.
        @Override
        public void huaweiPay(Activity activity, boolean isSubscribe, String skuId, int cmpStartMonth, String orderNo, int connTime, IThirdPayListener thirdPayListener) {

        }

        @Override
        public void showHuaweiSubscriptionManagerPage() {

        }

        // Each protocol method returns false, reporting that no page was shown.
        @Override
        public boolean showServiceProtocol(Activity activity) {
            return false;
        }

        @Override
        public boolean showPrivacyProtocol(Activity activity) {
            return false;
        }

        @Override
        public boolean showVipProtocol(Activity activity) {
            return false;
        }

        @Override
        public boolean showVipDetailProtocol(Activity activity) {
            return false;
        }

        // Neither success callback runs, so Huawei initialization never reports completion,
        // whatever the isDebug and manualInit values.
        @Override
        public void initHuawei(Activity activity, List<String> list, List<String> list1, ISuccessCallback<?> ISuccessCallback, ISuccessCallback<Boolean> ISuccessCallback1, boolean isDebug, boolean manualInit) {

        }

        @Override
        public void setDebug(boolean enable) {

        }

        // The observer receives no value, so a caller waiting to learn about a Huawei subscription
        // never hears back.
        @Override
        public void hasHuaweiSubscription(List<String> list, Observer<Boolean> observer) {

        }

        @Override
        public void setLogInFileForHuawei(boolean enable) {

        }

        @Override
        public void uploadLogFileForHuawei(Activity activity) {

        }

        @Override
        public void setCouponBeanNull() {

        }

        // restorePay above is a no-op, and this method reports restoring as unsupported.
        @Override
        public boolean isSupportRestorePay() {
            return false;
        }

        // The Alipay subscription query, the detail query and unsubscribeAliPay never call their
        // consumers.
        @Override
        public void queryAliPaySubscribe(Activity activity, Consumer<Boolean> consumer, boolean sessionPreCreate) {

        }

        @Override
        public void queryAliPaySubscribeDetail(Activity activity, Consumer<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean> bean, boolean sessionPreCreate) {

        }


        // The subscription list consumer is never called, so no list arrives, empty or otherwise.
        @Override
        public void querySubscription(Activity activity, boolean loading, Consumer<List<SubscriptionBean>> adapter) {

        }

        @Override
        public void unsubscribeAliPay(Activity activity, String code, Consumer<String> adapter) {

        }

        @Override
        public boolean isMatrix() {
            return false;
        }

        @Override
        public void getVipPackage(IPackageAndPayChannelCallback iPackageAndPayChannelCallback) {

        }

        @Override
        public void getPayChannel(boolean loading, IGetChannelCallback callback) {

        }

        @Override
        public boolean isUnionPayChannel() {
            return false;
        }

        // Returns null rather than an empty list, and the JSON form below is null too, so check
        // for null before iterating or parsing.
        @Override
        public List<SupportPayType> getSupportPayBeanList() {
            return null;
        }

        @Override
        public String getSupportPayBeanListJson() {
            return null;
        }

        // Every channel and payCode maps to ALI_QRCODE; for example, convertChannelToPayType(ctx,
        // "x", "y") still yields ALI_QRCODE.
        @Override
        public PayType convertChannelToPayType(Context context, String channel, String payCode) {
            return PayType.ALI_QRCODE;
        }

        @Override
        public void nativePay(Activity activity, LaunchNativePayBean bean, IPayBusinessNativePayListener payListener) {
        }

        // The result consumer is never called, so neither a true nor a false outcome reaches the
        // caller.
        @Override
        public void cancelSubscription(Activity activity, String contractCode, String orderNo, Consumer<Boolean> result) {

        }

        @Override
        public void retryToPay(Activity activity, PayMethodData data, IBasePayResultListener iPayResultListener) {

        }

        // checkResult is never called, so no subscription state is reported, whether or not
        // loading is requested.
        @Override
        public void checkIsSubscription(Activity activity, boolean loading, Consumer<Boolean> checkResult) {

        }

        // Activity results are dropped, so forwarding them here has no effect when no module is
        // set.
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        }

        @Override
        public boolean showPayServices(Activity activity) {
            return false;
        }

        // Follows the same pattern as the other dialog methods: diff is boxed as a Long for
        // PatchProxy, and without a redirect an unshown Dialog is returned.
        @Override
        public Dialog showSvipPayCancelDialog(Context context, int title, long diff, Bitmap img, boolean isSuccess, IPurchasesResultDialogListener listener) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, new Integer(title), new Long(diff), img, new Byte(isSuccess ? (byte) 1 : (byte) 0), listener}, this, changeQuickRedirect, false, "showSvipPayCancelDialog(Context,int,long,Bitmap,boolean,IPurchasesResultDialogListener)", new Class[]{Context.class, int.class, long.class, Bitmap.class, boolean.class, IPurchasesResultDialogListener.class}, Dialog.class);
            if (proxy.isSupported) {
                return (Dialog) proxy.result;
            }
            return new Dialog(context);
        }

        @Override
        public void showConfirmDialog() {

        }

        @Override
        public boolean showAutoPayProtocol(Activity activity) {
            return false;
        }

        // The listener is never called, so neither a confirm nor a cancel is reported.
        @Override
        public void showConfirmDialog(IConfirmDialogListener listener) {

        }

        // The observer receives no onNext, onError or onCompleted.
        @Override
        public void consumeOwnedPurchaseWithNotConsumable(Observer<Boolean> observer) {

        }

        @Override
        public void showAutoRenewManagerPage(Activity activity) {

        }


        // The default holds no resources, so destroying it does nothing.
        @Override
        public void onDestroy() {

        }
    };
    /**
     * 支付模块注入接口
     */
    private IPayBusiness iPayBusiness;

    /**
     * Starts false and changes only through setHasShowQrCode; nothing in this class resets it.
     */
    public boolean hasShowQrCode() {
        return this.hasShowQrCode;
    }

    public void setHasShowQrCode(boolean hasShowQrCode) {
        this.hasShowQrCode = hasShowQrCode;
    }

    /**
     * Double-checked locking: the unsynchronized test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static PayManager get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], PayManager.class);
        if (proxy.isSupported) {
            return (PayManager) proxy.result;
        }
        if (instance == null) {
            synchronized (PayManager.class) {
                if (instance == null) {
                    instance = new PayManager();
                }
            }
        }
        return instance;
    }

    public static IPayBusiness getPayBusiness() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getPayBusiness()", new Class[0], IPayBusiness.class);
        // Chooses the injected module when isEnable is true and the default otherwise; for
        // example, before setPayBusiness runs, getPayBusiness().pay(...) lands in the no-op
        // default and nothing happens.
        return proxy.isSupported ? (IPayBusiness) proxy.result : isEnable() ? get().iPayBusiness : get().defaultImp;
    }

    public static boolean isEnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isEnable()", new Class[0], Boolean.TYPE);
        // True exactly when setPayBusiness has stored a non-null module; setting null later turns
        // it false again.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : get().iPayBusiness != null;
    }

    /**
     * Only reads state: it computes the same value as isEnable and changes nothing.
     */
    public static boolean enable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "enable()", new Class[0], Boolean.TYPE);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : get().iPayBusiness != null;
    }

    /**
     * No locking and no null check: passing null makes getPayBusiness fall back to the default,
     * and a new module replaces the old one for every later call.
     */
    public void setPayBusiness(IPayBusiness iPayBusiness) {
        this.iPayBusiness = iPayBusiness;
    }
}
