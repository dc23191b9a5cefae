/*
 * Wraps one splash ad placement for the app. load checks that context, placement, params and
 * listener are all present, builds a load listener that sends success, failure and timeout to the
 * app's BSplashListener on the UI thread, and passes the request to a SplashAdLoadLoadManager.
 * show moves to the main thread, checks the show limits, and gives the manager an event listener
 * that relays show, skip, click, close, render-fail and time-over events while logging and writing
 * tracking records. setListener has to be called before load, because load reports failure code
 * 401 when no listener is set.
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
import com.ralbetec.jalnoren.ad.strategy.manager.AdTrackManager;
import com.ralbetec.jalnoren.ad.strategy.type.splash.SplashAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.splash.SplashAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.type.splash.SplashLoadListener;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.List;

public class BSplash extends BBaseAd<SplashAdLoadLoadManager, AdParam.Splash> implements IBaseAd {
    /**
     * The app's callback. Each posted runnable reads it when it runs, not when it was posted, so a
     * later setListener call changes who gets results that are still pending.
     */
    private BSplashListener mListener;

    /**
     * preload is false when the app calls load(Context) and true for the reload started from
     * onClose. The flag goes to the manager and is set on the BAdInfo that is reported.
     */
    private void load(final boolean preload) {
        // Clears the earlier app-stat failure reason, so a reason set by failToAppStatReason in
        // onFail belongs to this request only.
        cleanAppStatFailReason();
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start", preload, this);

        // If any prerequisite is missing, the method returns before a load listener or countdown
        // exists. The failure is posted rather than called directly, so onFail is never delivered
        // inside the load call.
        if (mContextSoftReference == null || mContextSoftReference.get() == null || mAdPlacement == null || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference
                    + ",adPlacement:" + mAdPlacement
                    + ",param:" + mParam
                    + ",mListener:" + mListener
                    + "," + this
            );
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
        // The manager may call these callbacks off the UI thread, so each one posts its app-facing
        // work to the UI thread.
        SplashLoadListener listener = new SplashLoadListener() {
            @Override
            public void onLoad(final AdParam.Base adBase, final AdPlacement.AdUnit adUnit, List<AdNativeBean> list) {
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            // Only the ad unit reaches the app, wrapped in a BAdInfo; the list of
                            // native beans is dropped here.
                            final BAdInfo info = new BAdInfo(adUnit);
                            info.setPreLoad(preload);
                            mListener.onLoad(info);
                        }
                    }
                });
            }

            @Override
            public void onFail(final AdError adError) {
                // The manager's load is marked failed before the app hears about it.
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
            public void onTimeout(String message) {
                // The timeout reaches the app as code 301, and the manager is told separately with
                // the timeout message.
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            mListener.onFail(ErrorCode.getErrorCode("301"));
                        }
                    }
                });
                if (mAdLoadManager != null) {
                    mAdLoadManager.sendRequestTimeoutAgent(message);
                }
            }
        };
        // A zero or negative timeout starts no countdown.
        if (mParam.getLoadTimeOut() > 0) {
            listener.startCountDown(mParam.getLoadTimeOut());
        }
        if (mAdLoadManager != null) {
            // Resets the show-callback flag before each load; runShowWhenHasNotCallback in onShow
            // reads this flag.
            setShowHasCallback(false);
            mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam, listener, preload);
        } else {
            LogUtil.e(() -> "BSplash loadAd mAdLoadManager:" + mAdLoadManager + ",mContextSoftReference:" + mContextSoftReference);
            // With no manager, code 316 is reported through the load listener rather than straight
            // to the app.
            listener.onAdFail(ErrorCode.getErrorCode("316"));
        }
    }

    /**
     * Stores the context, which is held through a soft reference, then runs a normal load with
     * preload set to false.
     */
    public void load(Context context) {
        setContext(context);
        load(false);
    }

    /**
     * Runs on the main thread. It returns true only when the manager accepted the show.
     */
    private boolean showInMainThread(final Activity activity, final ViewGroup container) {
        boolean showResult = false;
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "start", this);
        // If the show-limit check fails, the method returns at once and no event listener is
        // created.
        if (!checkMeetShowLimit(activity, container, mListener)) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
            return false;
        }
        SplashAdEventListener listener = new SplashAdEventListener() {
            // Each show has its own tracking info. onShow fills it the first time it runs, skip,
            // click and close reuse it, and onRenderFail replaces it.
            AdTrackInfo mAdTrackingInfo = null;

            @Override
            public void onShow(final BAdInfo bAdInfo) {
                if (mListener != null) {
                    mListener.onShow(bAdInfo);
                }
                if (mAdTrackingInfo == null) {
                    mAdTrackingInfo = getAdTrackInfo(bAdInfo);
                }
                final AdPlacement.AdUnit adUnit = bAdInfo != null ? bAdInfo.getAdUnit() : null;
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "success", "");
                // handleAfterShow runs only through runShowWhenHasNotCallback, with material info
                // taken from the same BAdInfo.
                runShowWhenHasNotCallback(new Runnable() {
                    @Override
                    public void run() {
                        handleAfterShow(mAdTrackingInfo, adUnit, bAdInfo, MaterialHelper.getMaterialInfoBean(bAdInfo));
                    }
                });
            }

            @Override
            public void onSkip(final BAdInfo bAdInfo) {
                if (mListener != null) {
                    mListener.onSkip(bAdInfo);
                }
                // A skip writes two tracking entries, with codes 14 and 106, both against the same
                // tracking info.
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(14, mAdTrackingInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(106, mAdTrackingInfo);
            }

            @Override
            public void onClick(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onClick(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click", "success", "");
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, adInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(6, mAdTrackingInfo);
            }

            @Override
            public void onClose(final BAdInfo adInfo) {
                // mShowing is cleared before the app is notified, so the app can safely call load
                // or show again from inside onClose.
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(adInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close", "success", "");
                // When preload-next is enabled, load(true) is posted to the UI thread 500 ms
                // later, reusing the same params and stored context.
                if (mParam != null && mParam.isPreLoadNext()) {
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load(true);
                        }
                    }, 500L);
                }
            }

            @Override
            public void onRenderFail(BAdInfo adInfo, AdError adError) {
                mShowing = false;
                // Marking the error as a render error separates a show-time failure from a load
                // failure. The 313 and 316 paths below set the same flag.
                if (adError != null) {
                    adError.setRenderError(true);
                }
                if (mListener != null) {
                    mListener.onFail(adError);
                }
                // Always rebuilt from this adInfo, even if onShow already set it.
                mAdTrackingInfo = getAdTrackInfo(adInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", adError != null ? adError.toString() : "");
                // Tracking info may be null, in which case the error is not attached and
                // handleAfterShowFail is skipped.
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(adError);
                    handleAfterShowFail(mAdTrackingInfo, adInfo);
                }
            }

            @Override
            public void onTimeOver(final BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onTimeOver(adInfo);
                }
            }
        };
        LogUtil.iP_debug(mPlacementId, () -> "BSplash show SplashAdEventListener " + System.identityHashCode(listener));

        if (mAdLoadManager != null) {
            showResult = mAdLoadManager.show(activity, container, listener);
            // mShowing becomes true only when the manager accepted the show; onClose and
            // onRenderFail set it back to false.
            if (showResult) {
                mShowing = true;
            } else {
                if (mListener != null) {
                    // The manager refused to show the ad, so the app gets code 313 marked as a
                    // render error. The null check covers an error-code lookup that returns null.
                    AdError error = ErrorCode.getErrorCode("313");
                    if (error != null) {
                        error.setRenderError(true);
                    }
                    mListener.onFail(error);
                }
            }
        } else {
            if (mListener != null) {
                AdError error = ErrorCode.getErrorCode("316");
                if (error != null) {
                    error.setRenderError(true);
                }
                mListener.onFail(error);
            }
        }
        // A single failure log covers both the refused show and the missing-manager case. The
        // early limit-check exit logs on its own.
        if (!showResult) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
        }
        return showResult;
    }

    public boolean show(final Activity activity, final ViewGroup container) {
        // swichToMainThread runs showInMainThread and returns its boolean result to the caller.
        return swichToMainThread(() -> showInMainThread(activity, container));
    }

    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + this);
        // The base class closes first, then the manager. A missing manager is only logged.
        super.close(context);
        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "close mAdLoadManager is null");
            return;
        }
        mAdLoadManager.close(context);
    }


    @Override
    public SplashAdLoadLoadManager getAdLoadManager(Context context, String api, String key) {
        // The manager is looked up from context, api and key through getInstance.
        return SplashAdLoadLoadManager.getInstance(context, api, key);
    }

    public void setListener(final BSplashListener listener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (listener != null ? listener.toString() : "") + "," + this);

        // Replaces the listener. Runnables that were posted earlier deliver to the new one when
        // they run.
        mListener = listener;
    }
}
