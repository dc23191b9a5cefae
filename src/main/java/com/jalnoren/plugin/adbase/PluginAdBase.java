/*
 * Registers the ad plugin module and implements the IAdBase interface on top of BaseAppModule, so
 * callers reach every ad feature through this one object. Nearly every method forwards at once to
 * a per-format helper singleton, such as splash, banner, rest page, shutdown, VIP banners, video
 * patch or reward video. Several formats instead share WeMediaHelper, which is keyed by an integer
 * type code. Each format's load, show, close, pause and resume methods pass that format's same
 * code. Lifecycle callbacks from the base module drive shared state: the standby timer, an account
 * listener that refetches ad config, and banner pause and resume. The only state held here is that
 * listener. Everything else lives in the singletons.
 */
package com.jalnoren.plugin.adbase;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Consumer;

import com.jalnoren.app.App;
import com.jalnoren.bean.ADMediaBean;
import com.jalnoren.bean.MagicView4LogoBean;
import com.jalnoren.bean.WeMediaData;
import com.jalnoren.plugin.adbase.banner.BannerHelper;
import com.jalnoren.plugin.adbase.core.AppActivateManager;
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp;
import com.jalnoren.plugin.adbase.pcaccounoperation.PcAccountOperationHelper;
import com.jalnoren.plugin.adbase.rest.RestHelper;
import com.jalnoren.plugin.adbase.rewardvideo.PlaySoundManager;
import com.jalnoren.plugin.adbase.rewardvideo.RewardVideoHelper;
import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper;
import com.jalnoren.plugin.adbase.splash.SplashHelper;
import com.jalnoren.plugin.adbase.standbyinsert.StandbyInsertHelp;
import com.jalnoren.plugin.adbase.standbyinsert.timer.StandbyAdManager;
import com.jalnoren.plugin.adbase.utils.AdBaseUtil;
import com.jalnoren.plugin.adbase.videopatch.VideoPatchHelper;
import com.jalnoren.plugin.adbase.vipactivityentry.VipActivityEntryHelper;
import com.jalnoren.plugin.adbase.vipbanner.VipBannerHelper;
import com.jalnoren.plugin.adbase.vipbannerdown.VipBannerDownHelper;
import com.jalnoren.plugin.adbase.welcomeactivity.WelcomeActivityHelper;
import com.jalnoren.plugin.adbase.welcomeinsert.WelcomeInsertHelper;
import com.jalnoren.plugin.adbase.welcomere.WelcomeReAdHelper;
import com.jalnoren.plugin.adbase.wemedia.WeMediaClickCallbackManager;
import com.jalnoren.plugins.interfaces.BBADSplashActionListener;
import com.jalnoren.plugins.interfaces.IADPollingRequestListener;
import com.jalnoren.plugins.interfaces.IADSendDataCallback;
import com.jalnoren.plugins.interfaces.IAdBase;
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener;
import com.jalnoren.plugins.interfaces.IAdVideoPatchListener;
import com.jalnoren.plugins.interfaces.IAdVipBannerLoadListener;
import com.jalnoren.plugins.interfaces.IWeMediaCallback;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.jalnoren.utils.UIUtil;
import com.ralbetec.jalnoren.account.base.AccountCallback;
import com.ralbetec.jalnoren.account.base.AccountManager;
import com.ralbetec.jalnoren.account.base.interfaces.IAccountListener;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.strategy.api.BBAdPlatformStrategy;
import com.ralbetec.jalnoren.ad.strategy.api.ISendDataCallback;
import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.baseservice.manager.PreLoadManager;
import com.ralbetec.jalnoren.baseservice.template.BaseAppModule;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Describe:插件-广告基础业务
 */
public class PluginAdBase extends BaseAppModule implements IAdBase {

    private static final String TAG = "BBAdPlatform";
    /**
     * Account listener registered in onHomePageCreate and removed in onHomePageDestroy. It is null
     * whenever none is registered, so it also guards against registering twice.
     */
    private IAccountListener mIAccountListener;

    /**
     * Wiring happens at construction: a preload callback is queued so that default media data is
     * filled in once preloading runs, before any ad request has been made.
     */
    public PluginAdBase(Context context) {
        super(context);
        PreLoadManager.getInstance().addPreLoadCallback(new PreLoadManager.PreLoadCallback() {
            @Override
            public void onPreLoad() {
                // 加载默认数据
                WeMediaHelper.getInstance().loadDefaultData();
            }
        });
    }

    /**
     * Writes to the ad log only in debug builds, so the account-change traces below cost nothing
     * in release.
     */
    private void showLog(String message) {
        if (BBHelper.isDebug()) {
            BBLogUtil.ad(message);
        }
    }


    /**
     * 模块初始化（SDK初始化完成后）
     */
    @Override
    public void afterSDKInit() {
        // The base module's init runs first. The steps after it are activation, standby timer
        // setup and ad manager setup, in that order, and only then the per-process branch.
        super.afterSDKInit();
        // 激活插件或模块
        AppActivateManager.INSTANCE.activate();
        StandbyAdManager.INSTANCE.init();
        AdBaseManager.INSTANCE.init();
        // The main process gets the debug system page. Every other process registers the
        // request-ad broadcast receiver instead, so exactly one of the two runs in a given
        // process.
        if (BBHelper.isMainProcess()){
            DebugHelper.createDebugSystemPage();
        }else {
            RequestAdBroadcastReceiver.register();
        }


    }

