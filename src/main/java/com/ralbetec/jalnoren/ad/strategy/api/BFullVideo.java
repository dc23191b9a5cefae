/*
 * Wraps one full-screen video ad for a caller-supplied BFullVideoListener. load checks the
 * context, placement, param and listener held by the base class, then asks the load manager for
 * ads. A LoadListener passes the result or the error back to the caller through
 * ThreadHelper.postUiThread. show runs on the main thread and checks a show limit. It then gives
 * the manager an event listener that forwards show, render-fail, click, close, skip and cached
 * events to the caller while logging and recording tracking info. A listener must be set before
 * load, and after a close the param can schedule a preload of the next ad.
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
import com.ralbetec.jalnoren.ad.strategy.type.fullvideo.FullVideoAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.fullvideo.FullVideoAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.List;

public class BFullVideo extends BBaseAd<FullVideoAdLoadLoadManager, AdParam.FullVideo> implements IBaseAd {
    /**
     * Every posted runnable reads this field when it runs, not when it is posted, so a listener
     * replaced or cleared in between is the one called.
     */
    private BFullVideoListener mListener;

    @Override
    public FullVideoAdLoadLoadManager getAdLoadManager(Context mContext, String adSource, String adAppId) {
        return FullVideoAdLoadLoadManager.getInstance(mContext, adSource, adAppId);
    }

    /**
     * Callers always get preLoad false here; only the automatic reload after a close passes true,
     * and that flag is copied onto the BAdInfo given to onLoad.
     */
    public void load(Context context) {
        setContext(context);
        load(false);
    }

    private void load(final boolean preLoad) {
        // The stored fail reason is cleared first, so failToAppStatReason in onFail only records
        // this request's error.
        cleanAppStatFailReason();
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start",
                preLoad, this);
        // If any prerequisite is missing, error "401" is posted to the listener; if the listener
        // itself is the missing piece, only the log line is written.
        if (mContextSoftReference == null || mContextSoftReference.get() == null ||
                mAdPlacement == null || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:" + mAdPlacement +
                    ",param:" + mParam + ",mListener:" + mListener + "," + this);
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
        // A new LoadListener is built for each call, so the preLoad seen inside onLoad is always
        // that of the request that produced the ads.
        LoadListener loadListener = new LoadListener() {
            @Override
            public void onLoad(AdParam.Base adParam, AdPlacement.AdUnit currentAdUnit, final List<AdNativeBean> adBeans) {
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            BAdInfo bAdInfo = new BAdInfo(currentAdUnit);
                            bAdInfo.setPreLoad(preLoad);
                            mListener.onLoad(bAdInfo);
                        }
                    }
                });
            }

            @Override
            public void onAutoRefreshLoad() {
            }

            @Override
            public void onFail(final AdError error) {
                // The manager is marked failed and the reason is recorded synchronously, before
                // the caller's callback is posted.
                if (mAdLoadManager != null) {
                    mAdLoadManager.setLoadFail(error);
                }
                failToAppStatReason(error);
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onFail(error);
                        }
                    }
                });
            }
        };
        if (mAdLoadManager != null && mContextSoftReference != null) {
            // The shown-callback flag is reset before each request; onShow later runs
            // handleAfterShow through runShowWhenHasNotCallback.
            setShowHasCallback(false);
            mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam,
                    loadListener, preLoad);
        } else {
            LogUtil.e(() -> "BFullVideo loadAd mAdLoadManager:" + mAdLoadManager + ",mContextSoftReference:" + mContextSoftReference);
            // With no manager or context, error "316" goes through the same onFail path as a
            // manager failure, so the fail state and stat reason are still recorded.
            loadListener.onFail(ErrorCode.getErrorCode("316"));
        }
    }

    public void setListener(BFullVideoListener mListener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (mListener != null ? mListener.toString() : "") + "," + BFullVideo.this);
        this.mListener = mListener;
    }

    public boolean show(final Activity activity) {
        // Returns whatever swichToMainThread returns for showInMainThread.
        return swichToMainThread(() -> showInMainThread(activity));
    }

    private boolean showInMainThread(final Activity activity) {
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "start", BFullVideo.this);
        // When the limit check fails, show returns false after a fail log and makes no listener
        // call from here.
        boolean meetShowLimit = checkMeetShowLimit(activity, mListener);
        if (!meetShowLimit) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", BFullVideo.this);
            return false;
        }
        boolean result = false;
        FullVideoAdEventListener interstitualEventListener = new FullVideoAdEventListener() {
            // Tracking info is filled on the first onShow and reused by click and close; a render
            // failure overwrites it. If onClick comes before onShow, it is still null when handed
            // to tracking.
            AdTrackInfo mAdTrackingInfo = null;

            @Override
            public void onShow(final BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onShow(adInfo);
                }
                if (mAdTrackingInfo == null) {
                    mAdTrackingInfo = getAdTrackInfo(adInfo);
                }
                final AdPlacement.AdUnit currentAdUnit = adInfo == null ? null : adInfo.getAdUnit();
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "success", "");
                runShowWhenHasNotCallback(new Runnable() {
                    @Override
                    public void run() {
                        handleAfterShow(mAdTrackingInfo, currentAdUnit, adInfo, MaterialHelper.getMaterialInfoBean(adInfo));
                    }
                });
            }

            @Override
            public void onRenderFail(BAdInfo adInfo, AdError error) {
                // mShowing is cleared on render failure and on close, and set only when the
                // manager's show returns true.
                mShowing = false;
                if (error != null) {
                    // The error is flagged as a render error before the caller sees it, matching
                    // the failures raised by show itself.
                    error.setRenderError(true);
                }
                if (mListener != null) {
                    mListener.onFail(error);
                }
                mAdTrackingInfo = getAdTrackInfo(adInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", error != null ? error.toString() : "");
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(error);
                    // handleAfterShowFail only runs when tracking info could be built from adInfo.
                    handleAfterShowFail(mAdTrackingInfo, adInfo);
                }
            }

            @Override
            public void onClick(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onClick(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click", "success", "");
                // Click details are filled into the shared tracking info before it is queued under
                // track type 6.
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, adInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(6, mAdTrackingInfo);
            }

            @Override
            public void onClose(BAdInfo adInfo) {
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close", "success", "");
                // Track entries 14 and 106 are only added for a manual close; every close still
                // logs and notifies the listener.
                if (adInfo.isManualClose()) {
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(14, mAdTrackingInfo);
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(106, mAdTrackingInfo);
                }
                // load next automatic
                if (mParam != null && mParam.isPreLoadNext()) {
                    // The reload goes through the private load with preLoad true, reusing this
                    // instance's placement, param and listener after a delay of 500.
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load(true);
                        }
                    }, 500);

                }
            }

            @Override
            public void onSkip(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onSkip(adInfo);
                }
            }

            @Override
            public void onVideoCached(BAdInfo adInfo) {
                if (mListener != null) {
                    // onVideoCached is forwarded to the caller as onVideoComplete.
                    mListener.onVideoComplete(adInfo);
                }
            }
        };

        if (mAdLoadManager != null) {
            // result stays false unless the manager accepts the show; error "313" (refused) and
            // "316" (no manager) are both flagged as render errors before reaching the listener.
            result = mAdLoadManager.show(activity, interstitualEventListener);
            if (result) {
                mShowing = true;
            } else {
                if (mListener != null) {
                    AdError error = ErrorCode.getErrorCode("313");
                    if (error != null) {
                        error.setRenderError(true);
                    }
                    mListener.onFail(error);
                }
            }
        } else if (mListener != null) {
            AdError error = ErrorCode.getErrorCode("316");
            if (error != null) {
                error.setRenderError(true);
            }
            mListener.onFail(error);
        }

        // The fail log is written for every false result, even when no listener was there to be
        // told.
        if (!result) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", BFullVideo.this);
        }
        return result;
    }
}
