/*
 * Exposes the payment SDK's public entry points as static methods, most of which forward unchanged
 * to the shared BBPayHttp instance from getInstance(), so any state they touch lives in that
 * singleton. A few methods route calls themselves. consumeProduct, querySubscription and
 * cancelSubscription pick a platform implementation from AbstractPlatformFactory by pay type. The
 * subscription methods send Huawei and Alipay through their own helpers, converting Alipay results
 * into the common SubscriptionBean and ISuccessCallback form. consumeProduct and
 * cancelSubscription catch and log exceptions, and only cancelSubscription also reports them to
 * its callback.
 */
package com.ralbetec.jalnoren.pay.http;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ralbetec.jalnoren.pay.ExitCallback;
import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.PayConfig;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;
import com.ralbetec.jalnoren.pay.ProductInfoForHuawei;
import com.ralbetec.jalnoren.pay.http.internal.BBPayHttp;
import com.ralbetec.jalnoren.pay.http.internal.HuaweiPayHttpHelper;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean;
import com.ralbetec.jalnoren.pay.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.pay.internal.AbstractSubscriptionPay;
import com.ralbetec.jalnoren.pay.internal.IPay;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.RestorePayResultBean;
import com.ralbetec.jalnoren.pay.internal.SubscriptionBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; each member works through the BBPayHttp singleton,
 * HuaweiPayHttpHelper or a platform object from AbstractPlatformFactory.
 */
public class BBPayHttpApi {

    public static void initPayHttpConfig(PayHttpConfig config) {
        BBPayHttp.getInstance().initPayHttpConfig(config);
    }

    public static PayType convertChannelToPayType(Context context, String channel, String payTypeStr) {
        return BBPayHttp.getInstance().convertChannelToPayType(context, channel, payTypeStr);
    }

    /**
     * Deprecated goods-list queries; results come back through the matching callback interfaces in
     * this package, each giving a bean list or an error message.
     */
    @Deprecated
    public static void getGameGoodsListByApp(Context context, IGetAppGoodsCallback callback) {
        BBPayHttp.getInstance().getGameGoodsListByApp(context, callback);
    }

    @Deprecated
    public static void getGameGoodsListByPlatform(Context context, IGetPlatformGoodsCallback callback) {
        BBPayHttp.getInstance().getGameGoodsListByPlatform(context, callback);
    }

    @Deprecated
    public static void getVipGoodsList(Context context, IGetVipGoodsCallback callback) {
        BBPayHttp.getInstance().getVipGoodsList(context, callback);
    }

    /**
     * 支付相关初始化
     *
     * @param activity
     * @param productIds
     * @param priceType
     */
    public static void initHuawei(Activity activity, List<String> productIds, List<String> priceType, ISuccessCallback initCallback) {
        // Short form of the seven-argument initHuawei below: it passes a null restore callback and
        // false for both isAutoRestore and isAutoRestoreNoId, and the list named priceType is
        // handed on in the subscription-SKU position.
        BBPayHttp.getInstance().initHuawei(activity, productIds, priceType, initCallback, null, false, false);
    }

    public static void initializeInApplication(Application application, PayConfig payConfig) {
        BBPayHttp.getInstance().initializeInApplication(application, payConfig);
    }

    public static void terminate(Application application) {
        BBPayHttp.getInstance().terminate(application);
    }

    public static void destroy(Activity activity) {
        BBPayHttp.getInstance().destroy(activity);
    }

    public static void initWithActivity(Activity activity) {
        BBPayHttp.getInstance().initWithActivity(activity);
    }

    public static void getPayChannel(Context context, boolean isWeb, IGetChannelCallback callback) {
        BBPayHttp.getInstance().getPayChannel(context, isWeb, callback);
    }

    public static List<SupportPayType> getSupportPayBeanList() {
        return BBPayHttp.getInstance().getSupportPayBeanList();
    }

    public static PayHttpConfig getHttpConfig() {
        return BBPayHttp.getInstance().getHttpConfig();
    }

    /**
     * 获取当前渠道限制配置
     */
    public PayHttpConfig getPayHttpConfig() {
        // Unlike the static members around it, this is an instance method, so it needs a
        // BBPayHttpApi object; it still reads the same singleton as the static getHttpConfig.
        return BBPayHttp.getInstance().getPayHttpConfig();
    }

    public static void nativePay(Activity activity, final PayBean payBean, final INativePayListener listener) {
        BBPayHttp.getInstance().nativePay(activity, payBean, listener);
    }

    public static void pay(Activity activity, final PayBean payBean, final IPayCallback payCallback) {
        BBPayHttp.getInstance().pay(activity, payBean, payCallback);
    }

    public static void payForQrCodeList(Activity activity, final PayBean payBean, final IPayCallback payCallback) {
        BBPayHttp.getInstance().payForQrCodeList(activity, payBean, payCallback);
    }

