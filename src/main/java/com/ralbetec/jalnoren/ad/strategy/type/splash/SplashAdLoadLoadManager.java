/*
 * Keeps one splash load manager per placement id and ad unit string in AdPlacementManager, and
 * builds a SplashMediationManager for each load. loadAd wraps the caller's SplashLoadListener in a
 * LoadListener so that load results and failures reach it. The base class reports each new request
 * id through onCreateRequestId, which passes it on to the most recent listener.
 * sendRequestTimeoutAgent takes the mediation manager for a timed-out request out of
 * mHistoryMediationManager and releases it. show acts only on the current mediation manager.
 */
package com.ralbetec.jalnoren.ad.strategy.type.splash;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BaseAdLoadManager;
import com.ralbetec.jalnoren.ad.strategy.base.BaseMediationManager;
import com.ralbetec.jalnoren.ad.strategy.common.LoadListener;
import com.ralbetec.jalnoren.ad.strategy.common.LoadParams;
import com.ralbetec.jalnoren.ad.strategy.manager.AdPlacementManager;

import java.util.List;

/**
 * <p>description：开屏广告的加载、展示管理器<br/>
 */
public class SplashAdLoadLoadManager extends BaseAdLoadManager<AdParam.Splash>{

    private SplashLoadListener mSplashLoadListener;

    /**
     * 需要传入PlacementId和adUnitString，不同的ad还要单独按照PlacementId和adUnitString分开
     */
    private SplashAdLoadLoadManager(Context context, String placementId, String adUnitString) {

        super(context, placementId, adUnitString);

    }

    /**
     * The registered manager is reused only if it is a SplashAdLoadLoadManager; otherwise a new
     * one is built and added under the same key. The context is used only when a new manager is
     * created.
     */
    public static SplashAdLoadLoadManager getInstance(Context context, String placementId, String adUnitString) {
        BaseAdLoadManager manager = AdPlacementManager.getInstance().getAdManager(placementId, adUnitString);
        if (manager == null || !(manager instanceof SplashAdLoadLoadManager)) {
            manager = new SplashAdLoadLoadManager(context, placementId, adUnitString);
            AdPlacementManager.getInstance().addAdManager(placementId, adUnitString, manager);
        }
        return (SplashAdLoadLoadManager) manager;
    }

    @Override
    public BaseMediationManager createFormatMediationManager(LoadParams loadParams) {

        // The listener from loadParams is the LoadListener built in loadAd, so mediation results
        // travel back through it to the SplashLoadListener.
        SplashMediationManager splashMediationManager = new SplashMediationManager(loadParams.getContext());
        splashMediationManager.setCallbackListener(loadParams.getListener());
        return splashMediationManager;

    }


    /**
     * 根据传进来的adPlacement和param加载开屏广告
     *
     * @param context
     * @param adPlacement
     * @param splashLoadListener
     */
    public void loadAd(Context context, AdPlacement adPlacement, AdParam.Splash param, SplashLoadListener splashLoadListener, boolean isAutoRefreshRequest) {

        // Only the latest listener is kept, so a later loadAd sends request ids to the new
        // listener and not the earlier one.
        this.mSplashLoadListener = splashLoadListener;

        LoadListener loadListener = new LoadListener() {

            @Override
            public void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> list) {

                splashLoadListener.onAdLoad(param, adUnit, list);

            }

            // Auto-refresh loads are not forwarded, so the splash listener sees only onAdLoad or
            // onAdFail.
            @Override
            public void onAutoRefreshLoad() {

            }

            @Override
            public void onFail(AdError loadErrorForAgent) {

                splashLoadListener.onAdFail(loadErrorForAgent);

            }

        };

        LoadParams loadParams = new LoadParams(context, adPlacement, param, loadListener, isAutoRefreshRequest);
        // The base load gets the application context; the caller's context goes only through
        // LoadParams to createFormatMediationManager.
        loadAd(mApplicationContext, loadParams);

    }

    @Override
    public void onCreateRequestId(String requestId) {

        // Without a stored listener the request id is dropped, and a later timeout reports
        // whatever id the listener last held.
        if (mSplashLoadListener != null) {
            mSplashLoadListener.setRequestId(requestId);
        }

    }

    /**
     * 以超时的名义给Agent发广告
     *
     * @param requestId
     */
    public void sendRequestTimeoutAgent(String requestId) {

        // A null or empty id does nothing.
        if (!TextUtils.isEmpty(requestId)) {

            BaseMediationManager<AdParam.Splash> manager = mHistoryMediationManager.get(requestId);
            // The entry is removed before the callback, so a second timeout for the same id finds
            // nothing. A manager of any other type is dropped from history without being released.
            mHistoryMediationManager.remove(requestId);

            if (manager != null && manager instanceof SplashMediationManager) {
                ((SplashMediationManager) manager).callbackTimeout();
                manager.release();
            }

        }

    }


    public boolean show(Activity context, ViewGroup container, SplashAdEventListener adEventListener) {


        // With no current mediation manager there is nothing to show, so show logs the problem and
        // returns false.
        if (mMediaionManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "show mMediaionGroupManager is null");
            return false;
        }

        // The cast holds because createFormatMediationManager only ever returns a
        // SplashMediationManager.
        boolean result = ((SplashMediationManager) mMediaionManager).show(context, container, adEventListener);
        if(result){
            // Only a successful show hands the manager to setMediaionManagerAfterShow.
            setMediaionManagerAfterShow(mMediaionManager);
        }
        return result;


    }

}
