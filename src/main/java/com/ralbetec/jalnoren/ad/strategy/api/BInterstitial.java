/*
 * Wraps interstitial ads for one placement: load checks that a context, placement, params and
 * listener are present, then hands the request to an InterstitialAdLoadLoadManager and relays the
 * result to the listener on the UI thread. show checks the show limit and passes the manager an
 * event listener. That event listener forwards click, show, close and render-fail events to the
 * caller's listener and records tracking data. mListener, mShowing and the inherited manager and
 * params are shared by both paths, so setListener must be called before load and load before show.
 * When the params ask for it, closing an ad starts a preload 500 ms later.
 */
package com.ralbetec.jalnoren.ad.strategy.api;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.bean.AdFormat;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.bean.AdTrackInfo;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.strategy.bean.material.MaterialHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;
import com.ralbetec.jalnoren.ad.strategy.base.BBaseAd;
import com.ralbetec.jalnoren.ad.strategy.common.ErrorCode;
import com.ralbetec.jalnoren.ad.strategy.common.LoadListener;
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.type.interstitial.InterstitialAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.interstitial.InterstitialAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 插屏广告
 */
public class BInterstitial extends BBaseAd<InterstitialAdLoadLoadManager, AdParam.Interstitial> implements IBaseAd {
    /**
     * Each posted callback reads this field when it runs, so a listener replaced between load and
     * delivery receives the result.
     */
    private BInterstitialListener mListener;

    public void load(Context context) {
        setContext(context);
        load(false);
    }

