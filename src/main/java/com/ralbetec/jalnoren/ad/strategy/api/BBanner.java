/*
 * Drives a banner ad through loading and showing by handing work to a per-placement
 * BannerAdLoadLoadManager and turning its callbacks into BBannerListener callbacks. A caller sets
 * a listener and calls load(Context), which stores the context and makes a non-preload request.
 * The caller then calls show, which moves to the main thread, checks show limits, puts the
 * container on the param and asks the manager to render. Load results come back through a
 * LoadListener and display events through a BannerAdEventListener. Both write shared fields that
 * decide whether onShow runs post-show handling.
 */
package com.ralbetec.jalnoren.ad.strategy.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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
import com.ralbetec.jalnoren.ad.strategy.type.banner.BannerAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.banner.BannerAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.List;

/**
 * 横幅
 */
public class BBanner extends BBaseAd<BannerAdLoadLoadManager, AdParam.Banner> implements IBaseAd {

    /**
     * 事件监听对象
     */
    private BBannerListener mListener;

    /**
     * Set by the manager's auto-refresh callback. It lets the next onShow run post-show handling
     * again even though an earlier show already did, and onShow clears it afterwards.
     */
    private boolean isLoadForRefresh;

    /**
     * Tracking info of the current impression, replaced on each onShow or onRenderFail. Click,
     * close and manual-close tracking reuse it, so it stays null until the first show or render
     * failure.
     */
    private AdTrackInfo mAdTrackingInfo = null;

