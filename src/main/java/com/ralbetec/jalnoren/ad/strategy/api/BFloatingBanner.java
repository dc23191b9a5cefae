/*
 * Runs a floating banner ad: load(Context) stores the context, checks that context, placement,
 * param and listener are all present, then hands the request to mAdLoadManager and relays its
 * result to the BFloatingBannerListener on the UI thread. show(Activity) runs on the main thread,
 * applies the show limits and gives the manager an event listener that forwards show, click, close
 * and render-failure events to the developer and to tracking. mShowing is set when the manager
 * accepts a show and cleared on close or render failure. Call setListener before load, or the
 * request fails.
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
import com.ralbetec.jalnoren.ad.strategy.type.floatingbanner.FloatingBannerAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.floatingbanner.FloatingBannerAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.List;

public class BFloatingBanner extends BBaseAd<FloatingBannerAdLoadLoadManager, AdParam.FloatingBanner>
        implements IBaseAd {

    /**
     * Receives every developer-facing callback; callbacks read it when they run, so it may be null
     * there, but load refuses to start while it is null.
     */
    private BFloatingBannerListener mListener;

    @Override
    public FloatingBannerAdLoadLoadManager getAdLoadManager(Context context, String adUnit, String prepareUrl) {
        return FloatingBannerAdLoadLoadManager.getInstance(context, adUnit, prepareUrl);
    }

    /**
     * Public entry point; runs a non-preload request, so the BAdInfo passed to onLoad reports
     * preload false.
     */
    public void load(Context context) {
        setContext(context);
        load(false);
    }

    private void load(boolean isPreLoad) {
        // Clears the previous failure reason so a new request starts fresh; failToAppStatReason in
        // onFail records the new one.
        cleanAppStatFailReason();
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement),
                "request",
                "start", isPreLoad, this);
        // Precondition check: all five must be present before the manager is asked to load
        // anything.
        if (mContextSoftReference == null || mContextSoftReference.get() == null
                || mAdPlacement == null || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:"
                    + mAdPlacement + ",param:"
                    + mParam + ",mListener:"
                    + mListener + ","
                    + BFloatingBanner.this);
            //如果上下文、广位、配置、监听器为空，则回调失败并直接返回
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    // Re-checked inside the runnable, so a missing listener means this early
                    // failure is only logged; for example, with context, placement and param set
                    // but no listener, nothing is delivered.
                    if (mListener != null) {
                        mListener.onFail(ErrorCode.getErrorCode("401"));
                    }
                }
            });
            return;
        }
        // Bridges manager results back to the developer; onLoad and onFail post to the UI thread
        // so callbacks arrive on the main thread whatever thread the manager uses.
        LoadListener listener = new LoadListener() {

            @Override
            public void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> nativeBeanList) {
                ThreadHelper.postUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (mListener != null) {
                            BAdInfo info = new BAdInfo(adUnit);
                            // The captured isPreLoad lets the app tell a reload that follows a
                            // close (true) from an explicit load (false).
                            info.setPreLoad(isPreLoad);
                            mListener.onLoad(info);
                        }
                    }
                });
            }

            @Override
            public void onFail(AdError errorCode) {
                // The manager is told about the failure and the reason is recorded before the
                // developer callback is posted.
                if (mAdLoadManager != null) {
                    mAdLoadManager.setLoadFail(errorCode);
                }
                failToAppStatReason(errorCode);
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //加载失败，监听器回调加载失败
                        if (mListener != null) {
                            mListener.onFail(errorCode);
                        }
                    }
                });
            }

            // Auto-refresh notifications are ignored for this format.
            @Override
            public void onAutoRefreshLoad() {

            }
        };
        if (mAdLoadManager != null) {
            mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam, listener, isPreLoad);
        } else {
            LogUtil.e(() -> "BRewardVideo loadAd mAdLoadManager:" + mAdLoadManager
                    + ",mContextSoftReference:" + mContextSoftReference);
            // With no manager, failure goes through the same onFail path, so the reason is still
            // recorded and the developer still gets a callback, with code "316".
            listener.onFail(ErrorCode.getErrorCode("316"));
        }

    }


    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId,"SDK", () -> "close " + BFloatingBanner.this);
        // The base close runs first, even when there is no manager to close.
        super.close(context);
        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId,"SDK", () -> "close mAdLoadManager is null");
            return;
        }
        //如果当前广告加载对象管理对象不为空则执行关闭事件
        mAdLoadManager.close(context);
    }

    //切换到主线程执行展示
    public boolean show(Activity activity) {
        return swichToMainThread(() -> showInMainThread(activity));
    }

    private boolean showInMainThread(Activity activity) {
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement),
                "impression",
                "start", BFloatingBanner.this);
        //检查是否符合展示限制
        if (!checkMeetShowLimit(activity, mListener)) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement),
                    "impression",
                    "fail", BFloatingBanner.this);
            return false;
        }
        boolean showed = false;
        //LoadListener只在加载时使用，FloatingBannerAdEventListener只在和展示事件相关时使用
        FloatingBannerAdEventListener eventListener = new FloatingBannerAdEventListener() {
            // Holds tracking data for this show; onShow fills it only if empty and onRenderFail
            // always replaces it, while onClick and onClose use it as is, so it is null if they
            // run before either.
            AdTrackInfo mAdTrackingInfo = null;
            @Override
            public void onShow(BAdInfo bAdInfo) {
                if (mListener != null) {
                    //这个回调就是给开发者的，onShow
                    mListener.onShow(bAdInfo);
                }

                //如果前面没有调用过，这个追踪事件对象有可能为null
                if (mAdTrackingInfo == null) {
                    mAdTrackingInfo = getAdTrackInfo(bAdInfo);
                }

                AdPlacement.AdUnit finalAdUnit = null;
                if (bAdInfo != null) {
                    finalAdUnit = bAdInfo.getAdUnit();
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression",
                        "success", "");
                // Copied into an effectively final local so the anonymous Runnable can capture it.
                AdPlacement.AdUnit finalAdUnit1 = finalAdUnit;
                // handleAfterShow runs through runShowWhenHasNotCallback, whose flag is reset by
                // setShowHasCallback(false) before each show.
                runShowWhenHasNotCallback(new Runnable() {
                    @Override
                    public void run() {
                        handleAfterShow(mAdTrackingInfo,
                                finalAdUnit1,
                                bAdInfo,
                                MaterialHelper.getMaterialInfoBean(bAdInfo));
                    }
                });
            }

            @Override
            public void onClose(BAdInfo bAdInfo) {
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(bAdInfo);
                }

                CommonSDKUtil.apiLog(mAdTrackingInfo,
                        "close",
                        "success", "");
                // Only a manual close queues tracking events 14 and 106; every close is logged and
                // reported to the listener.
                if (bAdInfo.isManualClose()) {
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                            .addAdTrackInfo(14, mAdTrackingInfo);
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(106, mAdTrackingInfo);

                }

                // When the param asks for it, the next ad is requested 500 ms after the close as a
                // preload, so its onLoad carries preload true.
                if (mParam != null && mParam.isPreLoadNext()) {
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load(true);
                        }
                        //关闭后预加载下一个
                    }, 500);
                }

            }

            @Override
            public void onClick(BAdInfo bAdInfo) {
                if (mListener != null) {
                    //这个回调就是给开发者的，onClick
                    mListener.onClick(bAdInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo,
                        "click",
                        "success", "");
                //填充点击追踪信息
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, bAdInfo);
                // Tracking info is filled with the click details first, so event 6 is queued with
                // them.
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(6, mAdTrackingInfo);

            }

            @Override
            public void onRenderFail(BAdInfo bAdInfo, AdError errorCode) {
                mShowing = false;

                if (errorCode != null) {
                    // Flagged as a render error, as the "313" and "316" failures below are, before
                    // the developer sees it.
                    errorCode.setRenderError(true);
                }
                if (mListener != null) {
                    //曝光失败回调给开发者
                    mListener.onFail(errorCode);
                }

                // Tracking info is rebuilt from this BAdInfo; it is stored and handed to
                // handleAfterShowFail only if one could be built.
                mAdTrackingInfo = getAdTrackInfo(bAdInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo,
                        "impression",
                        "fail", errorCode != null ? errorCode.toString() : "");
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(errorCode);
                    handleAfterShowFail(mAdTrackingInfo, bAdInfo);
                }

            }
        };

        FloatingBannerAdEventListener finalEventListener = eventListener;
        if (mAdLoadManager != null) {
            // Resets the show-callback flag before every attempt, so handleAfterShow from an
            // earlier show does not block this one.
            setShowHasCallback(false);
            //调用FloatingBannerAdLoadLoadManager的show
            showed = mAdLoadManager.show(activity, finalEventListener);
            // mShowing becomes true only when the manager accepts the show; a refusal is reported
            // as "313".
            if (showed) {
                mShowing = true;
            } else {
                if (mListener != null) {
                    AdError errorCode = ErrorCode.getErrorCode("313");
                    if (errorCode != null) {
                        errorCode.setRenderError(true);
                    }
                    mListener.onFail(errorCode);
                }
            }
        } else {
            if (mListener != null) {
                AdError errorCode = ErrorCode.getErrorCode("316");
                if (errorCode != null) {
                    errorCode.setRenderError(true);
                }
                mListener.onFail(errorCode);
            }
        }
        // One failure log covers both the refused show and the missing manager.
        if (!showed) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement),
                    "impression",
                    "fail", BFloatingBanner.this);
        }
        return showed;
    }

    public void setListener(BFloatingBannerListener listener) {
        LogUtil.iP(mPlacementId,"SDK", () -> "setListener " + (listener != null ? listener.toString() : "") + ","
                + BFloatingBanner.this);
        // Replacing the listener also changes where already-posted callbacks go, since they read
        // mListener when they run.
        mListener = listener;
    }
}
