/*
 * Native ad front end that loads and shows ads through a load manager taken per placement and
 * reports results to a BNativeListener. Loading checks context, placement, params, listener and
 * that no ad is showing, then hands a LoadListener to the manager, which reposts results to the UI
 * thread as a BAdInfo or an AdError. Showing runs on the main thread, checks the show limits and
 * passes a NativeAdEventListener to the manager that relays show, render failure, click and close
 * events. The shared flag mShowing is set by a successful show and cleared by render failure or
 * close; while it is set, a load fails with code 401. Closing can report a manual close and, if
 * the params ask, preloads the next ad 500 ms later.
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
import com.ralbetec.jalnoren.ad.strategy.type.native_.NativeAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.native_.NativeAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:B原生广告
 */
public class BNative extends BBaseAd<NativeAdLoadLoadManager, AdParam.Native> implements IBaseAd {
    /**
     * Caller's listener; load refuses to start without it, and every callback re-checks it for
     * null because setListener can replace or clear it at any time.
     */
    private BNativeListener mListener;
    /**
     * Tracking info of the latest shown or failed ad, assigned in onShow and onRenderFail; click
     * and close reports reuse it, so it stays null until a show or render failure happens.
     */
    private AdTrackInfo mAdTrackingInfo = null;


    /**
     * The preload flag goes to the manager and is stamped on the delivered BAdInfo, so the
     * listener can tell a preload from an explicit load: load(Context) passes false and the
     * delayed reload after close passes true.
     */
    private void load(final boolean preload) {
        //清除之前可能留存的原因
        cleanAppStatFailReason();
        //统计外部接口的请求情况
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start", preload, this);
        // mShowing in this check blocks a new load while an ad is on screen; any failed condition
        // ends in the 401 branch below.
        if (mContextSoftReference != null && mContextSoftReference.get() != null
                && mAdPlacement != null && mParam != null && mListener != null && !mShowing) {
            LoadListener loadListener = new LoadListener() {
                @Override
                public void onFail(AdError adError) {
                    //加载失败
                    if (mAdLoadManager != null) {
                        // The manager is told about the failure first, then the reason is saved
                        // for stats, and only then is the listener notified.
                        mAdLoadManager.setLoadFail(adError);
                    }
                    //上报，保存加载失败原因
                    failToAppStatReason(adError);
                    // Listener callbacks are posted to the UI thread, and the null check sits
                    // inside run because the listener may change between posting and running.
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
                public void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> adList) {
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                // The results are copied into a new list so the BAdInfo holds its
                                // own list; a null adList becomes an empty list rather than null.
                                List<AdNativeBean> mNativeList = new ArrayList<>();
                                if (adList != null) {
                                    mNativeList.addAll(adList);
                                }
                                BAdInfo bAdInfo = new BAdInfo(adUnit, mNativeList);
                                bAdInfo.setPreLoad(preload); //标记广告是否为预加载广告
                                mListener.onLoad(bAdInfo);
                            }
                        }
                    });
                }

                // Native ads do not use auto refresh, so this callback does nothing.
                @Override
                public void onAutoRefreshLoad() {

                }
            };

            if (mAdLoadManager != null) {
                mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam, loadListener, preload);
            } else {
                LogUtil.e(() -> "BNative loadAd mAdLoadManager:" + mAdLoadManager
                        + ",mContextSoftReference:" + mContextSoftReference);
                // With no manager, error 316 goes through the same onFail path, so the failure
                // reason is recorded as for a real load failure.
                loadListener.onFail(ErrorCode.getErrorCode("316"));
            }
        } else {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:" + mAdPlacement
                    + ",param:" + mParam + ",mListener:" + mListener + ", mShowing:" + mShowing + ", " + this);
            // Unlike onFail, this precondition failure only notifies the listener with 401; the
            // manager and the stats reason are not touched.
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mListener != null) {
                        mListener.onFail(ErrorCode.getErrorCode("401"));
                    }
                }
            });
        }
    }


    /**
     * Runs on the main thread and returns true only when the manager reports a successful show;
     * every false outcome also logs an impression failure.
     */
    private boolean showInMainThread(Activity activity, ViewGroup parent, AdNativeBean adNativeBean) {
        boolean result = false;
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "start", this);
        // The listener is passed in here, and a rejected show returns before any event listener is
        // built or the manager is called.
        if (!checkMeetShowLimit(activity, parent, adNativeBean, mListener)) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
            return false;
        }

        NativeAdEventListener nativeAdEventListener = new NativeAdEventListener() {
            @Override
            public void onShow(BAdInfo bAdInfo) {
                if (mListener != null) {
                    mListener.onShow(bAdInfo);
                }
                // Tracking info is captured at show time because later click and close events
                // report with this same object.
                mAdTrackingInfo = getAdTrackInfo(bAdInfo);
                AdPlacement.AdUnit adUnit = null;
                if (bAdInfo != null) {
                    adUnit = bAdInfo.getAdUnit();
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "success", "");
                handleAfterShow(mAdTrackingInfo, adUnit, bAdInfo, MaterialHelper.getMaterialInfoBean(bAdInfo));
            }

            @Override
            public void onRenderFail(BAdInfo bAdInfo, AdError adError) {
                // Clearing mShowing lets the next load pass its precondition; the error is marked
                // as a render error before reaching the listener.
                mShowing = false;
                if (adError != null) {
                    adError.setRenderError(true);
                }
                if (mListener != null) {
                    mListener.onFail(adError);
                }
                mAdTrackingInfo = getAdTrackInfo(bAdInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", adError != null ? adError.toString() : "");
                // Follow-up failure handling runs only when tracking info could be built for this
                // ad.
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(adError);
                    handleAfterShowFail(mAdTrackingInfo, bAdInfo);
                }
            }

            @Override
            public void onClick(BAdInfo bAdInfo) {
                if (mListener != null) {
                    mListener.onClick(bAdInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click", "success", "");
                // Click details are filled into the shared tracking info before the click event,
                // type 6, is queued.
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, bAdInfo);
                //添加数据上报
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                        .addAdTrackInfo(6, mAdTrackingInfo);//SDK点击上报
            }

            @Override
            public void onClose(BAdInfo bAdInfo) {
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(bAdInfo);
                }
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close", "success", "");
                // Only a close the user triggered by hand queues the close reports, types 14 and
                // 106.
                if (bAdInfo.isManualClose()) {
                    //被手动点击了X，才会有该回调
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                            .addAdTrackInfo(14, mAdTrackingInfo);//SDK关闭上报
                    //添加数据上报
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                            .addAdTrackInfo(106, mAdTrackingInfo);
                }
                // The reload is delayed 500 ms and calls load(true); mShowing was already cleared
                // above, so the reload is not blocked by the showing check.
                if (mParam != null && mParam.isPreLoadNext()) {
                    //延迟预加载下一个广告
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            load(true);
                        }
                    }, 500L);
                }
            }
        };

        //展示广告
        if (mAdLoadManager != null) {
            // mShowing is set only on success; a false result is reported as error 313, marked as
            // a render error.
            result = mAdLoadManager.show(activity, nativeAdEventListener, parent, adNativeBean);
            if (result) {
                mShowing = true;
            } else if (mListener != null) {
                AdError adError = ErrorCode.getErrorCode("313");
                if (adError != null) {
                    adError.setRenderError(true);
                }
                mListener.onFail(adError);
            }
        } else if (mListener != null) {
            // No manager means nothing can be shown, so error 316 is marked as a render error as
            // well.
            AdError adError = ErrorCode.getErrorCode("316");
            if (adError != null) {
                adError.setRenderError(true);
            }
            mListener.onFail(adError);
        }

        // A successful impression is logged in onShow once the ad appears, so only the failure is
        // logged here.
        if (!result) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", this);
        }
        return result;
    }

    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + this);
        // The base class closes first; a missing manager is logged and the manager close is
        // skipped.
        super.close(context);
        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "close mAdLoadManager is null");
            return;
        }
        mAdLoadManager.close(context);
    }

    /**
     * Same as close(Context), but the manager closes only the given ad bean.
     */
    public void close(Context context, AdNativeBean adNativeBean) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close adNativeBean " + this);
        super.close(context);
        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "close adNativeBean mAdLoadManager is null");
            return;
        }
        mAdLoadManager.close(context, adNativeBean);
    }

    /**
     * 关闭广告
     *
     * @param isManualClose 广告是否是手动关闭的
     */
    public void close(Context context, boolean isManualClose) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + this + ",isManualClose:" + isManualClose);
        // A manual close queues the same two reports as a manual close in onClose, then the ad is
        // closed as usual.
        if (isManualClose) {
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                    .addAdTrackInfo(14, mAdTrackingInfo);//SDK关闭上报
            //添加数据上报
            AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext())
                    .addAdTrackInfo(106, mAdTrackingInfo);
        }
        close(context);
    }

    @Override
    public NativeAdLoadLoadManager getAdLoadManager(Context context, String placementIdForSelect, String placementIdForUpload) {
        // The select id and the upload id together pick the manager instance for this placement.
        return NativeAdLoadLoadManager.getInstance(context, placementIdForSelect, placementIdForUpload);
    }

    public BNativeListener getListener() {
        return mListener;
    }

    public AdParam.Native getParam() {
        return mParam;
    }

    /**
     * 加载广告
     */
    public void load(Context context) {
        // The context must be stored before loading, because load reads it back from
        // mContextSoftReference.
        setContext(context);
        //进行广告加载
        load(false);
    }

    public void setListener(BNativeListener listener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (listener != null ? listener.toString() : "") + "," + this);
        mListener = listener;
    }

    /**
     * 展示广告
     */
    public boolean show(Activity activity, ViewGroup parent, AdNativeBean adNativeBean) {
        // The base class helper swichToMainThread runs the show on the main thread and returns its
        // boolean result to the caller.
        return swichToMainThread(() -> showInMainThread(activity, parent, adNativeBean));
    }
}
