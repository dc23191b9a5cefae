/*
 * Base app module that turns host lifecycle and engine callbacks into calls on app-wide managers.
 * The host calls its BaseAppModule hooks. onApplicationCreate registers the module as an
 * EngineListener. initSDK sets up device, install, routing, sound and fold handling. afterSDKInit
 * adds main-process-only config, analytics and home-page chain wiring. The home-page, permission,
 * foreground and background hooks forward to managers. The static flags hasInitGame and
 * hasIntoGameBefore link the engine callbacks: intoGame asks for first permissions only after
 * initHomePage has run. goBackToHomePage shows an interstitial only once a game has been entered.
 * Most overrides first offer the call to a Robust patch via changeQuickRedirect.
 */
package com.jalnoren.plugin.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalnoren.R;
import com.jalnoren.app.App;
import com.jalnoren.app.AppGlobal;
import com.jalnoren.app.ConstTag;
import com.jalnoren.app.ExtendC;
import com.jalnoren.customerservice.CustomServiceLogic;
import com.jalnoren.homepage.HomePageManager;
import com.jalnoren.managers.AnalyticsManager;
import com.jalnoren.managers.AppAdManager;
import com.jalnoren.managers.AppRunTimeManager;
import com.jalnoren.managers.AppSwitchManager;
import com.jalnoren.managers.BaseServiceManager;
import com.jalnoren.managers.CrashExtraInfoManager;
import com.jalnoren.managers.DeviceInfoManager;
import com.jalnoren.managers.GetInstallAppListLogic;
import com.jalnoren.managers.GlobalPlatformCallbackManager;
import com.jalnoren.managers.MainViewActivatingManager;
import com.jalnoren.managers.PreRequestManager;
import com.jalnoren.managers.RequestPermissionManager;
import com.jalnoren.managers.SaveImageToAlbumManager;
import com.jalnoren.managers.SchemeManager;
import com.jalnoren.managers.homelink.MatrixHomeLinkManager;
import com.jalnoren.plugins.pao.AdBasePao;
import com.jalnoren.plugins.pao.ShutdownPao;
import com.jalnoren.plugins.pao.StartupViewPao;
import com.jalnoren.route.BBRouteUtil;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.GameCallbackManager;
import com.jalnoren.utils.UIUtil;
import com.jalnoren.utils.deviceutils.DeviceUtil;
import com.jalnoren.utils.downloadutils.InstallUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.chainevent.ChainEvent;
import com.ralbetec.jalnoren.base.chainevent.ChainEventInterceptor;
import com.ralbetec.jalnoren.base.chainevent.IChainEventCallback;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.base.route.BBRoute;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;
import com.ralbetec.jalnoren.baseservice.ScreenFoldManager;
import com.ralbetec.jalnoren.baseservice.engine.EngineListener;
import com.ralbetec.jalnoren.baseservice.engine.EngineManager;
import com.ralbetec.jalnoren.baseservice.homepage.HomePageShowManager;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;
import com.ralbetec.jalnoren.download.DownloadManager;
import com.ralbetec.jalnoren.engine.EngineMessageManager;
import com.ralbetec.jalnoren.engine.template.IProtocolHandler;
import com.ralbetec.jalnoren.utils.BBAnimatorUtil;
import com.ralbetec.jalnoren.utils.BBSoundUtil;
import com.ralbetec.jalnoren.utils.RxBus;
import com.superdo.magina.autolayout.AutoLayout;

import jonathanfinerty.once.Once;

public class PluginBase extends BaseAppModule implements EngineListener {
    /**
     * Robust patch hook; when a patch handles a method, that method's own body, including its
     * super call, is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "base_tag";
    /**
     * Set to true on the first intoGame that follows initHomePage. No shown method resets it, and
     * being static, it outlives any single PluginBase instance.
     */
    private static boolean hasIntoGameBefore;
    /**
     * Set only by initHomePage; intoGame reads it to decide whether the first-permission request
     * may run.
     */
    private static boolean hasInitGame;
    /**
     * Static, and checked for null before registering, so repeated onHomePageCreate calls add only
     * one network listener.
     */
    private static NetChangeManager.NetWorkChangeListener netWorkChangeListener;
    /**
     * Same single-registration guard as netWorkChangeListener, here for the game-start engine
     * listener.
     */
    private static EngineListener gameStartListener;

    public PluginBase(Context context) {
        super(context);
    }

