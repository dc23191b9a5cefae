/*
 * Base class for payment server backends. Subclasses implement abstract hooks for paying,
 * confirming, delivering, restoring purchases, subscriptions, channel lookup and log upload, and
 * inherit shared helpers. The pay and HTTP configs come in through setPayConfig and
 * setPayHttpConfig and stay null until those run. getPayTypeByBean decodes a server's paytype and
 * subject pay type pair into a PayType using the protected string fields. payConfirmForQrcode and
 * convertResponseCallBackBooleanToBean adapt between Boolean callbacks and PayResponseCallBackBean
 * callbacks. Optional features default to doing nothing, logging an error, or returning null or
 * false.
 */
package com.ralbetec.jalnoren.pay.http.server;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.PayConfig;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.http.IAliPaySubscribeCallback;
import com.ralbetec.jalnoren.pay.http.IDeleteAliPaySubscribeCallback;
import com.ralbetec.jalnoren.pay.http.IGetAccountSubscriptionCallback;
import com.ralbetec.jalnoren.pay.http.IGetAppGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IGetPlatformGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IGetVipGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IRestorePurchaseCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.SupportPayType;
import com.ralbetec.jalnoren.pay.http.internal.Callback;
import com.ralbetec.jalnoren.pay.http.internal.UploadLog;
import com.ralbetec.jalnoren.pay.http.server.bean.PayResponseCallBackBean;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderResponseBean;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.LogUtil;

import java.util.List;
import java.util.Map;

public abstract class AServer {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared against the paytype and subjectPayType values in getPayTypeByBean. These are
     * non-final instance fields, so a subclass can reassign them to change what matches.
     */
    protected String PAY_TYPE_INTEGRATEPAY = "IntegratePay";
    protected String PAY_WECHAT = "WechatPay";
    protected String PAY_WECHAT_APPLET = "WechatAppletPay";
    protected String PAY_ALIPAY = "Alipay";
    protected String PAY_MI = "MiPay";
    protected String PAY_OPPO = "OppoPay";
    protected String PAY_VIVO = "VivoPay";
    protected String PAY_HUAWEI = "HuaweiPay";
    protected String PAY_HUAWEI_INAPP = "HuaweiInApp";
    protected String PAY_ALI_QRCODE = "AliPrepay";
    protected String PAY_WECAHT_QRCODE = "WechatNativePay";
    protected String PAY_XIAODU_QRCODE = "DuerPay";
    protected String PAY_XIAOAI_QRCODE = "MiAudioPay";
    /**
     * Null until the matching setter runs, so subclasses must not read them during construction.
     */
    protected PayHttpConfig mPayHttpConfig = null;
    protected PayConfig mPayConfig = null;

    public abstract void checkAppletOrder(Activity activity, String appId, String orderId, Callback<Boolean> callback);

    public abstract void deleteAliPaySubscription(Activity activity, String contract_id, IDeleteAliPaySubscribeCallback iDeleteAliPaySubscribeCallback);

    public abstract void deliverProduct(Activity activity, String orderId, String productId, String productPrice, List<String> selectLevel, String productName, int productQuantity, String channelCode, Callback<Boolean> callback);

    public abstract Map<PayType, AbstractPayParams> getParamsParser(PayType payType);

    public abstract void getPayChannel(Context context, boolean usealipay_qrcode, IGetChannelCallback iGetChannelCallback);

    public abstract void hanlderApplet(Activity activity, String paytype, Callback<String> callback);

    public abstract void isDelivered(Activity activity, String orderId, String productId, Callback<Boolean> callback);

    public abstract void pay(Activity activity, PayBean payBean, Callback<Map<String, String>> callback);

    public abstract void payConfirm(Activity activity, String orderId, String autherdata, Callback<Boolean> callback);

    public abstract void queryAliPaySubscription(Activity activity, IAliPaySubscribeCallback iAliPaySubscribeCallback);

    public abstract void restorePurchase(Activity activity, PayType payType, IRestorePurchaseCallback iRestorePurchaseCallback);

    /**
     * UploadLog.uploadLog passes the zip's absolute path and the name from getFileName. Calling
     * onSuccess makes UploadLog record the analytics event and delete the zip; calling onError
     * only logs.
     */
    public abstract void uploadFileLog(Activity activity, String path, String fileName, UploadLog.FileLogUploadCallback fileLogUploadCallback);

