/*
 * Keeps one banner load manager per placement and scene pair in the shared AdPlacementManager
 * registry, and passes banner display on to the mediation manager it holds. getInstance looks up
 * the registry and builds and registers a new instance when no banner manager is found.
 * createFormatMediationManager builds the BannerMediationManager that carries the load listener.
 * show returns false until the inherited mediation manager field is set.
 */
package com.ralbetec.jalnoren.ad.strategy.type.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * @description: 表示广告位,当广告中心层用
 */
public class BannerAdLoadLoadManager extends BaseAdLoadManager<AdParam.Banner> {

    /**
     * Private, so callers obtain instances through getInstance, which also registers them.
     */
    private BannerAdLoadLoadManager(Context context, String placementId, String sceneId) {
        super(context, placementId, sceneId);
    }

    /**
     * 获取广告位对应的实例,没有或类型不符时新建并登记
     */
    public static BannerAdLoadLoadManager getInstance(Context context, String placementId, String sceneId) {
        BaseAdLoadManager manager = AdPlacementManager.getInstance().getAdManager(placementId, sceneId);
        // A missing entry and an entry of another manager type under the same keys both lead to a
        // new instance being passed to addAdManager, so the cast on return always succeeds.
        if (manager == null || !(manager instanceof BannerAdLoadLoadManager)) {
            manager = new BannerAdLoadLoadManager(context, placementId, sceneId);
            AdPlacementManager.getInstance().addAdManager(placementId, sceneId, manager);
        }
        return (BannerAdLoadLoadManager) manager;
    }

    @Override
    public BaseMediationManager<AdParam.Banner> createFormatMediationManager(LoadParams param) {
        BaseMediationManager<AdParam.Banner> manager = new BannerMediationManager(param.getContext());
        // The caller's listener is attached before the manager is returned, so load callbacks can
        // reach it.
        manager.setCallbackListener(param.getListener());
        return manager;
    }

    public boolean show(Activity activity, ViewGroup container, BannerAdEventListener adEventListener) {
        if (mMediaionManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "show mMediaionGroupManager is null");
            return false;
        }
        // The cast relies on the held manager being a BannerMediationManager, the type
        // createFormatMediationManager returns.
        boolean result = ((BannerMediationManager) mMediaionManager).show(activity, container, adEventListener);
        // Only a successful show hands the manager to setMediaionManagerAfterShow.
        if (result) {
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return result;
    }
}
