/*
 * Routes each ad call from the app to the provider that handles it. Each per-ad public method
 * checks its arguments, looks up the BaseAdProvider for the param's AdProviderType through
 * AdProviderLoader, and forwards the call. When no provider is found it returns false or null,
 * does nothing, or reports a failure to the listener. One instance, reached through getInstance,
 * holds the AdConfig that init stores; init then uses a worker thread to apply demo ids, fill in
 * the placement description map and initialise every provider that loads. destroy,
 * updatePersonalData and the init loop act on all provider types, while initAd starts a single
 * provider later on. Before running its body, each method except getAdConfig, getVersion and
 * getBaseHelper asks a Robust hot patch whether to replace it.
 */
package com.ralbetec.jalnoren.ad.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.AdProviderLoader;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.base.BaseAdEventListener;
import com.ralbetec.jalnoren.ad.core.internal.util.DebugUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告平台管理类
 * 代理各个厂商的广告实现
 */
public class BBAdPlatform {
    /**
     * Robust hot-patch hook for this class. When no patch is installed, the PatchProxy call at the
     * top of each method reports that it is not supported, and the normal body below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an empty AdConfig so getters work before init. init replaces it with the caller's
     * object, and initAd and updateLimitThirdAd write into whichever instance is current at the
     * time.
     */
    private AdConfig mAdConfig = new AdConfig();
    /**
     * Wrapper that getDeviceCallBack builds on first use and then reuses. It does not cache the
     * app's callback; it looks up the callback in the config on every call.
     */
    private AdConfig.DeviceCallBack defaultDeviceCallBack;

    /**
     * Instantiates a new Bb ad platform.
     */
    private BBAdPlatform() {

    }

