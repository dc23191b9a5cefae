/*
 * Keeps one video-patch load manager per placement and ad key in the shared AdPlacementManager
 * registry and lets callers show a loaded ad inside a view container they supply. getInstance
 * returns the registered manager or creates and registers a new one. The base class uses
 * createFormatMediationManager to build the video-patch mediation layer, and show hands the
 * caller's container on to that layer.
 */
package com.ralbetec.jalnoren.ad.strategy.type.videopatch;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

public class VideoPatchAdLoadLoadManager extends BaseAdLoadManager<AdParam.VideoPatch> {

    private VideoPatchAdLoadLoadManager(Context context, String placementId, String adKey) {
        super(context, placementId, adKey);
    }

    /**
     * If the entry for this placement and key is missing or belongs to another format, a new
     * manager is created and put in the registry in its place, so later lookups return this
     * instance.
     */
    public static VideoPatchAdLoadLoadManager getInstance(Context context, String placementId, final String adKey) {
        BaseAdLoadManager manager = AdPlacementManager.getInstance().getAdManager(placementId, adKey);
        if (manager == null || !(manager instanceof VideoPatchAdLoadLoadManager)) {
            manager = new VideoPatchAdLoadLoadManager(context, placementId, adKey);
            AdPlacementManager.getInstance().addAdManager(placementId, adKey, manager);
        }
        return (VideoPatchAdLoadLoadManager) manager;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(final LoadParams loadParams) {
        // The mediation manager is built from the load params' context, and the caller's listener
        // is attached so load results reach it.
        BaseMediationManager<AdParam.VideoPatch> mediaionManager = new VideoPatchMediationManager(loadParams.getContext());
        mediaionManager.setCallbackListener(loadParams.getListener());
        return mediaionManager;
    }

    /**
     * 展示广告，需要自己设置具体的容器
     */
    public boolean show(Activity activity, ViewGroup container, VideoPatchAdEventListener mediationAdEventListener) {
        // With no mediation manager held there is nothing to show, so this returns false without
        // calling the platform.
        if (mMediaionManager == null) {
            LogUtil.eP(mPlacementId,"SDK",() -> "show mMediaionGroupManager is null");
            return false;
        }
        boolean show = ((VideoPatchMediationManager) mMediaionManager).show(activity, container, mediationAdEventListener);
        // setMediaionManagerAfterShow is called only after a successful show. A failed show leaves
        // that state unchanged.
        if (show) {
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return show;
    }
}