    /**
     * 关闭-父中心退出插屏
     */
    @Override
    public void closeParentCenterExitInsert(Context contex) {
        // Uses type code 73, the same code the exit-insert load, show, isLoaded, pause, resume and
        // audio-release methods pass, so all of them act on one WeMediaHelper slot. The third
        // argument is false on every close call in this class.
        WeMediaHelper.getInstance().close(contex, 73, false);
    }

    /**
     * 关闭-父中心插屏
     */
    @Override
    public void closeParentCenterInsert(Context contex) {
        // Type code 16 is shared with loadAdParentCenterInsert, showAdParentCenterInsert,
        // isAdParentCenterInsertLoad and the 16 pause, resume and audio methods.
        WeMediaHelper.getInstance().close(contex, 16, false);
    }

    /**
     * 父中心退出插屏-onPause
     *
     * @param activity 父中心-退出插屏页
     */
    @Override
    public void parentCenterExitInsertOnPause(Activity activity) {
        // Forwards the page's onPause for slot 73. It must be paired with
        // parentCenterExitInsertOnResume on the same activity.
        WeMediaHelper.getInstance().onPause(73, activity);
    }

    /**
     * 父中心退出插屏-onResume
     *
     * @param activity 父中心-退出插屏页
     */
    @Override
    public void parentCenterExitInsertOnResume(Activity activity) {
        WeMediaHelper.getInstance().onResume(73, activity);
    }

    /**
     * 家长中心退出插屏页面-退出关闭音频
     */
    @Override
    public void parentCenterExitInsertReleaseAudio() {
        // Releases audio by type code, not by activity, so it can run after the exit-insert page
        // is gone.
        AdBaseUtil.Companion.releaseAudio(73);
    }

    /**
     * 父中心插屏-onPause
     *
     * @param activity 父中心-插屏页
     */
    @Override
    public void parentCenterInsertOnPause(Activity activity) {
        // Pause and resume for slot 16 mirror the 73 pair above.
        WeMediaHelper.getInstance().onPause(16, activity);
    }

    /**
     * 父中心插屏-onResume
     *
     * @param activity 父中心-插屏页
     */
    @Override
    public void parentCenterInsertOnResume(Activity activity) {
        WeMediaHelper.getInstance().onResume(16, activity);
    }


    /**
     * 父中心插屏页面-退出关闭音频
     */
    @Override
    public void parentCenterInsertReleaseAudio() {
        // Same audio release as above, for slot 16.
        AdBaseUtil.Companion.releaseAudio(16);
    }

    /**
     * 关闭-MV暂停页面广告
     */
    @Override
    public void closeMvPause(Activity activity) {
        // Code 28 is the slot that isAdMvPauseCanLoad, loadAdMvPause, showAdMvPause and the
        // mvPause lifecycle methods also use.
        WeMediaHelper.getInstance().close(activity, 28, false);
    }

    /**
     * 关闭验证banner
     */
    @Override
    public void closeAdVerifyBanner() {
        // The verify banner is finished before it is closed. The close gets a null context because
        // this method receives no Activity; every other call site in this class passes one.
        WeMediaHelper.getInstance().finish(90);
        WeMediaHelper.getInstance().close(null, 90, false);
    }

    /**
     * 关闭家长中心r+
     */
    @Override
    public void closeWeMediaWelcome(Activity activity) {
        // The r+ welcome ad has its own helper rather than a WeMediaHelper type code. Close, data,
        // click, isLoaded and show all go through WelcomeReAdHelper.
        WelcomeReAdHelper.INSTANCE.close(activity);
    }

    /**
     * 获取广告数据
     */
    @Override
    public List<MagicView4LogoBean> getWeMediaWelcomeReData() {
        return WelcomeReAdHelper.INSTANCE.getWeMediaWelcomeReData();
    }

    /**
     * 点击家长中心r+
     */
    @Override
    public void clickWeMediaWelcomeRe(String type) {
        // The type string is passed through unchanged for the helper to interpret.
        WelcomeReAdHelper.INSTANCE.click(type);
    }

    @Override
    public void weMediaNext(WeMediaData data) {
        // Passes the clicked media data on to the click-callback manager, which handles what comes
        // next.
        WeMediaClickCallbackManager.getInstance().weMediaNext(data);
    }

    /**
     * 加载广告
     */
    @Override
    public void loadWeMedia(int type, IWeMediaCallback callback) {
        // Generic entry point: any type code can be loaded here. The named wrappers below are
        // fixed-code shortcuts for this call and for show.
        WeMediaHelper.getInstance().load(type, callback);
    }

    /**
     * 展示广告
     */
    @Override
    public void showWeMedia(int type, ViewGroup container) {
        WeMediaHelper.getInstance().show(type, container);
    }

    /**
     * 是否可以加载
     */
    @Override
    public boolean isAdCanLoad(int type) {
        // Central gate for whether a slot may load. isAdMvPauseCanLoad (28),
        // isAdParentCenterActivityCanLoad (24) and loadAdVerifyBanner (90) all route through it.
        return AdBaseManager.INSTANCE.isAdCanLoad(type);
    }

