/*
 * Coordinates in-app payments between the caller, an AServer that talks to the payment backend,
 * and BBSPay, which drives the individual payment SDKs. Setup has a fixed order. getInstance
 * creates the singleton, initializeInApplication stores PayConfig and Application, and
 * initPayHttpConfig picks and configures mServer, which most later methods dereference. pay,
 * payForQrCodeList and nativePay have mServer produce order data, then branch on PayType in its
 * callback into an SDK payment, a QR code or the Huawei helper. Confirmation then polls mServer on
 * delayed posts with fixed counts, keeping per-PayType progress in mPayStatusMap, which
 * cancelQrcode, manualConfirmQrcode, onActivityResult, destroy and exit also read or change.
 */
package com.ralbetec.jalnoren.pay.http.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.pay.BBSPay;
import com.ralbetec.jalnoren.pay.ExitCallback;
import com.ralbetec.jalnoren.pay.IOnPaymentListener;
import com.ralbetec.jalnoren.pay.ISuccessCallback;
import com.ralbetec.jalnoren.pay.PayConfig;
import com.ralbetec.jalnoren.pay.PayType;
import com.ralbetec.jalnoren.pay.PriceType;
import com.ralbetec.jalnoren.pay.ProductInfoForHuawei;
import com.ralbetec.jalnoren.pay.http.IAliPaySubscribeCallback;
import com.ralbetec.jalnoren.pay.http.IDeleteAliPaySubscribeCallback;
import com.ralbetec.jalnoren.pay.http.IGetAppGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback;
import com.ralbetec.jalnoren.pay.http.IGetPlatformGoodsCallback;
import com.ralbetec.jalnoren.pay.http.IGetVipGoodsCallback;
import com.ralbetec.jalnoren.pay.http.INativePayListener;
import com.ralbetec.jalnoren.pay.http.IPayCallback;
import com.ralbetec.jalnoren.pay.http.IRestorePurchaseCallback;
import com.ralbetec.jalnoren.pay.http.PayBean;
import com.ralbetec.jalnoren.pay.http.PayHttpConfig;
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean;
import com.ralbetec.jalnoren.pay.http.PayServer;
import com.ralbetec.jalnoren.pay.http.SupportPayType;
import com.ralbetec.jalnoren.pay.http.server.AServer;
import com.ralbetec.jalnoren.pay.http.server.bean.PayResponseCallBackBean;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeader;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformHeaderHelper;
import com.ralbetec.jalnoren.pay.http.server.platform.PlatformServer;
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformOrderResponseBean;
import com.ralbetec.jalnoren.pay.http.util.MatrixUtil;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.PayResult;
import com.ralbetec.jalnoren.pay.internal.ThreadHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>接入串联入口类</p>
 */
public final class BBPayHttp {
    public static final String BIZ_ORDER_NO = "bizOrderNo";
    /**
     * Keys read from the map that mServer hands to a success callback. ORDERID goes into
     * PayOrderInfoBean. ORDERID_COMFIRM is the id every later confirmation request is made with.
     * PARAMS holds the SDK payload or the QR content.
     */
    public static final String ORDERID = "orderId";
    public static final String ORDERID_COMFIRM = "orderId_comfirm";
    public static final String PARAMS = "params";
    public static final String PAY_TYPE = "bb_pay_type";

    /** 轮询次数、每次间隔 */
    public static final int CONFIRM_PERIOD_DELAY = 1000; 
    /**
     * payConfirm raises mConfirmTimes before comparing with this limit, so at most three
     * confirmation requests run. The first comes after CONFIRM_DELAY (3000 ms) and the next two
     * each follow CONFIRM_PERIOD_DELAY (1000 ms) after the previous failure. That is roughly 3 s,
     * 4 s and 5 s after the SDK result, plus the time each request takes.
     */
    public static final int MAX_CONFIRM_TIMES = 3; 
    /**
     * Used for the first SDK confirmation both on SDK status 1 and on the return path through
     * status 98 or 99. Later retries use the shorter CONFIRM_PERIOD_DELAY.
     */
    public static final int CONFIRM_DELAY = 3000;

    /**
     * Both confirmation loops check whether an error message from mServer starts with this text.
     * If it does, they stop at once instead of retrying, whatever the count. payConfirm also cuts
     * the prefix off before passing the rest of the message on.
     */
    public static final String CONFIRM_WRONG_CODE_IS_NOT_ZERO = "服务端出错，中断周期性确认;";

    /**
     * Shared redirect handed to every PatchProxy guard in this class, including those inside
     * anonymous callbacks and runnables. When isSupport returns true, the method's own body is
     * skipped and accessDispatch does the work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /** 静态单例 */
    private static volatile BBPayHttp mInstance;
    /** 各支付方式的参数配置 */
    private PayConfig mPayConfig;
    /** 串联相关配置 */
    private PayHttpConfig mPayHttpConfig;
    /** 串联服务端解析的类，如果后续扩展新的解析方式，请自行定义实现AServer */
    private AServer mServer;
    /**
     * Set by initializeInApplication and passed to PlatformHeaderHelper.initNetwork and
     * mServer.recoverChannel inside initPayHttpConfig. If initializeInApplication has not run
     * first, they receive null.
     */
    private Application mApplication;
    /** 各支付方式的支付状态 */
    private Map<PayType, PayStatus> mPayStatusMap = new HashMap<>();
    /** 缓存已创建的AServer，下次优先获取 */
    private Map<PayServer, AServer> mServerMap = new HashMap<>();
    /** 已处理完成的小程序订单，防止多次回调 */
    private List<String> mFinishAppletOrder = new ArrayList<>();

    /** 二维码轮询周期 */
    public static final int QRCODE_CONFIRM_DELAY = 5 * 1000;
    /**
     * Automatic QR polling starts QRCODE_CONFIRM_DELAY (5000 ms) after the code is handed out and
     * retries every 3000 ms. The counter rises before it is compared with QRCODE_MAX_CONFIRM_TIMES
     * (30), so up to 30 checks run, spanning about 5 + 29 × 3 = 92 s plus request time before the
     * timeout failure.
     */
    public static final int QRCODE_CONFIRM_PERIOD_DELAY = 3 * 1000;

    /** 手动轮询周期 */
    public static final int QRCODE_MANUAL_CONFIRM_PERIOD_DELAY = 1000;

    /** 轮询次数 */
    public static final int QRCODE_MAX_CONFIRM_TIMES = 30;
    /**
     * A manual check from manualConfirmQrcode resets the counter and runs the first request
     * immediately, then retries every QRCODE_MANUAL_CONFIRM_PERIOD_DELAY (1000 ms). At most 5
     * requests run, about 4 s of waiting in all.
     */
    public static final int QRCODE_MANUAL_MAX_CONFIRM_TIMES = 5;

    /** 私有的构造函数 */
    private BBPayHttp() {

    }

