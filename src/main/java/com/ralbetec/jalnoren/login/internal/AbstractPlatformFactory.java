/*
 * Resolves, builds and caches one login platform implementation per login type. factory() first
 * checks a static map keyed by the type's enum name. On a miss it reads the implementing class
 * name from the application's manifest meta-data, builds an instance through that class's
 * no-argument constructor, and stores it for later calls. Subclasses must implement login; every
 * other lifecycle hook defaults to doing nothing. Each static method first offers the call to the
 * Robust patch proxy and returns the patch's result when the proxy reports it as supported.
 */
package com.ralbetec.jalnoren.login.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.login.LogUtil;
import com.ralbetec.jalnoren.login.LoginCallback;
import com.ralbetec.jalnoren.login.LoginConfig;
import com.ralbetec.jalnoren.login.LoginParam;
import com.ralbetec.jalnoren.login.LoginType;
import com.ralbetec.jalnoren.login.LogoutCallback;
import com.ralbetec.jalnoren.login.ShanyanCallback;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 抽象的登录平台工厂
 */

public abstract class AbstractPlatformFactory {
    /**
     * Hook handed to every PatchProxy.proxy call in this class; when a patch reports a call as
     * supported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed by LoginType.name(); the shown code only adds entries and never removes them, so a
     * cached factory is reused for the rest of the process.
     */
    private static Map<String, AbstractPlatformFactory> factoryMap = new HashMap<>();

    /**
     * 获取工厂实例
     *
     * @param context      上下文
     * @param loginType    登录类型
     * @return AbstractPlatformFactory
     */
    public static AbstractPlatformFactory factory(Context context, LoginType loginType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, loginType}, null, changeQuickRedirect, true, "factory(Context,LoginType)", new Class[]{Context.class, LoginType.class}, AbstractPlatformFactory.class);
        if (proxy.isSupported) {
            return (AbstractPlatformFactory) proxy.result;
        }
        // A cache hit skips the manifest lookup and reflection; failed lookups are not cached, so
        // an unsupported type re-reads meta-data on every call.
        if (factoryMap.containsKey(loginType.name())) {
            return factoryMap.get(loginType.name());
        }
        String platformClassName = getPlatformClassName(context, loginType);
        // A missing meta-data entry means the type is not configured, so the caller gets null
        // rather than an exception.
        if (TextUtils.isEmpty(platformClassName)) {
            LogUtil.e(loginType.name() + " no support");
            return null;
        }

        AbstractPlatformFactory platformFactory = newInstance(platformClassName);
        // A name that is configured but cannot be built is treated more harshly than a missing
        // one: it throws instead of returning null.
        if (platformFactory == null) {
            LogUtil.e(loginType.name() + " do not have implements class");
            throw new RuntimeException(loginType.name() + " no support,do not have implements class");
        }

        factoryMap.put(loginType.name(), platformFactory);
        return platformFactory;
    }

    /**
     * 获取实现类的名称
     *
     * @param context      上下文
     * @param loginType    登录类型
     * @return String
     */
    private static String getPlatformClassName(Context context, LoginType loginType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, loginType}, null, changeQuickRedirect, true, "getPlatformClassName(Context,LoginType)", new Class[]{Context.class, LoginType.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        try {
            // metaData is null when the application declares no meta-data at all, which is handled
            // on the next line rather than left to throw.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // The key is "BBS_LOGIN_" followed by the enum name, so a constant named X is looked
            // up as BBS_LOGIN_X and its value must be a fully qualified class name.
            return metaData == null ? null : metaData.getString("BBS_LOGIN_" + loginType.name());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package's own application info cannot be found.
        return null;
    }

    /**
     * 通过反射构造实例
     *
     * @param className    类名
     * @return AbstractPlatformFactory
     */
    private static AbstractPlatformFactory newInstance(String className) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{className}, null, changeQuickRedirect, true, "newInstance(String)", new Class[]{String.class}, AbstractPlatformFactory.class);
        if (proxy.isSupported) {
            return (AbstractPlatformFactory) proxy.result;
        }

        try {
            // asSubclass throws ClassCastException when the named class does not extend this type,
            // which the catch below turns into null.
            Class<?> clazz = Class.forName(className).asSubclass(AbstractPlatformFactory.class);
            Constructor<?> cons = clazz.getDeclaredConstructor();
            // Allows a private no-argument constructor to be used.
            cons.setAccessible(true);
            return (AbstractPlatformFactory) cons.newInstance();
        } catch (Exception e) {
            // Any failure, whether the class is missing, has no no-argument constructor, has the
            // wrong type or throws while being built, collapses to null, and factory() turns that
            // into a RuntimeException.
            return null;
        }
    }

    /**
     * 初始化SDK
     *
     * @param application    上下文
     * @param loginConfig    配置
     */
    public void init(Application application, LoginConfig loginConfig) {
    }

    /**
     * 执行登录操作
     *
     * @param activity     上下文
     * @param loginParam    参数
     * @param loginCallback    结果监听
     */
    public abstract void login(Activity activity, LoginParam loginParam, LoginCallback loginCallback);

    /**
     * Optional hooks default to empty bodies, so a platform overrides only those it supports and
     * callers can invoke any of them safely.
     */
    public void autoLogin(Activity activity, LoginParam loginParam, LoginCallback loginCallback) {
    }

    public void getPhoneInfo(ShanyanCallback.EventCallback callback) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void logout(Activity activity, LogoutCallback logoutCallback) {
    }

    public void destroy(Context context) {
    }

    public void terminate(Application application) {
    }
}