    /**
     * If the config asks for demo ids, each provider's id, and its key where it has one, is
     * replaced by what AdIdManager returns for the current value and provider type. The config is
     * changed in place, so any later reader of the same AdConfig sees the new values. This runs
     * from the init worker and from initAd, so one config can pass through it more than once.
     */
    private void enableDemoId(AdConfig adConfig) {
        // Robust patch gate. The arguments are packed together with the method's signature string;
        // if an installed patch supports that signature, its result is used and the body is
        // skipped. Methods that return a value read that value from result.result and cast it to
        // their return type.
        if (PatchProxy.proxy(new Object[]{adConfig}, this, changeQuickRedirect, false, "enableDemoId(AdConfig)", new Class[]{AdConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the flag is off, the config is left exactly as it was passed in.
        if (adConfig.isUseDemoIdForApp()) {
            // The config is logged before and after the swap so the two dumps can be compared. The
            // message is built inside a lambda handed to LogUtil, not ahead of the call.
            LogUtil.i(() -> "启用替换DemoId, 原adConfig：" + adConfig);
            adConfig.setBaiduAppId(AdIdManager.getAppId(adConfig.getBaiduAppId(), AdProviderType.BAIDU));
            adConfig.setCsjAppId(AdIdManager.getAppId(adConfig.getCsjAppId(), AdProviderType.CSJ));
            adConfig.setGdtAppId(AdIdManager.getAppId(adConfig.getGdtAppId(), AdProviderType.GDT));
            adConfig.setKsAppId(AdIdManager.getAppId(adConfig.getKsAppId(), AdProviderType.KS));
            adConfig.setToponAppId(AdIdManager.getAppId(adConfig.getToponAppId(), AdProviderType.TOPON));
            // TopOn has both an id and a key, and each is looked up with its own AdIdManager call
            // using the same provider type.
            adConfig.setToponAppKey(AdIdManager.getAppKey(adConfig.getToponAppKey(), AdProviderType.TOPON));
            adConfig.setOppoAppId(AdIdManager.getAppId(adConfig.getOppoAppId(), AdProviderType.OPPO));
            adConfig.setVivoAppId(AdIdManager.getAppId(adConfig.getVivoAppId(), AdProviderType.VIVO));
            adConfig.setPddAppId(AdIdManager.getAppId(adConfig.getPddAppId(), AdProviderType.PDD));
            adConfig.setPddAppKey(AdIdManager.getAppId(adConfig.getPddAppKey(), AdProviderType.PDD));
            // PDD and PDDAPI are separate provider types, so each pair of values is looked up
            // under its own type.
            adConfig.setPddApiAppId(AdIdManager.getAppId(adConfig.getPddApiAppId(), AdProviderType.PDDAPI));
            adConfig.setPddApiAppKey(AdIdManager.getAppId(adConfig.getPddApiAppKey(), AdProviderType.PDDAPI));
            adConfig.setJdAppId(AdIdManager.getAppId(adConfig.getJdAppId(), AdProviderType.JD));
            adConfig.setUmengAppId(AdIdManager.getAppId(adConfig.getUmengAppId(), AdProviderType.UMENG));
            adConfig.setBeiziAppId(AdIdManager.getAppId(adConfig.getBeiziAppId(), AdProviderType.BEIZI));
            adConfig.setMangguoAppId(AdIdManager.getAppId(adConfig.getMangguoAppId(), AdProviderType.MANGGUO));
            adConfig.setTanxAppId(AdIdManager.getAppId(adConfig.getTanxAppId(), AdProviderType.TANX));
            adConfig.setAdmobAppId(AdIdManager.getAppKey(adConfig.getAdmobAppId(), AdProviderType.ADMOB));
            adConfig.setVungleAppId(AdIdManager.getAppKey(adConfig.getVungleAppId(), AdProviderType.VUNGLE));
            adConfig.setApplovinAppId(AdIdManager.getAppKey(adConfig.getApplovinAppId(), AdProviderType.APPLOVIN));
            adConfig.setInmobinAppId(AdIdManager.getAppKey(adConfig.getInmobinAppId(), AdProviderType.INMOBI));
            adConfig.setIronSourceAppId(AdIdManager.getAppKey(adConfig.getIronSourceAppId(), AdProviderType.IRONSOURCE));
            LogUtil.i(() -> "启用替换DemoId, 现adConfig：" + adConfig);
        }
    }

    /**
     * Resolves the provider for one request. All the per-ad close, destroy, listener, is-loaded,
     * load, show, pause, resume and bidding methods go through here, while destroy, init, initAd,
     * isSupportAdProvider and updatePersonalData call the loader directly.
     */
    private BaseAdProvider getAdProvider(AdProviderType type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, "getAdProvider(AdProviderType)", new Class[]{AdProviderType.class}, BaseAdProvider.class);
        if (result.isSupported) {
            return (BaseAdProvider) result.result;
        }
        // The provider is always loaded with the Application that init gave to BBAdPlatformHelper,
        // not with the context the caller passed to the public method.
        Application context = getInstance().getContext();
        // A null type returns null at once. Otherwise the loader's result is returned as is, and
        // callers treat a null here as 'no provider for this type'.
        return type == null ? null : AdProviderLoader.loadAdProvider(context, type);
    }

    /**
     * 获取单例
     *
     * @return the instance
     */
    public static BBAdPlatform getInstance() {
        // This is a static method, so the patch call passes null as the receiver and true as the
        // static flag.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getInstance()", new Class[0], BBAdPlatform.class);
        if (result.isSupported) {
            return (BBAdPlatform) result.result;
        }
        // The holder class is initialised the first time this line runs, so the single instance is
        // created lazily and, under the JVM's class-initialisation rules, only once.
        return BBAdPlatform.SingletonHolder.instance;
    }

    /**
     * Gives the config a default table from integer placement id to readable label, but only when
     * the config has no map or an empty one. A map supplied by the app is never overwritten or
     * merged with these entries.
     */
    private void setPlacementDescMap(AdConfig adConfig) {
        // The patch gate and the empty-map test share one condition, so if a patch handles the
        // call, no default map is installed at all.
        if (!PatchProxy.proxy(new Object[]{adConfig}, this, changeQuickRedirect, false, "setPlacementDescMap(AdConfig)", new Class[]{AdConfig.class}, Void.TYPE).isSupported && (adConfig.getPlacementDescMap() == null || adConfig.getPlacementDescMap().isEmpty())) {
            // A new HashMap is built on every call that gets this far, so the config receives its
            // own map. Keys are placement ids and values are display labels.
            Map<Integer, String> map = new HashMap<>();
            map.put(1, "开屏");
            map.put(2, "退屏");
            map.put(4, "欢迎页-插屏");
            map.put(5, "欢迎页-活动入口");
            map.put(10, "休息页面");
            map.put(16, "家长中心-插屏");
            map.put(17, "banner");
            map.put(21, "插屏");
            map.put(23, "激励视频");
            map.put(24, "家长中心-活动入口");
            map.put(25, "小屏前贴片");
            map.put(26, "列表信息流");
            map.put(27, "MV前贴片");
            map.put(28, "MV暂停贴片");
            map.put(30, "bannerB1");
            map.put(31, "bannerB2");
            map.put(32, "bannerB3");
            map.put(41, "大屏banner");
            map.put(42, "小屏banner");
            map.put(43, "小屏bannerB3");
            map.put(44, "大屏前贴片");
            map.put(45, "大屏插屏");
            map.put(46, "大屏bannerB3");
            map.put(47, "休息页原生");
            map.put(48, "小程序banner");
            map.put(49, "小程序开屏广告位");
            map.put(50, "小程序bannerB3");
            map.put(52, "悬浮窗");
            map.put(53, "下载页原生");
            map.put(61, "小屏bannerB1");
            map.put(62, "大屏bannerB1");
            map.put(63, "小程序bannerB1");
            map.put(64, "MV浮标原生");
            map.put(65, "国际化原生");
            map.put(66, "vip中心-banner");
            map.put(67, "vip中心-活动入口");
            map.put(68, "浮窗");
            map.put(70, "启屏banner");
            map.put(71, "家长中心-大banner");
            map.put(72, "VIP中心-权益banner下方运营入口");
            map.put(73, "家长中心-退屏");
            // A second range of ids starts at 10001, apart from the low ids above. Since this is a
            // HashMap, the order of the put calls does not affect lookups.
            map.put(10001, "欢迎页4Logo");
            map.put(10002, "9Logo");
            map.put(10003, "MV左侧推荐");
            map.put(10004, "网页巴士车");
            map.put(10005, "游戏层小火车");
            map.put(10006, "本地盒子");
            map.put(10007, "陪伴式自媒体");
            map.put(10008, "网页巴士车-banner");
            map.put(10009, "休息一下故事推荐");
            map.put(10010, "会员中心支付成功推荐");
            // The map is stored on the config only after every entry has been added.
            adConfig.setPlacementDescMap(map);
        }
    }

    /**
     * Close banner.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeBanner(Context context, AdParam.Banner param) {
        // The gate takes the two-argument signature string; the nested type is written with '$',
        // as in AdParam$Banner, and must match exactly for a patch to apply.
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeBanner(Context,AdParam$Banner)", new Class[]{Context.class, AdParam.Banner.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both arguments are required. If either is null, the call is logged and dropped without
        // reaching any provider.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        // The provider is chosen by the type carried inside param, so the param decides which SDK
        // receives the close request.
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        // If the type has no provider, closing does nothing and returns without an error.
        if (baseAdProvider != null) {
            baseAdProvider.closeBanner(context, param);
        }
    }

    /**
     * Close floating banner.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeFloatingBanner(Context context, AdParam.FloatingBanner param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeFloatingBanner(Context,AdParam$FloatingBanner)", new Class[]{Context.class, AdParam.FloatingBanner.class}, Void.TYPE).isSupported) {
            return;
        }
        // The same argument rules as closeBanner apply: a null context or param is logged and
        // ignored.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // Forwarded to the provider's closeFloatingBanner with the caller's context, not the
            // application context used for the lookup.
            baseAdProvider.closeFloatingBanner(context, param);
        }
    }

    /**
     * Close interstitial.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeInterstitial(Context context, AdParam.Interstitial param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeInterstitial(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param stops the call before any provider lookup.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // If the provider resolves, it handles the close; otherwise nothing happens.
            baseAdProvider.closeInterstitial(context, param);
        }
    }

    /**
     * Close native.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeNative(Context context, AdParam.Native param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeNative(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Void.TYPE).isSupported) {
            return;
        }
        // This overload closes by param alone; the one below also hands over a native bean.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            baseAdProvider.closeNative(context, param);
        }
    }

    /**
     * Close native.
     *
     * @param context         the context
     * @param param           the param
     * @param nativeAdAdapter the native ad bean
     */
    public void closeNative(Context context, AdParam.Native param, AdNativeBean nativeAdAdapter) {
        if (PatchProxy.proxy(new Object[]{context, param, nativeAdAdapter}, this, changeQuickRedirect, false, "closeNative(Context,AdParam$Native,AdNativeBean)", new Class[]{Context.class, AdParam.Native.class, AdNativeBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only context and param are checked. nativeAdAdapter is passed on unchecked, so a null
        // bean reaches the provider as null.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // The provider receives the bean along with the param, so it can act on that
            // particular native ad.
            baseAdProvider.closeNative(context, param, nativeAdAdapter);
        }
    }

    /**
     * Close reward video.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeRewardVideo(Context context, AdParam.RewardVideo param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeRewardVideo(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and the call is ignored.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // A reward video is closed only through the provider that its param's type selects.
            baseAdProvider.closeRewardVideo(context, param);
        }
    }

    /**
     * Close splash.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeSplash(Context context, AdParam.Splash param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeSplash(Context,AdParam$Splash)", new Class[]{Context.class, AdParam.Splash.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and the call returns at once.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // If no provider exists for the type, the splash close is dropped without a callback.
            baseAdProvider.closeSplash(context, param);
        }
    }

    /**
     * Close video patch.
     *
     * @param context the context
     * @param param   the param
     */
    public void closeVideoPatch(Context context, AdParam.VideoPatch param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "closeVideoPatch(Context,AdParam$VideoPatch)", new Class[]{Context.class, AdParam.VideoPatch.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call after a log line.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // Forwarded to the provider's closeVideoPatch together with the caller's context.
            baseAdProvider.closeVideoPatch(context, param);
        }
    }

    /**
     * Destroy.
     *
     * @param context the context
     */
    public void destroy(Context context) {
        // destroy does not null-check its context before handing it to the loader.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, "destroy(Context)", new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        //销毁所有应用的广告sdk
        for (AdProviderType type : AdProviderType.values()) {
            // Every AdProviderType is tried, not only the ones that were initialised, and each is
            // loaded with the context passed in. Types that do not resolve to a provider are
            // skipped.
            BaseAdProvider adProvider = AdProviderLoader.loadAdProvider(context, type);
            if (adProvider != null) {
                // Each provider tears down its own SDK state.
                adProvider.destroy(context);
            }
        }
        // ThreadHelper is shut down only after every provider's destroy call has returned.
        ThreadHelper.shutdown();
    }

    /**
     * Destroy banner.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyBanner(Context context, AdParam.Banner param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyBanner(Context,AdParam$Banner)", new Class[]{Context.class, AdParam.Banner.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both arguments are required; if either is null, no provider is asked to destroy
        // anything.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // The provider frees the banner identified by param.
            baseAdProvider.destroyBanner(context, param);
        }
    }

    /**
     * Destroy floating banner.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyFloatingBanner(Context context, AdParam.FloatingBanner param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyFloatingBanner(Context,AdParam$FloatingBanner)", new Class[]{Context.class, AdParam.FloatingBanner.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and ignored.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // Destruction is dispatched by the param's provider type, the same way as the load
            // call.
            baseAdProvider.destroyFloatingBanner(context, param);
        }
    }

    /**
     * Destroy fullVideo.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyFullVideo(Context context, AdParam.FullVideo param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyFullVideo(Context,AdParam$FullVideo)", new Class[]{Context.class, AdParam.FullVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param stops the call before any lookup.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // Passed on to the provider's destroyFullVideo; nothing happens if no provider
            // resolves.
            baseAdProvider.destroyFullVideo(context, param);
        }
    }

    /**
     * Destroy interstitial.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyInterstitial(Context context, AdParam.Interstitial param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyInterstitial(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and the call returns at once.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // The interstitial is destroyed by the provider its param selects.
            baseAdProvider.destroyInterstitial(context, param);
        }
    }

    /**
     * Destroy native.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyNative(Context context, AdParam.Native param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyNative(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // This destroy takes no native bean, unlike the three-argument closeNative.
            baseAdProvider.destroyNative(context, param);
        }
    }

    /**
     * Destroy reward video.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyRewardVideo(Context context, AdParam.RewardVideo param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyRewardVideo(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and ignored.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // Forwarded to the provider's destroyRewardVideo; a missing provider makes this a
            // no-op.
            baseAdProvider.destroyRewardVideo(context, param);
        }
    }

    /**
     * Destroy splash.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroySplash(Context context, AdParam.Splash param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroySplash(Context,AdParam$Splash)", new Class[]{Context.class, AdParam.Splash.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call after a log line.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // The splash is destroyed by the provider selected by the param's type.
            baseAdProvider.destroySplash(context, param);
        }
    }

    /**
     * Destroy video patch.
     *
     * @param context the context
     * @param param   the param
     */
    public void destroyVideoPatch(Context context, AdParam.VideoPatch param) {
        if (PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "destroyVideoPatch(Context,AdParam$VideoPatch)", new Class[]{Context.class, AdParam.VideoPatch.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param stops the call before the lookup.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider baseAdProvider = getAdProvider(param.getAdProviderType());
        if (baseAdProvider != null) {
            // Forwarded to the provider's destroyVideoPatch; nothing happens if the type has no
            // provider.
            baseAdProvider.destroyVideoPatch(context, param);
        }
    }

    /**
     * 获取初始化adPlatform时传入的AdConfig
     *
     * @return AdConfig 传入的AdConfig
     * @see AdConfig
     */
    public AdConfig getAdConfig() {
        // Returns the live field, not a copy, and has no patch gate. Before init this is the
        // default empty AdConfig; afterwards it is the caller's object, which init's worker
        // changes in place.
        return this.mAdConfig;
    }

    /**
     * 获取AnalyticsEventRecorder 可能为null
     *
     * @return the analytics event recorder
     */
    public IAnalyticsEventRecorder getAnalyticsEventRecorder() {
        // The gate passes an empty argument array and an empty type list because the method takes
        // no parameters.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getAnalyticsEventRecorder()", new Class[0], IAnalyticsEventRecorder.class);
        if (result.isSupported) {
            return (IAnalyticsEventRecorder) result.result;
        }
        // Read from the current config on every call, so the value follows whatever config init
        // installed.
        return mAdConfig.getAnalyticsEventRecorder();
    }

    /**
     * Gets banner callback.
     *
     * @param param the param
     * @return Banner的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.BannerListener getBannerListener(AdParam.Banner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getBannerListener(AdParam$Banner)", new Class[]{AdParam.Banner.class}, IAdListener.BannerListener.class);
        if (result.isSupported) {
            return (IAdListener.BannerListener) result.result;
        }
        // Unlike the load and close methods, only param is checked here, since no context is
        // involved.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The listener instance comes from the provider. If the type has no provider, null is
            // returned, the same as for a null param.
            return adProvider.getBannerListener(param);
        }
        return null;
    }

    public BaseHelper getBaseHelper(Context context, AdParam.Base param) {
        return null;
    }

    /**
     * 获取竞价价格
     *
     * @param param the param
     */
    public void getBiddingPrice(IC2sGetPriceParam param) {
        if (PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getBiddingPrice(IC2sGetPriceParam)", new Class[]{IC2sGetPriceParam.class}, Void.TYPE).isSupported) {
            return;
        }
        // Context, listener and base param are all read from the single request object, so param
        // itself must not be null when this runs.
        Context context = param.getContext();
        IAdListener.BaseListener baseListener = param.getListener();
        AdParam.Base baseParam = param.getParam();
        // The listener is optional, but context and base param are required. If either is missing,
        // the call is only logged and the listener is not told.
        if (context == null || baseParam == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(baseParam.getAdProviderType());
        if (adProvider != null) {
            // The whole request object is forwarded, listener included, so the provider works from
            // the same object the caller built.
            adProvider.getBiddingPrice(param);
        } else if (baseListener != null) {
            baseListener.onRequestFail(baseParam.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
            baseListener.onFail(baseParam.getAdProviderType(), CoreErrorCode.adTypeNotSupport, CoreErrorCode.getErrorMessage(CoreErrorCode.adTypeNotSupport));
        }
    }

    /**
     * Gets context.
     *
     * @return the context
     */
    public Application getContext() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getContext()", new Class[0], Application.class);
        if (result.isSupported) {
            return (Application) result.result;
        }
        // This is the Application that init passed to BBAdPlatformHelper.init as its first step.
        return BBAdPlatformHelper.getContext();
    }

    /**
     * 获取device回调
     *
     * @return the device call back
     */
    public AdConfig.DeviceCallBack getDeviceCallBack() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDeviceCallBack()", new Class[0], AdConfig.DeviceCallBack.class);
        if (proxyResult.isSupported) {
            return (AdConfig.DeviceCallBack) proxyResult.result;
        }
        // Built on the first call and kept in defaultDeviceCallBack, so later calls return the
        // same object.
        if (defaultDeviceCallBack == null) {
            // Each override below gets the app's callback from getDeviceCallback and forwards the
            // call to it. If the config has no callback, the default implementation inherited from
            // DeviceCallBack answers instead.
            defaultDeviceCallBack = new AdConfig.DeviceCallBack() {
                // Robust hook for this anonymous class, separate from the outer class's field, so
                // its methods can be patched on their own.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean canUseMacAddress() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "canUseMacAddress()", new Class[0], Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // For example, with no callback in the config, canUseMacAddress returns
                    // whatever the base DeviceCallBack returns. Once an app callback is set, its
                    // answer is used on the very next call, without rebuilding this object.
                    return getDeviceCallback() == null ? super.canUseMacAddress() : getDeviceCallback().canUseMacAddress();
                }

                @Override
                public boolean canUseOaid() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "canUseOaid()", new Class[0], Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // getDeviceCallback is called twice here, so each call looks up the config's
                    // callback again.
                    return getDeviceCallback() == null ? super.canUseOaid() : getDeviceCallback().canUseOaid();
                }

                @Override
                public boolean canUsePhoneState() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "canUsePhoneState()", new Class[0], Boolean.TYPE);
                    if (result.isSupported) {
                        return (Boolean) result.result;
                    }
                    // The phone-state permission answer follows the same rule: the app's callback
                    // if present, otherwise the inherited default.
                    return getDeviceCallback() == null ? super.canUsePhoneState() : getDeviceCallback().canUsePhoneState();
                }

                @Override
                public String getAndroidId() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getAndroidId()", new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    // The Android id comes from the app's callback when the config has one,
                    // otherwise from the inherited default.
                    return getDeviceCallback() == null ? super.getAndroidId() : getDeviceCallback().getAndroidId();
                }

                /**
                 * 获取device回调
                 *
                 * @return the device call back
                 */
                AdConfig.DeviceCallBack getDeviceCallback() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDeviceCallback()", new Class[0], AdConfig.DeviceCallBack.class);
                    if (result.isSupported) {
                        return (AdConfig.DeviceCallBack) result.result;
                    }
                    // The callback is looked up through the outer instance each time, so a config
                    // replaced by init, or a callback changed on it, takes effect without creating
                    // a new wrapper.
                    return BBAdPlatform.this.getAdConfig() == null ? null : BBAdPlatform.this.getAdConfig().getDeviceCallBack();
                }

                @Override
                public String getImei() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getImei()", new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    // A single IMEI is forwarded or defaulted by the same rule.
                    return getDeviceCallback() == null ? super.getImei() : getDeviceCallback().getImei();
                }

                @Override
                public String[] getImeis() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getImeis()", new Class[0], String[].class);
                    if (result.isSupported) {
                        return (String[]) result.result;
                    }
                    // The array form is returned exactly as the callback or the default produced
                    // it; this wrapper does not copy or filter it.
                    return getDeviceCallback() == null ? super.getImeis() : getDeviceCallback().getImeis();
                }

                @Override
                public String getMacAddress() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getMacAddress()", new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    // The MAC address getter is separate from canUseMacAddress. This wrapper only
                    // forwards both and never uses one to decide the other.
                    return getDeviceCallback() == null ? super.getMacAddress() : getDeviceCallback().getMacAddress();
                }

