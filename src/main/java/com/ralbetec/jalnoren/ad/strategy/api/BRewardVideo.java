/*
 * Wraps one reward-video placement for the app, handling loading, showing and closing. load()
 * checks that a context, placement, param and listener are present, then hands the request to the
 * load manager. Its LoadListener posts results to the UI thread as a BAdInfo. show() runs on the
 * main thread and checks the show limit. It then gives the manager a fresh per-show event listener
 * that forwards each event to mListener and records tracking info. The show and close state lives
 * in mShowing and mAdLoadManager, shared with the base class. Because a null mListener fails the
 * load without telling anyone, setListener must come before load(), and load() before show().
 */
package com.ralbetec.jalnoren.ad.strategy.api;

import android.app.Activity;
import android.content.Context;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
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
import com.ralbetec.jalnoren.ad.strategy.type.rewardvideo.RewardVideoAdEventListener;
import com.ralbetec.jalnoren.ad.strategy.type.rewardvideo.RewardVideoAdLoadLoadManager;
import com.ralbetec.jalnoren.ad.strategy.util.CommonSDKUtil;
import com.ralbetec.jalnoren.ad.strategy.util.TrackingInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the base ad to RewardVideoAdLoadLoadManager and the reward-video param type; the manager
 * instance comes from getAdLoadManager.
 */
public class BRewardVideo extends BBaseAd<RewardVideoAdLoadLoadManager, AdParam.RewardVideo> implements IBaseAd{

    /**
     * Read only when a posted runnable or an event actually runs, not when the request starts, so
     * replacing it mid-request redirects that request's results.
     */
    private BRewardVideoListener mListener;

