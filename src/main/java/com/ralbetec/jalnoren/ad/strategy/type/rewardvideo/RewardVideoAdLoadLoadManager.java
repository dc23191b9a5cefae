/*
 * Reuses or creates one reward video load manager per placement and position pair, stored in the
 * AdPlacementManager registry. getInstance checks the registry first. It builds and registers a
 * new manager only when the pair has no entry or holds a manager of another class. Mediation
 * managers made by createFormatMediationManager are RewardVideoMediationManager instances wired to
 * the load listener. show hands display to the current mediation manager and reports it back to
 * the base class only when display succeeds.
 */
package com.ralbetec.jalnoren.ad.strategy.type.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * Description: 激励视频广告加载管理器-入口
 */
public class RewardVideoAdLoadLoadManager extends BaseAdLoadManager<AdParam.RewardVideo> {
    /**
     * Read by every PatchProxy.proxy call in this class; when the proxy result reports
     * isSupported, that result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so that instances come only from getInstance, which also adds them to the registry.
     */
    private RewardVideoAdLoadLoadManager(Context context, String placementId, String positionId) {
        super(context, placementId, positionId);
    }

    public static RewardVideoAdLoadLoadManager getInstance(Context context, String placementId, String positionId) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{context, placementId, positionId}, null, changeQuickRedirect, true,
                "getInstance(Context,String,String)", new Class[]{Context.class, String.class, String.class},
                RewardVideoAdLoadLoadManager.class);
        if (patchResult.isSupported) {
            return (RewardVideoAdLoadLoadManager) patchResult.result;
        }

        // An entry of any other manager class under the same pair is not reused; a fresh reward
        // video manager is built and added for the pair instead.
        BaseAdLoadManager adLoadManager = AdPlacementManager.getInstance().getAdManager(placementId, positionId);
        if (adLoadManager != null && adLoadManager instanceof RewardVideoAdLoadLoadManager) {
            return (RewardVideoAdLoadLoadManager) adLoadManager;
        }

        adLoadManager = new RewardVideoAdLoadLoadManager(context, placementId, positionId);
        AdPlacementManager.getInstance().addAdManager(placementId, positionId, adLoadManager);
        return (RewardVideoAdLoadLoadManager) adLoadManager;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{loadParams}, this, changeQuickRedirect, false,
                "createFormatMediationManager(LoadParams)", new Class[]{LoadParams.class}, BaseMediationManager.class);
        if (patchResult.isSupported) {
            return (BaseMediationManager) patchResult.result;
        }

        // Each call builds a new mediation manager, bound to the context and callback listener
        // carried by loadParams, so load callbacks reach the listener the caller put in
        // loadParams.
        BaseMediationManager<AdParam.RewardVideo> rewardVideoAdManager = new RewardVideoMediationManager(loadParams.getContext());
        rewardVideoAdManager.setCallbackListener(loadParams.getListener());
        return rewardVideoAdManager;
    }

    public boolean show(Activity activity, RewardVideoAdEventListener adEventListener) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, adEventListener}, this, changeQuickRedirect, false,
                "show(Activity,RewardVideoAdEventListener)",
                new Class[]{Activity.class, RewardVideoAdEventListener.class}, boolean.class);
        if (patchResult.isSupported) {
            return (Boolean) patchResult.result;
        }

        // With no mediation manager set in the base class yet, nothing can be shown, so false is
        // returned without touching the activity or listener.
        if (mMediaionManager == null) {
            return false;
        }

        boolean isShowed = ((RewardVideoMediationManager) mMediaionManager).show(activity, adEventListener);
        if (isShowed) {
            // Only a successful display is reported to the base class; on false, the base class
            // state is left as it was.
            setMediaionManagerAfterShow(mMediaionManager);
        }

        return isShowed;
    }
}
