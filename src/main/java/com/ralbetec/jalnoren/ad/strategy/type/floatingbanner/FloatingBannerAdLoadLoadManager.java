/*
 * Loads and shows a floating banner ad for one placement. getInstance hands out one manager per
 * placement id and type, kept in AdPlacementManager. createFormatMediationManager builds the
 * FloatingBannerMediationManager that does the platform work. show passes display to whatever
 * mediation manager is held in the inherited mMediaionManager field.
 */
package com.ralbetec.jalnoren.ad.strategy.type.floatingbanner;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * 悬浮banner广告加载管理类
 */
@SuppressWarnings({"unchecked","unused"})
public class FloatingBannerAdLoadLoadManager extends BaseAdLoadManager<AdParam.FloatingBanner> {
    private FloatingBannerAdLoadLoadManager(Context context,String positionId, String positionType) {
        super(context,positionId, positionType);
    }
    // Reuses the manager registered for this id and type. A missing entry, or one of another class
    // stored under the same key, is replaced by a new instance and registered. The context passed
    // in therefore only takes effect when a new manager is built.
    public static FloatingBannerAdLoadLoadManager getInstance(Context context, String positionId, String positionType) {
        BaseAdLoadManager baseAdLoadManager = AdPlacementManager.getInstance().getAdManager(positionId, positionType);
        if (baseAdLoadManager == null || !(baseAdLoadManager instanceof FloatingBannerAdLoadLoadManager)) {
            baseAdLoadManager = new FloatingBannerAdLoadLoadManager(context,positionId, positionType);
            AdPlacementManager.getInstance().addAdManager(positionId, positionType, baseAdLoadManager);
        }
        return (FloatingBannerAdLoadLoadManager) baseAdLoadManager;
    }

    /**
     * 返回门面融合类
     * @param  loadParams 参数
     * @return 返回门面融合类
     */
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        // The listener from loadParams becomes the mediation manager's callback listener, so load
        // results go back to the caller who asked for the load.
        BaseMediationManager<AdParam.FloatingBanner> baseMediationManager = new FloatingBannerMediationManager(loadParams.getContext());
        baseMediationManager.setCallbackListener(loadParams.getListener());
        return baseMediationManager;
    }
    /**
     * 展示 (子类从写)
     * @param activity        当前Activity
     * @param adEventListener 广告加载监听类
     */
    public boolean show(Activity activity, final FloatingBannerAdEventListener adEventListener) {
       // Without a mediation manager there is nothing to show, so the call returns false at once.
       if (mMediaionManager==null){
           return false;
       }
      boolean isSuccess=((FloatingBannerMediationManager)mMediaionManager).show(activity,adEventListener);
       if (isSuccess){
       // Only a successful show hands the manager to setMediaionManagerAfterShow; after a failed
       // show this method changes nothing.
       setMediaionManagerAfterShow(mMediaionManager);
       }
        return isSuccess;
    }
}
