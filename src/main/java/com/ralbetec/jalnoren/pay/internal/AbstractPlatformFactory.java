package com.ralbetec.jalnoren.pay.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.ralbetec.jalnoren.pay.PayConfig;
import com.ralbetec.jalnoren.pay.PayType;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 抽象的支付平台工厂：每个渠道的工厂类名写在 manifest 的 meta-data "BBS_PAY_" + 渠道名 中
 * （与 {@link PayType#isSupportPayType} 读的是同一个键），按渠道名缓存。
 */
public abstract class AbstractPlatformFactory {

    private static final Map<String, AbstractPlatformFactory> factoryMap = new HashMap<>();

    /**
     * 获取工厂实例；渠道未配置时返回 null
     */
    public static AbstractPlatformFactory factory(Context context, PayType payType) {
        if (payType == null) {
            return null;
        }
        synchronized (factoryMap) {
            if (factoryMap.containsKey(payType.name())) {
                return factoryMap.get(payType.name());
            }
            String className = getMetaData(context, "BBS_PAY_" + payType.name());
            if (TextUtils.isEmpty(className)) {
                return null;
            }
            AbstractPlatformFactory platformFactory = newInstance(className);
            if (platformFactory == null) {
                LogUtil.e(payType.name() + " no support,do not have implements class " + className);
                return null;
            }
            factoryMap.put(payType.name(), platformFactory);
            return platformFactory;
        }
    }

    /**
     * 特殊渠道（华为）的实现类名，写在 meta-data "BBS_SPECIAL_PAY_" + 渠道名 中
     */
    public static String getPlatformSpecialClassName(Context context, PayType payType) {
        return getMetaData(context, "BBS_SPECIAL_PAY_" + payType.name());
    }

    private static String getMetaData(Context context, String key) {
        if (context == null) {
            return null;
        }
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e(e);
            return null;
        }
    }

    private static AbstractPlatformFactory newInstance(String className) {
        try {
            Class<? extends AbstractPlatformFactory> clazz = Class.forName(className).asSubclass(AbstractPlatformFactory.class);
            Constructor<? extends AbstractPlatformFactory> cons = clazz.getDeclaredConstructor();
            cons.setAccessible(true);
            return cons.newInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 初始化渠道 SDK（Application 中调用）；不需要初始化的渠道沿用此处
     */
    public void init(Application application, PayConfig payConfig) {
        LogUtil.i(getClass().getSimpleName() + " init");
    }

    /**
     * 支付 Activity 创建时调用
     */
    public void initWithActivity(Activity activity) {
        LogUtil.i(getClass().getSimpleName() + " initWithActivity " + activity.getClass().getSimpleName());
    }

    public abstract IPay getPay(Activity activity);

    public abstract AbstractPayParams params();

    public abstract IPayResultConverter resultConverter();

    public void destroy(Context context) {
        LogUtil.i(getClass().getSimpleName() + " destroy");
    }

    public void terminate(Application application) {
        synchronized (factoryMap) {
            factoryMap.values().remove(this);
        }
    }
}
