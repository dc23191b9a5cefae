/*
 * Loads and shows a video patch ad. load checks the context, placement, param and listener, then
 * passes the request to a VideoPatchAdLoadLoadManager with a LoadListener that posts load and fail
 * results to the UI thread. show moves to the main thread, checks show limits, and hands the
 * manager an event listener whose callbacks forward to BVideoPatchListener and record tracking
 * events. mShowing becomes true on a successful show and false on close or render failure. When
 * preload-next is enabled, close schedules another load 500 ms later.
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
import com.ralbetec.jalnoren.ad.strategy.type.videopatch.VideoPatchAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.videopatch.VideoPatchAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.List;

public class BVideoPatch
        extends BBaseAd<VideoPatchAdLoadLoadManager, AdParam.VideoPatch>
        implements IBaseAd {
    /**
     * Read when each posted callback runs, not when it is posted, so callbacks reach whatever
     * listener is set at that moment.
     */
    private BVideoPatchListener mListener;

    /**
     * preLoad is false for app-initiated loads and true for the reload scheduled after close; it
     * is copied into the BAdInfo given to onLoad.
     */
    private void load(final boolean preLoad) {
        // Clears the previous attempt's stat fail reason so this attempt starts without it.
        cleanAppStatFailReason();
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start", preLoad, this);
        // If any prerequisite is missing, no request is made and code 401 is reported; with a null
        // listener, nothing is delivered unless one is set before the posted runnable runs.
        if (mContextSoftReference == null || mContextSoftReference.get() == null
                ||  mAdPlacement == null
                || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:" + mAdPlacement + ",param:" + mParam + ",mListener:" + mListener + "," + this);
            // Posted rather than called directly, so this failure reaches the listener on the UI
            // thread like the load callbacks below.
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
        LoadListener listener = new LoadListener() {

            @Override
            public void onAutoRefreshLoad() {
            }

            @Override
            public void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> nativeAdBeans) {
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            // A new BAdInfo is built from the filled ad unit for each successful
                            // load, tagged with this call's preLoad value.
                            BAdInfo bAdInfo = new BAdInfo(adUnit);
                            bAdInfo.setPreLoad(preLoad);
                            mListener.onLoad(bAdInfo);
                        }
                    }
                });
            }

            @Override
            public void onFail(final AdError error) {
                // The manager records the failure and the stat reason is set synchronously, before
                // the app's onFail is posted.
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
        // With no load manager, "316" (no manager) is reported to the listener.
        if (mAdLoadManager != null) {
            // Resets the show-callback state that runShowWhenHasNotCallback in onShow depends on,
            // once per new request.
            setShowHasCallback(false);
            mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam, listener, preLoad);
        } else {
            LogUtil.e(() -> "BVideoPatch loadAd mAdLoadManager:" + mAdLoadManager + ",mContextSoftReference:" + mContextSoftReference);
            listener.onFail(ErrorCode.getErrorCode("316"));
        }
    }

    /**
     * Returns true only when the manager's show succeeds. A limit rejection returns false after
     * checkMeetShowLimit, which is given the listener. A false show reports 313, and a missing
     * manager reports 316; both are marked as render errors.
     */
    private boolean showInMainThread(Activity activity,
                                     ViewGroup container) {
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "start", this);
        if (!checkMeetShowLimit(activity, container, mListener)){
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
            return false;
        }
        // mParam is dereferenced without a null check here, so show relies on load having set it.
        mParam.setContainer(container);
        VideoPatchAdEventListener eventListener = new VideoPatchAdEventListener() {
            // Set in onShow or onRenderFail; skip or click events that arrive before either of
            // them are tracked with null.
            AdTrackInfo mAdTrackingInfo = null;

            @Override
            public void onSkip(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onSkip(adInfo);
                }
                // Skip queues two track events, 14 and then 106, against the same tracking info.
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                        .addAdTrackInfo(14, mAdTrackingInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                        .addAdTrackInfo(106, mAdTrackingInfo);
            }

            @Override
            public void onClick(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onClick(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click","success", "");
                // Click details are written into the shared tracking info before click event 6 is
                // queued.
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, adInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                        .addAdTrackInfo(6, mAdTrackingInfo);
            }

            @Override
            public void onClose(BAdInfo adInfo) {
                // Cleared before the app's onClose runs, so the ad is no longer marked as showing
                // during that callback.
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close","success", "");
                // 关闭后延迟预加载下一条
                if (mParam != null && mParam.isPreLoadNext()) {
                    // load(true) is deferred by 500 ms, so it runs after onClose returns, and its
                    // onLoad reports preLoad true.
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load(true);
                        }
                    }, 500);
                }
            }

            @Override
            public void onShow(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onShow(adInfo);
                }
                // Built after the app's onShow; reused by later skip, click and close callbacks
                // for this show.
                mAdTrackingInfo = getAdTrackInfo(adInfo);
                AdPlacement.AdUnit adUnit = null;
                if (adInfo != null) {
                    adUnit = adInfo.getAdUnit();
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression","success", "");
                AdPlacement.AdUnit finalAdUnit = adUnit;
                // handleAfterShow goes through runShowWhenHasNotCallback, whose state was reset by
                // setShowHasCallback(false) in load.
                runShowWhenHasNotCallback(new Runnable() {
                    @Override
                    public void run() {
                        handleAfterShow(mAdTrackingInfo, finalAdUnit, adInfo,
                                MaterialHelper.getMaterialInfoBean(adInfo));
                    }
                });
            }

            @Override
            public void onRenderFail(BAdInfo adInfo, AdError error) {
                // A render failure ends the showing state and reaches the app through the same
                // onFail as load failures, but flagged with setRenderError(true).
                mShowing = false;
                if (error != null) {
                    error.setRenderError(true);
                }
                if (mListener != null) {
                    mListener.onFail(error);
                }
                mAdTrackingInfo = getAdTrackInfo(adInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", error != null ? error.toString(): "");
                // Fail handling and the error attachment happen only when tracking info could be
                // built from adInfo.
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(error);
                    handleAfterShowFail(mAdTrackingInfo, adInfo);
                }
            }
        };
        boolean showSuccess = false;
        if (mAdLoadManager != null) {
            showSuccess = mAdLoadManager.show(activity, container, eventListener);
            if (showSuccess) {
                mShowing = true;
            } else if (mListener != null) {
                AdError error = ErrorCode.getErrorCode("313");
                if (error != null){
                    error.setRenderError(true);
                }
                mListener.onFail(error);
            }
        } else {
            if (mListener != null) {
                AdError error = ErrorCode.getErrorCode("316");
                if (error != null){
                    error.setRenderError(true);
                }
                mListener.onFail(error);
            }
        }
        // One failure log covers both the 313 and 316 branches; the limit-check path logged and
        // returned earlier.
        if (!showSuccess) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
        }
        return showSuccess;
    }

    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + this);
        // The base close runs before the manager's close; a null manager is only logged.
        super.close(context);

        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "close mAdLoadManager is null");
        } else{
            mAdLoadManager.close(context);
        }
    }

    @Override
    public VideoPatchAdLoadLoadManager getAdLoadManager(Context context, String appKey, String side) {
        return VideoPatchAdLoadLoadManager.getInstance(context, appKey, side);
    }

    /**
     * The context is stored first because load(boolean) reads it back from mContextSoftReference;
     * this public entry never preloads.
     */
    public void load(Context context) {
        setContext(context);
        load(false);
    }

    public void setListener(BVideoPatchListener listener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (listener != null ? listener.toString(): "") + "," + this);
        // Replacing the listener also redirects callbacks already posted but not yet run.
        mListener = listener;
    }

    public boolean show(final Activity activity,
                        final ViewGroup container) {
        // showInMainThread's boolean is passed back to the caller through swichToMainThread.
        return swichToMainThread(() -> showInMainThread(activity, container));
    }
}
