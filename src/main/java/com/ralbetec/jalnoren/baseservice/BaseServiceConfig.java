/*
 * Static entry point for configuring the base-service module: it registers app and activity
 * lifecycle callbacks, runs start-up initialisation, and forwards each setting to BBAppHelper,
 * except the default language, which goes to LanguageUtil. init(channel) first calls
 * BBAppHelper.init(), then applies the channel only when it is non-empty, and finally routes
 * engine log output through LogUtil.
 */
package com.ralbetec.jalnoren.baseservice;

import android.app.Application;
import android.text.TextUtils;

import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.engine.EngineLogHelper;
import com.ralbetec.android.base.util.LanguageUtil;

/**
 * 通用服务【base-service】配置中心
 */

public class BaseServiceConfig {

    /**
     * 添加模块APPLifecycle回调
     */
    public static void registerActivityLifecycleCallback(Application application) {
        // A null application returns before either lifecycle manager is registered.
        if (application == null) {
            return;
        }
        //注册App周期回调
        AppModuleManager.get().registerLifecycle(application);

        //注册Activity周期回调
        BBActivityLifecycleManager.getInstance().registerLifecycle(application);
    }

    /**
     * 版本代号
     */
    public static int getVersionCode() {
        // The version code comes from the build configuration, while the version name below is a
        // fixed literal.
        return BuildConfig.sdkVersionCode;
    }

    /**
     * 版本名称
     */
    public static String getVersionName() {
        return "4.8.0";
    }


    /**
     * 初始化
     */
    public static void init() {
        // Passes a null channel, so the channel step in init(String) is skipped.
        init(null);
    }

    /**
     * @param channel 渠道
     */
    public static void init(String channel) {
        // Runs before the optional channel assignment and the log hook.
        BBAppHelper.init();

        // A null or empty channel leaves whatever channel BBAppHelper already holds.
        if (!TextUtils.isEmpty(channel)) {
            BaseServiceConfig.setChannel(channel);
        }

        // Each call to init installs a new engine log implementation in place of the previous one.
        EngineLogHelper.setLogImpl(new EngineLogHelper.IEngineLog() {
            @Override
            public void printLog(String message, Object... args) {
                // The message and its arguments are passed unchanged to the bordered debug log.
                LogUtil.printBorder().d(message, args);
            }
        });
    }

    /**
     * 设置是否为国际版本
     *
     * @param isInternational boolean 是否为国际版本
     */
    public static void setIsInternationalApp(boolean isInternational) {
        BBAppHelper.setIsInternationalApp(isInternational);
    }

    /**
     * 默认语言设置
     *
     * @param defaultLanguage 默认语言
     */
    public static void setDefaultLanguage(String defaultLanguage) {
        LanguageUtil.setDefaultLanguage(defaultLanguage);
    }

    /**
     * 设置是否自动初始化SDK
     *
     * @param isAutoInit
     */
    public static void setAutoInitSDK(boolean isAutoInit) {
        BBAppHelper.setAutoInitSDK(isAutoInit);
    }

    /**
     * 设置是否异步初始化SDK
     *
     * @param isAsync boolean 是否异步初始化SDK
     */
    public static void setInitSDKAsync(boolean isAsync) {
        BBAppHelper.setInitSDKAsync(isAsync);
    }

    /**
     * 设置是否在主线程回调请求数据
     *
     * @param shouldExecOnUIThread boolean 是否在主线程回调
     */
    public static void setCallbackOnUIThread(boolean shouldExecOnUIThread) {
        BBAppHelper.setCallbackOnUIThread(shouldExecOnUIThread);
    }

    /**
     * 设置渠道
     *
     * @param channel String 渠道号
     */
    public static void setChannel(String channel) {
        BBAppHelper.setChannel(channel);
    }
}