    /**
     * 是否有广告数据
     */
    @Override
    public boolean isWeMediaLoaded(int type) {
        // Reports only whether data for that type code is ready. It does not start a load.
        return WeMediaHelper.getInstance().isLoaded(type);
    }

    @Override
    public void isAllowStandbyAd(Boolean isAllow) {
        // The flag is stored first, then the timer is started or stopped to match. isAllow must be
        // non-null, because the if unboxes it.
        StandbyAdManager.INSTANCE.setAllowShow(isAllow);
        if (isAllow) {
            StandbyAdManager.INSTANCE.startTime();
        } else {
            StandbyAdManager.INSTANCE.stopTime();
        }
    }

    @Override
    public Void resetStandbyTime() {
        // Return type is Void, so the only value it can return is null.
        StandbyAdManager.INSTANCE.resetTime();
        return null;
    }

    /**
     * 是否可以加载mv暂停页面广告
     *
     * @return true:可以加载mv暂停页面广告，false:无加载mv暂停页面广告
     */
    @Override
    public boolean isAdMvPauseCanLoad() {
        // Fixed-code shortcut: same answer as isAdCanLoad(28).
        return isAdCanLoad(28);
    }

    @Override
    public void onHomePageCreate() {
        super.onHomePageCreate();
        // Repeated home-page creates reuse the existing listener instead of stacking several on
        // AccountCallback.
        if (mIAccountListener == null) {
            mIAccountListener = new IAccountListener() {
                // Only login-state or membership changes trigger work here. A change to user info
                // alone is ignored. For example, (isLogin=true, false, true, false) does nothing.
                @Override
                public void loginStateChange(boolean isLogin, boolean isLoginStatusChange, boolean isUserInfoChange, boolean isMembersStatusChange) {
                    //会员状态变更相关回调
                    if (isLoginStatusChange || isMembersStatusChange) {
                        showLog("账号SDK4.6.0以及之后版本，登录状态变更和有效会员变更都会触发这个逻辑");
                        showLog("isLogin:" + isLogin);
                        showLog("是否是vip-包含是否有效vip的逻辑：" + AccountManager.getMemberData().isMembers());
                        showLog("是否是过期会员：" + AccountManager.getMemberData().isMembersOverdue());
                        // Refetches ad config after a login or membership change, since
                        // eligibility for ads can depend on membership. It uses the same false
                        // argument as requestAdConfig().
                        AdBaseManager.INSTANCE.requestAdConfig(false);
                    }
                }
            };
            // Registration is paired with the removal in onHomePageDestroy.
            AccountCallback.INSTANCE.addAccountListener(mIAccountListener);
        }
    }

    @Override
    public void onHomePageResume(Activity activity) {
        super.onHomePageResume(activity);
        // The standby timer runs only while the home page is in front. It is started here and
        // stopped in onHomePagePause, in both cases without checking the flag stored by
        // isAllowStandbyAd.
        StandbyAdManager.INSTANCE.startTime();
    }

    @Override
    public void onHomePagePause(Activity activity) {
        super.onHomePagePause(activity);
        StandbyAdManager.INSTANCE.stopTime();
    }

    @Override
    public void onHomePageDestroy() {
        super.onHomePageDestroy();
        // Removes the listener and clears the field, so the next onHomePageCreate registers a
        // fresh one.
        if (mIAccountListener != null) {
            AccountCallback.INSTANCE.removeAccountListener(mIAccountListener);
            mIAccountListener = null;
        }
    }

    /**
     * 加载休息页广告
     */
    @Override
    public void loadAdRest() {
        // Rest-page ads follow the load, then isAdRestLoaded, then show sequence, all through
        // RestHelper.
        RestHelper.INSTANCE.load();
    }

    /**
     * 休息页广告是否已加载
     */
    @Override
    public boolean isAdRestLoaded() {
        return RestHelper.INSTANCE.isLoaded();
    }

    /**
     * 展示休息页广告
     *
     * @param activity 调用页面
     * @param closeCallBack 关闭广告调用的回调
     */
    @Override
    public void showAdRest(Activity activity, IAdCarouselLoadListener closeCallBack) {
        // Full-screen overload. closeCallBack is handed to the helper for when the ad closes.
        RestHelper.INSTANCE.show(activity, closeCallBack);
    }

    /**
     * 展示休息页banner
     */
    @Override
    public void showAdRest(Activity activity, ViewGroup viewGroup, int index) {
        // Banner overload: the ad is placed into viewGroup at position index.
        RestHelper.INSTANCE.show(activity, viewGroup, index);
    }

    /**
     * 关闭restActivity
     */
    @Override
    public void closeAdRest(Activity activity, boolean isLockScreen) {
        // isLockScreen is forwarded to the helper with the activity to close.
        RestHelper.INSTANCE.close(activity, isLockScreen);
    }

    /**
     * 休息页banner激活
     */
    @Override
    public void onRestBannerActivate(ViewGroup viewGroup) {
        // Activates the rest-page banner already placed in viewGroup.
        RestHelper.INSTANCE.onActivateForBanner(viewGroup);
    }