                @Override
                public String getOaid() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getOaid()", new Class[0], String.class);
                    if (result.isSupported) {
                        return (String) result.result;
                    }
                    // The OAID follows the same rule: app callback first, inherited default
                    // otherwise.
                    return getDeviceCallback() == null ? super.getOaid() : getDeviceCallback().getOaid();
                }
            };
        }
        // On the normal path this is never null, even when the app set no callback, because the
        // wrapper supplies the defaults.
        return defaultDeviceCallBack;
    }

    /**
     * Gets floating banner callback.
     *
     * @param param the param
     * @return FloatingBanner的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.FloatingBannerListener getFloatingBannerListener(AdParam.FloatingBanner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getFloatingBannerListener(AdParam$FloatingBanner)", new Class[]{AdParam.FloatingBanner.class}, IAdListener.FloatingBannerListener.class);
        if (result.isSupported) {
            return (IAdListener.FloatingBannerListener) result.result;
        }
        // A null param is logged and gives a null listener.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The floating-banner listener belongs to the provider; a missing provider gives null.
            return adProvider.getFloatingBannerListener(param);
        }
        return null;
    }

    /**
     * Gets fullVideo callback.
     *
     * @param param the param
     * @return FullVideo的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.FullVideoListener getFullVideoListener(AdParam.FullVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getFullVideoListener(AdParam$FullVideo)", new Class[]{AdParam.FullVideo.class}, IAdListener.FullVideoListener.class);
        if (result.isSupported) {
            return (IAdListener.FullVideoListener) result.result;
        }
        // Only param is checked, because the full-video listener lookup needs no context.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The listener comes from the provider's getFullVideoListener; null if the type has no
            // provider.
            return adProvider.getFullVideoListener(param);
        }
        return null;
    }

    /**
     * Gets interstitial callback.
     *
     * @param param the param
     * @return Interstitial的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.InterstitialListener getInterstitialListener(Context context, AdParam.Interstitial param) {
        // The gate's type list includes Context because this method accepts one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "getInterstitialListener(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, IAdListener.InterstitialListener.class);
        if (result.isSupported) {
            return (IAdListener.InterstitialListener) result.result;
        }
        // Only param is checked. The context argument is neither checked nor passed on.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        // Null when no provider resolves, the same rule as the other listener getters, written as
        // a conditional expression.
        return adProvider != null ? adProvider.getInterstitialListener(param) : null;
    }

    /**
     * Gets native callback.
     *
     * @param param the param
     * @return Native的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.NativeListener getNativeListener(AdParam.Native param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getNativeListener(AdParam$Native)", new Class[]{AdParam.Native.class}, IAdListener.NativeListener.class);
        if (result.isSupported) {
            return (IAdListener.NativeListener) result.result;
        }
        // A null param is logged and null is returned.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The native listener is obtained from the provider selected by the param's type.
            return adProvider.getNativeListener(param);
        }
        return null;
    }

    /**
     * Gets reward video callback.
     *
     * @param param the param
     * @return RewardVideo的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.RewardVideoListener getRewardVideoListener(AdParam.RewardVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getRewardVideoListener(AdParam$RewardVideo)", new Class[]{AdParam.RewardVideo.class}, IAdListener.RewardVideoListener.class);
        if (result.isSupported) {
            return (IAdListener.RewardVideoListener) result.result;
        }
        // A null param ends the lookup with null.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The reward-video listener comes from the provider's getRewardVideoListener.
            return adProvider.getRewardVideoListener(param);
        }
        return null;
    }

    /**
     * Gets splash callback.
     *
     * @param param the param
     * @return Splash的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.SplashListener getSplashListener(AdParam.Splash param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getSplashListener(AdParam$Splash)", new Class[]{AdParam.Splash.class}, IAdListener.SplashListener.class);
        if (result.isSupported) {
            return (IAdListener.SplashListener) result.result;
        }
        // A null param is logged and returns null.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The splash listener is taken from the provider; null if none resolves.
            return adProvider.getSplashListener(param);
        }
        return null;
    }

    /**
     * 获取ThirdAnalyticsEventRecorder 可能为null
     *
     * @return the third analytics event recorder
     */
    public IThirdAnalyticsEventRecorder getThirdAnalyticsEventRecorder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getThirdAnalyticsEventRecorder()", new Class[0], IThirdAnalyticsEventRecorder.class);
        if (result.isSupported) {
            return (IThirdAnalyticsEventRecorder) result.result;
        }
        // Read from the current config on every call, like getAnalyticsEventRecorder.
        return mAdConfig.getThirdAnalyticsEventRecorder();
    }

    /**
     * 获取vip用户信息
     *
     * @return user vip data listener
     */
    public AdConfig.IUserVipDataListener getUserVipDataListener() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getUserVipDataListener()", new Class[0], AdConfig.IUserVipDataListener.class);
        if (result.isSupported) {
            return (AdConfig.IUserVipDataListener) result.result;
        }
        // The VIP listener is read from the config on each call, so it reflects the config
        // installed by init.
        return mAdConfig.getUserVipDataListener();
    }

    /**
     * 获取对应的版本号
     *
     * @return the version
     */
    public String getVersion() {
        // A fixed string returned with no patch gate; init's start-up log line reports the same
        // version name.
        return "2.2.10.4";
    }

    /**
     * Gets video patch callback.
     *
     * @param param the param
     * @return VideoPatch的回调实例对象 在AdProvider侧获取
     */
    public IAdListener.VideoPatchListener getVideoPatchListener(AdParam.VideoPatch param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{param}, this, changeQuickRedirect, false, "getVideoPatchListener(AdParam$VideoPatch)", new Class[]{AdParam.VideoPatch.class}, IAdListener.VideoPatchListener.class);
        if (result.isSupported) {
            return (IAdListener.VideoPatchListener) result.result;
        }
        // A null param is logged and null is returned.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return null;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The video-patch listener comes from the provider selected by the param's type.
            return adProvider.getVideoPatchListener(param);
        }
        return null;
    }


    /**
     * 初始化
     *
     * @param context  the context
     * @param adConfig 初始配置
     */
    public void init(Application context, AdConfig adConfig) {
        if (PatchProxy.proxy(new Object[]{context, adConfig}, this, changeQuickRedirect, false, "init(Application,AdConfig)", new Class[]{Application.class, AdConfig.class}, Void.TYPE).isSupported) {
            return;
        }
        // Start time for the log line at the end of init. That line measures only the synchronous
        // part, because provider start-up is posted to a worker thread.
        final long start = System.currentTimeMillis();

        // BBAdPlatformHelper receives the Application first, so getContext and getAdProvider can
        // find it from here on.
        BBAdPlatformHelper.init(context);
        // The caller's config replaces the default. The worker later changes this same object, so
        // the caller's own reference also sees the demo ids and the placement map.
        mAdConfig = adConfig;
        // Logging is turned on when either the debug flag or the logcat flag is set. adConfig is
        // dereferenced here, so a null config fails at this point.
        LogUtil.setDebug(adConfig.isDebug() || mAdConfig.isLogcat());
        // The log proxy is handed to LogUtil before the first start-up log line below, so that
        // line already goes through it.
        LogUtil.setLogProxy(adConfig.getLogProxy());
        // If context is null, the package name falls back to an empty string so the start-up line
        // can still be built.
        LogUtil.i("JalnoRenAd", () -> "init packageName:" + (context != null ? context.getPackageName() : "") + ",versionName:2.2.10.4,versionCode:2021004,release,buildTime:2025-07-25 16:58:39,git_commit:4201eab8fcf916c29bd37d8d44d6853faf6107d0,git_update:'2025-07-24_09:00',git_branch:develop_2.2.10.4,minify_enabled:true");

        //在工作线程中初始化
        ThreadHelper.postWorkHandleThread(new Runnable() {
            // Robust hook for the posted Runnable, so its run method can be patched on its own.
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                // If a patch replaces run, none of the steps below happen: no demo ids, no
                // placement map and no provider init.
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "run()", new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //记录debugInfo
                DebugUtil.init();

                // Demo ids are applied before any provider starts, so each provider's init sees
                // the substituted values. Doing this after the loop would start the SDKs with the
                // config's own ids.
                enableDemoId(adConfig);
                // The default placement labels are in the config before any provider's init runs.
                setPlacementDescMap(adConfig);

                //初始化所有应用的广告sdk
                for (AdProviderType type : AdProviderType.values()) {
                    // values() never contains null elements, so this check never skips a type.
                    if (type != null) {
                        // Loaded with the Application passed to init. Types that do not resolve to
                        // a provider come back null and are skipped.
                        final BaseAdProvider adProvider = AdProviderLoader.loadAdProvider(context, type);
                        if (adProvider != null) {
                            // Each provider's name and version are logged just before its init, so
                            // a failure in the log can be traced to one SDK.
                            LogUtil.i("JalnoRenAd", () -> "init ad in init() " + type.getName() + " version:" + adProvider.getVersion());
                            // Every provider receives the same adConfig object, which is now also
                            // mAdConfig.
                            adProvider.init(context, adConfig);
                        }
                    }

                }
            }
        }, 0L);
        // Logs the elapsed time. For example, a start at 1000 ms and an end at 1012 ms logs 12 ms.
        // The posted provider work may not have run yet when this is printed.
        LogUtil.i(() -> "init end, cost: " + (System.currentTimeMillis() - start) + " ms");
    }

    /**
     * 动态初始化
     *
     * @param context        the context
     * @param adProviderType the ad provider type
     * @param appId          the app id
     */
    public void initAd(Context context, AdProviderType adProviderType, String appId) {
        if (PatchProxy.proxy(new Object[]{context, adProviderType, appId}, this, changeQuickRedirect, false, "initAd(Context,AdProviderType,String)", new Class[]{Context.class, AdProviderType.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The short overload passes a null appKey, so setSingleAppId receives null for the key.
        initAd(context, adProviderType, appId, null);
    }

    /**
     * 动态初始化
     *
     * @param context        the context
     * @param adProviderType the ad provider type
     * @param appId          the app id
     * @param appKey         the app key
     */
    public void initAd(Context context, AdProviderType adProviderType, String appId, String appKey) {
        if (PatchProxy.proxy(new Object[]{context, adProviderType, appId, appKey}, this, changeQuickRedirect, false, "initAd(Context,AdProviderType,String,String)", new Class[]{Context.class, AdProviderType.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        LogUtil.i(() -> "JalnoRenAd initAd");
        // An empty or null appId ends the call before the config is touched, so no provider is
        // initialised.
        if (TextUtils.isEmpty(appId)) {
            LogUtil.i(() -> "JalnoRenAd initAd appId is empty");
            return;
        }
        // Stores the id and key for this one provider type in the shared config that init
        // installed.
        mAdConfig.setSingleAppId(adProviderType, appId, appKey);
        // Demo-id substitution runs over the whole config again, so when the demo flag is on, the
        // id just stored also goes through AdIdManager.
        enableDemoId(mAdConfig);
        // Unlike init, this uses the caller's context and runs on the calling thread instead of
        // the worker.
        final BaseAdProvider adProvider = AdProviderLoader.loadAdProvider(context, adProviderType);
        if (adProvider != null) {
            // Only this one provider is initialised, and it receives the changed mAdConfig itself,
            // not a separate copy.
            adProvider.init(context, mAdConfig);
        }
    }

    /**
     * 横幅广告是否已准备好播放
     *
     * @param param the param
     * @return 是否准备好
     */
    public boolean isBannerLoaded(Context context, AdParam.Banner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isBannerLoaded(Context,AdParam$Banner)", new Class[]{Context.class, AdParam.Banner.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // false covers three cases: a null argument, a missing provider, or the provider reporting
        // that the ad is not ready. Callers cannot tell these apart.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // Whether the banner is ready is decided entirely by the provider.
            return adProvider.isBannerLoaded(context, param);
        }
        return false;
    }

    /**
     * Is floating banner loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isFloatingBannerLoaded(Context context, AdParam.FloatingBanner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isFloatingBannerLoaded(Context,AdParam$FloatingBanner)", new Class[]{Context.class, AdParam.FloatingBanner.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param gives false without a provider lookup.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider's isFloatingBannerLoaded gives the result; false if no provider
            // resolves.
            return adProvider.isFloatingBannerLoaded(context, param);
        }
        return false;
    }

    /**
     * Is fullVideo loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isFullVideoLoaded(Context context, AdParam.FullVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isFullVideoLoaded(Context,AdParam$FullVideo)", new Class[]{Context.class, AdParam.FullVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param returns false.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // Readiness comes from the provider's isFullVideoLoaded.
            return adProvider.isFullVideoLoaded(context, param);
        }
        return false;
    }

    /**
     * Is interstitial loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isInterstitialLoaded(Context context, AdParam.Interstitial param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isInterstitialLoaded(Context,AdParam$Interstitial)", new Class[]{Context.class, AdParam.Interstitial.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param returns false after a log line.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The interstitial is ready only if its provider says so; a missing provider reads as
            // not loaded.
            return adProvider.isInterstitialLoaded(context, param);
        }
        return false;
    }

    /**
     * Is native loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isNativeLoaded(Context context, AdParam.Native param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isNativeLoaded(Context,AdParam$Native)", new Class[]{Context.class, AdParam.Native.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param returns false.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider decides whether the native ad is loaded.
            return adProvider.isNativeLoaded(context, param);
        }
        return false;
    }

    /**
     * Is reward video loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isRewardVideoLoaded(Context context, AdParam.RewardVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isRewardVideoLoaded(Context,AdParam$RewardVideo)", new Class[]{Context.class, AdParam.RewardVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param gives false.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The reward video's readiness is answered by its provider; false otherwise.
            return adProvider.isRewardVideoLoaded(context, param);
        }
        return false;
    }

    /**
     * Is splash loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isSplashLoaded(Context context, AdParam.Splash param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isSplashLoaded(Context,AdParam$Splash)", new Class[]{Context.class, AdParam.Splash.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param returns false.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider's isSplashLoaded gives the result.
            return adProvider.isSplashLoaded(context, param);
        }
        return false;
    }

    /**
     * 是否支持该广告提供方
     *
     * @param context        the context
     * @param adProviderType the ad provider type
     * @return the boolean
     */
    public boolean isSupportAdProvider(Context context, AdProviderType adProviderType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, adProviderType}, this, changeQuickRedirect, false, "isSupportAdProvider(Context,AdProviderType)", new Class[]{Context.class, AdProviderType.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // True exactly when the loader returns a provider for this type and context. It does not
        // show that the provider's init has run or succeeded.
        return AdProviderLoader.loadAdProvider(context, adProviderType) != null;
    }

    /**
     * Is video patch loaded boolean.
     *
     * @param context the context
     * @param param   the param
     * @return the boolean
     */
    public boolean isVideoPatchLoaded(Context context, AdParam.VideoPatch param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, param}, this, changeQuickRedirect, false, "isVideoPatchLoaded(Context,AdParam$VideoPatch)", new Class[]{Context.class, AdParam.VideoPatch.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null context or param returns false.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider's isVideoPatchLoaded gives the result; false if the type has no
            // provider.
            return adProvider.isVideoPatchLoaded(context, param);
        }
        return false;
    }

    /**
     * Load banner.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadBanner(Context context, AdParam.Banner param, IAdListener.BannerListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadBanner(Context,AdParam$Banner,IAdListener$BannerListener)", new Class[]{Context.class, AdParam.Banner.class, IAdListener.BannerListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the arguments are bad, the listener gets no callback; the failure only shows up in
        // the log.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The listener may be null and is passed to the provider unchanged.
            adProvider.loadBanner(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load floating banner.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadFloatingBanner(Context context, AdParam.FloatingBanner param, IAdListener.FloatingBannerListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadFloatingBanner(Context,AdParam$FloatingBanner,IAdListener$FloatingBannerListener)", new Class[]{Context.class, AdParam.FloatingBanner.class, IAdListener.FloatingBannerListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call with no listener callback.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The call goes to the provider's loadFloatBanner, which is named differently from
            // this public method.
            adProvider.loadFloatBanner(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load fullVideo.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadFullVideo(Context context, AdParam.FullVideo param, IAdListener.FullVideoListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadFullVideo(Context,AdParam$FullVideo,IAdListener$FullVideoListener)", new Class[]{Context.class, AdParam.FullVideo.class, IAdListener.FullVideoListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged only; the listener is not told.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The full video is loaded by the provider selected by the param's type.
            adProvider.loadFullVideo(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load interstitial.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadInterstitial(Context context, AdParam.Interstitial param, IAdListener.InterstitialListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadInterstitial(Context,AdParam$Interstitial,IAdListener$InterstitialListener)", new Class[]{Context.class, AdParam.Interstitial.class, IAdListener.InterstitialListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call with no callback.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider loads the interstitial and reports to the given listener.
            adProvider.loadInterstitial(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load native.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadNative(Context context, AdParam.Native param, IAdListener.NativeListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadNative(Context,AdParam$Native,IAdListener$NativeListener)", new Class[]{Context.class, AdParam.Native.class, IAdListener.NativeListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is only logged.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The native ad is loaded by the param's provider, with the listener passed through.
            adProvider.loadNative(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load reward video.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadRewardVideo(Context context, AdParam.RewardVideo param, IAdListener.RewardVideoListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadRewardVideo(Context,AdParam$RewardVideo,IAdListener$RewardVideoListener)", new Class[]{Context.class, AdParam.RewardVideo.class, IAdListener.RewardVideoListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call after logging.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The reward video is requested from the provider chosen by the param's type.
            adProvider.loadRewardVideo(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load splash.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadSplash(Context context, AdParam.Splash param, IAdListener.SplashListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadSplash(Context,AdParam$Splash,IAdListener$SplashListener)", new Class[]{Context.class, AdParam.Splash.class, IAdListener.SplashListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param ends the call with no listener callback.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider's loadSplash does the work and reports to the listener.
            adProvider.loadSplash(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * Load video patch.
     *
     * @param context  the context
     * @param param    the param
     * @param listener the listener
     */
    public void loadVideoPatch(Context context, AdParam.VideoPatch param, IAdListener.VideoPatchListener listener) {
        if (PatchProxy.proxy(new Object[]{context, param, listener}, this, changeQuickRedirect, false, "loadVideoPatch(Context,AdParam$VideoPatch,IAdListener$VideoPatchListener)", new Class[]{Context.class, AdParam.VideoPatch.class, IAdListener.VideoPatchListener.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and the call returns.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The video patch is loaded by the param's provider.
            adProvider.loadVideoPatch(context, param, listener);
        } else if (listener != null) {
            listener.onRequestFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
            listener.onFail(param.getAdProviderType(), CoreErrorCode.adNotImplement, CoreErrorCode.getErrorMessage(CoreErrorCode.adNotImplement));
        }
    }

    /**
     * 用于控制暂停视频或者其他事务
     *
     * @param activity the activity
     * @param param    the param
     */
    public void pause(Activity activity, AdParam.Base param) {
        if (PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "pause(Activity,AdParam$Base)", new Class[]{Activity.class, AdParam.Base.class}, Void.TYPE).isSupported) {
            return;
        }
        // This needs an Activity rather than a plain Context. The base param only selects which
        // provider receives the pause.
        if (activity == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // Only the selected provider is paused; others are not touched.
            adProvider.pause(activity, param);
        }
    }

    /**
     * 用于控制恢复视频或者其他事务
     *
     * @param activity the activity
     * @param param    the param
     */
    public void resume(Activity activity, AdParam.Base param) {
        if (PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "resume(Activity,AdParam$Base)", new Class[]{Activity.class, AdParam.Base.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null activity or param is logged and ignored, the same as in pause.
        if (activity == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // resume reaches only the provider chosen by the param.
            adProvider.resume(activity, param);
        }
    }

    /**
     * 上报竞价价格
     *
     * @param context the context
     * @param param   the param
     * @param price   the price
     */
    public void sendBiddingPrice(Context context, AdParam.Base param, float price) {
        // The primitive price is boxed as a Float so it fits the patch argument array.
        if (PatchProxy.proxy(new Object[]{context, param, new Float(price)}, this, changeQuickRedirect, false, "sendBiddingPrice(Context,AdParam$Base,float)", new Class[]{Context.class, AdParam.Base.class, Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null context or param is logged and no price is sent.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The price is forwarded unchanged; for example, 12.5f reaches the provider as 12.5f.
            // This method does no range or sign check.
            adProvider.sendBiddingPrice(context, param, price);
        }
    }

    /**
     * Sets bidding result.
     *
     * @param context the context
     * @param param   the param
     * @param result  the bidding result
     */
    public void setBiddingResult(Context context, AdParam.Base param, AdBiddingResult result) {
        if (PatchProxy.proxy(new Object[]{context, param, result}, this, changeQuickRedirect, false, "setBiddingResult(Context,AdParam$Base,AdBiddingResult)", new Class[]{Context.class, AdParam.Base.class, AdBiddingResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only context and param are checked; the bidding result itself is not.
        if (context == null || param == null) {
            LogUtil.e(() -> "param wrong");
            return;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // A null AdBiddingResult is passed on to the provider as is.
            adProvider.setBiddingResult(context, param, result);
        }
    }

    /**
     * 显示横幅
     *
     * @param param the param
     * @return 是否显示成功
     */
    public boolean showBanner(Activity activity, AdParam.Banner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showBanner(Activity,AdParam$Banner)", new Class[]{Activity.class, AdParam.Banner.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls the full overload with no event listener and no native bean.
        return showBanner(activity, param, null, null);
    }

    /**
     * 显示横幅
     *
     * @param param the param
     * @return 是否显示成功
     */
    public boolean showBanner(Activity activity, AdParam.Banner param, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showBanner(Activity,AdParam$Banner,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Banner.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only param is checked; a null activity is handed to the provider.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The boolean comes from the provider. false also means no provider resolved, or param
            // was null.
            return adProvider.showBanner(activity, param, adEventListener, nativeAdAdapter);
        } else {
            return false;
        }
    }

    /**
     * Show floating banner.
     *
     * @param activity the activity
     * @param param    the param
     * @return the boolean
     */
    public boolean showFloatingBanner(Activity activity, AdParam.FloatingBanner param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showFloatingBanner(Activity,AdParam$FloatingBanner)", new Class[]{Activity.class, AdParam.FloatingBanner.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls the full overload with the event listener and native bean both null.
        return showFloatingBanner(activity, param, null, null);
    }

    /**
     * Show floating Banner boolean.
     *
     * @param activity the activity
     * @param param    the param
     * @return the boolean
     */
    public boolean showFloatingBanner(Activity activity, AdParam.FloatingBanner param, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showFloatingBanner(Activity,AdParam$FloatingBanner,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.FloatingBanner.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only param is checked; activity, listener and bean are passed on as they are.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider decides whether the floating banner was shown.
            return adProvider.showFloatingBanner(activity, param, adEventListener, nativeAdAdapter);
        } else {
            return false;
        }
    }

    /**
     * 显示全屏视频广告
     *
     * @param activity the activity
     * @param param    the param
     * @return the boolean 是否显示成功
     */
    public boolean showFullVideo(Activity activity, AdParam.FullVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showFullVideo(Activity,AdParam$FullVideo)", new Class[]{Activity.class, AdParam.FullVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // FullVideo's overload takes an event listener but no native bean, so only one null is
        // passed.
        return showFullVideo(activity, param, null);
    }

    /**
     * 显示全屏视频广告
     *
     * @param activity the activity
     * @param param    the param
     * @return the boolean 是否显示成功
     */
    public boolean showFullVideo(Activity activity, AdParam.FullVideo param, BaseAdEventListener adEventListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener}, this, changeQuickRedirect, false, "showFullVideo(Activity,AdParam$FullVideo,BaseAdEventListener)", new Class[]{Activity.class, AdParam.FullVideo.class, BaseAdEventListener.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null param returns false; the activity is not checked.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The show result comes from the provider's showFullVideo.
            return adProvider.showFullVideo(activity, param, adEventListener);
        } else {
            return false;
        }
    }

    /**
     * 显示插屏
     *
     * @param activity the activity
     * @param param    the param
     * @return the boolean 是否显示成功
     */
    public boolean showInterstitial(Activity activity, AdParam.Interstitial param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showInterstitial(Activity,AdParam$Interstitial)", new Class[]{Activity.class, AdParam.Interstitial.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls the four-argument form with no event listener and no native bean.
        return showInterstitial(activity, param, null, null);
    }

    /**
     * 显示插屏
     *
     * @param activity the activity
     * @param param    the param
     * @return the boolean 是否显示成功
     */
    public boolean showInterstitial(Activity activity, AdParam.Interstitial param, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showInterstitial(Activity,AdParam$Interstitial,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Interstitial.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null param returns false before any lookup.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The interstitial is shown through its provider, with the optional listener and bean
            // passed along.
            return adProvider.showInterstitial(activity, param, adEventListener, nativeAdAdapter);
        } else {
            return false;
        }
    }

    /**
     * 显示原生
     *
     * @param param     the param
     * @param container the parentContainer
     * @return the boolean 是否显示成功
     */
    public boolean showNative(Activity activity, AdParam.Native param, ViewGroup container, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, container, nativeAdAdapter}, this, changeQuickRedirect, false, "showNative(Activity,AdParam$Native,ViewGroup,AdNativeBean)", new Class[]{Activity.class, AdParam.Native.class, ViewGroup.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The short form keeps the container and native bean but passes no event listener.
        return showNative(activity, param, container, null, nativeAdAdapter);
    }

    /**
     * 显示原生
     *
     * @param param     the param
     * @param container the parentContainer
     * @return the boolean 是否显示成功
     */
    public boolean showNative(Activity activity, AdParam.Native param, ViewGroup container, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, container, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showNative(Activity,AdParam$Native,ViewGroup,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Native.class, ViewGroup.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only param is checked. The container and bean are forwarded as given, even if null.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider places the native ad in the given container and reports whether it was
            // shown.
            return adProvider.showNative(activity, param, container, adEventListener, nativeAdAdapter);
        }
        return false;
    }

    /**
     * 展示激励视频
     *
     * @param activity the activity
     * @param param    视频的基本参数
     * @return the boolean 是否展示成功或者尝试展示成功
     */
    public boolean showRewardVideo(Activity activity, AdParam.RewardVideo param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showRewardVideo(Activity,AdParam$RewardVideo)", new Class[]{Activity.class, AdParam.RewardVideo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls the full overload with no event listener and no native bean.
        return showRewardVideo(activity, param, null, null);
    }

    /**
     * 展示激励视频
     *
     * @param activity the activity
     * @param param    视频的基本参数
     * @return the boolean 是否展示成功或者尝试展示成功
     */
    public boolean showRewardVideo(Activity activity, AdParam.RewardVideo param, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showRewardVideo(Activity,AdParam$RewardVideo,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.RewardVideo.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null param returns false; the activity is not checked.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The result comes from the provider's showRewardVideo.
            return adProvider.showRewardVideo(activity, param, adEventListener, nativeAdAdapter);
        }
        return false;
    }

    /**
     * 显示开屏
     *
     * @param param the param
     * @return the boolean 是否展示成功或者尝试展示成功
     */
    public boolean showSplash(Activity activity, AdParam.Splash param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showSplash(Activity,AdParam$Splash)", new Class[]{Activity.class, AdParam.Splash.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls the full overload with the optional listener and bean set to null.
        return showSplash(activity, param, null, null);
    }

    /**
     * 显示开屏
     *
     * @param param the param
     * @return the boolean 是否展示成功或者尝试展示成功
     */
    public boolean showSplash(Activity activity, AdParam.Splash param, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showSplash(Activity,AdParam$Splash,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.Splash.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null param returns false before the provider lookup.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The provider's showSplash decides the result.
            return adProvider.showSplash(activity, param, adEventListener, nativeAdAdapter);
        }
        return false;
    }

    /**
     * 显示视频贴片
     *
     * @param param the param
     * @return the boolean 是否显示成功
     */
    public boolean showVideoPatch(Activity activity, AdParam.VideoPatch param) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param}, this, changeQuickRedirect, false, "showVideoPatch(Activity,AdParam$VideoPatch)", new Class[]{Activity.class, AdParam.VideoPatch.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Calls the full overload with no event listener and no native bean.
        return showVideoPatch(activity, param, null, null);
    }

    /**
     * 显示视频贴片
     *
     * @param param the param
     * @return the boolean 是否显示成功
     */
    public boolean showVideoPatch(Activity activity, AdParam.VideoPatch param, BaseAdEventListener adEventListener, AdNativeBean nativeAdAdapter) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, param, adEventListener, nativeAdAdapter}, this, changeQuickRedirect, false, "showVideoPatch(Activity,AdParam$VideoPatch,BaseAdEventListener,AdNativeBean)", new Class[]{Activity.class, AdParam.VideoPatch.class, BaseAdEventListener.class, AdNativeBean.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null param returns false; the other arguments are not checked.
        if (param == null) {
            LogUtil.e(() -> "param wrong");
            return false;
        }
        BaseAdProvider adProvider = getAdProvider(param.getAdProviderType());
        if (adProvider != null) {
            // The video patch is shown by the param's provider, which returns whether it
            // succeeded.
            return adProvider.showVideoPatch(activity, param, adEventListener, nativeAdAdapter);
        } else {
            return false;
        }
    }

    /**
     * 更新是否限制第三方sdk广告
     *
     * @param isLimit the is limit
     */
    public void updateLimitThirdAd(boolean isLimit) {
        // The boolean is boxed as a Byte holding 1 or 0 to go into the patch argument array, while
        // the type list still names a boolean.
        if (PatchProxy.proxy(new Object[]{new Byte(isLimit ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "updateLimitThirdAd(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only the flag in the current config changes; no provider is called from here.
        if (mAdConfig != null) {
            mAdConfig.setLimitThirdAd(isLimit);
        }
    }

    /**
     * 更新隐私数据
     *
     * @param context            the context
     * @param allowPersonalRecom the allow personal recom
     */
    public void updatePersonalData(Context context, boolean allowPersonalRecom) {
        // As in updateLimitThirdAd, the boolean argument is passed to the patch as a Byte of 1 or
        // 0.
        if (PatchProxy.proxy(new Object[]{context, new Byte(allowPersonalRecom ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "updatePersonalData(Context,boolean)", new Class[]{Context.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Broadcast: every provider type is resolved with the given context and told the new
        // personal-recommendation choice.
        for (AdProviderType type : AdProviderType.values()) {
            BaseAdProvider adProvider = AdProviderLoader.loadAdProvider(context, type);
            if (adProvider != null) {
                // Types that do not resolve to a provider are skipped, so only loaded SDKs receive
                // the update.
                adProvider.updatePersonalData(allowPersonalRecom);
            }
        }
    }

    /**
     * The type Singleton holder.
     */
    private static class SingletonHolder {
        /**
         * The holder's static initialiser creates the single BBAdPlatform the first time
         * getInstance reads the instance field.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The Instance.
         */
        private static BBAdPlatform instance = new BBAdPlatform();
    }
}
