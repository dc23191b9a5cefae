/*
 * Starts payments through pluggable platform factories, keyed by PayType. One shared instance
 * holds the current Activity through a weak reference, and the fluent setters choose the pay type,
 * parameter JSON, optional custom parameters and a listener. start() builds the parameters and
 * stores them, with the factory's result converter, in PayGlobalController before asking the
 * factory for an IPay to pay with. The static methods run every platform factory through the
 * application lifecycle, and initializeInApplication fills the shared list of usable pay types.
 * Expected order: initializeInApplication once, then getInstance(activity), payType before
 * setOnPaymentListener and start, and destroy when done.
 */
package com.ralbetec.jalnoren.pay;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.internal.AbstractPayParams;
import com.ralbetec.jalnoren.pay.internal.AbstractPlatformFactory;
import com.ralbetec.jalnoren.pay.internal.BBPayHelper;
import com.ralbetec.jalnoren.pay.internal.IPay;
import com.ralbetec.jalnoren.pay.internal.IPayResultConverter;
import com.ralbetec.jalnoren.pay.internal.LogUtil;
import com.ralbetec.jalnoren.pay.internal.PayGlobalController;
import com.ralbetec.jalnoren.pay.internal.ThreadHelper;
import com.ralbetec.jalnoren.pay.internal.VersionUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 支付调起核心类
 */
public class BBSPay {
    /**
     * Patch hook; every method that calls PatchProxy.proxy returns the patched result when
     * isSupported is set.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by all callers; null before the first getInstance(Activity) and again after destroy.
     */
    private static BBSPay mInstance;

    /**
     * Filled only by initializeInApplication, which appends without checking for duplicates, so
     * calling it twice lists types twice; the getter returns this live list.
     */
    private static List<PayType> payTypeList = new ArrayList<>();

    public static List<PayType> getPayTypeList() {
        return payTypeList;
    }

    /**
     * Resolved by payType(); null means the type has no platform, and start() then returns false.
     */
    private AbstractPlatformFactory mPlatformFactory;//支付平台工厂
    private IPay mPay;//支付平台基类
    private PayType mPayType;
    /**
     * Passed unchanged to AbstractPayParams.build; stays null if params() is never called.
     */
    private String mParamsJson;//JSON字符串类型的支付所需参数

    //支持用户自定义支付所需参数
    private Map<PayType, AbstractPayParams> customPayParamsMap;


    //保持一个Activity的弱引用。
    private WeakReference<Activity> weakReference;


    private BBSPay(Activity activity) {
        weakReference = new WeakReference<>(activity);
    }

    /**
     * 不建议使用，建议使用getInstance(Activity activity)方式
     */
    public static BBSPay getInstance() {
        // Can return null before getInstance(Activity) has run or after destroy.
        return mInstance;
    }

