/*
 * Loads and shows a full-screen video ad for one placement. getInstance keeps one manager per
 * placement id and type in AdPlacementManager. createFormatMediationManager produces the
 * FullVideoMediationManager that talks to the platform. show hands display to the mediation
 * manager held in the inherited mMediaionManager field and records it through
 * setMediaionManagerAfterShow on success.
 */
package com.ralbetec.jalnoren.ad.strategy.type.fullvideo;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

/**
 * 全屏视频广告加载管理类
 */
@SuppressWarnings({"unchecked","unused"})
public class FullVideoAdLoadLoadManager extends BaseAdLoadManager<AdParam.FullVideo> {
    private FullVideoAdLoadLoadManager(Context context,String positionId, String positionType) {
        super(context,positionId, positionType);
    }

    /**
     * 创建管理类  FullVideoAdLoadLoadManager
     * @param context    上下文
     * @param positionId 广告位ID
     * @param positionType 广告位类型
     * @return
     */
    public static FullVideoAdLoadLoadManager getInstance(Context context, String positionId, String positionType) {
        // A missing entry, or a manager of another class stored under the same id and type, is
        // replaced and re-registered. A matching manager is returned as is, and the given context
        // is then not used.
        BaseAdLoadManager baseAdLoadManager = AdPlacementManager.getInstance().getAdManager(positionId, positionType);
        if (baseAdLoadManager == null || !(baseAdLoadManager instanceof FullVideoAdLoadLoadManager)) {
            baseAdLoadManager = new FullVideoAdLoadLoadManager(context,positionId, positionType);
            AdPlacementManager.getInstance().addAdManager(positionId, positionType, baseAdLoadManager);
        }
        return (FullVideoAdLoadLoadManager) baseAdLoadManager;
    }

    /**
     * 返回门面融合类 (子类从写)
     * @param  loadParams 加载参数 返回门面融合类
     * @return
     */
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {
        BaseMediationManager<AdParam.FullVideo> baseMediationManager = new FullVideoMediationManager(loadParams.getContext());
        // The caller's listener from loadParams becomes the mediation manager's callback listener
        // for load results.
        baseMediationManager.setCallbackListener(loadParams.getListener());
        return baseMediationManager;
    }

    /**
     * 展示 (子类从写)
     * @param activity        当前Activity
     * @param adEventListener 广告加载监听类
     */
    public boolean show(Activity activity, final FullVideoAdEventListener adEventListener) {
        // No mediation manager means nothing to show, so false is returned without further work.
        if (mMediaionManager == null) {
            return false;
        }
        boolean isSuccess=((FullVideoMediationManager) mMediaionManager).show(activity, adEventListener);
        if(isSuccess){
           // Runs only on a successful show, so a failed attempt leaves the manager state as it
           // was.
           setMediaionManagerAfterShow(mMediaionManager);
        }
        return isSuccess;
    }
}
