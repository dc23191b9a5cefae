/*
 * Holds process-wide app settings in static fields and routes app-level calls to other managers.
 * Setters such as setChannel, setAutoInitSDK and setLocale store values that the matching getters
 * or resetLocale read later, with no synchronization. init posts a refresh of the start info to
 * the callback thread, registers suppliers for four lifecycle managers with BBLifecycleManager
 * keyed by listener interface, then starts ScreenFoldManager. Locale handling is a two-step pair:
 * setLocale records the target locale and its language code, and resetLocale later applies that
 * locale to a context's resources when the current language code differs.
 */
package com.ralbetec.jalnoren.baseservice;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.reflect.TypeToken;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.proxy.BBLifecycleManager;
import com.ralbetec.jalnoren.base.proxy.JsonUtil;
import com.ralbetec.jalnoren.baseservice.bean.AppConfig;
import com.ralbetec.jalnoren.baseservice.bean.AppStartInfo;
import com.ralbetec.jalnoren.baseservice.core.AppCallbackThreadManager;
import com.ralbetec.jalnoren.baseservice.homepage.HomePageShowManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityResult;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.interfaces.IRequestPermissionsResult;
import com.ralbetec.jalnoren.baseservice.template.IProcessRestartHandler;
import com.ralbetec.android.base.util.LanguageUtil;

import java.util.Locale;
import java.util.Map;

public class BBAppHelper {
    public static final String TAG = "AppHelper";
    /**
     * Null until setChannel is called; getChannel returns whatever was stored, null included.
     */
    private static String mChannel;
    private static IProcessRestartHandler restartHandler;
    /**
     * Defaults: automatic SDK init and UI-thread callbacks are on, while async init and
     * international mode are off until their setters change them.
     */
    private static boolean autoInitSDK = true;
    private static boolean initSDKAsync;
    private static boolean isInternationalApp;
    private static boolean callbackOnUIThread = true;

    public static boolean autoInitSDK() {
        return autoInitSDK;
    }

    public static boolean callbackOnUIThread() {
        return callbackOnUIThread;
    }

    public static AppConfig getAppConfig() {
        return AppConfig.getConfig();
    }

    /**
     * 获取 appConfig 配置信息
     */
    @Deprecated
    public static Map<String, Object> getAppConfigMap() {
        // Round-trips the config through a JSON string, so the map is a new object built from that
        // text and editing it does not change AppConfig; the anonymous TypeToken subclass keeps
        // the generic Map<String, Object> type for deserialization.
        return JsonUtil.fromJson(JsonUtil.toJson(getAppConfig()), new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static String getAppConfigString() {
        return JsonUtil.toJson(AppConfig.getConfig());
    }

    public static AppStartInfo getAppStartInfo() {
        return AppStartInfo.getAppStartInfo();
    }

    public static String getChannel() {
        return mChannel;
    }

    public static int getVersionCode() {
        return BBHelper.getAppInfo().getVersionCode();
    }

    public static String getVersionName() {
        return BBHelper.getAppInfo().getVersionName();
    }

    public static void init() {
        // update startup info
        AppCallbackThreadManager.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // An exception from the update is caught and printed, so a failed refresh does not
                // escape the posted task.
                try {
                    AppStartInfo.getAppStartInfo().update();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Each manager is registered as a supplier keyed by its listener interface; the lambdas
        // return the existing singletons.
        BBLifecycleManager.getInstance().addManager(IBBActivityResult.class, () -> BBActivityResultManager.getInstance());
        BBLifecycleManager.getInstance().addManager(IBBActivityLifecycle.class, () -> BBActivityLifecycleManager.getInstance());
        BBLifecycleManager.getInstance().addManager(IBBHomePageLifecycle.class, () -> BBHomePageLifecycleManager.getInstance());
        BBLifecycleManager.getInstance().addManager(IRequestPermissionsResult.class, () -> BBPermissionRequestManager.getInstance());
        ScreenFoldManager.INSTANCE.init();
    }

    public static boolean initSDKAsync() {
        return initSDKAsync;
    }

    /**
     * 判断是否是折叠屏手机
     */
    public static boolean isFoldDevice() {
        return ScreenFoldManager.INSTANCE.isFoldDevice();
    }

    public static boolean isInternationalApp() {
        return isInternationalApp;
    }

    /**
     * 是否是主界面
     */
    public static boolean isMainActivity(Activity activity) {
        return HomePageShowManager.isMainActivity(activity);
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        ScreenFoldManager.INSTANCE.onConfigurationChanged(newConfig);
    }

    public static boolean onProcessRestart(Activity activity) {
        // The field is read once into a local so the null check and the call use the same handler
        // even if setRestartHandler runs in between; with no handler set the result is false.
        IProcessRestartHandler handler = restartHandler;
        if (handler != null) {
            return handler.onProcessRestart(activity);
        }
        return false;
    }

    public static void resetLocale(Context context) {
        // Does nothing until setLocale has stored a non-null locale.
        if (context == null || appLocale == null) {
            return;
        }
        try {
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            // appLanguage was computed by setLocale; for a zh_TW target it is "zht", so nothing is
            // changed while LanguageUtil also reports "zht".
            if (TextUtils.equals(LanguageUtil.getAndroidLanguage(), appLanguage)) {
                return;
            }
            DisplayMetrics dm = resources.getDisplayMetrics();
            // Rewrites the context's resources in place; any failure is printed and swallowed.
            configuration.setLocale(appLocale);
            resources.updateConfiguration(configuration, dm);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setAutoInitSDK(boolean autoInitSDK) {
        BBAppHelper.autoInitSDK = autoInitSDK;
    }

    public static void setCallbackOnUIThread(boolean callbackOnUIThread) {
        BBAppHelper.callbackOnUIThread = callbackOnUIThread;
    }

    public static void setChannel(String channel) {
        mChannel = channel;
    }

    /**
     * 设置为 true 后，BBSDK 将进行异步初始化
     */
    public static void setInitSDKAsync(boolean initSDKAsync) {
        BBAppHelper.initSDKAsync = initSDKAsync;
    }

    public static void setIsInternationalApp(boolean isInternationalApp) {
        BBAppHelper.isInternationalApp = isInternationalApp;
    }

    private static Locale appLocale;
    private static String appLanguage;

    public static void setLocale(Locale locale) {
        // Passing null clears appLocale, which turns resetLocale into a no-op.
        appLocale = locale;
        appLanguage = getAndroidLanguage(appLocale);
    }

    private static String getAndroidLanguage(Locale locale) {
        if (locale == null) {
            return LanguageUtil.getAndroidLanguage();
        }
        // Non-Chinese locales keep their language unchanged, e.g. en_US gives "en".
        String language = locale.getLanguage();
        try {
            if (TextUtils.equals(Locale.CHINESE.getLanguage(), language)) {
                // Uses the country of the passed locale, and falls back to the country of the
                // default locale when the passed one has none.
                String country = locale.getCountry();
                if (TextUtils.isEmpty(country)) {
                    country = Locale.getDefault().getCountry();
                }
                // Any country other than the simplified-Chinese one maps to "zht": zh_TW gives
                // "zht", zh_CN keeps "zh", and a bare zh locale on a device whose default country
                // is US also gives "zht".
                if (!Locale.SIMPLIFIED_CHINESE.getCountry().equalsIgnoreCase(country)) {
                    language = "zht";
                }
            }
        } catch (Throwable ignored) {
        }
        return language;
    }

    public static void setRestartHandler(IProcessRestartHandler handler) {
        restartHandler = handler;
    }
}