    /**
     * 加载广告
     */
    public void load(Context context) {
        setContext(context);
        // A load started by the app is never a preload; the flag ends up on the BAdInfo given to
        // onLoad.
        load(false);
    }
    /**
     * isPreLoad is true only on the path that reloads after a close.
     */
    private void load(boolean isPreLoad) {
        // Runs before any check, so even a request rejected below starts from a reset reason;
        // onFail fills it again through failToAppStatReason.
        cleanAppStatFailReason();
        //API log
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "request", "start",
                isPreLoad, BRewardVideo.this);
        // The context reference can exist while its get() returns null, so both are checked. A
        // missing listener also fails here, and then nobody is told.
        if (mContextSoftReference == null || mContextSoftReference.get() == null || mAdPlacement == null
                || mParam == null || mListener == null) {
            LogUtil.e(() -> "context:" + mContextSoftReference + ",adPlacement:" + mAdPlacement + ",param:" + mParam + ",mListener:" + mListener + "," + BRewardVideo.this);
            // Failures are posted to the UI thread like successes, so the app sees every load
            // callback on one thread.
            ThreadHelper.postUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the listener may be set or cleared between posting and
                    // running.
                    if (mListener != null) {
                        mListener.onFail(ErrorCode.getErrorCode("401"));
                    }
                }
            });
            return;
        }
            LoadListener loadListener = new LoadListener(){
            @Override
            public void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> adList) {
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mListener != null) {
                            // Copies into a new list so a null adList becomes empty and BAdInfo
                            // never holds null.
                            List<AdNativeBean> finalAdList = new ArrayList<>();
                            if (adList != null) {
                                finalAdList.addAll(adList);
                            }
                            BAdInfo bAdInfo = new BAdInfo(adUnit, finalAdList);
                            bAdInfo.setPreLoad(isPreLoad);
                            mListener.onLoad(bAdInfo);
                        }
                    }
                });
            }

            @Override
            public void onFail(AdError adError) {
                // The manager and the fail reason are updated at once on the calling thread; only
                // the app callback is posted.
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

            // Auto-refresh loads are ignored for this format.
            @Override
            public void onAutoRefreshLoad() {

            }
        };
        if (mAdLoadManager != null) {
            // The context is taken from the reference at this moment; the check above only guards
            // against it having already been cleared.
            mAdLoadManager.loadAd(mContextSoftReference.get(), mAdPlacement, mParam,
                    loadListener, isPreLoad);
        } else {
            // Without a load manager the request reports "316" (no manager) to the listener.
            LogUtil.e(() -> "BRewardVideo loadAd mAdLoadManager:" + mAdLoadManager + ",mContextSoftReference:" +
                    mContextSoftReference);
            // Goes through the same onFail, but with no manager setLoadFail is skipped, and only
            // the fail reason and the listener see the error.
            loadListener.onFail(ErrorCode.getErrorCode("316"));
        }
    }

    /**
     * 设置广告监听回调
     */
    public void setListener(BRewardVideoListener listener) {
        LogUtil.iP(mPlacementId, "SDK", () -> "setListener " + (listener != null ? listener.toString() : "") + "," + BRewardVideo.this);
        // May be null; every path that uses it checks first.
        mListener = listener;
    }

    /**
     * 展示广告
     */
    public boolean show(Activity activity) {
        // The boolean the caller gets is whatever showInMainThread returns after the switch to the
        // main thread.
        return swichToMainThread(() -> {
            return showInMainThread(activity);
        });
    }

    private boolean showInMainThread(Activity activity) {
        //API log
        CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression",
                "start", BRewardVideo.this);
        boolean result = false;

        // When the limit check fails, the impression is logged as failed and false is returned
        // before any manager call.
        if (!checkMeetShowLimit(activity, mListener)) {
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression",
                    "fail", BRewardVideo.this);
            return result;
        }
        RewardVideoAdEventListener listener = new RewardVideoAdEventListener() {
            // Each show builds a new listener, so these three fields belong to one impression and
            // are never shared between shows.
            long showTimeMillis;
            AdTrackInfo mAdTrackingInfo = null;
            boolean rewardCompleted = false; //是否激励完成，在show里面置为false，onReward onVideoComplete里面置为true

            @Override
            public void onClick(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onClick(adInfo);
                }
                //API log
                CommonSDKUtil.apiLog(mAdTrackingInfo, "click", "success", "");
                // Fills click details into the same tracking object used for the impression, then
                // records event 6.
                TrackingInfoUtil.fillTrackingInfoInClick(mAdTrackingInfo, adInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(6, mAdTrackingInfo);
            }

            @Override
            public void onClose(BAdInfo adInfo) {
                // Cleared before the preload below, whose runnable checks isShowing() before
                // reloading.
                mShowing = false;
                if (mListener != null) {
                    mListener.onClose(adInfo);
                }
                // 激励未完成就关闭时，用close_time - impression_time 计算时间差并上报
                if (!rewardCompleted
                        && rewardExperienceAnalyseLimitAdProviderType(adInfo)) {
                    // Shown at 10000 ms and closed at 47500 ms gives 37500 / 1000 = 37 s, so the
                    // count goes up by one, the time is set to 37 and event 16 is recorded. A
                    // close after 800 ms gives 0 s and is not recorded.
                    long second = Math.abs(System.currentTimeMillis() - showTimeMillis) / 1000L;
                    if (second >= 1 && second <= 120) { // 只统计1到120秒
                        mAdTrackingInfo.rewardVideoSkipCloseCount = mAdTrackingInfo.rewardVideoSkipCloseCount + 1;
                        mAdTrackingInfo.rewardVideoSkipCloseTime = (int) second;
                        AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(16, mAdTrackingInfo);
                    }
                }

                //API log
                CommonSDKUtil.apiLog(mAdTrackingInfo, "close", "success", "");
                // A manual close records the same two events, 14 and 106, as onSkip.
                if (adInfo.isManualClose()) {
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(14, mAdTrackingInfo);
                    AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(106, mAdTrackingInfo);
                }
                //在onClose预加载下一个
                if (mParam != null && mParam.isPreLoadNext()) {
                    // Posted with 33 as a second argument. Before loading, it checks again that no
                    // new show has started, and it calls load(true) so the next BAdInfo is marked
                    // as a preload.
                    ThreadHelper.postUiThread(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      if (!isShowing()) {
                                                          load(true);
                                                      }
                                                  }
                                              },
                            33);
                }
            }

            @Override
            public void onRenderFail(BAdInfo adInfo, AdError adError) {
                mShowing = false;
                // Marks the error as a render failure so the app can tell it from a load failure
                // on the same onFail.
                if (adError != null) {
                    adError.setRenderError(true);//标注渲染错误
                }
                if (mListener != null) {
                    mListener.onFail(adError);
                }
                // Unlike onShow, this always replaces the tracking info with a fresh one built
                // from adInfo.
                mAdTrackingInfo = getAdTrackInfo(adInfo);
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "fail", adError != null ? adError.toString() : "");
                if (mAdTrackingInfo != null) {
                    mAdTrackingInfo.setAdError(adError);
                    handleAfterShowFail(mAdTrackingInfo, adInfo);
                }
            }

            @Override
            public void onReward(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onReward(adInfo);
                }
                // Either onReward or onVideoComplete sets this flag, which stops onClose from
                // counting a skip-close.
                rewardCompleted = true;
                //API log
                CommonSDKUtil.apiLog(mAdTrackingInfo, "reward", "success", "");
            }

            @Override
            public void onShow(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onShow(adInfo);
                }
                // Reset on every impression so a reward from an earlier show cannot suppress
                // skip-close stats.
                rewardCompleted = false;
                // Keeps any tracking info already created, so later events of this impression
                // share one object.
                if (mAdTrackingInfo == null) {
                    mAdTrackingInfo = getAdTrackInfo(adInfo);
                }
                showTimeMillis = System.currentTimeMillis();
                // Captured outside the runnable so the deferred handleAfterShow gets the same
                // unit.
                AdPlacement.AdUnit adUnit = (adInfo != null ? adInfo.getAdUnit() : null);
                //API log
                CommonSDKUtil.apiLog(mAdTrackingInfo, "impression", "success", "");
                // handleAfterShow runs through runShowWhenHasNotCallback, which is paired with
                // setShowHasCallback(false) made just before manager.show.
                runShowWhenHasNotCallback(new Runnable() {
                    @Override
                    public void run() {
                        handleAfterShow(mAdTrackingInfo, adUnit, adInfo, MaterialHelper.getMaterialInfoBean(adInfo));
                    }
                });
            }

            @Override
            public void onSkip(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onSkip(adInfo);
                }
                // A skip records events 14 and 106, the same as a manual close.
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(14, mAdTrackingInfo);
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(106, mAdTrackingInfo);
            }

            @Override
            public void onVideoCached(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onVideoCached(adInfo);
                }
            }

            @Override
            public void onVideoComplete(BAdInfo adInfo) {
                if (mListener != null) {
                    mListener.onVideoComplete(adInfo);
                }
                rewardCompleted = true;
                //API log
                CommonSDKUtil.apiLog(mAdTrackingInfo, "video_complete", "success", "");
                AdTrackManager.getInstance(BBAdPlatform.getInstance().getContext()).addAdTrackInfo(15, mAdTrackingInfo);
            }
        };
        if (mAdLoadManager != null) {
            // Reset before every show attempt so each impression starts with the flag false.
            setShowHasCallback(false);
            result = mAdLoadManager.show(activity, listener);
            // mShowing becomes true only when the manager accepts the show; onClose and
            // onRenderFail clear it again.
            if (result) {
                mShowing = true;
            } else if (mListener != null) {
                // A refused show reports 313 to the app, flagged as a render error; getErrorCode
                // may return null, hence the check.
                AdError adError = ErrorCode.getErrorCode("313");
                if (adError != null) {
                    adError.setRenderError(true);
                }
                mListener.onFail(adError);
            }
        } else if (mListener != null) {
            AdError adError = ErrorCode.getErrorCode("316");
            if (adError != null) {
                adError.setRenderError(true);
            }
            mListener.onFail(adError);
        }
        // One failure log covers both the refused show and the missing manager; the show-limit
        // path returned earlier with its own log.
        if (!result) {
            //API log show false
            CommonSDKUtil.apiLog(mPlacementId, AdFormat.getFormatName(mAdPlacement), "impression", "fail", BRewardVideo.this);
        }
        return result;
    }

    @Override
    public void close(Context context) {
        LogUtil.iP(mPlacementId, "SDK", () -> "close " + BRewardVideo.this);
        // The base close runs first, even when no manager exists to close.
        super.close(context);
        if (mAdLoadManager == null) {
            LogUtil.eP(mPlacementId, "SDK", () -> "close mAdLoadManager is null");
            return;
        }
        mAdLoadManager.close(context);
    }

    @Override
    public RewardVideoAdLoadLoadManager getAdLoadManager(Context context, String adPlatformId, String adUnitId) {
        // The manager is looked up through getInstance for each context, platform id and unit id.
        return RewardVideoAdLoadLoadManager.getInstance(context, adPlatformId, adUnitId);
    }

    /**
     * 上报激励实验数据重点分析广告平台类型限制
     */
    private boolean rewardExperienceAnalyseLimitAdProviderType(BAdInfo adInfo) {
        // A null adInfo or ad unit returns false, so onClose skips the skip-close statistics.
        if (adInfo == null) {
            return false;
        }
        AdPlacement.AdUnit adUnit = adInfo.getAdUnit();
        if (adUnit == null) {
            return false;
        }
        AdProviderType adProviderType = adUnit.getAdProviderType();
        // Only these five provider types return true; every other type leaves the skip-close
        // counters unchanged.
        if (adProviderType == AdProviderType.CSJ
                || adProviderType == AdProviderType.BAIDU
                || adProviderType == AdProviderType.KS
                || adProviderType == AdProviderType.LRAD
                || adProviderType == AdProviderType.TANX) {
            return true;
        }
        return false;
    }
}
