/*
 * Registers the welcome-page self-media and bus module with the app module framework and answers
 * its queries. On initSDK it adds a home-page widget wrapper and queues a one-time recommendation
 * request for when config results arrive. onHomePageCreate starts the bus icon config request. The
 * wrapper creates the widget lazily and holds it in manger, so data updates and logo-mode queries
 * do nothing or return false until the home page has asked for the widget. The bus image id and
 * path come from the BusIconManager singleton.
 */
package com.jalnoren.plugin.welcomewemedia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalnoren.base.constants.AppModuleName;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.homepage.HomePageWidgetWrapper;
import com.jalnoren.homepage.IHomePageWidget;
import com.jalnoren.plugin.welcomewemedia.bus.BusIconManager;
import com.jalnoren.plugin.welcomewemedia.common.WeMediaGate;
import com.jalnoren.plugin.welcomewemedia.manager.WelcomeRecommendHelper;
import com.jalnoren.plugin.welcomewemedia.manager.WelcomeWeMediaManager;
import com.jalnoren.plugin.welcomewemedia.manager.WelcomeWeMediaWidget;
import com.jalnoren.plugins.interfaces.IWelcomeWeMedia;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.interfaces.IBBHomePageLifecycle;
import com.ralbetec.jalnoren.baseservice.module.BBAppModule;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;

/**
 * Des：自媒体/巴士车模块
 */
public class PluginWelcomeWeMedia extends BBAppModule<IWelcomeWeMedia> implements IWelcomeWeMedia, IBBHomePageLifecycle {

    public static final String TAG = "欢迎页自媒体";
    private WelcomeWeMediaWidget manger;

    public PluginWelcomeWeMedia(Context context) {
        super(context);
    }

    @Override
    public IWelcomeWeMedia getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return TAG;
    }

    @Override
    public String getModuleName() {
        return AppModuleName.WelcomeWeMedia;
    }

    @Override
    public void initSDK() {
        super.initSDK();
        showLog("initSDK");
        addWrapper();
        // The callback removes itself after its first result, so recommendation data is requested
        // once rather than on every later config result.
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            @Override
            public void onResult(boolean allConfigReady) {
                WelcomeRecommendHelper.getInstance().requestRecommendData();
                ConfigManager.getInstance().removeRequestCallback(this);
            }
        });
    }

    private void addWrapper() {
        HomePageWidgetWrapper wrapper = new HomePageWidgetWrapper() {
            @Override
            public IHomePageWidget getWidget() {
                if (manger == null) {
                    manger = new WelcomeWeMediaWidget();
                }
                //界面没创建出来返回空不显示
                if(manger.getRootView() == null){
                    // Returning null keeps the widget off the home page; a later getWidget call
                    // reuses the same instance and shows it once its root view exists.
                    return null;
                }
                return manger;
            }
        };
        HomePageManager.getInstance().addWidget(wrapper);
    }

    public static void showLog(final String msg) {
        LogUtil.i(TAG, msg);
    }

    @Override
    public void onHomePageCreate(Activity activity, Bundle savedInstanceState) {
        // Registers a config callback in BusIconManager that saves the bus icon record and
        // downloads the image once config is available.
        BusIconManager.getInstance().requestConfig();
    }

    @Override
    public void weMediaNext(String data) {
        WelcomeWeMediaManager.getInstance().dispatchWeMediaNext(data);
    }

    @Override
    public void weMediaNext(WeMediaData data) {
        // Updates that arrive before the widget exists are dropped, not queued.
        if (manger != null) {
            manger.onWeMediaDataUpdated(data);
        }
    }

    @Override
    public boolean isShow4Logo() {
        return WeMediaGate.isInstallPromptEnabled();
    }

    @Override
    public boolean isExistSingleLogo() {
        if (manger == null) {
            return false;
        }
        return manger.isSingleIconMode();
    }

    @Override
    public boolean isExistMultipleLogo() {
        if (manger == null) {
            return false;
        }
        return manger.isMultiIconMode();
    }

    @Override
    public boolean isShowBus() {
        return WeMediaGate.isWeMediaEnabled();
    }

    @Override
    public boolean callbackOnUIThread() {
        return true;
    }

    @Override
    public String getWebBusImageId() {
        // Yields "0" unless the bus entry was last marked visible through setExposed(true).
        return BusIconManager.getInstance().getConfigIdText();
    }

    @Override
    public String getWebBusImagePath() {
        // Empty string when no cached, downloaded, non-webp icon exists.
        return BusIconManager.getInstance().getImagePath();
    }

}