    /**
     * 获取实例化对象
     */
    public static BBSPay getInstance(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, "getInstance(Activity)", new Class[]{Activity.class}, BBSPay.class);
        if (result.isSupported) {
            return (BBSPay) result.result;
        } else {
            // The lock covers only creation, so ThreadHelper.init runs once per new instance,
            // which includes again after destroy.
            synchronized (BBSPay.class) {
                if (mInstance == null) {
                    mInstance = new BBSPay(activity);
                    ThreadHelper.init();//初始化线程池
                }
            }
            // Runs on every call, outside the lock, so the most recent Activity replaces the
            // earlier one.
            mInstance.weakReference = new WeakReference<>(activity);
            return mInstance;
        }
    }

    /**
     * 支付所需参数
     */
    private Map<String, Object> getParams() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getParams()", new Class[0], Map.class);
        if (result.isSupported) {
            return (Map) result.result;
        }
        Map<String, Object> params = new HashMap<>();
        //如果用户有自定义相关参数，可以传递custom，需要参数可以自己定义
        AbstractPayParams abstractPayParams;
        // A custom entry for the current type wins; if the map lacks one or maps it to null, the
        // factory's own params are used.
        if (customPayParamsMap != null && customPayParamsMap.get(mPayType) != null) {
            abstractPayParams = customPayParamsMap.get(mPayType);
        } else if (mPlatformFactory != null) {
            abstractPayParams = mPlatformFactory.params();
        } else {
            //没有支付信息，停止执行
            return params;
        }
        // A null return from build makes start() return false.
        return abstractPayParams.build(mParamsJson);
    }

    /**
     * 支付所需参数
     */
    public BBSPay params(String paramsJson) {
        mParamsJson = paramsJson;
        return this;
    }

    /**
     * 设置支付类型
     */
    public BBSPay payType(PayType payType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{payType}, this, changeQuickRedirect, false, "payType(PayType)", new Class[]{PayType.class}, BBSPay.class);
        if (result.isSupported) {
            return (BBSPay) result.result;
        }
        mPayType = payType;
        // Uses the currently referenced Activity, which is null once it has been collected; the
        // factory is replaced on every call.
        mPlatformFactory = AbstractPlatformFactory.factory(weakReference.get(), payType);
        return this;
    }

    /**
     * 设置自定义支付参数
     */
    public BBSPay customPayParamsMap(Map<PayType, AbstractPayParams> customPayParamsMap) {
        this.customPayParamsMap = customPayParamsMap;
        return this;
    }

    /**
     * 设置Debug模式，打印相关日志
     */
    public BBSPay debug(boolean debug) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(debug ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "debug(boolean)", new Class[]{Boolean.TYPE}, BBSPay.class);
        if (result.isSupported) {
            return (BBSPay) result.result;
        }
        LogUtil.setDebug(debug);
        return this;
    }

    /**
     * 启动支付
     */
    public boolean start() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "start()", new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        Map<String, Object> params = getParams();
        // All three must be present; getParams runs first, so a null factory still yields an empty
        // map and is caught by the first check.
        if (mPlatformFactory == null || mPayType == null || params == null) {
            return false;
        }
        // Extras and the converter are stored globally before paying, so result handling triggered
        // by pay already sees them.
        PayGlobalController.getInstance().putExtras(params);
        mPay = mPlatformFactory.getPay(weakReference.get());
        IPayResultConverter converter = mPlatformFactory.resultConverter();
        PayGlobalController.getInstance().setConverterAdapter(converter);
        // Returns true even when the factory supplies no IPay and nothing is paid.
        if (mPay != null) {
            mPay.pay(params);
        }
        return true;
    }

    public void destroy(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "destroy(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        //释放数据
        PayGlobalController.getInstance().release();
        // Only the static slot is cleared; this object keeps mPay and its factory, and the next
        // getInstance(Activity) builds a new instance.
        mInstance = null;
        if (mPlatformFactory != null) {
            mPlatformFactory.destroy(activity);
        }
        // Later calls on this object see a null Activity.
        weakReference.clear();
    }

    /**
     * 退出应用
     */
    public void exitApp(Activity activity, ExitCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false, "exitApp(Activity,ExitCallback)", new Class[]{Activity.class, ExitCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        // Does nothing until start() has obtained an IPay.
        if (mPay != null) {
            mPay.exitApp(activity, callback);
        }
    }

    /**
     * 设置支付结果回调
     */
    public BBSPay setOnPaymentListener(IOnPaymentListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, "setOnPaymentListener(IOnPaymentListener)", new Class[]{IOnPaymentListener.class}, BBSPay.class);
        if (result.isSupported) {
            return (BBSPay) result.result;
        }
        //设置监听
        PayGlobalController.getInstance().registerLifecycleObserver(mPayType, weakReference.get(), listener);
        return this;
    }

    /**
     * 获取支付平台基类实例
     */
    public IPay getPay() {
        return mPay;
    }

    /**
     * 初始化，通常在Application中调用
     */
    public static void initializeInApplication(Application application, PayConfig payConfig) {
        if (PatchProxy.proxy(new Object[]{application, payConfig}, (Object) null, changeQuickRedirect, true, "initializeInApplication(Application,PayConfig)", new Class[]{Application.class, PayConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        String buildTime = "2025-08-01 14:08:38";
        String lastCommitId = "8f34340";
        String head = "true";
        // Package name falls back to an empty string when application is null.
        Log.i("BBSPay",
                "init packageName:" + (application != null ? application.getPackageName() : "") + ",versionName:4.8.5,versionCode:" + VersionUtil.getVersionCode("4.8.5") + ",buildTime:" + buildTime + ",git_commit:" + lastCommitId + ",minify_enabled:" + head
        );
        LogUtil.i("BBSPay initialize payConfig:" + payConfig.toString());
        //初始化数据
        for (PayType payType : PayType.values()) {
            // A non-null factory marks the platform as available: it is initialised and its type
            // listed.
            AbstractPlatformFactory platformFactory = AbstractPlatformFactory.factory(application, payType);
            if (platformFactory != null) {
                platformFactory.init(application, payConfig);
                payTypeList.add(payType);
            }
        }
        //二维码类型的payType加入可用列表，这里有3种二维码类型
        payTypeList.add(PayType.ALI_QRCODE);
        payTypeList.add(PayType.WECAHT_QRCODE);
        payTypeList.add(PayType.UNION_QRCODE);

        //华为支付类型处理
        PayType payType = PayType.HUAWEI;
        String huaweiPayClassName = AbstractPlatformFactory.getPlatformSpecialClassName(application, payType);
        // HUAWEI is listed only when a non-empty special class name is found for it.
        if (!TextUtils.isEmpty(huaweiPayClassName)) {
            payTypeList.add(payType);
        }

        //注册Application Lifecycle监听
        BBPayHelper.registerLifecycleCallbacks(application);
    }

    /**
     * 释放资源，通常在Application中调用；
     */
    public static void terminate(Application application) {
        if (PatchProxy.proxy(new Object[]{application}, (Object) null, changeQuickRedirect, true, "terminate(Application)", new Class[]{Application.class}, Void.TYPE).isSupported) {
            return;
        }
        //释放各支付平台资源
        for (PayType payType : PayType.values()) {
            AbstractPlatformFactory platformFactory = AbstractPlatformFactory.factory(application, payType);
            if (platformFactory != null) {
                platformFactory.terminate(application);
            }
        }
    }

    /**
     * 支付 Activity 触发 onCreate 时调用
     */
    public static void initWithActivity(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, (Object) null, changeQuickRedirect, true, "initWithActivity(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null Activity does nothing; otherwise every available platform factory gets the
        // Activity.
        if (activity != null) {
            PayType[] values = PayType.values();
            for (PayType payType : values) {
                AbstractPlatformFactory creatPlatformFactory = AbstractPlatformFactory.factory(activity, payType);
                if (creatPlatformFactory != null) {
                    creatPlatformFactory.initWithActivity(activity);
                }
            }
        }
    }
}