    /**
     * Without an override, no pay type converts to a SupportPayType and none is reported as being
     * in the channel list.
     */
    public SupportPayType convertPayTypeToSupportPayType(PayType payType) {
        return null;
    }

    public boolean containPayTypeInChannelList(PayType type) {
        return false;
    }

    /**
     * Falls back to the name PayType gives for the type's index.
     */
    public String getChannelName(PayType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false,
                "getChannelName(PayType)", new Class[]{PayType.class}, String.class);
        return result.isSupported ? (String) result.result : PayType.getName(type.getIndex());
    }

    /**
     * Prefers a caller-supplied name; a null or empty name falls back to the index name, as in the
     * one-argument overload.
     */
    public String getChannelName(PayType type, String name) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type, name}, this, changeQuickRedirect, false,
                "getChannelName(PayType,String)", new Class[]{PayType.class, String.class}, String.class);
        return result.isSupported ? (String) result.result : TextUtils.isEmpty(name) ? PayType.getName(type.getIndex()) : name;
    }

    /**
     * Does nothing unless overridden.
     */
    public void recoverChannel(Context context) {
    }

    /**
     * Resolves the pair in two steps. The conditional handles three pairs: PAY_ALIPAY twice,
     * PAY_WECHAT twice, or PAY_TYPE_INTEGRATEPAY with PAY_HUAWEI, which defers to
     * PayType.getHuaweiPayType. The if-chain then covers the rest. For example
     * (PAY_TYPE_INTEGRATEPAY, PAY_MI) is null after the first step and becomes XIAOMI, while
     * (PAY_ALIPAY, PAY_WECHAT) matches nothing and returns null. Null arguments just match
     * nothing, since equals is called on the fields.
     */
    public PayType getPayTypeByBean(Context context, String paytype, String subjectPayType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, paytype, subjectPayType}, this, changeQuickRedirect, false,
                "getPayTypeByBean(Context,String,String)", new Class[]{Context.class, String.class, String.class},
                PayType.class);
        if (result.isSupported) {
            return (PayType) result.result;
        }
        PayType payType = this.PAY_ALIPAY.equals(paytype) && this.PAY_ALIPAY.equals(subjectPayType) ? PayType.ALIPAY : (this.PAY_WECHAT.equals(paytype) && this.PAY_WECHAT.equals(subjectPayType) ? PayType.WECHAT : (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_HUAWEI.equals(subjectPayType) ? PayType.getHuaweiPayType(context) : null));
        // The chain's pairs differ from the three above, so a match here never replaces a result
        // found there.
        if (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_HUAWEI_INAPP.equals(subjectPayType)) {
            payType = PayType.HUAWEI;
        } else if (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_MI.equals(subjectPayType)) {
            payType = PayType.XIAOMI;
        } else if (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_OPPO.equals(subjectPayType)) {
            payType = PayType.OPPO;
        } else if (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_VIVO.equals(subjectPayType)) {
            payType = PayType.VIVO;
        } else if (this.PAY_WECAHT_QRCODE.equals(paytype) && this.PAY_WECAHT_QRCODE.equals(subjectPayType)) {
            payType = PayType.WECAHT_QRCODE;
        } else if (this.PAY_ALI_QRCODE.equals(paytype) && this.PAY_ALI_QRCODE.equals(subjectPayType)) {
            payType = PayType.ALI_QRCODE;
        } else if (this.PAY_WECHAT_APPLET.equals(paytype) && this.PAY_WECHAT_APPLET.equals(subjectPayType)) {
            payType = PayType.WECHAT_APPLET;
        } else if (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_XIAODU_QRCODE.equals(subjectPayType)) {
            payType = PayType.XIAODU;
        } else if (this.PAY_TYPE_INTEGRATEPAY.equals(paytype) && this.PAY_XIAOAI_QRCODE.equals(subjectPayType)) {
            payType = PayType.XIAOAI;
        }
        return payType;
    }

    public void setPayHttpConfig(PayHttpConfig payHttpConfig) {
        this.mPayHttpConfig = payHttpConfig;
    }

    public void setPayConfig(PayConfig config) {
        this.mPayConfig = config;
    }

    /**
     * Runs the subclass's payConfirm and wraps its Boolean in the result field of a new
     * PayResponseCallBackBean; failure messages pass through unchanged. A null callback is
     * allowed, and the outcome is then dropped.
     */
    public void payConfirmForQrcode(Activity activity, String orderId, String autherdata, final Callback<PayResponseCallBackBean> callback) {
        if (PatchProxy.proxy(new Object[]{activity, orderId, autherdata, callback}, this, changeQuickRedirect, false,
                "payConfirmForQrcode(Activity,String,String,Callback)",
                new Class[]{Activity.class, String.class, String.class, Callback.class}, void.class).isSupported) {
            return;
        }
        payConfirm(activity, orderId, autherdata, new Callback<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void success(Boolean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, "success(Boolean)",
                        new Class[]{Boolean.class}, void.class).isSupported) {
                    return;
                }
                PayResponseCallBackBean response = new PayResponseCallBackBean();
                response.result = result;
                if (callback != null) {
                    callback.success(response);
                }
            }

            public void fail(String errormsg) {
                if (PatchProxy.proxy(new Object[]{errormsg}, this, changeQuickRedirect, false, "fail(String)",
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.fail(errormsg);
                }
            }
        });
    }

    /**
     * These default catalogue and subscription queries only log an error and never invoke the
     * callback, so a caller waiting on it gets no answer unless a subclass overrides them.
     */
    public void getVipGoodsList(Context context, IGetVipGoodsCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false,
                "getVipGoodsList(Context,IGetVipGoodsCallback)", new Class[]{Context.class, IGetVipGoodsCallback.class},
                void.class).isSupported) {
            return;
        }
        LogUtil.e("Not implementation");
    }

    public void getGameGoodsListByApp(Context context, IGetAppGoodsCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false,
                "getGameGoodsListByApp(Context,IGetAppGoodsCallback)",
                new Class[]{Context.class, IGetAppGoodsCallback.class}, void.class).isSupported) {
            return;
        }
        LogUtil.e("Not implementation");
    }

    public void getGameGoodsListByPlatform(Context context, IGetPlatformGoodsCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false,
                "getGameGoodsListByPlatform(Context,IGetPlatformGoodsCallback)",
                new Class[]{Context.class, IGetPlatformGoodsCallback.class}, void.class).isSupported) {
            return;
        }
        LogUtil.e("Not implementation");
    }

    public void getAccountSubscription(Context context, IGetAccountSubscriptionCallback callback) {
        if (PatchProxy.proxy(new Object[]{context, callback}, this, changeQuickRedirect, false,
                "getAccountSubscription(Context,IGetAccountSubscriptionCallback)",
                new Class[]{Context.class, IGetAccountSubscriptionCallback.class}, void.class).isSupported) {
            return;
        }
        LogUtil.e("Not implementation");
    }

    /**
     * Reverse of payConfirmForQrcode: unwraps a PayResponseCallBackBean into its Boolean result
     * for a Boolean callback. A null bean on success is dropped, so the Boolean callback hears
     * nothing; failure messages pass through.
     */
    public Callback<PayResponseCallBackBean> convertResponseCallBackBooleanToBean(final Callback<Boolean> callback) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false,
                "convertResponseCallBackBooleanToBean(Callback)", new Class[]{Callback.class}, Callback.class);
        return patchResult.isSupported ? (Callback) patchResult.result : new Callback<PayResponseCallBackBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void success(PayResponseCallBackBean result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false,
                        "success(PayResponseCallBackBean)", new Class[]{PayResponseCallBackBean.class}, void.class).isSupported) {
                    return;
                }
                if (callback != null && result != null) {
                    callback.success(result.result);
                }
            }

            public void fail(String errormsg) {
                if (PatchProxy.proxy(new Object[]{errormsg}, this, changeQuickRedirect, false, "fail(String)",
                        new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                if (callback != null) {
                    callback.fail(errormsg);
                }
            }
        };
    }

    /**
     * Does nothing unless overridden, so this default never invokes callBack.
     */
    public void dealPlatformOrderInfo(Context context, PlatformOrderResponseBean.DataBean orderData, PayBean payBean, PayType payType, Callback<Map<String, String>> callBack) {
    }
}