    /**
     * List overload: several PayBean objects are handed over in one call, sharing one callback,
     * instead of the single bean above.
     */
    public static void payForQrCodeList(Activity activity, final List<PayBean> payBeans, final IPayCallback payCallback) {
        BBPayHttp.getInstance().payForQrCodeList(activity, payBeans, payCallback);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Logs the request code first, so each result routed through here leaves a log entry
        // before BBPayHttp handles it.
        LogUtil.i("onActivityResult,requestCodeSDK =" + requestCode);
        BBPayHttp.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public static void restorePurchase(Activity activity, PayType payType, IRestorePurchaseCallback callback) {
        BBPayHttp.getInstance().restorePurchase(activity, payType, callback);
    }

    public static void exit(Activity activity, ExitCallback callback) {
        BBPayHttp.getInstance().exit(activity, callback);
    }

    public static boolean isMatrix(Context context) {
        return BBPayHttp.getInstance().isMatrix(context);
    }

    /**
     * 开启二维码支付之后，确认二维码是否已经支付
     */
    public static void manualConfirmQrcode() {
        BBPayHttp.getInstance().manualConfirmQrcode();
    }

    public static void cancelQrcode(boolean isResetCount) {
        BBPayHttp.getInstance().cancelQrcode(isResetCount);
    }

    public static void setLogInFile(boolean open) {
        BBPayHttp.getInstance().setLogInFile(open);
    }

    public static void deleteAliPaySubscription(Activity activity, String contractCode, IDeleteAliPaySubscribeCallback callback) {
        BBPayHttp.getInstance().deleteAliPaySubscription(activity, contractCode, callback);
    }

    @Deprecated
    public static void queryAliPaySubscription(Activity activity, IAliPaySubscribeCallback callback) {
        BBPayHttp.getInstance().queryAliPaySubscription(activity, callback);
    }

    @Deprecated
    public static void consumeOwnedPurchaseWithNotConsumable(Activity activity, ISuccessCallback callback) {
        // Calls HuaweiPayHttpHelper's static method directly instead of going through the
        // BBPayHttp singleton.
        HuaweiPayHttpHelper.consumeOwnedPurchaseWithNotConsumable(activity, callback);
    }

    /**
     * 消耗荣耀渠道的商品
     *
     * @param activity
     * @param callback 回调
     */
    public static void consumeProduct(Activity activity, ISuccessCallback<RestorePayResultBean> callback) {
        try {
            // The factory is always looked up for PayType.HONOR, whatever the caller's setup; if
            // it is null, or getPay or consumeProduct throws, the callback is never invoked and
            // the exception is only logged.
            AbstractPlatformFactory factory = AbstractPlatformFactory.factory(activity, PayType.HONOR);
            if (factory != null) {
                factory.getPay(activity).consumeProduct(callback);
            }
        } catch (Exception e) {
            LogUtil.e("consumeProduct error", e);
        }
    }

    /**
     * 回调存储到本地的支付是否成功的信息
     *
     * @param activity
     * @param callback 回调
     */
    @Deprecated
    public static void restorePayWithHistoryInHuawei(Activity activity, ISuccessCallback<Boolean> callback) {
        BBPayHttp.getInstance().restorePayWithHistoryInHuawei(activity, callback);
    }

    /**
     * 从华为平台查询之前的购买历史记录，并做统一回调
     *
     * @param activity
     * @param callback 回调
     */
    public static void restorePayInHuaweiWhenManual(Activity activity, ISuccessCallback<Boolean> callback) {
        BBPayHttp.getInstance().restorePayInHuaweiWhenManual(activity, callback);
    }

    /**
     * 启动时一次性查询支付结果
     *
     * @param activity
     * @param skuID
     * @param priceType
     * @param callback
     */
    public static void restorePayInHuaweiWhenKill(Activity activity, String skuID, PriceType priceType, IPayCallback callback) {
        BBPayHttp.getInstance().restorePayInHuaweiWhenKill(activity, skuID, priceType, callback);
    }

    /**
     * 获取商品信息
     *
     * @param activity
     * @param priceType
     * @param productIds
     * @param huaweiCallback
     */
    public static void obtainProductInfo(Activity activity, PriceType priceType, List<String> productIds, ISuccessCallback<Map<String, ProductInfoForHuawei>> huaweiCallback) {
        BBPayHttp.getInstance().obtainProductInfo(activity, priceType, productIds, huaweiCallback);
    }

    /**
     * 获取已经购买的商品或者已经订阅记录
     *
     * @param priceType
     * @param huaweiCallback
     */
    public static void obtainOwnedPurchasesWithSubscription(Activity activity, List<String> priceType, ISuccessCallback<Map<String, Boolean>> huaweiCallback) {
        BBPayHttp.getInstance().obtainOwnedPurchasesWithSubscription(activity, priceType, huaweiCallback);
    }


    /**
     * 获取订阅记录
     *
     * @param activity
     * @param payType
     * @param callback
     */
    public static void querySubscription(Activity activity, PayType payType, ISuccessCallback<List<SubscriptionBean>> callback) {
        // Dispatch by pay type: Huawei goes to HuaweiPayHttpHelper, Alipay to the platform server
        // query with its results adapted below, and any other type to the platform factory.
        if (payType == PayType.HUAWEI) {
            HuaweiPayHttpHelper.querySubscriptions(activity, callback);
        } else if (payType == PayType.ALIPAY) {
            BBPayHttp.getInstance().queryAliPaySubscription(activity, new IAliPaySubscribeCallback() {

                @Override
                public void onSuccess(List<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean> data) {
                    // Both branches create a new list, so a null or empty response reaches the
                    // caller as an empty list, never as null.
                    List<SubscriptionBean> subscriptionBeans = data != null && !data.isEmpty() ? new ArrayList<>() : new ArrayList<>();
                    if (data != null && !data.isEmpty()) {
                        for (PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean subscribeBean : data) {
                            // Copies only contract code, channel type, renewal date, renewal price
                            // and contract name into the common bean; any other SubscribeBean
                            // fields are not carried over.
                            SubscriptionBean subscriptionBean = new SubscriptionBean();
                            subscriptionBean.setContractCode(subscribeBean.getContractCode());
                            subscriptionBean.setChannelType(subscribeBean.getChannelType());
                            subscriptionBean.setRenewPayDate(subscribeBean.getRenewPayDate());
                            subscriptionBean.setRenewPrice(subscribeBean.getRenewPrice());
                            subscriptionBean.setContractName(subscribeBean.getContractName());
                            subscriptionBeans.add(subscriptionBean);
                        }
                    }
                    callback.onSuccess(subscriptionBeans);
                }

                @Override
                public void onFail(String errorMessage) {
                    // The string error is wrapped in an Exception because ISuccessCallback.onFail
                    // takes an exception, not a message.
                    callback.onFail(new Exception(errorMessage));
                }
            });
        } else {
            // There is no try/catch here, so an exception from the factory lookup reaches the
            // caller; a null factory or a pay object that is not an AbstractSubscriptionPay leaves
            // the callback uncalled.
            AbstractPlatformFactory factory = AbstractPlatformFactory.factory(activity, payType);
            if (factory != null) {
                IPay pay = factory.getPay(activity);
                if (pay instanceof AbstractSubscriptionPay) {
                    ((AbstractSubscriptionPay) pay).querySubscription(callback);
                }
            }
        }
    }

    /**
     * 获取订阅详情
     *
     * @param activity
     * @param productId
     */
    public static void showSubscription(Activity activity, String productId) {
        // Forwards to BBPayHttp's Huawei subscription view for every caller, with no pay-type
        // check.
        BBPayHttp.getInstance().showHuaweiSubscription(activity, productId);
    }

    /**
     * 取消订阅
     *
     * @param activity
     * @param productId
     * @param contractCode
     * @param payType
     * @param callback
     */
    public static void cancelSubscription(Activity activity, String productId, String
            contractCode, PayType payType, ISuccessCallback<Boolean> callback) {
        try {
            // Alipay cancellation goes through the platform delete call; every other pay type uses
            // the factory's AbstractSubscriptionPay.
            if (payType == PayType.ALIPAY) {
                BBPayHttp.getInstance().deleteAliPaySubscription(activity, productId, new IDeleteAliPaySubscribeCallback() {
                    @Override
                    public void success(Boolean aBoolean) {
                        // The Boolean from the delete call is not examined; any success is
                        // reported to the caller as true.
                        callback.onSuccess(true);
                    }

                    @Override
                    public void fail(int code, String errorMessage) {
                        // The failure code, such as CODE_FAIL_HAS_DONE, is dropped and only the
                        // message is passed on.
                        callback.onFail(new Exception(errorMessage));
                    }
                });
            } else {
                // A null factory or a pay object without subscription support ends the call
                // without invoking the callback.
                AbstractPlatformFactory factory = AbstractPlatformFactory.factory(activity, payType);
                if (factory != null) {
                    IPay pay = factory.getPay(activity);
                    if (pay instanceof AbstractSubscriptionPay) {
                        ((AbstractSubscriptionPay) pay).cancelSubscription(productId, contractCode, callback);
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions thrown synchronously, including from the factory lookup, are logged and
            // also sent to callback.onFail, unlike in querySubscription.
            LogUtil.e("cancelSubscription error", e);
            callback.onFail(e);
        }
    }

    /**
     * 初始化华为支付
     *
     * @param activity
     * @param appSkuIds         商品id
     * @param appSubSkuIds      订阅商品id
     * @param initCallback      回调
     * @param restoreCallback   查询历史记录回调
     * @param isAutoRestore     是否自动查询
     * @param isAutoRestoreNoId 是否仅查询没有订单id的
     */
    public static void initHuawei(Activity activity, List<String> appSkuIds, List<String> appSubSkuIds
            , final ISuccessCallback initCallback, final ISuccessCallback<Boolean> restoreCallback
            , boolean isAutoRestore, boolean isAutoRestoreNoId) {
        // All seven arguments are forwarded as given; the four-argument initHuawei above calls
        // this same singleton method with fixed defaults.
        BBPayHttp.getInstance().initHuawei(activity, appSkuIds, appSubSkuIds, initCallback, restoreCallback, isAutoRestore, isAutoRestoreNoId);
    }

    /**
     * 上传日志文件
     */
    public static void uploadLogFile(Activity activity) {
        BBPayHttp.getInstance().uploadLogFile(activity);
    }
}