    /**
     * 加载广告
     */
    private void load(boolean isPreload) {
        // Clears the previous failure reason so a new request does not carry a stale one.
        cleanAppStatFailReason();
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start", isPreload, this);
        // Any missing prerequisite, the listener included, stops the request. The "401" failure is
        // posted to the UI thread, and if the listener itself is null nothing is reported at all.
        if (mContextSoftReference == null || mContextSoftReference.get() == null || mAdPlacement == null
                || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:" + mAdPlacement + ",param:" + mParam +
                    ",mListener:" + mListener + "," + BBanner.this);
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
        // Bridges manager results back to the caller. It captures isPreload so the BAdInfo passed
        // to onLoad tells whether this load was a preload.
        LoadListener listener = new LoadListener() {

            @Override
            public void onAutoRefreshLoad() {
                isLoadForRefresh = true;
                LogUtil.i(() -> "BBanner onAutoRefreshLoad");
            }

            @Override
            public void onFail(final AdError adError) {
                // Records the failure on the manager and as the app-stat reason before notifying
                // the listener on the UI thread.
                if (mAdLoadManager != null) {
                    mAdLoadManager.setLoadFail(adError);
                }
                failToAppStatReason(adError);
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onFail(adError);
                        }
                    }
                });

            }

            @Override
            public void onLoad(AdParam.Base param, final AdPlacement.AdUnit adUnit, final List<AdNativeBean> beanList) {
                // Posted to the UI thread, and mListener is read only when the runnable runs, so a
                // listener replaced or cleared in the meantime is the one that decides the
                // callback.
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            BAdInfo adInfo = new BAdInfo(adUnit);
                            adInfo.setPreLoad(isPreload);
                            mListener.onLoad(adInfo);
                        }
                    }
                });
            }
        };
        // This return reports "316" (no manager) to the listener.
        if (mAdLoadManager == null || mContextSoftReference == null) {
            LogUtil.e(() -> "BBanner loadAd mAdLoadManager:" + mAdLoadManager + ",mContextSoftReference:" + mContextSoftReference);
            listener.onFail(ErrorCode.getErrorCode("316"));
            return;
        }
        // Resets the shown flag before requesting, so the first onShow after this load performs
        // post-show handling.
        setShowHasCallback(false);
        mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam, listener, isPreload);
    }

    /**
     * Returns false in three cases: the show-limit check fails, the manager refuses, or there is
     * no manager. The last two also report an error marked as a render error to the listener.
     */
    private boolean showInMainThread(Activity activity, ViewGroup adContainerView) {
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "start", this);
        if (!checkMeetShowLimit(activity, adContainerView, mListener)) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
            return false;
        }
        mParam.setContainer(adContainerView);
        BannerAdEventListener bannerAdEventListener = new BannerAdEventListener() {
            @Override
            public void onClick(BAdInfo baseAdInfo) {
                if (mListener != null) {
                    mListener.onClick(baseAdInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click", "success", "");
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, baseAdInfo);
                // Fills click details into the tracking info saved by the last onShow, then
                // records it with code 6.
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                        .addAdTrackInfo(6, mAdTrackingInfo);
            }

            @Override
            public void onClose(BAdInfo baseAdInfo) {
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(baseAdInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close", "success", "");
                // A manual close records two tracking entries, codes 14 and 106, the same pair
                // that close(Context, true) records.
                if (baseAdInfo.isManualClose()) {
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                            .addAdTrackInfo(14, mAdTrackingInfo);
                    //手动关闭
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                            .addAdTrackInfo(106, mAdTrackingInfo);
                }
                // 关闭后需要加载下一个
                if (mParam != null && mParam.isPreLoadNext()) {
                    // When the param asks to preload the next ad, a preload request is scheduled
                    // on the UI thread 500 ms after the close, using the stored context and
                    // listener.
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load(true);
                        }
                    }, 500L);
                }

            }

            @Override
            public void onShow(BAdInfo baseAdInfo) {
                if (mListener != null) {
                    mListener.onShow(baseAdInfo);
                }
                // Tracking info is captured and the impression logged on every onShow, before the
                // duplicate check below runs.
                mAdTrackingInfo = getAdTrackInfo(baseAdInfo);
                AdPlacement.AdUnit adUnit = (baseAdInfo != null) ? baseAdInfo.getAdUnit() : null;
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "success", "");
                LogUtil.i(() -> "BBanner onShow");
                // Duplicate-show guard: after the first handled onShow of a load, later ones
                // return early unless an auto refresh flagged them. For example, load, then onShow
                // is handled and sets mShowHasCallback, and a second onShow returns here. After
                // onAutoRefreshLoad, the next onShow is handled and clears isLoadForRefresh.
                if (mShowHasCallback && !isLoadForRefresh) {
                    return;
                }
                mShowHasCallback = true;
                isLoadForRefresh = false;
                handleAfterShow(mAdTrackingInfo, adUnit, baseAdInfo,
                        MaterialHelper.getMaterialInfoBean(baseAdInfo));
            }

            @Override
            public void onRenderFail(BAdInfo baseAdInfo, AdError adError) {
                // Ends the showing state and marks the error as a render error, so the listener
                // can tell it from a load failure. Post-failure handling runs only when tracking
                // info could be built.
                mShowing = false;
                if (adError != null) {
                    adError.setRenderError(true);
                }
                if (mListener != null) {
                    mListener.onFail(adError);
                }
                mAdTrackingInfo = getAdTrackInfo(baseAdInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", adError != null ? adError.toString() : "");
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(adError);
                    handleAfterShowFail(mAdTrackingInfo, baseAdInfo);
                }
            }
        };

        // mShowing is set only when the manager accepts the show. Otherwise the error sent is
        // "313" when the manager refuses and "316" when there is no manager.
        boolean result = false;
        if (mAdLoadManager != null) {
            result = mAdLoadManager.show(activity, adContainerView, bannerAdEventListener);
            if (result) {
                mShowing = true;
            } else {
                if (mListener != null) {
                    AdError adError = ErrorCode.getErrorCode("313");
                    if (adError != null) {
                        adError.setRenderError(true);
                    }
                    mListener.onFail(adError);
                }
            }
        } else {
            if (mListener != null) {
                AdError adError = ErrorCode.getErrorCode("316");
                if (adError != null) {
                    adError.setRenderError(true);
                }
                mListener.onFail(adError);
            }
        }
        // One failure log covers both refusal branches, since a failed limit check has already
        // logged and returned above.
        if (!result) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
        }
        return result;
    }

    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + this);
        // The base class closes first, then the manager if one exists. A missing manager is only
        // logged.
        super.close(context);
        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "close mAdLoadManager is null");
            return;
        }
        mAdLoadManager.close(context);
    }

    /**
     * Records manual-close tracking with the last impression's tracking info, then hands off to
     * close(Context). With isManualClose false it behaves the same as close(Context).
     */
    public void close(Context context, boolean isManualClose) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + this + ",isManualClose:" + isManualClose);
        if (isManualClose) {
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                    .addAdTrackInfo(14, mAdTrackingInfo);
            //手动关闭
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                    .addAdTrackInfo(106, mAdTrackingInfo);
        }
        close(context);
    }

    @Override
    public BannerAdLoadLoadManager getAdLoadManager(Context context, String adPlacementId, String placementId) {
        // The manager comes from BannerAdLoadLoadManager.getInstance, keyed by the context and
        // both ids.
        return BannerAdLoadLoadManager.getInstance(context, adPlacementId, placementId);
    }

    /**
     * 加载广告
     *
     * @param context 上下文
     */
    public void load(Context context) {
        // The context must be stored before load(false), because that method's precheck reads
        // mContextSoftReference.
        setContext(context);
        load(false);
    }

    /**
     * 设置回调事件监听
     *
     * @param listener
     */
    public void setListener(BBannerListener listener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (listener != null
                ? listener.toString()
                : "") + "," + this);
        // The listener can be set or replaced at any time. Callbacks read the field when they run,
        // and load fails early while it is null.
        this.mListener = listener;
    }

    /**
     * 将广告view显示到对应的位置容器中
     *
     * @param adContainerView 广告显示位置容器
     * @return 是否成功显示
     */
    public boolean show(final Activity activity, final ViewGroup adContainerView) {
        // Passes showInMainThread to swichToMainThread and returns the boolean it gives back as
        // the show result.
        return swichToMainThread(() -> {
            return showInMainThread(activity, adContainerView);
        });

    }

}
