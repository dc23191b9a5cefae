/*
 * Loads and shows interstitial ads for one placement and scene pair. getInstance reuses the
 * manager that AdPlacementManager holds for the placementId and adScene pair, or builds a new one
 * and registers it there. createFormatMediationManager overrides the base class hook and builds an
 * InterstitialMediationManager bound to the load's context and listener. show hands display to
 * whatever mediation manager the inherited mMediaionManager field holds, and returns false when it
 * holds none. Every method first offers the call to PatchProxy, and returns the dispatched result
 * instead of running its own body when PatchProxy reports support.
 */
package com.ralbetec.jalnoren.ad.strategy.type.interstitial;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * des 插屏广告加载入口逻辑
 */
public class InterstitialAdLoadLoadManager extends BaseAdLoadManager<AdParam.Interstitial> {

    /**
     * Static redirect slot that every PatchProxy.isSupport check below reads; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so outside code gets instances only through getInstance, which also registers them
     * with AdPlacementManager.
     */
    private InterstitialAdLoadLoadManager(Context context, String placementId, String adScene) {
        super(context, placementId, adScene);
    }

    public static InterstitialAdLoadLoadManager getInstance(Context context, String placementId, String adScene) {
        if (PatchProxy.isSupport(new Object[]{context, placementId, adScene},
                null, changeQuickRedirect, true,
                "getInstance(Context,String,String)",
                new Class[]{Context.class, String.class, String.class},
                InterstitialAdLoadLoadManager.class)) {
            return (InterstitialAdLoadLoadManager) PatchProxy
                    .accessDispatch(new Object[]{context, placementId, adScene}, null, changeQuickRedirect,
                            true, "getInstance(Context,String,String)",
                            new Class[]{Context.class, String.class, String.class},
                            InterstitialAdLoadLoadManager.class);
        }
        BaseAdLoadManager adManager = AdPlacementManager.getInstance().getAdManager(placementId, adScene);
        // An entry of another manager type under the same pair counts as missing. A fresh
        // interstitial manager takes the place of the lookup result and is passed to addAdManager
        // under the same placementId and adScene.
        if (adManager == null || !(adManager instanceof InterstitialAdLoadLoadManager)) {
            adManager = new InterstitialAdLoadLoadManager(context, placementId, adScene);
            AdPlacementManager.getInstance().addAdManager(placementId, adScene, adManager);
        }
        return (InterstitialAdLoadLoadManager) adManager;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        if (PatchProxy.isSupport(new Object[]{loadParams}, this, changeQuickRedirect, false,
                "createFormatMediationManager(LoadParams)",
                new Class[]{LoadParams.class}, BaseMediationManager.class)) {
            return (BaseMediationManager) PatchProxy
                    .accessDispatch(new Object[]{loadParams}, this, changeQuickRedirect,
                            false, "createFormatMediationManager(LoadParams)",
                            new Class[]{LoadParams.class}, BaseMediationManager.class);
        }
        // Each call builds a new mediation manager. Its context and callback listener both come
        // from loadParams, so a null loadParams fails at this line.
        InterstitialMediationManager interstitialMediationManager = new InterstitialMediationManager(loadParams.getContext());
        interstitialMediationManager.setCallbackListener(loadParams.getListener());
        // The identity hash tags the log line, so this instance can be matched against the
        // identity hashes that InterstitialMediationManager writes in its own logs.
        LogUtil.iP_debug(mPlacementId, () ->{
            return "InterstitialAdLoadManager new interstitialMediationManager:" + System.identityHashCode(interstitialMediationManager);
        });
        return interstitialMediationManager;
    }

    public boolean show(Activity activity, InterstitialAdEventListener adEventListener) {
        if (PatchProxy.isSupport(new Object[]{activity, adEventListener},
                this, changeQuickRedirect, false,
                "show(Activity,InterstitialAdEventListener)",
                new Class[]{Activity.class, InterstitialAdEventListener.class},
                boolean.class)) {
            return (boolean) PatchProxy.accessDispatch(
                    new Object[]{activity, adEventListener}, this, changeQuickRedirect, false,
                    "show(Activity,InterstitialAdEventListener)",
                    new Class[]{Activity.class, InterstitialAdEventListener.class},
                    boolean.class);
        }
        // With no mediation manager, the show is refused with false and an error log rather than
        // an exception.
        if(mMediaionManager == null){
            LogUtil.eP(mPlacementId, "SDK", () ->{
                return "show mMediaionGroupManager is null";
            });
            return false;
        }
        // The cast expects the inherited field to hold an InterstitialMediationManager, which is
        // what createFormatMediationManager produces. setMediaionManagerAfterShow runs only when
        // the returned boolean is true.
        boolean b = ((InterstitialMediationManager)mMediaionManager).show(activity, adEventListener);
        if (b) {
            //控制 是否应该清除
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return b;
    }

}