    @Override
    public String getModuleName() {
        return "Base";
    }

    @Override
    public Object getModuleImpl() {
        return this;
    }

    @Override
    public String desc() {
        return "项目基础插件";
    }

    @Override
    public void afterSDKInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "afterSDKInit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.afterSDKInit();
        // Everything below runs only in the main process; in other processes afterSDKInit does
        // nothing beyond super.
        if (BBHelper.isMainProcess()) {
            AppGlobal.initVerifyForOpenMarketData();
            // If clearCache throws, addDebugControllers is skipped. Either exception is only
            // printed, and the rest of the setup still runs.
            try {
                DownloadManager.clearCache();
                DebugMenuHelper.addDebugControllers();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.e("PluginBaseService", "当前版本:" + ExtendC.frameworkVersion);
            // The callback runs on each config result, whatever its success flag, and then
            // reprocesses switches and resets the install-list state.
            ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onResult(boolean success) {
                    if (!PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onResult(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        LogUtil.e("PluginBaseService", "获取到全局配置开关");
                        AppSwitchManager.get().processSwitchData();
                        GetInstallAppListLogic.get().restState();
                        // Persists the collect switch, defaulting to false when the config has no
                        // such key; the next line re-reads the same value only to log it.
                        CommonSpUtil.get().putBoolean("FAST_NETWORK_INFO_COLLECT", ConfigManager.getInstance().getConfig("matrix_Net_Info_Collect_Switch", "isCollect", false));
                        LogUtil.e("FIX_BUG", "putBoolean:" + ConfigManager.getInstance().getConfig("matrix_Net_Info_Collect_Switch", "isCollect", false));
                    }
                }
            });
            AnalyticsManager.collectDeviceInfo();
            // The chainEvent parameter is final so the callback set below can dispatch it later,
            // after the home-link manager reports its result, rather than at this method's return.
            HomePageShowManager.addInterceptor(new ChainEventInterceptor("首页弹窗链中转", 100) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onInterceptChainEvent(boolean isConsumption, final ChainEvent chainEvent) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isConsumption ? (byte) 1 : (byte) 0), chainEvent}, this, changeQuickRedirect, false, "onInterceptChainEvent(boolean,ChainEvent)", new Class[]{Boolean.TYPE, ChainEvent.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Boolean) proxyResult.result).booleanValue();
                    }
                    MatrixHomeLinkManager matrixHomeLinkManager = MatrixHomeLinkManager.INSTANCE;
                    matrixHomeLinkManager.getChainEventManager().setCallback(new IChainEventCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResult(boolean isChain, boolean isConsumption2, ChainEvent chainEvent2) {
                            if (!PatchProxy.proxy(new Object[]{new Byte(isChain ? (byte) 1 : (byte) 0), new Byte(isConsumption2 ? (byte) 1 : (byte) 0), chainEvent2}, this, changeQuickRedirect, false, "onResult(boolean,boolean,ChainEvent)", new Class[]{Boolean.TYPE, Boolean.TYPE, ChainEvent.class}, Void.TYPE).isSupported) {
                                chainEvent.dispatch("首页弹窗链中转");
                            }
                        }
                    });
                    // Only non-homeland builds start the home-link activity; both branches return
                    // true.
                    if (!ApkUtil.isHomeland()) {
                        matrixHomeLinkManager.startActivity();
                        return true;
                    }
                    return true;
                }
            });
            // Issued after the config callback and the chain interceptor are registered, so a fast
            // response still finds them in place.
            PreRequestManager.get().preRequest();
            ConstTag.INSTANCE.showLogTag();
        }
    }

    @Override
    public void initSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initSDK()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Device, install and routing managers are initialised before the protocol handler is set,
        // since that handler routes through BBRoute.
        super.initSDK();
        DeviceInfoManager.get().init();
        InstallUtil.get().init();
        BBRouteUtil.init();
        EngineMessageManager.setProtocolHandler(new IProtocolHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public String dispatchProtocol(String key) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, "dispatchProtocol(String)", new Class[]{String.class}, String.class);
                if (proxyResult.isSupported) {
                    return (String) proxyResult.result;
                }
                // Both branches of the u3d check make the same call, so every key is opened
                // through BBRoute with first argument 1.
                return App.get().u3d ? BBRoute.openProtocol(1, key) : BBRoute.openProtocol(1, key);
            }
        });
        BBAnimatorUtil.setScaleConfig(0.85f, 200L);
        BBSoundUtil.get().setClickSoundResId(R.raw.bb_click_sound_effect);
        // On a fold change in the main process, AutoLayout is rebuilt in landscape and the new
        // size goes to the game as "height|width". For example, height 1080 and width 2340 give
        // "1080|2340". setIsFoldDevice runs in every process.
        ScreenFoldManager.INSTANCE.addOnScreenFoldListen(new ScreenFoldManager.OnScreenFoldListen() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFoldChange(boolean isFold) {
                if (!PatchProxy.proxy(new Object[]{new Byte(isFold ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "onFoldChange(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                    if (BBHelper.isMainProcess()) {
                        AutoLayout.init(BBHelper.getAppContext());
                        AutoLayout.setScreenOrientation(AutoLayout.ScreenOrientation.LANDSCAPE);
                        String newPhoneConf = App.getPhoneConf().getHeight() + "|" + App.getPhoneConf().getWidth();
                        GameCallbackManager.gameCallback("FOLD_SCREEN_CHANGE", "NEW_SCREEN_SIZE", newPhoneConf);
                        BBLogUtil.d("FOLD_TAG", "折叠后尺寸: " + newPhoneConf);
                    }
                    DeviceUtil.setIsFoldDevice();
                }
            }
        });
    }

    @Override
    public void onApplicationCreate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onApplicationCreate()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.e("PluginBaseService", "onApplicationCreate");
        // Registering here, at application creation, lets this module receive the engine's
        // intoGame and initHomePage callbacks below.
        EngineManager.addListener(this);
        AnalyticsManager.startLaunch();
        DeviceUtil.processRomInfo();
    }

    @Override
    public void onHomePageCreate(final Activity activity, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{activity, savedInstanceState}, this, changeQuickRedirect, false, "onHomePageCreate(Activity,Bundle)", new Class[]{Activity.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onHomePageCreate(activity, savedInstanceState);
        AppAdManager.get().startUp();
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "初始化欢迎页面");
        if (netWorkChangeListener == null) {
        NetChangeManager.getInstance().addListener(netWorkChangeListener = new NetChangeManager.NetWorkChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onNetChange(Context context, Intent intent, int type) {
                if (!PatchProxy.proxy(new Object[]{context, intent, new Integer(type)}, this, changeQuickRedirect, false, "onNetChange(Context,Intent,int)", new Class[]{Context.class, Intent.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    // A type of 1 posts true on the "WIFI" RxBus topic; every other value,
                    // including 0, posts false.
                    if (type == 1) {
                        RxBus.get().post("WIFI", true);
                        BBLogUtil.d("onReceive true");
                    } else {
                        RxBus.get().post("WIFI", false);
                        BBLogUtil.d("onReceive false");
                    }
                    BBLogUtil.d("onReceive");
                }
            }
        });
        }
        AppRunTimeManager.get().onCreate();
        TestRouteConfig.INSTANCE.register();
        ApkUtil.setIsFirstOpenApp();
        // Game start pushes a net state of true to the game, while onHomePageResume pushes false.
        if (gameStartListener == null) {
        EngineManager.addListener(gameStartListener = new EngineListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGameStart() {
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onGameStart()", new Class[0], Void.TYPE).isSupported) {
                    LogUtil.i("EngineManager", "onGameStart");
                    GlobalPlatformCallbackManager.get().postNetStateToGame(true);
                }
            }
        });
        }
    }

    @Override
    public void onHomePageResume(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onHomePageResume(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onHomePageResume(activity);
        MainViewActivatingManager.onGameResume();
        GlobalPlatformCallbackManager.get().postNetStateToGame(false);
    }

    @Override
    public void onHomePagePause(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onHomePagePause(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onHomePagePause(activity);
    }

    @Override
    public void onHomePageDestroy(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, "onHomePageDestroy(Activity)", new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onHomePageDestroy(activity);
        // Releases the managers whose init ran in initSDK, plus the home-link manager used by the
        // chain interceptor.
        DeviceInfoManager.get().onDestroy();
        InstallUtil.get().destroy();
        MatrixHomeLinkManager.INSTANCE.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), permissions, grantResults}, this, changeQuickRedirect, false, "onRequestPermissionsResult(int,String[],int[])", new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result goes to both managers, with the same arguments and in this
        // order.
        RequestPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SaveImageToAlbumManager.get().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Written in the inverted form: super runs only when no patch handles the call.
        if (!PatchProxy.proxy(new Object[]{activity, new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "onActivityResult(Activity,int,int,Intent)", new Class[]{Activity.class, Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            super.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void intoGame() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "intoGame()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.i("EngineManager", "intoGame");
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "离开欢迎页面");
        MainViewActivatingManager.intoGameScene();
        // The first of intoGame or initHomePage to run schedules the splash and startup-view
        // removal. The mark is set at once, before the 300 ms task runs, so the other method, if
        // it comes later, skips scheduling it again.
        if (!Once.beenDone(2, "REMOVE_STARTUP_VIEW")) {
            UIUtil.postTaskDelay(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                        App.get().removeSplashView();
                        StartupViewPao.INSTANCE.removeStartupView();
                    }
                }
            }, 300);
            Once.markDone("REMOVE_STARTUP_VIEW");
        }
        // If intoGame arrives before initHomePage, nothing happens here and hasIntoGameBefore
        // stays false. A later intoGame can then still make the first-permission request, but only
        // once.
        if (hasInitGame && !hasIntoGameBefore) {
            LogUtil.i("EngineManager", "hasInitGame && !hasIntoGameBefore");
            hasIntoGameBefore = true;
            // The request also needs a live mainActivity and a non-talk2kiki build; without them
            // the flag is still set, and the request is never retried.
            if (App.get().mainActivity != null && !ApkUtil.isTalk2kiki()) {
                LogUtil.i("EngineManager", "App.get().mainActivity != null && !ApkUtil.isTalk2kiki()");
                RequestPermissionManager.requestFirstPermissions(App.get().mainActivity);
            }
        }
        // Cleared on every entry to the game, as initHomePage also does on entry to the welcome
        // scene.
        App.get().isLockGameBackPress = false;
    }

    @Override
    public void initHomePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "initHomePage()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LogUtil.i("EngineManager", "initHomePage");
        MainViewActivatingManager.intoWelcomeScene();
        if (!Once.beenDone(2, "REMOVE_STARTUP_VIEW")) {
            UIUtil.postTaskDelay(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                        App.get().removeSplashView();
                        StartupViewPao.INSTANCE.removeStartupView();
                    }
                }
            }, 300);
            Once.markDone("REMOVE_STARTUP_VIEW");
        }
        App.get().isLockGameBackPress = false;
        AnalyticsManager.intoWelcomeScenes();
        SchemeManager.get().onWelcomeScene();
        // Set last, after the welcome-scene analytics and scheme handling, so the first-permission
        // request in intoGame only runs after this setup has been done once.
        hasInitGame = true;
    }

    @Override
    public void goBackToHomePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "goBackToHomePage()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Log.e("EngineManager", "goBackToHomePage");
        CrashExtraInfoManager.INSTANCE.setExtraInfo("appState", "返回到欢迎页面");
        MainViewActivatingManager.intoWelcomeScene();
        // With no earlier game entry in this process, returning to the home page shows no
        // interstitial.
        if (hasIntoGameBefore) {
            AdBasePao.Companion.showInterstitial();
        }
    }

    @Override
    public void onGameExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onGameExit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The exit dialog decides what happens next; this module does no cleanup itself on game
        // exit.
        ShutdownPao.showExitGameDialog();
    }

    @Override
    public void onAppForeground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAppForeground()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAppForeground();
        // Tells the game platform first, then updates run-time, device-info, unread-count,
        // click-enable and crash-info state.
        BaseServiceManager.get().callGamePlatformBackFromBackground();
        AppRunTimeManager.get().onForeground();
        DeviceInfoManager.get().onForeground();
        CustomServiceLogic.INSTANCE.synUnreadCount();
        HomePageManager.getInstance().resetEnableToClick();
        CrashExtraInfoManager.INSTANCE.onAppForeground();
    }

    @Override
    public void onAppBackground() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onAppBackground()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onAppBackground();
        // Mirrors onAppForeground for the same run-time, device-info and crash-info managers.
        AppRunTimeManager.get().onBackground();
        DeviceInfoManager.get().onBackground();
        CrashExtraInfoManager.INSTANCE.onAppBackground();
    }

    @Override
    public void onExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onExit()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onExit();
        // Run-time tracking is the only manager told of exit, after super has run.
        AppRunTimeManager.get().onExit();
    }
}