    /**
     * The preload flag is passed to the manager and to BAdInfo.setPreLoad, so the listener can
     * tell the delayed reload after a close (true) from a caller's load (false).
     */
    private void load(boolean preload) {
        // Clears the previous failure reason so that failToAppStatReason below records only this
        // request's error.
        cleanAppStatFailReason();
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start", preload, this);
        // The context is held through a soft reference and may already be cleared. If the listener
        // itself is missing, the posted "401" finds mListener null and the failure is only logged.
        if (null == mContextSoftReference || null == mContextSoftReference.get() || mAdPlacement == null || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:" + mAdPlacement + ",param:" + mParam + ",mListener:" + mListener + "," + BInterstitial.this);
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onFail(ErrorCode.getErrorCode("401"));
                    }
                }
            });
            return;
        }

        // The manager may call back on any thread, so onLoad and onFail post their listener calls
        // to the UI thread.
        LoadListener loadListener = new LoadListener() {
            @Override
            public void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, final List<AdNativeBean> adList) {
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mListener) {
                            // Copies the ads into a new list for the BAdInfo, so a null adList
                            // gives the listener an empty list rather than null.
                            List<AdNativeBean> list = new ArrayList<AdNativeBean>();
                            if (adList != null) {
                                list.addAll(adList);
                            }

                            BAdInfo adInfo = new BAdInfo(adUnit, list);
                            adInfo.setPreLoad(preload);
                            mListener.onLoad(adInfo);
                        }
                    }
                });
            }

            @Override
            public void onFail(final AdError adError) {
                // The manager's fail state and the stat reason are updated on the calling thread
                // before the listener call is posted.
                if (null != mAdLoadManager) {
                    mAdLoadManager.setLoadFail(adError);
                }
                failToAppStatReason(adError);
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (null != mListener) {
                            mListener.onFail(adError);
                        }
                    }
                });
            }

            @Override
            public void onAutoRefreshLoad() {
            }
        };
        // Without a load manager, the request reports "316" (no manager) to the listener.
        if (mAdLoadManager != null && null != mContextSoftReference) {
            LogUtil.iP_debug(mPlacementId, () -> "BInterstitial loadAd mAdLoadManager:" + System.identityHashCode(mAdLoadManager));
            setShowHasCallback(false);
            mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam, loadListener, preload);
        } else {
            LogUtil.e(() -> "BInterstitial loadAd mAdLoadManager:" + mAdLoadManager + ",mContextSoftReference:" + mContextSoftReference);
            loadListener.onFail(ErrorCode.getErrorCode("316"));
        }
    }

    @Override
    public InterstitialAdLoadLoadManager getAdLoadManager(Context context, String placementId, String adType) {
        // The manager comes from getInstance for this context, placement and ad type, not from a
        // constructor here.
        return InterstitialAdLoadLoadManager.getInstance(context, placementId, adType);
    }

    public void setListener(final BInterstitialListener listener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (listener != null ? listener.toString() : "") + "," + this);
        // No null check: passing null silences every callback, since each delivery path tests
        // mListener first.
        mListener = listener;
    }

    /**
     * 展示插屏广告
     *
     * @return 是否能展示
     */
    public boolean show(Activity activity) {
        // show returns whatever the lambda's showInMainThread result yields through
        // swichToMainThread.
        if (swichToMainThread(() -> {
            return showInMainThread(activity);
        })) {
            return true;
        }
        return false;
    }

    private boolean showInMainThread(Activity activity) {
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "start", this);
        boolean bShow = false;
        // A show blocked by the limit returns false here, before any event listener or manager
        // call is made.
        if (!checkMeetShowLimit(activity, mListener)) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
            return false;
        }
        InterstitialAdEventListener adEventListener = new InterstitialAdEventListener() {
            // A new anonymous listener is built for each show, so this cached tracking info is
            // never shared between two shows.
            AdTrackInfo mAdTrackingInfo = null;

            @Override
            public void onClick(BAdInfo adInfo) {
                if (null != mListener) {
                    mListener.onClick(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click", "success", "");
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, adInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(6, mAdTrackingInfo);
            }

            @Override
            public void onShow(final BAdInfo adInfo) {
                if (null != mListener) {
                    mListener.onShow(adInfo);
                }
                //针对同步曝光的情况，先去拿曝光信息，一定有的，后续不用重复去拿，异步曝光的情况在这一步拿到也对后面没影响（后续直接使用了，并没有进行重复赋值），也拿到了外面
                if(mAdTrackingInfo == null){
                    mAdTrackingInfo = getAdTrackInfo(adInfo);
                }
                // Stays null when adInfo is null, and handleAfterShow then receives a null unit.
                final AdPlacement.AdUnit adUnit = adInfo != null ? adInfo.getAdUnit() : null;
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "success", "");
                runShowWhenHasNotCallback(new Runnable() {
                    @Override
                    public void run() {
                        handleAfterShow(mAdTrackingInfo, adUnit, adInfo, MaterialHelper.getMaterialInfoBean(adInfo));
                    }
                });
            }

            @Override
            public void onClose(BAdInfo adInfo) {
                // Cleared before the callback, so listener code in onClose already sees the ad as
                // not showing.
                mShowing = false;
                if (null != mListener) {
                    mListener.onClose(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close", "success", "");
                // Only a manual close adds tracking events 14 and 106. Other closes just log.
                if(adInfo.isManualClose()){
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(14, mAdTrackingInfo);
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(106, mAdTrackingInfo);
                }
                if (null != mParam) {
                    // The reload runs the full load(true) checks. If the listener was removed in
                    // the meantime, the reload fails with "401" and nothing is reported.
                    if (mParam.isPreLoadNext()) {
                        ThreadHelper.postUiThread(new Runnable() {
                            @Override
                            public void run() {
                                load(true);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void onRenderFail(BAdInfo adInfo, AdError e) {
                mShowing = false;
                // The error is marked as a render error before the listener gets it, matching the
                // "313" and "316" failures from show.
                if(e != null){
                    e.setRenderError(true);
                }
                if (null != mListener) {
                    mListener.onFail(e);
                }
                // Unlike onShow, this fetches the tracking info again even if it was already
                // cached.
                mAdTrackingInfo = getAdTrackInfo(adInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", e != null ? e.toString() : "");
                // handleAfterShowFail runs only when tracking info exists, but the failure has
                // already gone to the listener.
                if(mAdTrackingInfo != null){
                    mAdTrackingInfo.setAdError(e);
                    handleAfterShowFail(mAdTrackingInfo, adInfo);
                }
            }
        };
        if (mAdLoadManager != null) {
            LogUtil.iP_debug(mPlacementId, () -> "BInterstitial show adEventListener:" + System.identityHashCode(adEventListener) + " mAdLoadManager:" + System.identityHashCode(mAdLoadManager));
            // A true result marks the ad as showing. A false result reports "313" as a render
            // error, but only if a listener is set.
            bShow = mAdLoadManager.show(activity, adEventListener);
            if(bShow){
                mShowing = true;
            }else if (null != mListener) {
                AdError adError = ErrorCode.getErrorCode("313");
                if(adError != null){
                    adError.setRenderError(true);
                }
                mListener.onFail(adError);
            }
        } else if (null != mListener) {
            // Without a manager, show reports "316" as a render error. load also reports "316" in
            // this case, but without the flag.
            AdError adError = ErrorCode.getErrorCode("316");
            if(adError != null){
                adError.setRenderError(true);
            }
            mListener.onFail(adError);
        }
        // A single failure log covers both the manager-refused and no-manager paths. The
        // show-limit path logged its own failure and returned earlier.
        if (!bShow) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
        }
        return bShow;
    }

    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> {
            return "close " + this;
        });
        // The base close always runs first, even when no manager exists.
        super.close(context);
        if (null == mAdLoadManager) {
            LogUtil.eP(mPlacementId, "SDK", () -> {
                return "close mAdLoadManager is null";
            });
            return;
        }
        mAdLoadManager.close(context);
    }
}