    /**
     * 获取APK的唯一实例
     */
    public static BBPayHttp getInstance() {
        // If PatchProxy reports a redirect for this static method, the object it returns is used
        // and the lazy creation below never runs.
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "getInstance()", new Class[]{}, BBPayHttp.class)) {
            return (BBPayHttp) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "getInstance()", new Class[]{}, BBPayHttp.class);
        }
        // The read outside the lock is cheap once the object exists, thanks to the volatile field.
        // The second check inside the lock stops two threads that both saw null from building two
        // instances. ThreadHelper.init runs with each creation, and after terminate clears
        // mInstance, the next call creates a new object and runs it again.
        if (mInstance == null) {
            synchronized (BBPayHttp.class) {
                if (mInstance == null) {
                    mInstance = new BBPayHttp();
                    ThreadHelper.init();
                }
            }
        }
        return mInstance;
    }

    /**
     * 在Application中执行初始化代码
     *
     * @param application 用于构建BabyBusPay
     * @param config 支付配置内容
     */
    public void initializeInApplication(Application application, PayConfig config) {
        if (PatchProxy.isSupport(new Object[]{application, config}, this, changeQuickRedirect, false, "initializeInApplication(Application,PayConfig)", new Class[]{Application.class, PayConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application, config}, this, changeQuickRedirect, false, "initializeInApplication(Application,PayConfig)", new Class[]{Application.class, PayConfig.class}, Void.TYPE);
            return;
        }
        // Both fields are read later by initPayHttpConfig and initHuawei, so this method has to
        // run before them. Calling it again replaces the PayConfig, but mServer only receives the
        // new one on the next initPayHttpConfig.
        mPayConfig = config;
        mApplication = application;
        /** 执行BabyBusPay的初始化方法 */
        BBSPay.initializeInApplication(application, config);
    }

    public void terminate(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, "terminate(Application)", new Class[]{Application.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, false, "terminate(Application)", new Class[]{Application.class}, Void.TYPE);
            return;
        }
        // After this, the next getInstance builds a new object with empty maps and null config and
        // server. initializeInApplication and initPayHttpConfig must then run again before any
        // payment call.
        BBSPay.terminate(application);
        mInstance = null;
    }

    /**
     * 在Activity中执行初始化代码
     *
     * @param activity 用于构建BabyBusPay
     */
    public void initWithActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "initWithActivity(Activity)", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "initWithActivity(Activity)", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        /** 执行BabyBusPay的初始化方法 */
        BBSPay.initWithActivity(activity);
    }

    /**
     * 初始化服务类
     *
     * @param config 串联相关配置
     */
    public void initPayHttpConfig(PayHttpConfig config) {
        if (PatchProxy.isSupport(new Object[]{config}, this, changeQuickRedirect, false, "initPayHttpConfig(PayHttpConfig)", new Class[]{PayHttpConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{config}, this, changeQuickRedirect, false, "initPayHttpConfig(PayHttpConfig)", new Class[]{PayHttpConfig.class}, Void.TYPE);
            return;
        }
        // config must be non-null, because toString is called on it before anything else.
        LogUtil.i("initialize payHttpConfig:" + config.toString());
        mPayHttpConfig = config;
        // productId无法转换为数字时按0处理
        int productId = 0;
        try {
            // Integer.valueOf throws NumberFormatException both for text such as "12a" and for
            // null. In either case productId stays 0 and only a log entry records the bad value.
            productId = Integer.valueOf(config.getAppProductId());
        } catch (NumberFormatException e) {
            LogUtil.e("initialize payHttpConfig NumberFormatException AppProductId:" + config.getAppProductId(), e);
            e.printStackTrace();
        }
        // The header id is set on every call. A later call with an unparsable id therefore
        // replaces an earlier valid id with 0.
        PlatformHeader.setProductID(productId);

        // Network setup for the platform header is done here only when demo mode and the PLATFORM
        // server are both selected.
        if (mPayHttpConfig.isDemoMode() && mPayHttpConfig.getPayServer() == PayServer.PLATFORM) {
            PlatformHeaderHelper.initNetwork(mApplication, mPayHttpConfig);
        }

        PayServer payServer = mPayHttpConfig.getPayServer();
        // Servers are cached per PayServer, so calling again with the same server reuses and
        // reconfigures the existing object. Only PLATFORM is ever created and put into the map, so
        // any other PayServer ends in the RuntimeException.
        if (mServerMap.containsKey(payServer)) {
            mServer = mServerMap.get(payServer);
        } else if (payServer == PayServer.PLATFORM) {
            mServer = new PlatformServer();
            mServerMap.put(payServer, mServer);
        } else {
            LogUtil.e("initialize mServer is empty");
            throw new RuntimeException("未指定解析服务端");
        }

        // The configs are pushed into the server on every call, cached or new. A reused server
        // therefore sees the new PayHttpConfig and whatever mPayConfig holds at this moment.
        mServer.setPayHttpConfig(mPayHttpConfig);

        mServer.setPayConfig(mPayConfig);

        mServer.recoverChannel(mApplication);

        LogUtil.setIsDemoMode(mPayHttpConfig.isDemoMode());
        // File logging is on only when the config enables it and the channel passes isHuawei,
        // meaning it equals or starts with "A023". setLogInFile later applies the same channel
        // test.
        LogUtil.setLogInFile(mPayHttpConfig.isFileLogEnable() && isHuawei(mPayHttpConfig.getChannel()));
        LogUtil.i("initialize mServer:" + mServer.getClass().getName());
    }

    /**
     * 设置是否将日志写入文件，仅华为渠道生效
     * @param logInFile
     */
    public void setLogInFile(boolean logInFile) {
        if (PatchProxy.isSupport(new Object[]{new Byte(logInFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setLogInFile(boolean)", new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(logInFile ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "setLogInFile(boolean)", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        // Before initPayHttpConfig has run, mPayHttpConfig is null and this turns file logging off
        // whatever logInFile says.
        LogUtil.setLogInFile(logInFile && mPayHttpConfig != null && isHuawei(mPayHttpConfig.getChannel()));
    }

    private boolean checkConfig() {
        return true;
    }

    /**
     * 获取所有已打开的支付方式，其中，第三方支付根据实际下载情况，动态加载
     * 可用于自定义支付方式UI的场景
     *
     * @return 支付方式的集合
     */
    public List<SupportPayType> getSupportPayBeanList() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "getSupportPayBeanList()", new Class[]{}, List.class)) {
            return (List<SupportPayType>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "getSupportPayBeanList()", new Class[]{}, List.class);
        }
        // Each PayType from BBSPay is converted by mServer, and types it maps to null are dropped.
        // The result can therefore be shorter than BBSPay's list. It is an empty list, never null,
        // when BBSPay returns null or nothing.
        List<PayType> payTypeList = BBSPay.getPayTypeList();
        List<SupportPayType> supportPayBeanList = new ArrayList<>();
        if (payTypeList != null && !payTypeList.isEmpty()) {
            for (PayType payType : payTypeList) {
                SupportPayType supportPayType = mServer.convertPayTypeToSupportPayType(payType);
                if (supportPayType != null){
                    supportPayBeanList.add(supportPayType);
                }
            }
        }
        return supportPayBeanList;
    }

    public PayHttpConfig getHttpConfig() {
        return mPayHttpConfig;
    }

    public PayHttpConfig getPayHttpConfig() {
        return mPayHttpConfig;
    }

    /**
     * 获取会员商品列表
     *
     * @param context
     * @param callback
     */
    public void getVipGoodsList(Context context, IGetVipGoodsCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "getVipGoodsList(Context,IGetVipGoodsCallback)", new Class[]{Context.class, IGetVipGoodsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "getVipGoodsList(Context,IGetVipGoodsCallback)", new Class[]{Context.class, IGetVipGoodsCallback.class}, Void.TYPE);
            return;
        }
        LogUtil.i("getVipGoodsList");
        mServer.getVipGoodsList(context, callback);
    }

    /**
     * 【必须】调起支付相关接口
     *
     * @param activity 支付所在的Activity
     * @param bean 支付参数构建实体类
     * @param callback 支付回调
     */
    public void pay(final Activity activity, PayBean bean, final IPayCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, bean, callback}, this, changeQuickRedirect, false, "pay(Activity,PayBean,IPayCallback)", new Class[]{Activity.class, PayBean.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bean, callback}, this, changeQuickRedirect, false, "pay(Activity,PayBean,IPayCallback)", new Class[]{Activity.class, PayBean.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        LogUtil.i("pay activity:" + (activity != null ? activity.toString() : ""));
        // Gson.toJson(null) produces the text "null", so this log line works even for the null
        // bean rejected just below.
        LogUtil.i("pay activity:payBean =" + new Gson().toJson(bean));
        // A null bean returns without any callback at all, before the analytics wrapper is
        // created.
        if (bean == null) {
            return;
        }
        // With the PLATFORM server each new payment clears every PayStatus. A poll still scheduled
        // for an older payment looks its PayStatus up by PayType on each run, so it then sees
        // either no entry or the one belonging to the new payment.
        if (mServer instanceof PlatformServer) {
            mPayStatusMap.clear();
        }

        /**
         * 未指定支付方式时，根据qrCodePayTypeList确定支付方式
         */
        if (bean.getQrCodePayTypeList() != null && !bean.getQrCodePayTypeList().isEmpty() && bean.getPayType() == null && mServer.containPayTypeInChannelList(bean.getQrCodePayTypeList().get(0))) {
            // When no payType was given but a QR list was, the first listed type is used if
            // mServer has it in its channel list. For example, [ALI_QRCODE, WECAHT_QRCODE] with
            // ALI_QRCODE available becomes ALI_QRCODE, and otherwise UNION_QRCODE is used. An
            // explicit payType is never replaced here.
            bean.setPayType(bean.getQrCodePayTypeList().get(0));
        } else if (bean.getPayType() == null && bean.getQrCodePayTypeList() != null && !bean.getQrCodePayTypeList().isEmpty()) {
            bean.setPayType(PayType.UNION_QRCODE);
        }

        String payTypeName = "default";
        if (bean.getPayType() != null) {
            payTypeName = bean.getPayType().name();
        }

        // The caller's callback is wrapped in PayCallbackAnalyticsProxy with the type name
        // ("default" when none) and the price type. It is built before the null-type check, so
        // even that early failure goes through the same wrapper.
        IPayCallback proxyCallback = new PayCallbackAnalyticsProxy(callback, mPayHttpConfig, payTypeName, bean.getPriceType());

        // Reached only when the bean had neither a payType nor a non-empty QR list. The failure
        // carries the fixed text "invoke fail".
        if (bean.getPayType() == null) {
            onPayFail(proxyCallback, "", "invoke fail");
            return;
        }

        LogUtil.i("pay payBean111111:" + bean.toString());

        final PayType payType = bean.getPayType();
        final PayBean payBean = bean;
        final IPayCallback payCallback = proxyCallback;

        // Created here but only run after mServer.pay answers, so any step it needs must already
        // be captured in the final locals above.
        final Callback<Map<String, String>> serverCallback = new Callback<Map<String, String>>() {

            @Override
            public void fail(String errorMsg) {
                // Inside anonymous classes the guard passes the anonymous object as this, but it
                // still uses the outer class's shared changeQuickRedirect.
                if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Order-creation failures for QR types go straight to onFail with code 3. Every
                // other type goes through onPayFail with code 2, so the code tells the caller
                // which kind of order failed.
                if (PayType.isQrcodePay(payType)) {
                    if (payCallback != null) {
                        payCallback.onFail(3, errorMsg);
                    }
                } else {
                    onPayFail(payCallback, payType.name(), errorMsg);
                }
            }

            @Override
            public void success(Map<String, String> data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "success(Map)", new Class[]{Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "success(Map)", new Class[]{Map.class}, Void.TYPE);
                    return;
                }
                String orderId = data.get(ORDERID);
                String orderIdComfirm = data.get(ORDERID_COMFIRM);
                LogUtil.i("pay success orderId:" + orderId + "," + ORDERID_COMFIRM + ":" + orderIdComfirm);
                String params = data.get(PARAMS);

                // The parser map from mServer for this type is only used by the SDK branch, where
                // BBSPay receives it as customPayParamsMap.
                Map<PayType, AbstractPayParams> paramsMap = mServer.getParamsParser(payType);
                if (PayType.isCommonSDKPay(payType)) {
                    // Honor always needs a sku. Mi needs one only for PriceType.SUBSCRIPTION, so a
                    // Mi one-time purchase with an empty sku still starts. Both rejections report
                    // code 2 through onPayFail and start no SDK.
                    if (PayType.isHonor(payType) && TextUtils.isEmpty(payBean.getSku())) {
                        onPayFail(payCallback, payType.name(), "未传入商品ID");
                        LogUtil.e("荣耀支付-未传入商品ID");
                        return;
                    } else if (PayType.isMiPay(payType) && TextUtils.isEmpty(payBean.getSku()) && payBean.getPriceType() == PriceType.SUBSCRIPTION) {
                        onPayFail(payCallback, payType.name(), "未传入商品ID");
                        LogUtil.e("小米支付-未传入商品ID");
                        return;
                    }
                    // startThirdPartyPay stores a new PayStatus for this type and hands the
                    // server-built params to BBSPay. Its boolean result is not used here.
                    startThirdPartyPay(activity, payType, orderId, orderIdComfirm, params, paramsMap, payCallback);
                } else if (PayType.isQrcodePay(payType)) {
                    // The QR branch shows the code through onQrcode and starts polling. An empty
                    // PARAMS value ends it silently with false.
                    startQrcodePay(activity, payType, orderId, orderIdComfirm, params, payCallback);
                } else if (PayType.isHuaweiPay(payType)) {
                    // Huawei also requires a sku. Confirmation for it is left to
                    // HuaweiPayHttpHelper, which receives mServer, so no PayStatus is stored for
                    // Huawei here.
                    if (TextUtils.isEmpty(payBean.getSku())) {
                        onPayFail(payCallback, payType.name(), "未传入商品ID");
                        LogUtil.e("华为支付-未传入商品ID");
                    } else {
                        HuaweiPayHttpHelper.startPay(activity, orderId, orderIdComfirm, params, payBean.getSku(), payBean.getPriceType(), payCallback, mServer);
                    }
                } else if (PayType.isGooglePay(payType)) {
                }
            }

        };

        // The start event is recorded before the server request, with the price-type description
        // appended only when it is non-empty.
        if (mPayHttpConfig != null && mPayHttpConfig.getAnalyticsCallback() != null) {
            String priceType = PriceType.convertDescFromPriceType(bean.getPriceType());
            String payTypeStr = "";
            if (bean.getPayType() != null) {
                payTypeStr = bean.getPayType().getName();
            }
            if (TextUtils.isEmpty(priceType)) {
                mPayHttpConfig.getAnalyticsCallback().recordEvent("H0519E179_4B4C_4111_AC75_9F4352D2C2ED", payTypeStr);
            } else {
                mPayHttpConfig.getAnalyticsCallback().recordEvent("H0519E179_4B4C_4111_AC75_9F4352D2C2ED", payTypeStr, priceType);
            }
        }
        // Every branch above runs inside serverCallback. Nothing is started until mServer has produced
        // the order data under ORDERID, ORDERID_COMFIRM and PARAMS.
        mServer.pay(activity, bean, serverCallback);
    }

    /**
     * 二维码支付，传入的支付方式仅支持二维码支付
     * @param activity
     * @param bean
     * @param callback
     */
    public void payForQrCodeList(final Activity activity, final PayBean bean, final IPayCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, bean, callback}, this, changeQuickRedirect, false, "payForQrCodeList(Activity,PayBean,IPayCallback)", new Class[]{Activity.class, PayBean.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, bean, callback}, this, changeQuickRedirect, false, "payForQrCodeList(Activity,PayBean,IPayCallback)", new Class[]{Activity.class, PayBean.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        String errorMessage = "payForQrCodeList invoke fail";

        // bean must be non-null, since its price type is read before any check. This first wrapper
        // only serves the validation failures below.
        PayCallbackAnalyticsProxy proxyCallback = new PayCallbackAnalyticsProxy(callback, mPayHttpConfig, PayType.UNION_QRCODE.getName(), bean.getPriceType());
        // Every listed type must be ALI_QRCODE or WECAHT_QRCODE. The first other type, for example
        // UNION_QRCODE, fails the whole call with its name in the message, and no order is
        // requested.
        if (bean.getQrCodePayTypeList() != null && !bean.getQrCodePayTypeList().isEmpty()) {
            for (PayType type : bean.getQrCodePayTypeList()) {
                if (!PayType.ALI_QRCODE.equals(type) &&  !PayType.WECAHT_QRCODE.equals(type)) {
                    errorMessage = "仅支持二维码支付：" + type;
                    onPayFail(proxyCallback, "", errorMessage);
                    return;
                }
                LogUtil.i("payForQrCode payBean:" + bean.toString());
            }

            // The wrapper is rebuilt with the bean's own payType name if set, otherwise
            // UNION_QRCODE's name, so analytics for the real order carry that name.
            String payTypeName = PayType.UNION_QRCODE.getName(); // 官网二维码
            if (bean.getPayType() != null) {
                payTypeName = bean.getPayType().name();
            }
            proxyCallback = new PayCallbackAnalyticsProxy(callback, mPayHttpConfig, payTypeName,bean.getPriceType());
            // payForQrCode forces the type to UNION_QRCODE because the list is non-empty, so the
            // order is requested as UNION_QRCODE whatever payType the bean held.
            payForQrCode(activity, proxyCallback, bean);
        } else {
            onPayFail(proxyCallback, "", errorMessage);
        }
    }

    /**
     * 二维码支付，传入多个的支付方式仅支持二维码支付
     * @param activity
     * @param payBeanList
     * @param callback
     */
    public void payForQrCodeList(final Activity activity, final List<PayBean> payBeanList, final IPayCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, payBeanList, callback}, this, changeQuickRedirect, false, "payForQrCodeList(Activity,List,IPayCallback)", new Class[]{Activity.class, List.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payBeanList, callback}, this, changeQuickRedirect, false, "payForQrCodeList(Activity,List,IPayCallback)", new Class[]{Activity.class, List.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        String errorMessage = "payForQrCodeList invoke fail";
        // The price type for the validation wrapper comes from the first bean. Each multi-bean
        // order later gets its own wrapper with its own price type.
        PriceType priceType = null;
        if (payBeanList != null && !payBeanList.isEmpty()) {
            priceType = payBeanList.get(0).getPriceType();
        }
        PayCallbackAnalyticsProxy proxyCallback = new PayCallbackAnalyticsProxy(callback, mPayHttpConfig, "default", priceType);
        if (payBeanList != null && !payBeanList.isEmpty()) {
            for (PayBean payBean : payBeanList) {
                // A bean with a null payType also fails, since equals on the enum constants
                // returns false for null.
                if (!PayType.ALI_QRCODE.equals(payBean.getPayType()) &&  !PayType.WECAHT_QRCODE.equals(payBean.getPayType())) {
                    errorMessage = "仅支持二维码支付：" + payBean.getPayType();
                    onPayFail(proxyCallback, "", errorMessage);
                    return;
                }
                LogUtil.i("payForQrCode payBean:" + payBean.toString());
            }
            // A single bean is paid through the validation wrapper itself, whose type name is
            // "default".
            if (payBeanList.size() == 1) {
                payForQrCode(activity, proxyCallback, payBeanList.get(0));
            } else {
                // With several beans, every order's events reach the caller through one
                // PayCallbackQRCodeUnionProxy built with the bean count, for example 2 for one
                // ALI_QRCODE and one WECAHT_QRCODE bean. Each bean gets its own analytics wrapper
                // around it and its own server order.
                PayCallbackQRCodeUnionProxy unionProxy = new PayCallbackQRCodeUnionProxy(callback, payBeanList.size());
                for (PayBean payBean : payBeanList) {
                    if (payBean == null) {
                        continue;
                    }

                    String payTypeName = "default"; // 官网二维码
                    if (payBean.getPayType() != null) {
                        payTypeName = payBean.getPayType().name();
                    }
                    proxyCallback = new PayCallbackAnalyticsProxy(unionProxy, mPayHttpConfig, payTypeName, payBean.getPriceType());
                    payForQrCode(activity, proxyCallback, payBean);
                }
            }
        } else {
            onPayFail(proxyCallback, "", errorMessage);
        }
    }

    /**
     * 二维码支付，传入了qrCodePayTypeList时使用官网二维码
     * @param activity
     * @param callback
     * @param bean
     */
    private void payForQrCode(final Activity activity, final IPayCallback callback, final PayBean bean) {
        if (PatchProxy.isSupport(new Object[]{activity, callback, bean}, this, changeQuickRedirect, false, "payForQrCode(Activity,IPayCallback,PayBean)", new Class[]{Activity.class, IPayCallback.class, PayBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback, bean}, this, changeQuickRedirect, false, "payForQrCode(Activity,IPayCallback,PayBean)", new Class[]{Activity.class, IPayCallback.class, PayBean.class}, Void.TYPE);
            return;
        }

        // Same clearing rule as in pay. In the multi-bean case each call clears the map, but the
        // entries each QR order adds come later, in startQrcodePay, after its server answer.
        if (mServer instanceof PlatformServer) {
            mPayStatusMap.clear();
        }
        /** 直接使用串联二维码 */
        if (bean.getQrCodePayTypeList() != null && !bean.getQrCodePayTypeList().isEmpty()) {
            // The bean is changed in place, so the caller's PayBean holds UNION_QRCODE afterwards.
            bean.setPayType(PayType.UNION_QRCODE);
        }

        final PayType payType = bean.getPayType();

        final Callback<Map<String, String>> serverCallback = new Callback<Map<String, String>>() {

            @Override
            public void fail(String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                // Unlike pay, a QR order failure here is reported through onPayFail with code 2.
                onPayFail(callback, payType.name(), errorMsg);
            }

            @Override
            public void success(Map<String, String> data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "success(Map)", new Class[]{Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "success(Map)", new Class[]{Map.class}, Void.TYPE);
                    return;
                }
                String orderIdComfirm = data.get(ORDERID_COMFIRM);
                String params = data.get(PARAMS);
                // orderId is passed as an empty string. QR confirmation on this path therefore
                // identifies the order only by orderIdComfirm.
                startQrcodePay(activity, payType, "", orderIdComfirm, params, callback);
            }
        };
        mServer.pay(activity, bean, serverCallback);
    }

    /**
     * 二维码支付的支付状态确认
     *
     * @param activity 回调所在的Activity
     * @param cancelQrcodeLastConfirm 取消支付设置为true
     * @param manualQrcodeConfirm 手动触发轮询支付确认为true
     */
    private void payConfirmForQrcode(final Activity activity, final PayType payType, String orderId, final String orderIdComfirm, final IPayCallback payCallback, final boolean cancelQrcodeLastConfirm, final boolean manualQrcodeConfirm) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback, new Byte(cancelQrcodeLastConfirm ? (byte) 1 : (byte) 0), new Byte(manualQrcodeConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "payConfirmForQrcode(Activity,PayType,String,String,IPayCallback,boolean,boolean)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback, new Byte(cancelQrcodeLastConfirm ? (byte) 1 : (byte) 0), new Byte(manualQrcodeConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "payConfirmForQrcode(Activity,PayType,String,String,IPayCallback,boolean,boolean)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        // The PayStatus is looked up by PayType on every run instead of being captured. Whatever
        // startQrcodePay, handlePayStatusMap or a clearing pay call last did to the map decides
        // what happens. With no entry the callback gets onFail code 4 and then onServerFail.
        final PayStatus payStatus = mPayStatusMap.get(payType);
        if (payStatus == null) {
            payCallback.onFail(4, "payStatus is not exist");
            payCallback.onServerFail("payStatus is not exist");
        } else {
            // Once mCancelQrcodeConfirm is set, only a cancel-time check or a manual check
            // continues, and regular automatic polls stop without any callback. This is how
            // cancelQrcode and manualConfirmQrcode end the automatic loop.
            if (payStatus.mCancelQrcodeConfirm && !cancelQrcodeLastConfirm && !manualQrcodeConfirm) {
                LogUtil.i(String.format("User Cancel payConfirmForQrcode: mCancelQrcodeConfirm:%b, cancelQrcodeLastConfirm:%b,manualQrcodeConfirm:%b", payStatus.mCancelQrcodeConfirm, cancelQrcodeLastConfirm, manualQrcodeConfirm));
                return;
            }
            LogUtil.i("payConfirmForQrcode payType:" + payType);
            mServer.payConfirmForQrcode(activity, orderId, orderIdComfirm, new Callback<PayResponseCallBackBean>() {

                @Override
                public void fail(String errorMsg) {
                    if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                        return;
                    }
                    // The skip rule is checked again here, and in success, because the flag can be
                    // set while the request is in flight.
                    if (payStatus.mCancelQrcodeConfirm && !cancelQrcodeLastConfirm && !manualQrcodeConfirm) {
                        LogUtil.i(String.format("fail User Cancel payConfirmForQrcode: mCancelQrcodeConfirm:%b, cancelQrcodeLastConfirm:%b,manualQrcodeConfirm:%b", payStatus.mCancelQrcodeConfirm, cancelQrcodeLastConfirm, manualQrcodeConfirm));
                        return;
                    }
                    // A failed cancel-time check ends as a user cancel, giving onCancel and an
                    // analytics event with no retry. The disableCallback flag that cancelQrcode
                    // set does not mute this onCancel.
                    if (cancelQrcodeLastConfirm) {
                        LogUtil.i("payConfirm fail, cancelQrcodeLastConfirm true");
                        if (payCallback != null) {
                            payCallback.onCancel();
                        }
                        if (mPayHttpConfig != null && mPayHttpConfig.getAnalyticsCallback() != null) {
                            mPayHttpConfig.getAnalyticsCallback().recordEvent("BBB63E825_266B_41BB_BF2E_82B17A30AFC5", payType.getName());
                        }
                    } else {
                        payStatus.mQrcodeConfirmTimes++;
                        // The counter rises before the limit test. An error starting with
                        // CONFIRM_WRONG_CODE_IS_NOT_ZERO ends the loop at once, whatever the
                        // count.
                        boolean result = !TextUtils.isEmpty(errorMsg) && errorMsg.startsWith(CONFIRM_WRONG_CODE_IS_NOT_ZERO);

                        int maxConfirmTimes = QRCODE_MAX_CONFIRM_TIMES;
                        int confirmPeriodDelay = QRCODE_CONFIRM_PERIOD_DELAY;

                        // Manual checks use the short schedule: 5 requests, 1000 ms apart.
                        if (manualQrcodeConfirm) {
                            maxConfirmTimes = QRCODE_MANUAL_MAX_CONFIRM_TIMES;
                            confirmPeriodDelay = QRCODE_MANUAL_CONFIRM_PERIOD_DELAY;
                        }

                        // Example in automatic mode: after the 12th failure 12 < 30, so another
                        // check is posted 3000 ms later. After the 30th failure the timeout branch
                        // below runs.
                        if (payStatus.mQrcodeConfirmTimes < maxConfirmTimes && !result) {
                            LogUtil.i("payConfirm fail, mQrcodeConfirmTimes:" + payStatus.mQrcodeConfirmTimes);
                            ThreadHelper.postUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE);
                                        return;
                                    }
                                    // Retries always pass cancelQrcodeLastConfirm as false but
                                    // keep the manual flag. A manual run therefore stays on its 5
                                    // × 1000 ms schedule and is not stopped by
                                    // mCancelQrcodeConfirm.
                                    payConfirmForQrcode(activity, payType, orderId, orderIdComfirm, payCallback, false, manualQrcodeConfirm);
                                }
                            }, confirmPeriodDelay);
                        } else {
                            // disableCallback, set by cancelQrcode, mutes the timeout callbacks,
                            // but the timeout analytics event is still recorded.
                            if (payCallback != null && !payStatus.disableCallback) {
                                payCallback.onFail(2, "二维码订单超时未支付");
                                payCallback.onServerFail("二维码订单超时未支付");
                            }
                            if (mPayHttpConfig != null && mPayHttpConfig.getAnalyticsCallback() != null) {
                                mPayHttpConfig.getAnalyticsCallback().recordEvent("FC2FEB8D4_FB05_4C4F_9053_2AAF69A2D388", payType.getName());
                            }
                        }
                    }
                }

                @Override
                public void success(PayResponseCallBackBean bean) {
                    if (PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, "success(PayResponseCallBackBean)", new Class[]{PayResponseCallBackBean.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{bean}, this, changeQuickRedirect, false, "success(PayResponseCallBackBean)", new Class[]{PayResponseCallBackBean.class}, Void.TYPE);
                        return;
                    }
                    LogUtil.i("payConfirmForQrcode success");
                    if (payStatus.mCancelQrcodeConfirm && !cancelQrcodeLastConfirm && !manualQrcodeConfirm) {
                        LogUtil.i(String.format("success User Cancel payConfirmForQrcode: mCancelQrcodeConfirm:%b, cancelQrcodeLastConfirm:%b,manualQrcodeConfirm:%b", payStatus.mCancelQrcodeConfirm, cancelQrcodeLastConfirm, manualQrcodeConfirm));
                        return;
                    }

                    // mSucess is set only when a callback exists. It makes cancelQrcode and
                    // manualConfirmQrcode leave this entry alone from then on.
                    if (payCallback != null) {
                        /**
                         * 防止多次回调
                         */
                        payStatus.mSucess = true;

                        // The type reported to the caller is the one in the server response when
                        // present, otherwise the requested type.
                        PayType tempPayType = bean.payType;
                        if (tempPayType == null) {
                            tempPayType = payType;
                        }
                        PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(orderId, orderIdComfirm);
                        LogUtil.i("payConfirmForQrcode onSuccess, payOrderInfoBean:" + payOrderInfoBean);
                        // After cancelQrcode, a successful cancel-time check still marks the entry
                        // paid and records analytics, but the caller is not told.
                        if (!payStatus.disableCallback) {
                            payCallback.onSuccess(tempPayType, payOrderInfoBean);
                            payCallback.onServerSuccess(tempPayType, payOrderInfoBean);
                        }
                    }
                    if (mPayHttpConfig != null && mPayHttpConfig.getAnalyticsCallback() != null) {
                        mPayHttpConfig.getAnalyticsCallback().recordEvent("PCBF19A4E_F83E_459E_8A85_3971AF2F8857", payType.getName());
                    }
                }
            });
        }
    }

    /**
     * 生成二维码的回调
     */
    private void onQrCodeWithPlatform(PayType payType, String params, IPayCallback payCallback) {
        if (PatchProxy.isSupport(new Object[]{payType, params, payCallback}, this, changeQuickRedirect, false, "onQrCodeWithPlatform(PayType,String,IPayCallback)", new Class[]{PayType.class, String.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{payType, params, payCallback}, this, changeQuickRedirect, false, "onQrCodeWithPlatform(PayType,String,IPayCallback)", new Class[]{PayType.class, String.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        Gson gson = new Gson();
        Map<String, String> data = new HashMap<>();
        LogUtil.i("onQrCodeWithPlatform:" + params);
        try {
            // For the PLATFORM server, params is a JSON object keyed by PayType enum names, so
            // {"ALI_QRCODE":"x"} becomes the single pair (ALI_QRCODE, "x"). Gson builds a raw map
            // here, and any exception, including a null result or a non-string value, is caught.
            // The caller then receives an empty list instead.
            data = gson.fromJson(params, data.getClass());
            Set<Map.Entry<String, String>> entrys = data.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrys.iterator();
            List<Pair<PayType, String>> list = new ArrayList<>();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                PayType key = PayType.getPayTypeWithEnumName(entry.getKey());
                String value = entry.getValue();
                Pair<PayType, String> pair = new Pair<PayType, String>(key, value);
                list.add(pair);
            }
            payCallback.onQrcode(list);
        } catch (Exception e) {
            e.printStackTrace();
            payCallback.onQrcode(new ArrayList<Pair<PayType, String>>());
        }

    }

    /**
     * 使用支付接口
     *
     * @param activity 回调所在的Activity
     * @param payType 支持的支付方式
     * @param orderId 服务端保存订单信息使用（可为空）
     * @param orderIdComfirm 串联服务端使用，如果支付成功，会使用该值再次请求服务端确认订单支付状态
     * @param tempParams 由服务端构建的支付所需的参数信息
     * @param payConfigMap <PayType, AbstractPayParams> 如果使用了自定义支付，此使用该参数，否则为null
     * @param payCallback 请求订单的回调
     */
    private boolean startThirdPartyPay(final Activity activity, final PayType payType, final String orderId, final String orderIdComfirm, String tempParams, Map<PayType, AbstractPayParams> payConfigMap, final IPayCallback payCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, tempParams, payConfigMap, payCallback}, this, changeQuickRedirect, false, "startThirdPartyPay(Activity,PayType,String,String,String,Map,IPayCallback)", new Class[]{Activity.class, PayType.class, String.class, String.class, String.class, Map.class, IPayCallback.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, tempParams, payConfigMap, payCallback}, this, changeQuickRedirect, false, "startThirdPartyPay(Activity,PayType,String,String,String,Map,IPayCallback)", new Class[]{Activity.class, PayType.class, String.class, String.class, String.class, Map.class, IPayCallback.class}, boolean.class);
        }
        final PayStatus payStatus = new PayStatus();
        // A new PayStatus replaces any earlier one for this type. onActivityResult, destroy and
        // exit later reach this BBSPay object through it.
        mPayStatusMap.put(payType, payStatus);

        payStatus.mJalnoRenPay = BBSPay.getInstance(activity).payType(payType)
                .customPayParamsMap(payConfigMap)
                .params(tempParams) // 在服务端动态构建好的支付参数信息
                .setOnPaymentListener(new IOnPaymentListener<PayResult>() {

                    private volatile boolean reusltBack = false;
                    // Becomes true on status 98 or 99, because those start a confirmation from the
                    // return path. A later status 3 for WECHAT or WECHAT_APPLET is then ignored,
                    // so the caller does not get onCancel while that confirmation runs.
                    private volatile boolean wechatEnterConfirm = false;

                    @Override
                    public void onResult(PayResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "onResult(PayResult)", new Class[]{PayResult.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "onResult(PayResult)", new Class[]{PayResult.class}, Void.TYPE);
                            return;
                        }
                        LogUtil.i("startThirdPartyPay onResult PayResult:" + (result != null ? result.toString() : ""));

                        if (result.getStatus() != 98) {
                            reusltBack = true;
                        }

                        // Handling by status: 1 is treated as success, 2 as failure, 3 as cancel,
                        // 16 as QR content in getMessage, 97 as an applet result in extraData, and
                        // 98 or 99 as the start of confirmation. Any other status is reported as a
                        // failure with its code and error.
                        switch (result.getStatus()) {
                            // onSuccess reaches the caller before the server confirms. If
                            // orderIdComfirm is non-empty, confirmation follows 3000 ms later with
                            // fromBackWXActivity false, so its result arrives only as
                            // onServerSuccess or onServerFail.
                            case 1:
                                if (payCallback != null) {
                                    PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(orderId, orderIdComfirm);
                                    LogUtil.i("startThirdPartyPay onSuccess payOrderInfoBean:" + payOrderInfoBean);
                                    payCallback.onSuccess(payType, payOrderInfoBean);
                                }
                                if (!TextUtils.isEmpty(orderIdComfirm)) {
                                    payStatus.mConfirmTimes = 0;
                                    repeatePayConfirm(activity, payType, orderId, orderIdComfirm, payCallback, CONFIRM_DELAY, false);
                                }
                                break;
                            case 2:
                                if (payCallback == null) {
                                    return;
                                }
                                payCallback.onFail(2, result.getError());
                                break;
                            case 3:
                                // Applies only to the two WeChat types. Other types report status
                                // 3 as onCancel even after a 98 or 99.
                                if ((payType == PayType.WECHAT_APPLET || payType == PayType.WECHAT) && wechatEnterConfirm) {
                                    LogUtil.i("wechatEnterConfirm");
                                    return;
                                }
                                if (payCallback != null) {
                                    payCallback.onCancel();
                                }
                                break;
                            // Status 16 is turned into a one-entry QR list pairing the current
                            // payType with the message text.
                            case 16:
                                if (payCallback != null) {
                                    List<Pair<PayType, String>> list = new ArrayList<>();
                                    Pair<PayType, String> pair = new Pair<>(payType, result.getMessage());
                                    list.add(pair);
                                    payCallback.onQrcode(list);
                                }
                                break;
                            case 97:
                                // The applet result arrives as the extraData entry of
                                // result.getResult(). hanlderAppletResponse then decides whether
                                // this order has already been handled.
                                String appletResponse = result.getResult().get("extraData");
                                hanlderAppletResponse(activity, orderId, orderIdComfirm, payType, appletResponse, payCallback);
                                break;
                            case 98:
                            case 99:
                                // Status 98 sets this flag and starts confirmation but, unlike
                                // every other status, leaves reusltBack unchanged.
                                wechatEnterConfirm = true;
                                payConfirmWithBack();
                                break;
                            default:
                                if (payCallback != null) {
                                    // The message joins the code and error with a space, so code
                                    // -1 with error "timeout" gives "失败信息：-1 timeout".
                                    String errorInfo = "失败信息：" + result.getCode() + " " + result.getError();
                                    payCallback.onFail(2, errorInfo);
                                }
                                break;
                        }

                    }

                    private void payConfirmWithBack() {
                        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "payConfirmWithBack()", new Class[]{}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "payConfirmWithBack()", new Class[]{}, Void.TYPE);
                            return;
                        }
                        // WECHAT_APPLET is checked once through checkAppletOrder with no retry.
                        // Other types start the three-request loop with fromBackWXActivity true,
                        // so its outcome reaches both the client and the server callbacks.
                        if (payType == PayType.WECHAT_APPLET) {
                            payConfirmForApplet(activity, payType, orderId, orderIdComfirm, payCallback);
                        } else {
                            // Without a confirmation id, nothing is checked and no callback
                            // follows from this path.
                            if (!TextUtils.isEmpty(orderIdComfirm)) {
                                payStatus.mConfirmTimes = 0;
                                repeatePayConfirm(activity, payType, orderId, orderIdComfirm, payCallback, CONFIRM_DELAY, true);
                            }
                        }
                    }
                });
        return payStatus.mJalnoRenPay.start();
    }

    /**
     * 微信支付拉起的小程序的订单确认
     *
     * @param activity 调用支付的Activity
     * @param payCallback 支付状态回调，用于告诉平台支付结果
     */
    private void payConfirmForApplet(final Activity activity, final PayType payType, String orderId, final String orderIdComfirm, final IPayCallback payCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback}, this, changeQuickRedirect, false, "payConfirmForApplet(Activity,PayType,String,String,IPayCallback)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback}, this, changeQuickRedirect, false, "payConfirmForApplet(Activity,PayType,String,String,IPayCallback)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        // A single request with no retry, and the Boolean result is not examined: reaching success
        // counts as paid. Both callback pairs fire, onSuccess with onServerSuccess or onFail code
        // 2 with onServerFail.
        mServer.checkAppletOrder(activity, orderId, orderIdComfirm, new Callback<Boolean>() {

            @Override
            public void success(Boolean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "success(Boolean)", new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "success(Boolean)", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                if (payCallback != null) {
                    PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(orderId, orderIdComfirm);
                    LogUtil.i("payConfirmForApplet onSuccess, payOrderInfoBean: " + payOrderInfoBean);
                    payCallback.onSuccess(payType, payOrderInfoBean);
                    payCallback.onServerSuccess(payType, payOrderInfoBean);
                }
            }

            @Override
            public void fail(String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (payCallback != null) {
                    LogUtil.i("payConfirmForApplet fail, message:" + errorMsg);
                    payCallback.onFail(2, errorMsg);
                    payCallback.onServerFail(errorMsg);
                }
            }
        });
    }

    /**
     * 处理小程序支付返回的数据
     *
     * @param activity 调用支付的Activity
     * @param payCallback 支付状态回调，用于告诉平台支付结果
     */
    private void hanlderAppletResponse(final Activity activity, final String orderId, final String orderIdComfirm, final PayType payType, String response, final IPayCallback payCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, orderId, orderIdComfirm, payType, response, payCallback}, this, changeQuickRedirect, false, "hanlderAppletResponse(Activity,String,String,PayType,String,IPayCallback)", new Class[]{Activity.class, String.class, String.class, PayType.class, String.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, orderId, orderIdComfirm, payType, response, payCallback}, this, changeQuickRedirect, false, "hanlderAppletResponse(Activity,String,String,PayType,String,IPayCallback)", new Class[]{Activity.class, String.class, String.class, PayType.class, String.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        LogUtil.i("hanlderAppletResponse onSuccess extraData :" + response);
        // mFinishAppletOrder makes each orderId's applet result handled once. A repeated status 97
        // for the same order returns here.
        if (mFinishAppletOrder.contains(orderId)) {
            return;
        }
        mServer.hanlderApplet(activity, response, new Callback<String>() {

            @Override
            public void success(String result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "success(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "success(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (payCallback != null) {
                    PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(orderId, orderIdComfirm);
                    LogUtil.i("hanlderAppletResponse onSuccess, payOrderInfoBean:" + payOrderInfoBean);
                    payCallback.onSuccess(payType, payOrderInfoBean);
                    payCallback.onServerSuccess(payType, payOrderInfoBean);
                    // The order is recorded only after a callback was delivered, on success and on
                    // failure alike. With a null callback the same order can therefore be handled
                    // again.
                    mFinishAppletOrder.add(orderId);
                }
            }

            @Override
            public void fail(String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                if (payCallback != null) {
                    LogUtil.i("hanlderAppletResponse fail, message:" + errorMsg);
                    payCallback.onFail(2, errorMsg);
                    payCallback.onServerFail(errorMsg);
                    mFinishAppletOrder.add(orderId);
                }
            }
        });
    }

    /**
     * 使用二维码支付接口
     *
     * @param activity 回调所在的Activity
     * @param payType 支持的支付方式
     * @param orderId 服务端保存订单信息使用（可为空）
     * @param orderIdComfirm 串联服务端使用，如果支付成功，会使用该值再次请求服务端确认订单支付状态
     * @param params 二维码地址
     * @param callback 请求订单的回调
     */
    private boolean startQrcodePay(final Activity activity, final PayType payType, String orderId, final String orderIdComfirm, String params, final IPayCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, params, callback}, this, changeQuickRedirect, false, "startQrcodePay(Activity,PayType,String,String,String,IPayCallback)", new Class[]{Activity.class, PayType.class, String.class, String.class, String.class, IPayCallback.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, params, callback}, this, changeQuickRedirect, false, "startQrcodePay(Activity,PayType,String,String,String,IPayCallback)", new Class[]{Activity.class, PayType.class, String.class, String.class, String.class, IPayCallback.class}, boolean.class);
        }
        // Empty params means there is no QR content. The method returns false with no callback, no
        // PayStatus and no polling.
        if (TextUtils.isEmpty(params)) {
            return false;
        }

        if (callback != null) {
            // mPayHttpConfig must be set here. PLATFORM params are parsed as a JSON map that may
            // hold several codes, while any other server's params are passed on as one code for
            // payType.
            if (mPayHttpConfig.getPayServer() == PayServer.PLATFORM) {
                onQrCodeWithPlatform(payType, params, callback);
            } else {
                /** 直接返回二维码地址 */
                List<Pair<PayType, String>> list = new ArrayList<>();
                Pair<PayType, String> pair = new Pair<>(payType, params);
                list.add(pair);

                callback.onQrcode(list);
            }
        }

        // Conflicting entries are removed before the new PayStatus goes in. A poll still scheduled
        // for a removed type then finds no entry and reports onFail code 4.
        handlePayStatusMap(payType);

        final PayStatus payStatus = new PayStatus();
        mPayStatusMap.put(payType, payStatus);

        payStatus.mQrcodeComfirmOrderId = orderIdComfirm;
        payStatus.mQrcodePayCallback = callback;
        // The Activity is held weakly, so a pending QR entry does not keep it alive. cancelQrcode
        // and manualConfirmQrcode skip the entry once it has been collected.
        payStatus.mQrcodeActivity = new WeakReference<Activity>(activity);
        payStatus.mQrcodeConfirmTimes = 0;
        payStatus.mCancelQrcodeConfirm = false;

        // The first check runs 5000 ms after the code was handed to the caller. Every later step
        // is scheduled by payConfirmForQrcode itself.
        repeatePayConfirmForQrcode(activity, payType, orderId, orderIdComfirm, callback, QRCODE_CONFIRM_DELAY);
        return true;
    }

    /**
     * These channel tests compare exact codes with the literal on the left, so a null channel
     * returns false instead of throwing.
     */
    public static boolean isOppo(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeQuickRedirect, true, "isOppo(String)", new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{channel}, null, changeQuickRedirect, true, "isOppo(String)", new Class[]{String.class}, boolean.class);
        }
        return "A016".equals(channel);
    }

    public static boolean isHonor(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeQuickRedirect, true, "isHonor(String)", new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{channel}, null, changeQuickRedirect, true, "isHonor(String)", new Class[]{String.class}, boolean.class);
        }
        return "A028".equals(channel);
    }

    public static boolean isLenovo(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeQuickRedirect, true, "isLenovo(String)", new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{channel}, null, changeQuickRedirect, true, "isLenovo(String)", new Class[]{String.class}, boolean.class);
        }
        return "C026".equals(channel);
    }

    public static boolean isXiaomi(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeQuickRedirect, true, "isXiaomi(String)", new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{channel}, null, changeQuickRedirect, true, "isXiaomi(String)", new Class[]{String.class}, boolean.class);
        }
        return "A004".equals(channel);
    }

    public static boolean isHuawei(String channel) {
        if (PatchProxy.isSupport(new Object[]{channel}, null, changeQuickRedirect, true, "isHuawei(String)", new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{channel}, null, changeQuickRedirect, true, "isHuawei(String)", new Class[]{String.class}, boolean.class);
        }
        // Matches the code itself and any channel beginning with it, so "A023" and "A023x" both
        // return true, while null and "" return false.
        return "A023".equals(channel) || (!TextUtils.isEmpty(channel) && channel.startsWith("A023"));
    }

    private boolean isWorld(String packageName) {
        if (PatchProxy.isSupport(new Object[]{packageName}, this, changeQuickRedirect, false, "isWorld(String)", new Class[]{String.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{packageName}, this, changeQuickRedirect, false, "isWorld(String)", new Class[]{String.class}, boolean.class);
        }
        return "com.ralbetec.jalnoren.world".equals(packageName);
    }

    /**
     * 官网二维码与单个二维码的支付状态互斥，发起其中一种时移除另一种的PayStatus
     * @param payType
     */
    private void handlePayStatusMap(PayType payType) {
        if (PatchProxy.isSupport(new Object[]{payType}, this, changeQuickRedirect, false, "handlePayStatusMap(PayType)", new Class[]{PayType.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{payType}, this, changeQuickRedirect, false, "handlePayStatusMap(PayType)", new Class[]{PayType.class}, void.class);
            return;
        }
        // Starting UNION_QRCODE removes the WECAHT_QRCODE and ALI_QRCODE entries, and starting
        // WECAHT_QRCODE, ALI_QRCODE, LENOVO_QRCODE or AGG_QRCODE removes UNION_QRCODE's.
        // Single-type entries never remove each other, so ALI_QRCODE and WECAHT_QRCODE can poll
        // side by side, as the multi-bean payForQrCodeList needs.
        if (payType.equals(PayType.UNION_QRCODE)) {
            if (mPayStatusMap.containsKey(PayType.WECAHT_QRCODE)) {
                mPayStatusMap.remove(PayType.WECAHT_QRCODE);
            }
            if (mPayStatusMap.containsKey(PayType.ALI_QRCODE)) {
                mPayStatusMap.remove(PayType.ALI_QRCODE);
            }
        } else if (payType.equals(PayType.WECAHT_QRCODE) || payType.equals(PayType.ALI_QRCODE) || payType.equals(PayType.LENOVO_QRCODE) || payType.equals(PayType.AGG_QRCODE)) {
            if (mPayStatusMap.containsKey(PayType.UNION_QRCODE)) {
                mPayStatusMap.remove(PayType.UNION_QRCODE);
            }
        }
    }

    /**
     * 二维码支付的轮询
     *
     * @param activity 支付所在的Activity
     * @param payType 支持的支付方式
     * @param orderId 服务端保存订单信息使用（可为空）
     * @param orderIdComfirm 串联服务端使用，如果支付成功，会使用该值再次请求服务端确认订单支付状态
     * @param callback 请求订单的回调
     */
    private void repeatePayConfirmForQrcode(final Activity activity, final PayType payType, final String orderId, final String orderIdComfirm, final IPayCallback callback, final long confirmDelay) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, callback, new Long(confirmDelay)}, this, changeQuickRedirect, false, "repeatePayConfirmForQrcode(Activity,PayType,String,String,IPayCallback,long)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, callback, new Long(confirmDelay)}, this, changeQuickRedirect, false, "repeatePayConfirmForQrcode(Activity,PayType,String,String,IPayCallback,long)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, long.class}, Void.TYPE);
            return;
        }
        ThreadHelper.postUiThread(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE);
                    return;
                }
                // Always starts as an automatic poll, with both flags false, so
                // mCancelQrcodeConfirm can stop it.
                payConfirmForQrcode(activity, payType, orderId, orderIdComfirm, callback, false, false);
            }

        }, confirmDelay);
    }

    /**
     * 轮询支付方式支付状态
     *
     * @param activity 支付所在的Activity
     * @param payType 支持的支付方式
     * @param orderId 服务端保存订单信息使用（可为空）
     * @param orderIdComfirm 串联服务端使用，如果支付成功，会使用该值再次请求服务端确认订单支付状态
     * @param payCallback 请求订单的回调
     * @param confirmDelay 重复轮询回调支付状态调用的延迟时间
     */
    private void repeatePayConfirm(final Activity activity, final PayType payType, final String orderId, final String orderIdComfirm, final IPayCallback payCallback, long confirmDelay, final boolean fromBackWXActivity) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback, new Long(confirmDelay), new Byte(fromBackWXActivity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "repeatePayConfirm(Activity,PayType,String,String,IPayCallback,long,boolean)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, long.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback, new Long(confirmDelay), new Byte(fromBackWXActivity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "repeatePayConfirm(Activity,PayType,String,String,IPayCallback,long,boolean)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, long.class, boolean.class}, Void.TYPE);
            return;
        }
        LogUtil.i("payConfirm repeatePayConfirm");
        // Each attempt is its own delayed post. The attempt count lives in
        // PayStatus.mConfirmTimes, so callers reset it to 0 before the first post to get a fresh
        // three-request budget.
        ThreadHelper.postUiThread(new Runnable() {

            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE);
                    return;
                }
                payConfirm(activity, payType, orderId, orderIdComfirm, payCallback, fromBackWXActivity);
            }

        }, confirmDelay);
    }

    /**
     * 真正请求支付状态确认的地方，如果串联服务端支付确认失败，会根据次数和时间进行轮询，
     * 次数上限未达到，会重新启动重复逻辑
     *
     * @param activity 支付所在的Activity
     * @param payType 支持的支付方式
     * @param orderId 服务端保存订单信息使用（可为空）
     * @param orderIdComfirm 串联服务端使用，如果支付成功，会使用该值再次请求服务端确认订单支付状态
     * @param payCallback 请求订单的回调
     */
    private void payConfirm(final Activity activity, final PayType payType, final String orderId, final String orderIdComfirm, final IPayCallback payCallback, final boolean fromBackWXActivity) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback, new Byte(fromBackWXActivity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "payConfirm(Activity,PayType,String,String,IPayCallback,boolean)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payType, orderId, orderIdComfirm, payCallback, new Byte(fromBackWXActivity ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "payConfirm(Activity,PayType,String,String,IPayCallback,boolean)", new Class[]{Activity.class, PayType.class, String.class, String.class, IPayCallback.class, boolean.class}, Void.TYPE);
            return;
        }
        mServer.payConfirm(activity, orderId, orderIdComfirm, new Callback<Boolean>() {

            @Override
            public void success(Boolean result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "success(Boolean)", new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "success(Boolean)", new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                if (payCallback != null) {
                    PayOrderInfoBean payOrderInfoBean = new PayOrderInfoBean(orderId, orderIdComfirm);
                    LogUtil.i("payConfirm onServerSuccess payOrderInfoBean:" + payOrderInfoBean);
                    // On the status-1 path onSuccess was already sent before confirmation, so only
                    // onServerSuccess follows. On the return path both are sent here.
                    if (fromBackWXActivity) {
                        payCallback.onSuccess(payType, payOrderInfoBean);
                    }
                    payCallback.onServerSuccess(payType, payOrderInfoBean);
                }
            }

            @Override
            public void fail(String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                /**
                 * 回调支付状态
                 */
                final PayStatus payStatue = mPayStatusMap.get(payType);
                // The PayStatus is looked up at failure time. If a later pay call cleared the map,
                // the loop ends here with onServerFail only, and payCallback is used without a
                // null check.
                if (payStatue == null) {
                    payCallback.onServerFail("payStatus is not exist");
                    return;
                }
                payStatue.mConfirmTimes++;

                boolean result = !TextUtils.isEmpty(errorMsg) && errorMsg.startsWith(CONFIRM_WRONG_CODE_IS_NOT_ZERO);
                if (result) {
                    // 去掉错误信息前缀
                    int start = errorMsg.indexOf(CONFIRM_WRONG_CODE_IS_NOT_ZERO);
                    // The text after the prefix is kept, so the prefix followed by "order closed"
                    // becomes "order closed". This path ends polling at once.
                    errorMsg = errorMsg.substring(CONFIRM_WRONG_CODE_IS_NOT_ZERO.length() + start);
                }
                // Example: the first failure makes the count 1, and 1 < 3, so another request
                // follows 1000 ms later. The third failure reaches 3 and reports.
                if (payStatue.mConfirmTimes < MAX_CONFIRM_TIMES && !result) {
                    LogUtil.i("payConfirm fail, mConfirmTimes:" + payStatue.mConfirmTimes);
                    repeatePayConfirm(activity, payType, orderId, orderIdComfirm, payCallback, CONFIRM_PERIOD_DELAY, fromBackWXActivity);
                } else if (payCallback != null) {
                    LogUtil.i("payConfirm onServerFail, mConfirmTimes:" + payStatue.mConfirmTimes);
                    // The return path reports the fixed text "支付失败" through both onFail code 2 and
                    // onServerFail. The status-1 path passes only the server's own message,
                    // through onServerFail.
                    if (fromBackWXActivity) {
                        payCallback.onFail(2, "支付失败");
                        payCallback.onServerFail("支付失败");
                    } else {
                        payCallback.onServerFail(errorMsg);
                    }
                }
            }

        });
    }

    /**
     * 根据管理PayStatu的对象Map，关闭所有未支付成功/支付未取消的二维码支付成功确认的轮询
     *
     * @param disableLastConfirm true，不在确认一次，false，会再次确认一次
     */
    public void cancelQrcode(boolean disableLastConfirm) {
        if (PatchProxy.isSupport(new Object[]{new Byte(disableLastConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cancelQrcode(boolean)", new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(disableLastConfirm ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cancelQrcode(boolean)", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        LogUtil.i("BBPayHttp cancelQrcode disableLastConfirm:" + disableLastConfirm);
        for (Map.Entry<PayType, PayStatus> entry : mPayStatusMap.entrySet()) {
            PayType key = entry.getKey();
            PayStatus payStatus = entry.getValue();
            // Only entries that are neither paid nor already cancelled are touched. Setting both
            // flags stops their automatic polls and mutes later success and timeout callbacks.
            if (!payStatus.mSucess && !payStatus.mCancelQrcodeConfirm) {
                payStatus.mCancelQrcodeConfirm = true;
                payStatus.disableCallback = true;
                // With disableLastConfirm true no further check runs. With false, entries that
                // have a confirmation id get one cancel-time check: a failure gives onCancel, and
                // a success is recorded but stays muted.
                if (disableLastConfirm) {
                    continue;
                } else if (TextUtils.isEmpty(payStatus.mQrcodeComfirmOrderId)) {
                    continue;
                }
                // Entries created by startThirdPartyPay have no confirmation id here and were
                // skipped above, so only QR entries reach this check.
                if (payStatus.mQrcodePayCallback != null && payStatus.mQrcodeActivity.get() != null) {
                    LogUtil.i("BBPayHttp cancelQrcode payConfirmForQrcode");
                    payConfirmForQrcode(payStatus.mQrcodeActivity.get(), key, "", payStatus.mQrcodeComfirmOrderId, payStatus.mQrcodePayCallback, true, false);
                }
            }
        }
    }

    /**
     * 手动触动二维码支付确认的轮询
     */
    public void manualConfirmQrcode() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "manualConfirmQrcode()", new Class[]{}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "manualConfirmQrcode()", new Class[]{}, Void.TYPE);
            return;
        }
        LogUtil.i("BBPayHttp manualConfirmQrcode");
        for (Map.Entry<PayType, PayStatus> entry : mPayStatusMap.entrySet()) {
            PayType key = entry.getKey();
            PayStatus payStatus = entry.getValue();
            // Unlike cancelQrcode, entries already cancelled are included and disableCallback is
            // left unchanged. An entry muted by an earlier cancel therefore stays muted during the
            // manual check.
            if (!payStatus.mSucess) {
                payStatus.mCancelQrcodeConfirm = true;
                if (TextUtils.isEmpty(payStatus.mQrcodeComfirmOrderId)) {
                    continue;
                }
                if (payStatus.mQrcodePayCallback != null && payStatus.mQrcodeActivity.get() != null) {
                    LogUtil.i("BBPayHttp manualConfirmQrcode payConfirmForQrcode");
                    // The counter reset gives the manual run its own 5-request budget. Setting
                    // mCancelQrcodeConfirm above stops the automatic poll already posted.
                    payStatus.mQrcodeConfirmTimes = 0;
                    payConfirmForQrcode(payStatus.mQrcodeActivity.get(), key, "", payStatus.mQrcodeComfirmOrderId, payStatus.mQrcodePayCallback, false, true);
                }
            }
        }
    }

    /**
     * 连接BabyBusPay的Activity中的onActivityResult方法来调用该方法
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "onActivityResult(Activity,int,int,Intent)", new Class[]{Activity.class, int.class, int.class, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "onActivityResult(Activity,int,int,Intent)", new Class[]{Activity.class, int.class, int.class, Intent.class}, Void.TYPE);
            return;
        }
        LogUtil.e("onActivityResult：JalnorenHttp ");
        BBSPay jalnoRenPay = null;

        if (mPayStatusMap != null) {
            PayStatus payStatus = null;
            // Only one BBSPay receives the result: the one stored for the first of ALIGENIE,
            // UNIONPAY and HONOR found in the map.
            if (mPayStatusMap.containsKey(PayType.ALIGENIE)) {
                payStatus = mPayStatusMap.get(PayType.ALIGENIE);
            } else if (mPayStatusMap.containsKey(PayType.UNIONPAY)) {
                payStatus = mPayStatusMap.get(PayType.UNIONPAY);
            } else if (mPayStatusMap.containsKey(PayType.HONOR)) {
                payStatus = mPayStatusMap.get(PayType.HONOR);
            }

            if (payStatus != null && payStatus.mJalnoRenPay != null) {
                jalnoRenPay = payStatus.mJalnoRenPay;
            }

            if (jalnoRenPay != null && jalnoRenPay.getPay() != null) {
                jalnoRenPay.getPay().onActivityResult(activity, requestCode, resultCode, data);
            }
        }
        // Called in every case, whether or not a stored BBSPay received the result.
        HuaweiPayHttpHelper.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 在Activity的onDestroy方法中调用该方法
     */
    public void destroy(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "destroy(Activity)", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "destroy(Activity)", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        try {
            // Nulling mQrcodePayCallback makes later cancelQrcode and manualConfirmQrcode skip
            // these entries. Polls already posted keep the callback they captured, and the entries
            // stay in the map.
            for (PayStatus payStatus : mPayStatusMap.values()) {
                payStatus.mQrcodePayCallback = null;
                if (payStatus.mJalnoRenPay != null) {
                    payStatus.mJalnoRenPay.destroy(activity);
                }
            }
            // Any Exception from a payment's destroy or from the Huawei helper is caught and
            // printed, so this method does not pass it on.
            HuaweiPayHttpHelper.destroy(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 应用退出时调用，交由各支付方式处理退出逻辑
     *
     * @param exitCallback 退出游戏回调
     */
    public void exit(Activity activity, ExitCallback exitCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, exitCallback}, this, changeQuickRedirect, false, "exit(Activity,ExitCallback)", new Class[]{Activity.class, ExitCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, exitCallback}, this, changeQuickRedirect, false, "exit(Activity,ExitCallback)", new Class[]{Activity.class, ExitCallback.class}, Void.TYPE);
            return;
        }
        // Every stored BBSPay receives the same ExitCallback. When no entry holds one, the
        // callback is never called from here.
        for (PayStatus payStatus : mPayStatusMap.values()) {
            if (payStatus.mJalnoRenPay != null) {
                payStatus.mJalnoRenPay.exitApp(activity, exitCallback);
            }
        }
    }

    /**
     * 根据渠道码和服务商码获取支付方式
     *
     * @return 对应的支付方式
     */
    public PayType convertChannelToPayType(Context context, String channelCode, String providerCode) {
        if (PatchProxy.isSupport(new Object[]{context, channelCode, providerCode}, this, changeQuickRedirect, false, "convertChannelToPayType(Context,String,String)", new Class[]{Context.class, String.class, String.class}, PayType.class)) {
            return (PayType) PatchProxy.accessDispatch(new Object[]{context, channelCode, providerCode}, this, changeQuickRedirect, false, "convertChannelToPayType(Context,String,String)", new Class[]{Context.class, String.class, String.class}, PayType.class);
        }
        return mServer.getPayTypeByBean(context, channelCode, providerCode);
    }

    public boolean isMatrix(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "isMatrix(Context)", new Class[]{Context.class}, boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "isMatrix(Context)", new Class[]{Context.class}, boolean.class);
        }
        // True exactly when MatrixUtil.isNotMatrixUrl returns false for the config's matrix flag
        // and channel. mPayHttpConfig must already be set.
        return !MatrixUtil.isNotMatrixUrl(context, mPayHttpConfig.isMatrix(), mPayHttpConfig.getChannel());
    }

    /**
     * 获取对应渠道串联的用户支付方式
     *
     * @param context 上下文
     * @param refresh 是否刷新
     * @param callback 回调
     */
    public void getPayChannel(Context context, boolean refresh, IGetChannelCallback callback) {
        if (PatchProxy.isSupport(new Object[]{context, new Byte(refresh ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "getPayChannel(Context,boolean,IGetChannelCallback)", new Class[]{Context.class, boolean.class, IGetChannelCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Byte(refresh ? (byte) 1 : (byte) 0), callback}, this, changeQuickRedirect, false, "getPayChannel(Context,boolean,IGetChannelCallback)", new Class[]{Context.class, boolean.class, IGetChannelCallback.class}, Void.TYPE);
            return;
        }
        LogUtil.i("getPayChannel");
        // The analytics event is recorded before the request. The caller's callback is wrapped in
        // GetChannelAnalyticsProxy together with the current config.
        if (mPayHttpConfig != null && mPayHttpConfig.getAnalyticsCallback() != null) {
            mPayHttpConfig.getAnalyticsCallback().recordEvent("I76577398_26C8_FC98_EA9F_A1AE04B6C3AC");
        }
        mServer.getPayChannel(context, refresh, new GetChannelAnalyticsProxy(callback, mPayHttpConfig));
    }

    /**
     * 调用华为支付相关API，初始化
     *
     * @param activity 调用的页面activity
     * @param consumableSkuList 消耗型商品列表
     * @param subscriptionSkuList 订阅商品列表
     */
    public void initHuawei(Activity activity, final List<String> consumableSkuList, final List<String> subscriptionSkuList, final ISuccessCallback productCallback, final ISuccessCallback<Boolean> checkCallback, boolean enableLog, boolean restoreOrderWhenEnter) {
        if (PatchProxy.isSupport(new Object[]{activity, consumableSkuList, subscriptionSkuList, productCallback, checkCallback, new Byte(enableLog ? (byte) 1 : (byte) 0), new Byte(restoreOrderWhenEnter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "initHuawei(Activity,List,List,ISuccessCallback,ISuccessCallback,boolean,boolean)", new Class[]{Activity.class, List.class, List.class, ISuccessCallback.class, ISuccessCallback.class, boolean.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, consumableSkuList, subscriptionSkuList, productCallback, checkCallback, new Byte(enableLog ? (byte) 1 : (byte) 0), new Byte(restoreOrderWhenEnter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "initHuawei(Activity,List,List,ISuccessCallback,ISuccessCallback,boolean,boolean)", new Class[]{Activity.class, List.class, List.class, ISuccessCallback.class, ISuccessCallback.class, boolean.class, boolean.class}, Void.TYPE);
            return;
        }
        // The public key is read from mPayConfig, so initializeInApplication must have run. The
        // helper also receives mServer.
        HuaweiPayHttpHelper.init(activity, mPayConfig.getHuaweiPublicKey(), consumableSkuList, subscriptionSkuList, productCallback, checkCallback, mServer, enableLog, restoreOrderWhenEnter);
    }

    /**
     * 华为支付在进程被杀后恢复支付结果
     */
    public void restorePayInHuaweiWhenKill(final Activity activity, final String sku, final PriceType priceType, final IPayCallback payCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, sku, priceType, payCallback}, this, changeQuickRedirect, false, "restorePayInHuaweiWhenKill(Activity,String,PriceType,IPayCallback)", new Class[]{Activity.class, String.class, PriceType.class, IPayCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, sku, priceType, payCallback}, this, changeQuickRedirect, false, "restorePayInHuaweiWhenKill(Activity,String,PriceType,IPayCallback)", new Class[]{Activity.class, String.class, PriceType.class, IPayCallback.class}, Void.TYPE);
            return;
        }
        HuaweiPayHttpHelper.restorePayInHuaweiWhenKill(activity, sku, priceType, payCallback, mServer);
    }

    /**
     * 根据历史记录恢复华为消耗型商品的支付
     *
     * @param activity 调用的Activity
     * @param checkCallback 回调
     */
    @Deprecated
    public void restorePayWithHistoryInHuawei(final Activity activity, final ISuccessCallback<Boolean> checkCallback) {
        HuaweiPayHttpHelper.restoreConsumablePayWithHistory(activity, checkCallback, mServer);
    }

    /**
     * 手动恢复华为支付
     *
     * @param activity 调用的Activity
     * @param askCallback 回调
     */
    public void restorePayInHuaweiWhenManual(final Activity activity, final ISuccessCallback<Boolean> askCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, askCallback}, this, changeQuickRedirect, false, "restorePayInHuaweiWhenManual(Activity,ISuccessCallback)", new Class[]{Activity.class, ISuccessCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, askCallback}, this, changeQuickRedirect, false, "restorePayInHuaweiWhenManual(Activity,ISuccessCallback)", new Class[]{Activity.class, ISuccessCallback.class}, Void.TYPE);
            return;
        }
        HuaweiPayHttpHelper.restorePayInHuaweiWhenManual(activity, askCallback, mServer);
    }

    /**
     * 获取应用的游戏商品列表
     *
     * @param context
     * @param iChannelCallback
     */
    public void getGameGoodsListByApp(Context context, final IGetAppGoodsCallback iChannelCallback) {
        if (PatchProxy.isSupport(new Object[]{context, iChannelCallback}, this, changeQuickRedirect, false, "getGameGoodsListByApp(Context,IGetAppGoodsCallback)", new Class[]{Context.class, IGetAppGoodsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, iChannelCallback}, this, changeQuickRedirect, false, "getGameGoodsListByApp(Context,IGetAppGoodsCallback)", new Class[]{Context.class, IGetAppGoodsCallback.class}, Void.TYPE);
            return;
        }
        LogUtil.i("getAppGoodsList");
        mServer.getGameGoodsListByApp(context, iChannelCallback);
    }

    /**
     * 平台串联的接口
     *
     * @param context
     * @param iChannelCallback
     */
    public void getGameGoodsListByPlatform(Context context, final IGetPlatformGoodsCallback iChannelCallback) {
        if (PatchProxy.isSupport(new Object[]{context, iChannelCallback}, this, changeQuickRedirect, false, "getGameGoodsListByPlatform(Context,IGetPlatformGoodsCallback)", new Class[]{Context.class, IGetPlatformGoodsCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, iChannelCallback}, this, changeQuickRedirect, false, "getGameGoodsListByPlatform(Context,IGetPlatformGoodsCallback)", new Class[]{Context.class, IGetPlatformGoodsCallback.class}, Void.TYPE);
            return;
        }
        LogUtil.i("getAppGoodsList");
        mServer.getGameGoodsListByPlatform(context, iChannelCallback);
    }

    /**
     * 显示华为订阅商品
     *
     * @param activity 调用的Activity
     * @param sku 商品ID
     */
    public void showHuaweiSubscription(final Activity activity, String sku) {
        if (PatchProxy.isSupport(new Object[]{activity, sku}, this, changeQuickRedirect, false, "showHuaweiSubscription(Activity,String)", new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, sku}, this, changeQuickRedirect, false, "showHuaweiSubscription(Activity,String)", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        HuaweiPayHttpHelper.showSubscription(activity, sku);
    }

    /**
     * 查询华为已拥有的订阅商品
     */
    public void obtainOwnedPurchasesWithSubscription(Activity activity, List<String> skuList, ISuccessCallback<Map<String, Boolean>> owneCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, skuList, owneCallback}, this, changeQuickRedirect, false, "obtainOwnedPurchasesWithSubscription(Activity,List,ISuccessCallback)", new Class[]{Activity.class, List.class, ISuccessCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, skuList, owneCallback}, this, changeQuickRedirect, false, "obtainOwnedPurchasesWithSubscription(Activity,List,ISuccessCallback)", new Class[]{Activity.class, List.class, ISuccessCallback.class}, Void.TYPE);
            return;
        }
        HuaweiPayHttpHelper.obtainOwnedPurchasesWithSubscription(activity, skuList, owneCallback);
    }

    /**
     * 获取华为商品的信息
     */
    public void obtainProductInfo(Activity activity, PriceType priceType, List<String> skuList, ISuccessCallback<Map<String, ProductInfoForHuawei>> productsCallback) {
        if (PatchProxy.isSupport(new Object[]{activity, priceType, skuList, productsCallback}, this, changeQuickRedirect, false, "obtainProductInfo(Activity,PriceType,List,ISuccessCallback)", new Class[]{Activity.class, PriceType.class, List.class, ISuccessCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, priceType, skuList, productsCallback}, this, changeQuickRedirect, false, "obtainProductInfo(Activity,PriceType,List,ISuccessCallback)", new Class[]{Activity.class, PriceType.class, List.class, ISuccessCallback.class}, Void.TYPE);
            return;
        }
        HuaweiPayHttpHelper.obtainProductInfo(activity, priceType, skuList, productsCallback);
    }

    /**
     * 主动上传华为log文件
     * @param activity
     */
    public void uploadLogFile(final Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "uploadLogFile(Activity)", new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "uploadLogFile(Activity)", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        HuaweiPayHttpHelper.uploadLogFile(activity, mServer);
    }

    /**
     * 原生支付
     * @param activity
     * @param payBean
     * @param listener
     */
    public void nativePay(Activity activity, PayBean payBean, INativePayListener listener) {
        if (PatchProxy.isSupport(new Object[]{activity, payBean, listener}, this, changeQuickRedirect, false, "nativePay(Activity,PayBean,INativePayListener)", new Class[]{Activity.class, PayBean.class, INativePayListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payBean, listener}, this, changeQuickRedirect, false, "nativePay(Activity,PayBean,INativePayListener)", new Class[]{Activity.class, PayBean.class, INativePayListener.class}, Void.TYPE);
            return;
        }
        // nativePay reports through INativePayListener.result with code 0 for success, 1 for
        // failure or an already owned product, and 2 for cancel.
        if (payBean == null) {
            LogUtil.i("nativePay data wrong, payBean is null");
            if (listener != null) {
                listener.result(1, "支付数据错误");
            }
            return;
        }
        LogUtil.i("nativePay payBean:" + payBean.toString());
        Map payData = null;
        // Malformed JSON is caught and leaves payData null. Gson also returns null for an empty or
        // null string, and all of these fail below with code 1.
        try {
            payData = new Gson().fromJson(payBean.getPayData(), Map.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (payBean.getPayType() == null) {
            // 未指定支付方式时，根据渠道码和服务商码获取
            payBean.setPayType(mServer.getPayTypeByBean(activity, payBean.getChannelCode(), payBean.getProviderCode()));
        }

        if (payBean.getPayType() == null || payData == null) {
            LogUtil.i("nativePay data wrong, payType:" + payBean.getPayType() + " payData:" + payBean.getPayData());
            if (listener != null) {
                listener.result(1, "支付数据错误");
            }
            return;
        }

        final PayType payType = payBean.getPayType();

        // Instead of asking mServer.pay for an order, this takes the bean's trade and merchant
        // numbers, channel and provider codes and decoded payData. It packs them into a DataBean
        // for mServer.dealPlatformOrderInfo.
        PlatformOrderResponseBean.DataBean orderBean = new PlatformOrderResponseBean.DataBean();
        orderBean.setTradeNo(payBean.getTradeNo());
        orderBean.setMerchantNo(payBean.getMerchantNo());
        orderBean.setChannelCode(payBean.getChannelCode());
        orderBean.setProviderCode(payBean.getProviderCode());
        orderBean.setPayData(payData);

        // Huawei payments signal success only through onServerSuccess and also report
        // onServerFail. Other types signal success on onSuccess and ignore the server callbacks.
        // Request, QR and QR-cancel events are ignored for every type.
        PayCallbackAnalyticsProxy analyticsProxy = new PayCallbackAnalyticsProxy(new IPayCallback() {
            @Override
            public void onRequestSuccess() {}
            @Override
            public void onSuccess(PayType type, PayOrderInfoBean bean) {
                if (PatchProxy.isSupport(new Object[]{type, bean}, this, changeQuickRedirect, false, "onSuccess(PayType,PayOrderInfoBean)", new Class[]{PayType.class, PayOrderInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{type, bean}, this, changeQuickRedirect, false, "onSuccess(PayType,PayOrderInfoBean)", new Class[]{PayType.class, PayOrderInfoBean.class}, Void.TYPE);
                    return;
                }
                LogUtil.i("IPayCallback  onSuccess");
                // 华为支付在onServerSuccess中回调
                if (!PayType.isHuaweiPay(type)) {
                    if (listener != null) {
                        listener.result(0, "");
                    }
                }
            }


            @Override
            public void onServerSuccess(PayType type, PayOrderInfoBean bean) {
                if (PatchProxy.isSupport(new Object[]{type, bean}, this, changeQuickRedirect, false, "onServerSuccess(PayType,PayOrderInfoBean)", new Class[]{PayType.class, PayOrderInfoBean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{type, bean}, this, changeQuickRedirect, false, "onServerSuccess(PayType,PayOrderInfoBean)", new Class[]{PayType.class, PayOrderInfoBean.class}, Void.TYPE);
                    return;
                }
                LogUtil.i("IPayCallback  onServerSuccess");
                if (PayType.isHuaweiPay(type)) {
                    if (listener != null) {
                        listener.result(0, "");
                    }
                }
            }

            @Override
            public void onProductOwned() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "onProductOwned()", new Class[]{}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "onProductOwned()", new Class[]{}, Void.TYPE);
                    return;
                }
                LogUtil.i("IPayCallback  onProductOwned");
                if (listener != null) {
                    listener.result(1, "您已购买该商品");
                }
            }

            @Override
            public void onCancel() {
                if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "onCancel()", new Class[]{}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "onCancel()", new Class[]{}, Void.TYPE);
                    return;
                }
                LogUtil.i("IPayCallback  onCancel");
                if (listener != null) {
                    listener.result(2, "");
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, "onFail(int,String)", new Class[]{int.class, String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code), error}, this, changeQuickRedirect, false, "onFail(int,String)", new Class[]{int.class, String.class}, Void.TYPE);
                    return;
                }
                LogUtil.i("IPayCallback  onFail");
                if (listener != null) {
                    listener.result(1, error);
                }
            }

            @Override
            public void onRequestFail() {}
            @Override
            public void onQrcode(List<Pair<PayType, String>> list) {}
            @Override
            public void onQrCodeCancel() {}
            @Override
            public void onServerFail(String error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "onServerFail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "onServerFail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                LogUtil.i("IPayCallback  onServerFail");
                // onServerFail receives no type, so the captured payType decides whether the
                // failure is passed on.
                if (PayType.isHuaweiPay(payType)) {
                    if (listener != null) {
                        listener.result(1, error);
                    }
                }
            }
        }, mPayHttpConfig, payType.name(), payBean.getPriceType());

        final IPayCallback payCallback = analyticsProxy;

        final Callback<Map<String, String>> serverCallback = new Callback<Map<String, String>>() {

            @Override
            public void fail(String errorMsg) {
                if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, "fail(String)", new Class[]{String.class}, Void.TYPE);
                    return;
                }
                onPayFail(payCallback, payType.name(), errorMsg);
            }

            @Override
            public void success(Map<String, String> data) {
                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "success(Map)", new Class[]{Map.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "success(Map)", new Class[]{Map.class}, Void.TYPE);
                    return;
                }
                String orderId = data.get(ORDERID);
                String orderIdComfirm = data.get(ORDERID_COMFIRM);
                LogUtil.i("pay success orderId:" + orderId + "," + ORDERID_COMFIRM + ":" + orderIdComfirm);
                String params = data.get(PARAMS);

                Map<PayType, AbstractPayParams> paramsMap = mServer.getParamsParser(payType);
                // Narrower than pay's dispatch. Only SDK and Huawei types start a payment from
                // here, and only the Honor and Huawei sku rules apply.
                if (PayType.isCommonSDKPay(payType)) {
                    if (PayType.isHonor(payType) && TextUtils.isEmpty(payBean.getSku())) {
                        onPayFail(payCallback, payType.name(), "未传入商品ID");
                        return;
                    }
                    startThirdPartyPay(activity, payType, orderId, orderIdComfirm, params, paramsMap, payCallback);
                } else if (PayType.isHuaweiPay(payType)) {
                    if (TextUtils.isEmpty(payBean.getSku())) {
                        onPayFail(payCallback, payType.name(), "未传入商品ID");
                    } else {
                        HuaweiPayHttpHelper.startPay(activity, orderId, orderIdComfirm, params, payBean.getSku(), payBean.getPriceType(), payCallback, mServer);
                    }
                }
            }

        };

        mServer.dealPlatformOrderInfo(activity, orderBean, payBean, payType, serverCallback);

    }


    private void onPayFail(IPayCallback callback, String payType, String errorMsg) {
        if (PatchProxy.isSupport(new Object[]{callback, payType, errorMsg}, this, changeQuickRedirect, false, "onPayFail(IPayCallback,String,String)", new Class[]{IPayCallback.class, String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback, payType, errorMsg}, this, changeQuickRedirect, false, "onPayFail(IPayCallback,String,String)", new Class[]{IPayCallback.class, String.class, String.class}, Void.TYPE);
            return;
        }
        // Every failure routed here uses code 2. A null callback simply means nothing is reported.
        if (callback != null) {
            callback.onFail(2, errorMsg);
        }
    }

    /**
     * 查找已签约的支付宝协议 ，包括：服务、周期产品
     * @param activity 调用的Activity
     */
    public void queryAliPaySubscription(Activity activity, IAliPaySubscribeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, callback}, this, changeQuickRedirect, false, "queryAliPaySubscription(Activity,IAliPaySubscribeCallback)", new Class[]{Activity.class, IAliPaySubscribeCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, callback}, this, changeQuickRedirect, false, "queryAliPaySubscription(Activity,IAliPaySubscribeCallback)", new Class[]{Activity.class, IAliPaySubscribeCallback.class}, Void.TYPE);
            return;
        }
        mServer.queryAliPaySubscription(activity, callback);
    }
    
    /**
     * 解约支付宝协议
     * @param activity 调用的Activity
     * @param agreementNo 协议号
     * @param callback 回调
     */
    public void deleteAliPaySubscription(Activity activity, String agreementNo, IDeleteAliPaySubscribeCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, agreementNo, callback}, this, changeQuickRedirect, false, "deleteAliPaySubscription(Activity,String,IDeleteAliPaySubscribeCallback)", new Class[]{Activity.class, String.class, IDeleteAliPaySubscribeCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, agreementNo, callback}, this, changeQuickRedirect, false, "deleteAliPaySubscription(Activity,String,IDeleteAliPaySubscribeCallback)", new Class[]{Activity.class, String.class, IDeleteAliPaySubscribeCallback.class}, Void.TYPE);
            return;
        }
        mServer.deleteAliPaySubscription(activity, agreementNo, callback);
    }

    /**
     * 恢复购买
     * @param activity 调用的Activity
     * @param payType 支付方式
     * @param callback 回调
     */
    public void restorePurchase(Activity activity, PayType payType, IRestorePurchaseCallback callback) {
        if (PatchProxy.isSupport(new Object[]{activity, payType, callback}, this, changeQuickRedirect, false, "restorePurchase(Activity,PayType,IRestorePurchaseCallback)", new Class[]{Activity.class, PayType.class, IRestorePurchaseCallback.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, payType, callback}, this, changeQuickRedirect, false, "restorePurchase(Activity,PayType,IRestorePurchaseCallback)", new Class[]{Activity.class, PayType.class, IRestorePurchaseCallback.class}, Void.TYPE);
            return;
        }
        mServer.restorePurchase(activity, payType, callback);
    }

    /**
     * 支付状态类，内部使用，查看成员变量解释可以了解串联内部运作机制
     */
    public static class PayStatus {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 轮询的次数
         */
        private int mConfirmTimes = 0;
        /**
         * There are two separate counters. mConfirmTimes drives payConfirm for SDK confirmation
         * (limit 3), and this one drives payConfirmForQrcode (30 automatic, 5 manual). Each is
         * reset by the code that starts its loop.
         */
        private int mQrcodeConfirmTimes = 0;

        /**
         * Set only for SDK payments started in startThirdPartyPay and null for QR entries.
         * onActivityResult, destroy and exit reach the SDK through it.
         */
        private BBSPay mJalnoRenPay;
        /**
         * 是否已支付成功
         */
        private boolean mSucess = false;
        /**
         * 为true时停止二维码支付确认的轮询
         */
        private boolean mCancelQrcodeConfirm = false;
        /**
         * 停止所有回调
         */
        private boolean disableCallback = false;

        /**
         * 二维码专用
         */
        private String mQrcodeComfirmOrderId;
        /**
         * Both are set by startQrcodePay so that cancelQrcode and manualConfirmQrcode can run a
         * check for the entry later. If destroy nulls the callback or the Activity has been
         * collected, those methods skip it.
         */
        private IPayCallback mQrcodePayCallback;
        private WeakReference<Activity> mQrcodeActivity;
    }

}