    /**
     * 休息页-onPause
     */
    @Override
    public void restOnPause(Activity activity) {
        // Pause and resume must come from the rest activity's own lifecycle.
        RestHelper.INSTANCE.onPause(activity);
    }

    /**
     * 休息页-onResume
     */
    @Override
    public void restOnResume(Activity activity) {
        RestHelper.INSTANCE.onResume(activity);
    }

    /**
     * 热启动开屏加载超时时长
     */
    @Override
    public long getHotLoadSplashLoadTimeOut() {
        // Timeout value comes from AdBaseManager, which also holds the ad config.
        return AdBaseManager.INSTANCE.getHotLoadSplashLoadTimeOut();
    }

    /**
     * 加载家长中心-插屏
     */
    @Override
    public void loadAdParentCenterInsert(IWeMediaCallback callback) {
        // Same as loadWeMedia(16, callback).
        WeMediaHelper.getInstance().load(16, callback);
    }

    /**
     * 打开常驻的banner广告
     *
     * @param activityName 如果想要在某个Activity中显示，则传入该参数，
     *                     所有的Activity中显示，则传入null
     */
    @Override
    public void showBanner(String activityName) {
        // Without a network the call returns before scheduling anything, so no banner is added.
        if (!NetUtil.isNetActive()) {
            BannerHelper.INSTANCE.showLog("无网络");
            return;
        }
        // While ad data is still being requested, adding is skipped. The caller has to call
        // showBanner again later.
        if (AdHelper.isRequestingAdData()) {
            BannerHelper.INSTANCE.showLog("正在请求广告，不add");
            return;
        }
        // Both checks above run on the calling thread. Only the add itself is posted to the UI
        // thread, so it runs after this method returns.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                BannerHelper.INSTANCE.showBanner(activityName);
            }
        });
    }

    /**
     * 移除所有的banner广告
     */
    @Override
    public void removeAllBanner() {
        // Unlike removeBanner, this runs on the caller's thread instead of being posted.
        BannerHelper.INSTANCE.removeAllBanner();
    }

    /**
     * 移除Activity中的Banner广告
     *
     * @param activityName 如果想要在某个Activity中显示，则传入该参数，
     *                     所有的Activity中显示，则传入null
     */
    @Override
    public void removeBanner(String activityName) {
        // Posted to the UI thread. The true argument is passed to the helper on every removal from
        // this class.
        UIUtil.postTaskSafely(new Runnable() {
            @Override
            public void run() {
                BannerHelper.INSTANCE.removeBanner(activityName, true);
            }
        });
    }

    /**
     * 是否可以加载banner广告
     */
    @Override
    public boolean isCanLoadBanner() {
        // Answers from BannerHelper alone, not from isAdCanLoad.
        return BannerHelper.INSTANCE.isCanLoad();
    }

    /**
     * banner在onResume中恢复播放
     */
    @Override
    public void onActivityResumed(Activity topActivity) {
        super.onActivityResumed(topActivity);
        // A null top activity is skipped. Banners are identified by the activity's toString()
        // value, for both resume and pause.
        if (topActivity != null) {
            BannerHelper.INSTANCE.onResume(topActivity.toString());
        }
    }

    /**
     * banner在onPause中停止播放
     */
    @Override
    public void onActivityPaused(Activity topActivity) {
        super.onActivityPaused(topActivity);
        // Same null check and toString() key as onActivityResumed.
        if (topActivity != null) {
            BannerHelper.INSTANCE.onPause(topActivity.toString());
        }
    }

    /**
     * 退出时发送数据
     */
    @Override
    public void sendDataWhenExit(final IADSendDataCallback iadSendDataCallback) {

        // Uses the application context from App.get(), so no Activity has to be alive at exit.
        BBAdPlatformStrategy.sendDataWhenExit(App.get(), new ISendDataCallback() {
            @Override
            public void onFinish() {
                // The caller's callback is optional. A null one is simply not notified.
                if (iadSendDataCallback != null) {
                    iadSendDataCallback.onFinish();
                }
            }
        });
    }

    @Override
    public void onAppForeground() {
        super.onAppForeground();
        // Foreground and background changes are forwarded to the platform strategy after the base
        // handling.
        BBAdPlatformStrategy.onForeground();
    }

    @Override
    public void onAppBackground() {
        super.onAppBackground();
        BBAdPlatformStrategy.onBackground();
    }

    /**
     * 更新个性化数据开关
     */
    @Override
    public void updatePersonalData(boolean enable) {
        // The personalised-data switch goes straight to the ad platform with the application
        // context.
        BBAdPlatform.getInstance().updatePersonalData(App.get(), enable);
    }

    /**
     * 加载开屏
     */
    @Override
    public void loadSplash(IADPollingRequestListener adPollingRequestListener) {
        // Splash follows load, then isSplashLoaded, then show. The listener passed here receives
        // the polling request events.
        SplashHelper.INSTANCE.load(adPollingRequestListener);
    }

    /**
     * 展示开屏
     */
    @Override
    public void showSplash(ViewGroup mSplashContainer, BBADSplashActionListener bbadSplashActionListener) {
        // Shows into the given container and reports splash actions through the listener.
        SplashHelper.INSTANCE.show(mSplashContainer, bbadSplashActionListener);
    }

    /**
     * 开屏-是否可以展示
     */
    @Override
    public boolean isSplashLoaded() {
        return SplashHelper.INSTANCE.isLoaded();
    }

    /**
     * 开屏-onResume
     */
    @Override
    public void splashOnResume(Activity activity) {
        // Resume, pause and destroy must all be forwarded from the splash activity's lifecycle.
        SplashHelper.INSTANCE.onResume(activity);
    }

    /**
     * 开屏-onPause
     */
    @Override
    public void splashOnPause(Activity activity) {
        SplashHelper.INSTANCE.onPause(activity);
    }

    /**
     * 开屏-onDestroy
     */
    @Override
    public void splashOnDestroy(Activity activity) {
        SplashHelper.INSTANCE.onDestroy(activity);
    }

    /**
     * 加载全屏视频插屏
     */
    @Override
    public void loadInterstitial() {
        // Full-screen video interstitials: load first, check isInterstitialLoaded, then show.
        InterstitialHelp.INSTANCE.load();
    }

    /**
     * 全屏视频插屏展示
     */
    @Override
    public void showInterstitial() {
        InterstitialHelp.INSTANCE.show();
    }

    /**
     * 全屏视频插屏是否可以展示
     */
    @Override
    public boolean isInterstitialLoaded() {
        return InterstitialHelp.INSTANCE.isLoaded();
    }

    /**
     * 广告是否有错
     */
    @Override
    public boolean isErrorData() {
        // Error state is read from AdBaseErrorDataLogic, not from any helper above.
        return AdBaseErrorDataLogic.getInstance().isErrorData();
    }

    /**
     * 广告测试-设置demoId
     */
    public void setUseDemoId(boolean isUseDemoForApp) {
        // Changes the shared ad config object in place, so it affects every load that follows.
        BBAdPlatform.getInstance().getAdConfig().setUseDemoIdForApp(isUseDemoForApp);
    }

    /**
     * 请求广告接口
     */
    @Override
    public void requestAdConfig() {
        // Same request the account listener makes on login or membership change.
        AdBaseManager.INSTANCE.requestAdConfig(false);
    }

    @Override
    public void exposureApp(String adId) {

    }

    @Override
    public void clickApp(String adId) {

    }

    /**
     * 展示激励视频
     */
    @Override
    public void showRewordVideo(boolean isPlayDialog, boolean isPlay) {
        // Posted to the UI thread, so showing happens after this call returns.
        UIUtil.postTaskSafely(() -> {
            RewardVideoHelper.INSTANCE.show(isPlayDialog, isPlay);
        });
    }

    /**
     * 是否可以展示激励视频
     */
    @Override
    public boolean isRewordVideoLoaded() {
        // Compare isRewordVideoLoadedWithoutLoad below, which the Chinese comment says applies
        // when no repeated load is needed.
        return RewardVideoHelper.INSTANCE.isLoaded();
    }

    /**
     * 不需要重复加载的情况下是否可以展示激励视频
     */
    @Override
    public boolean isRewordVideoLoadedWithoutLoad() {
        return RewardVideoHelper.INSTANCE.isLoadedWithoutLoad();
    }


    /**
     * 是否可以加载激励视频
     */
    @Override
    public boolean isRewordVideoCanLoad() {
        return RewardVideoHelper.INSTANCE.isCanLoad();
    }


    @Override
    public void loadRewordVideo() {
        RewardVideoHelper.INSTANCE.load();
    }

    @Override
    public void stopRewardVideoSound() {
        // Stops the sound manager shared by the reward video flow.
        PlaySoundManager.INSTANCE.stopSound();
    }

    /**
     * 加载插屏
     */
    @Override
    public void loadStandbyInsert() {
        // Standby insert follows load, then isStandbyInsertLoaded, then show.
        StandbyInsertHelp.INSTANCE.load();
    }

    /**
     * 展示插屏
     */
    @Override
    public void showStandbyInsert() {
        StandbyInsertHelp.INSTANCE.show();
    }

    /**
     * 插屏是否可以展示
     */
    @Override
    public boolean isStandbyInsertLoaded() {
        return StandbyInsertHelp.INSTANCE.isLoaded();
    }

    /**
     * 加载关机图
     */
    @Override
    public void loadShutdown() {
        // Shutdown ad: load, check isShutdownLoaded, then get its data or a view, then close.
        ShutdownAdHelper.INSTANCE.load();
    }

    /**
     * 关机图是否可以展示
     */
    @Override
    public boolean isShutdownLoaded() {
        return ShutdownAdHelper.INSTANCE.isLoaded();
    }

    /**
     * 关机图数据
     */
    @Override
    public ADMediaBean getShutdownAdInfo() {
        return ShutdownAdHelper.INSTANCE.getShutdownInfo();
    }

    /**
     * 关机图view
     */
    @Override
    public View getShutdownView(List<? extends View> allAppList, List<? extends View> list) {
        // Both view lists are passed to the helper, which builds the shutdown view from them.
        return ShutdownAdHelper.INSTANCE.getView(allAppList, list);
    }

    /**
     * 关机图view
     */
    @Override
    public View getThirdShutdownView(Function1<? super String, Unit> function1, String deskType) {
        // The third-party variant takes a Kotlin String callback and a desk type instead of view
        // lists.
        return ShutdownAdHelper.INSTANCE.getThirdView(function1, deskType);
    }

    /**
     * 关闭关机图
     */
    @Override
    public void closeShutdown(Context context, boolean isLockScreen) {
        // isLockScreen goes to the helper along with the context.
        ShutdownAdHelper.INSTANCE.close(context, isLockScreen);
    }

    /**
     * vip-banner加载
     */
    @Override
    public void loadVipBanner() {
        // VIP banner: load, check isVipBannerLoad, show with a width and listener, then close.
        VipBannerHelper.INSTANCE.load();
    }

    /**
     * vip-banner展示
     */
    @Override
    public void showVipBanner(Activity activity, int banerType, int width, IAdVipBannerLoadListener listener) {
        VipBannerHelper.INSTANCE.show(activity, banerType, width, listener);
    }

    /**
     * vip-banner-是否加载
     */
    @Override
    public boolean isVipBannerLoad() {
        return VipBannerHelper.INSTANCE.isLoaded();
    }

    /**
     * vip-banner关闭
     */
    @Override
    public void closeVipBanner(Activity activity) {
        // Close runs before onDestroy. The VIP banner-down and activity-entry close methods use
        // the same order.
        VipBannerHelper.INSTANCE.close(activity);
        VipBannerHelper.INSTANCE.onDestroy(activity);
    }

    /**
     * vip-banner激活
     */
    @Override
    public void onVipBannerActivate(ViewGroup viewGroup) {
        // Activates a VIP banner already placed in viewGroup.
        VipBannerHelper.INSTANCE.onActivateForBanner(viewGroup);
    }

    /**
     * vip-banner下-加载
     */
    @Override
    public void loadVipBannerDown() {
        // VIP banner-down has the same load, isLoaded, show and close lifecycle as the VIP banner.
        VipBannerDownHelper.INSTANCE.load();
    }

    /**
     * vip-banner下-展示
     */
    @Override
    public void showVipBannerDown(Activity activity, ViewGroup container) {
        // Shown into the given container on the given activity.
        VipBannerDownHelper.INSTANCE.show(activity, container);
    }

    /**
     * vip-banner下-是否加载
     */
    @Override
    public boolean isVipBannerDownLoaded() {
        return VipBannerDownHelper.INSTANCE.isLoaded();
    }

    /**
     * vip-banner下-关闭
     */
    @Override
    public void closeVipBannerDown(Activity activity) {
        VipBannerDownHelper.INSTANCE.close(activity);
        // Destroy follows close, matching closeVipBanner.
        VipBannerDownHelper.INSTANCE.onDestroy(activity);
    }

    /**
     * vip-活动-加载
     */
    @Override
    public void loadVipActivityEntry() {
        // VIP activity entry has the same load, isLoaded, show and close lifecycle.
        VipActivityEntryHelper.INSTANCE.load();
    }

    /**
     * vip-活动-显示
     */
    @Override
    public void showVipActivityEntry(Activity activity, ViewGroup container) {
        VipActivityEntryHelper.INSTANCE.show(activity, container);
    }

    /**
     * vip-活动-是否可以展示
     */
    @Override
    public boolean isVipActivityEntryLoaded() {
        return VipActivityEntryHelper.INSTANCE.isLoaded();
    }

    /**
     * vip-活动-移除
     */
    @Override
    public void closeVipActivityEntry(Activity activity) {
        VipActivityEntryHelper.INSTANCE.close(activity);
        // Destroy follows close, matching closeVipBanner.
        VipActivityEntryHelper.INSTANCE.onDestroy(activity);
    }

    /**
     * 关闭-父中心活动页广告
     */
    @Override
    public void closeAdParentCenterActivity(Activity activity) {
        // Code 24 is shared with isAdParentCenterActivityCanLoad, loadAdParentCenterActivity and
        // showAdParentCenterActivity.
        WeMediaHelper.getInstance().close(activity, 24, false);
    }

    /**
     * 展示-父中心-插屏
     */
    @Override
    public void showAdParentCenterInsert(ViewGroup container) {
        // Same as showWeMedia(16, container).
        WeMediaHelper.getInstance().show(16, container);
    }

    /**
     * 展示-父中心-退出插屏
     */
    @Override
    public void showAdParentCenterExitInsert(ViewGroup container) {
        WeMediaHelper.getInstance().show(73, container);
    }

    /**
     * 加载-父中心-退出插屏
     */
    @Override
    public void loadAdParentCenterExitInsert(IWeMediaCallback callback) {
        // Same as loadWeMedia(73, callback).
        WeMediaHelper.getInstance().load(73, callback);
    }

    /**
     * 是否已加载-父中心-退出插屏
     */
    @Override
    public boolean isAdParentCenterExitInsertLoad() {
        return WeMediaHelper.getInstance().isLoaded(73);
    }

    /**
     * 是否已加载-父中心-插屏
     */
    @Override
    public boolean isAdParentCenterInsertLoad() {
        return WeMediaHelper.getInstance().isLoaded(16);
    }

    /**
     * 可以加载-父中心-活动页
     */
    @Override
    public boolean isAdParentCenterActivityCanLoad() {
        // Same as isAdCanLoad(24).
        return isAdCanLoad(24);
    }

    /**
     * 加载-父中心-活动页
     */
    @Override
    public void loadAdParentCenterActivity(IWeMediaCallback callback) {
        WeMediaHelper.getInstance().load(24, callback);
    }

    /**
     * 展示-父中心-活动页
     */
    @Override
    public void showAdParentCenterActivity(ViewGroup container) {
        WeMediaHelper.getInstance().show(24, container);
    }

    /**
     * 验证-banner是否已加载，未加载时发起加载
     */
    @Override
    public boolean isAdVerifyBannerLoad() {
        // Checks and also starts a load as a side effect. It returns the value from before that
        // load, so the first call gives false and starts loading, and a later call can give true.
        boolean loaded = WeMediaHelper.getInstance().isLoaded(90);
        if (!loaded) {
            loadAdVerifyBanner();
        }
        return loaded;
    }

    /**
     * 加载-验证-banner
     */
    @Override
    public void loadAdVerifyBanner() {
        // Loads only when slot 90 is allowed, and passes no callback, so the result can be seen
        // only through isLoaded(90).
        if (isAdCanLoad(90)) {
            WeMediaHelper.getInstance().load(90, null);
        }
    }

    /**
     * 可以展示-验证-banner
     */
    @Override
    public boolean showAdVerifyBanner(Activity activity, ViewGroup container, String vipFrom, Consumer<Integer> callback) {
        // 记录验证banner来源
        AdVipTraceManager.verifyBannerFrom = vipFrom;
        // The source is recorded before showing, even if showing then fails. The return value
        // comes straight from showWithAddCallback.
        return WeMediaHelper.getInstance().showWithAddCallback(90, activity, container, new IWeMediaCallback() {
            @Override
            public void onRequest() {
            }

            @Override
            public void onLoad(ADMediaBean data) {
            }

            @Override
            public void onShow(ADMediaBean data) {
            }

            @Override
            public void onClick(ADMediaBean data) {
            }

            @Override
            public void onClose(ADMediaBean data) {
                // Of all the events, only close reaches the caller, always with 0. callback must
                // therefore be non-null.
                callback.accept(0);
            }

            @Override
            public void onFail(String message) {
            }

        });
    }

    /**
     * r+ 是否加载
     */
    @Override
    public boolean isWeMediaWelcomeReLoaded() {
        // r+ welcome ad: check isWeMediaWelcomeReLoaded, then show into the supplied views.
        return WelcomeReAdHelper.INSTANCE.isLoaded();
    }

    /**
     * r+ 展示
     */
    @Override
    public void showWeMediaWelcomeRe(List<View> views) {
        WelcomeReAdHelper.INSTANCE.show(views);
    }

    /**
     * mv pause-onPause
     */
    @Override
    public void mvPauseOnPause(Activity activity) {
        // Code 28 again. Pause and resume should come from the MV pause page.
        WeMediaHelper.getInstance().onPause(28, activity);
    }

    /**
     * mv pause-onResume
     */
    @Override
    public void mvPauseOnResume(Activity activity) {
        WeMediaHelper.getInstance().onResume(28, activity);
    }

    /**
     * mv pause-加载
     */
    @Override
    public void loadAdMvPause(IWeMediaCallback callback) {
        // Same as loadWeMedia(28, callback).
        WeMediaHelper.getInstance().load(28, callback);
    }

    /**
     * mv pause-展示
     */
    @Override
    public void showAdMvPause(ViewGroup container) {
        WeMediaHelper.getInstance().show(28, container);
    }

    /**
     * 是否加载vip页面家长操作提示(强制弹窗广告)
     */
    @Override
    public boolean isPcAccountOperationLoad() {
        // Parent-operation prompt: load, then isPcAccountOperationLoad, then show.
        return PcAccountOperationHelper.INSTANCE.isLoaded();
    }

    /**
     * 加载vip页面家长操作提示(强制弹窗广告)
     */
    @Override
    public void loadPcAccountOperation() {
        PcAccountOperationHelper.INSTANCE.load();
    }

    /**
     * 展示vip页面家长操作提示(强制弹窗广告)
     */
    @Override
    public void showPcAccountOperation(Activity activity, IAdCarouselLoadListener closeAdListener) {
        // The listener is handed to the helper to be told when the prompt ad closes.
        PcAccountOperationHelper.INSTANCE.show(activity, closeAdListener);
    }

    /**
     * 展示vip页面家长操作提示(banner广告)
     */
    @Override
    public void onPcAccountOperationActivate(ViewGroup viewGroup) {
        // Activates the banner form already placed in viewGroup.
        PcAccountOperationHelper.INSTANCE.onActivateForBanner(viewGroup);
    }

    /**
     * 关闭vip页面家长操作提示(banner广告)
     */
    @Override
    public void closePcAccountOperation(Activity activity) {
        // Closes the prompt for the given activity.
        PcAccountOperationHelper.INSTANCE.close(activity);
    }

    /**
     * 展示插屏页面
     */
    @Override
    public void showWelcomeInsertActivity() {
        // The welcome insert is driven as a whole activity. Open and close go through
        // WelcomeInsertHelper.
        WelcomeInsertHelper.INSTANCE.showWelcomeInsertActivity();
    }

    /**
     * 关闭插屏页面
     */
    @Override
    public void closeWelcomeInsertActivity() {
        WelcomeInsertHelper.INSTANCE.closeWelcomeInsertActivity();
    }

    /**
     * 插屏数据是否可以展示
     */
    @Override
    public boolean isAdWelcomeInsertLoaded() {
        // Reports whether welcome-insert data is ready to show.
        return WelcomeInsertHelper.INSTANCE.isLoaded();
    }

    /**
     * 加载欢迎页活动广告
     */
    @Override
    public void loadAdWelcomeActivity() {
        // Welcome-page activity ad: load, check isLoadAdWelcomeActivity, then show into a
        // container.
        WelcomeActivityHelper.INSTANCE.load();
    }

    /**
     * 是否可以展示欢迎页活动广告
     */
    @Override
    public boolean isLoadAdWelcomeActivity() {
        return WelcomeActivityHelper.INSTANCE.isLoaded();
    }

    /**
     * 展示欢迎页活动广告
     */
    @Override
    public void showAdWelcomeActivity(Activity topActivity, ViewGroup container) {
        // Shown into the container on the top activity.
        WelcomeActivityHelper.INSTANCE.show(topActivity, container);
    }

    @Override
    public void showAdWelcomeInsert() {

    }

    /**
     * 关闭插屏
     */
    @Override
    public void closeAdWelcomeInsert(Activity activity) {
        // Closes the welcome insert for the given activity.
        WelcomeInsertHelper.INSTANCE.close(activity);
    }

    /**
     * 插屏页面-onResume
     */
    @Override
    public void welcomeInsertOnResume(Activity activity) {
        // Resume and pause must come from the welcome insert activity's lifecycle.
        WelcomeInsertHelper.INSTANCE.onResume(activity);
    }

    /**
     * 插屏页面-onPause
     */
    @Override
    public void welcomeInsertOnPause(Activity activity) {
        WelcomeInsertHelper.INSTANCE.onPause(activity);
    }

    /**
     * 插屏页面-关闭音乐
     */
    @Override
    public void welcomeInsertReleaseAudio() {
        // Releases audio by type code 4, in the same way as the 73 and 16 release methods.
        AdBaseUtil.Companion.releaseAudio(4);
    }

    /**
     * 退出盒子-onResume
     */
    @Override
    public void shutdownOnResume(Activity activity) {
        // Resume and pause must come from the shutdown (exit) screen's lifecycle.
        ShutdownAdHelper.INSTANCE.onResume(activity);
    }

    /**
     * 退出盒子-onPause
     */
    @Override
    public void shutdownOnPause(Activity activity) {
        ShutdownAdHelper.INSTANCE.onPause(activity);
    }

    /**
     * 加载视频贴片
     */
    @Override
    public void loadVideoPatch() {
        // Video patch: load, check isVideoPatchLoaded, get the view, forward lifecycle, then
        // close.
        VideoPatchHelper.INSTANCE.load();
    }

    /**
     * 视频贴片是否可以展示
     */
    @Override
    public boolean isVideoPatchLoaded() {
        return VideoPatchHelper.INSTANCE.isLoaded();
    }

    /**
     * 获取视频贴片view
     */
    @Override
    public View getVideoPatchView(IAdVideoPatchListener adVideoPatchListener) {
        // The listener is handed to the helper together with the view request.
        return VideoPatchHelper.INSTANCE.getView(adVideoPatchListener);
    }

    /**
     * 视频贴片-onResume
     */
    @Override
    public void videoPatchOnResume(Activity activity) {
        // Resume, pause and destroy come from the page hosting the patch view.
        VideoPatchHelper.INSTANCE.onResume(activity);
    }

    /**
     * 视频贴片-onPause
     */
    @Override
    public void videoPatchOnPause(Activity activity) {
        VideoPatchHelper.INSTANCE.onPause(activity);
    }

    /**
     * 视频贴片-onDestroy
     */
    @Override
    public void videoPatchOnDestroy(Activity activity) {
        VideoPatchHelper.INSTANCE.onDestroy(activity);
    }

    @Override
    public void recordFirstPlayMvTime() {
        // Records the first MV play time inside the video patch helper.
        VideoPatchHelper.INSTANCE.recordFirstPlayMvTime();
    }

    @Override
    public void closeVideoPatch(Context context) {
        // Closes the video patch for the given context.
        VideoPatchHelper.INSTANCE.close(context);
    }

    @Override
    public String getModuleName() {
        // Module name that the base module framework uses to identify this plugin.
        return "AdBase";
    }

    @Override
    public Object getModuleImpl() {
        // 国际化环境下不提供功能
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            // In this environment the module returns null instead of itself, so callers get no ad
            // implementation. In every other case they receive this instance.
            BBLogUtil.ad("国内包，国际化环境下，不支持广告");
            return null;
        }
        return this;
    }

    @Override
    public String desc() {
        return "广告基础组件111";
    }

}
