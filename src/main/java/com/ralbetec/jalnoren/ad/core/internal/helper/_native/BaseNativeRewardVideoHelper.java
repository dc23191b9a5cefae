/*
 * Shows a rewarded-video ad by loading and rendering a native ad through a delegate native helper,
 * then laying the rendered view over the activity's content. load builds the delegate, or reuses
 * the one built for a C2S bid, and maps its native callbacks onto reward-video callbacks. It also
 * takes the countdown length from the first loaded ad's content. show inflates a layout, has the
 * delegate render into it and attaches it to the activity. Outside overseas products it also adds
 * a skip view or countdown and posts a show timeout. Volatile flags plus the inherited close flag
 * stop repeated show, render-fail and close callbacks, and destroyAd tears down the countdown,
 * delegate, pending timeout and overlay.
 */
package com.ralbetec.jalnoren.ad.core.internal.helper._native;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ralbetec.jalnoren.ad.core.AdConfig;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BAdInfo;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.CoreErrorCode;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener;
import com.ralbetec.jalnoren.ad.core.IC2sGetPriceParam;
import com.ralbetec.jalnoren.ad.core.INativeElementLimit;
import com.ralbetec.jalnoren.ad.core.IRewardSkip;
import com.ralbetec.jalnoren.ad.core.R;
import com.ralbetec.jalnoren.ad.core.bean.AdBiddingResult;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseNativeHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseRewardVideoHelper;
import com.ralbetec.jalnoren.ad.core.internal.skipview.CountDownManager;
import com.ralbetec.jalnoren.ad.core.internal.util.AdBusinessUtils;
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 激励视频以自渲染的形式展示
 */
public abstract class BaseNativeRewardVideoHelper extends BaseRewardVideoHelper {

    /**
     * Delegate that does the native loading, rendering, bidding and pause/resume work; buildHelper
     * replaces it and destroyAd sets it to null.
     */
    protected BaseNativeHelper mHelper;
    /**
     * Set by getBiddingPrice so that the next load reuses the delegate built for the bid instead
     * of rebuilding it; load clears it again.
     */
    private boolean mC2SBidding = false;

    //自渲染广告容器
    private ViewGroup mRewardVideoView;

    //原生广告参数
    private AdParam.Native mNativeParam;

    /**
     * A new instance is created by each addSkipView call, and any previous one is destroyed first.
     */
    private CountDownManager mCountDownManager;

    /**
     * Countdown length taken from the loaded ad; 0 means none. addSkipView combines it with the
     * reward param's timeout. load does not reset it, so an ad with a zero time keeps the earlier
     * value.
     */
    private int mTimeOut;


    public BaseNativeRewardVideoHelper(Context context) {
        super(context);
    }

    /**
     * Called by buildHelper each time a delegate is needed, so it should return a new helper; the
     * previous one is destroyed before this is called.
     */
    public abstract BaseNativeHelper getNativeHelper(Context context);

    //是否回调过Show、RenderFail
    private volatile boolean mShowOrRenderFailInvokedCallback = false;
    //是否回调过Show
    private volatile boolean mShowInvokedCallback = false;

    //展示超时任务
    private Runnable mShowTimeoutRunnable;

    /**
     * Loads through the delegate and turns its native callbacks into reward-video request, load,
     * fail and render-fail callbacks.
     */
    @Override
    public void load(Context context, AdParam.RewardVideo adParam, IAdListener.RewardVideoListener listener) {
        super.load(context, adParam, listener);
        // A new load starts a new show cycle: a leftover timeout from an earlier show would
        // otherwise report a render failure later, and stale flags would suppress the next show
        // callback.
        removeShowTimeoutRunnable();
        mShowOrRenderFailInvokedCallback = false;
        mShowInvokedCallback = false;
        // An empty ad unit id fails the request at once, before any delegate is built.
        if (TextUtils.isEmpty(adParam.getAdUnitId())) {
            callbackRequestFail(adParam, listener, CoreErrorCode.adIdIsNull);
            return;
        }
        // The delegate is reused only right after a bid built it; otherwise it is rebuilt, which
        // also recomputes mNativeParam for this adParam.
        if (!mC2SBidding || mHelper == null) {
            buildHelper(context, adParam);
        }
        // Cleared so that only the first load after a bid reuses that delegate.
        mC2SBidding = false;
        mHelper.load(context, mNativeParam, new IAdListener.NativeListener() {
            @Override
            public void onLoad(AdProviderType adProviderType, BAdInfo bAdInfo) {
                List<AdNativeBean> adNativeBeanList = bAdInfo.getAdNativeBeanListForLoad();
                // A successful load with a null or empty list is still reported as no fill.
                if (adNativeBeanList == null || adNativeBeanList.size() == 0) {
                    callbackRequestFail(adParam, listener, CoreErrorCode.nativeNotFill);
                    return;
                }

                AdConfig adConfig = BBAdPlatform.getInstance().getAdConfig();
                AdNativeContentBean adNativeContentBean = adNativeBeanList.get(0).getContent();
                // Own-provider ads in overseas products use the in-app H5 show time scaled by 1000
                // (5 becomes 5000). All other ads use the video time as given. A zero time in
                // either branch leaves the timeout unchanged.
                if (adProviderType == AdProviderType.OWN && adConfig != null && adConfig.isOverseasProducts()) {
                    //海外项目单独处理原生倒计时广告时间,并且only获取当前列表的第一个
                    if (adNativeContentBean != null && adNativeContentBean.getInAppH5ShowTime() != 0) {
                        setTimeOutFromAd(adNativeContentBean.getInAppH5ShowTime() * 1000);
                    }
                } else {
                    if (adNativeContentBean != null && adNativeContentBean.getVideoTime() != 0) {
                        setTimeOutFromAd(adNativeContentBean.getVideoTime());
                    }
                }
                callbackRewardVideoLoad(adParam, listener, adNativeBeanList);
            }

            // Per-provider failures are not forwarded; the listener hears only onFailAll and
            // onRequestFail.
            @Override
            public void onFail(AdProviderType adProviderType, int errorCode, String errorMsg) {

            }

            @Override
            public void onFailAll(int errorCode, String errorMsg) {
                if (listener != null) {
                    listener.onFailAll(errorCode, errorMsg);
                }
            }

            @Override
            public void onRequestFail(AdProviderType adProviderType, int errorCode, String errorMsg) {
                callbackRequestFail(adParam, listener, errorCode, errorMsg);
            }

            @Override
            public void onRequest(AdProviderType adProviderType) {
                callbackRequest(adParam, listener);
            }

            // Click, show and close from the load listener are ignored; during display these
            // events arrive through the view listener that addRewardVideoView passes to the
            // delegate.
            @Override
            public void onClick(AdProviderType adProviderType, BAdInfo bAdInfo) {

            }

            @Override
            public void onRenderFail(AdProviderType adProviderType, BAdInfo bAdInfo, int errorCode, String errorMsg) {
                // Removes any overlay before reporting, so a failed render leaves nothing attached
                // to the activity.
                removeAllViews();
                callbackRenderFail(adParam, listener, errorCode, errorMsg, bAdInfo.getAdNativeBean());
            }

            @Override
            public void onShow(AdProviderType adProviderType, BAdInfo bAdInfo) {

            }

            @Override
            public void onClose(AdProviderType adProviderType, BAdInfo bAdInfo) {

            }

            @Override
            public int getAdFormat() {
                return 4;
            }
        });

    }

    /**
     * 构建内部参数
     */
    private void buildHelper(final Context context, AdParam.Base adParam) {
        // The old delegate is destroyed before it is replaced, so two delegates never hold ads at
        // once.
        if (mHelper != null) {
            mHelper.destroy();
        }
        mHelper = getNativeHelper(context);
        mHelper.setParentHelper(BaseNativeRewardVideoHelper.this);
        mHelper.setPlacementId(getPlacementId());
        mHelper.setAdUnit(getAdUnit());
        // Native params are rebuilt from the given base params on every build, so they always
        // match the most recent load or bid.
        mNativeParam = AdBusinessUtils.convertBaseToNative(adParam);
        final INativeElementLimit iNativeElementLimit = mNativeParam.getNativeElementLimit();
        // Wraps the caller's element limit. The caller's check can veto first; after that the
        // element list must be non-null and contain element 3 or 4.
        mNativeParam.setNativeElementLimit(new INativeElementLimit() {
            @Override
            public boolean isAvailable(List<Integer> nativeElementList) {
                //外部设置优先级高
                if (iNativeElementLimit != null && !iNativeElementLimit.isAvailable(nativeElementList)) {
                    return false;
                }
                if (nativeElementList == null) {
                    return false;
                }
                return nativeElementList.contains(3)
                        || nativeElementList.contains(4);
            }

            @Override
            public Pair<Boolean, String> isAvailableCustom(AdNativeContentBean adNativeBean) {
                return null;
            }
        });
    }

    /**
     * Writes both the field and the current reward params, so the cache time in show and the
     * countdown in addSkipView both see the ad's value.
     */
    public void setTimeOutFromAd(int timeOut) {
        mTimeOut = timeOut;
        if (mParam != null) {
            mParam.setTimeOut(timeOut);
        }
    }

    // ================================================================
    // 激励视频广告相关的特殊方法
    // ================================================================

    @Override
    public boolean show(Activity activity, final AdNativeBean adNativeBeanParam) {
        // When checkShowLimit reports a limit, nothing is rendered and false is returned.
        if (checkShowLimit(activity, mParam, mListener, adNativeBeanParam)) {
            return false;
        }
        AdNativeBean adNativeBean = adNativeBeanParam;
        // With no bean passed in, the first bean the delegate loaded is shown.
        if (adNativeBean == null && mHelper != null && mHelper.getAdNativeBeanList() != null && !mHelper.getAdNativeBeanList().isEmpty()) {
            adNativeBean = mHelper.getAdNativeBeanList().get(0);
        }
        // Re-arms the close guard so that this show can report a close.
        mCloseInvokedCallback = false;
        addRewardVideoView(activity, adNativeBean);
        //设置缓存时间
        mParam.setTimeOut(Math.max(mParam.getTimeOut(), mNativeParam.getTimeOut()));
        return true;
    }

    /**
     * 是否加载成功
     */
    @Override
    public boolean isLoaded() {
        // Loaded state is the delegate's; before any load or after destroyAd it is false.
        return mHelper != null && mHelper.isLoaded();
    }

    /**
     * Builds a new delegate for the bid and marks it for reuse, so the following load renders the
     * ad that was priced.
     */
    @Override
    public boolean getBiddingPrice(IC2sGetPriceParam param) {
        AdParam.Base adParam = param.getParam();
        Context context = param.getContext();
        mC2SBidding = true;
        buildHelper(context, adParam);
        BaseHelper helper = mHelper;
        if (helper != null) {
            return helper.getBiddingPrice(param);
        } else {
            return super.getBiddingPrice(param);
        }
    }

    @Override
    public void setBiddingPrice(float win) {
        if (mHelper != null) {
            mHelper.setBiddingPrice(win);
        }
    }

    @Override
    public void setBiddingResult(AdBiddingResult result) {
        if (mHelper != null) {
            mHelper.setBiddingResult(result);
        }
    }

    /**
     * Stops the countdown and the delegate; any exception is printed and swallowed so pausing
     * never throws.
     */
    @Override
    public void pause() {
        super.pause();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper pause");
        try {
            if (mCountDownManager != null) {
                mCountDownManager.pause();
            }
            if (mHelper != null) {
                mHelper.pause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pauseNoDelivery() {
        super.pause();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper pause");
        if (mCountDownManager != null) {
            mCountDownManager.pause();
        }
    }

    /**
     * Restarts the countdown and the delegate; any exception is printed and swallowed.
     */
    @Override
    public void resume() {
        super.resume();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper resume");
        try {
            if (mCountDownManager != null) {
                mCountDownManager.resume();
            }
            if (mHelper != null) {
                mHelper.resume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resumeNoDelivery() {
        super.resume();
        LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper resume");
        if (mCountDownManager != null) {
            mCountDownManager.resume();
        }
    }

    @Override
    public void close(final Context context, final boolean fromDestroy) {
        // Runs on the UI thread. The close guard is used up even when fromDestroy is true, so a
        // close from destroy suppresses any later close callback without reporting one.
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                pause();
                runWhenCloseNotInvokedCallback(() -> {
                    if (!fromDestroy) {
                        callbackRewardVideoClose(mParam, mListener);
                    }
                });
            }
        });
    }

    /**
     * Runs the runnable only on the first call since the flag was last reset by load or
     * addRewardVideoView. The flag is set before the runnable runs, so a nested guarded call
     * inside it does nothing.
     */
    public void runWhenShowOrRenderFailNotInvokedCallback(Runnable runnable) {
        if (!mShowOrRenderFailInvokedCallback) {
            mShowOrRenderFailInvokedCallback = true;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * Empty hook, run when the delegate sends event 2; subclasses can override it.
     */
    public void mute() {
    }

    /**
     * Tears down in order: countdown, delegate, pending show timeout, overlay, and finally the
     * listener.
     */
    @Override
    public void destroyAd() {
        if (mCountDownManager != null) {
            mCountDownManager.destroy();
            mCountDownManager = null;
        }

        if (mHelper != null) {
            mHelper.destroy();
        }
        mHelper = null;
        //取消展示超时任务
        removeShowTimeoutRunnable();
        removeAllViews();

        // If a close was already reported, the listener is dropped. Otherwise the close guard is
        // used up, and a close is reported only if a show was reported, so an ad that never showed
        // ends silently.
        if (mCloseInvokedCallback) {
            mListener = null;
        } else {
            runWhenCloseNotInvokedCallback(() -> {
                if (mParam != null && mShowInvokedCallback) {
                    callbackRewardVideoClose(mParam, mListener);
                }
                mListener = null;
            });
        }
    }

    @Override
    public void destroyAdBeforeLoad() {
        // Before a load only a pending show timeout can exist, so that is all that is cancelled.
        removeShowTimeoutRunnable();
    }

    // ================================================================
    // 内部方法实现
    // ================================================================


    private void addRewardVideoView(final Activity activity, final AdNativeBean adNativeBean) {
        // Without a delegate or native params, this returns without rendering or any callback.
        if (mHelper == null || mNativeParam == null) {
            return;
        }
        removeAllViews();


        // Inflated with the platform context and no parent; showView attaches it to the activity
        // later.
        mRewardVideoView = (ViewGroup) LayoutInflater.from(BBAdPlatform.getInstance().getContext()).inflate(R.layout.ad_core_view_reward, null);
        final ViewGroup container = mRewardVideoView.findViewById(R.id.ad_core_reward_content);
        // A clickable container consumes touches on the ad area, so they do not fall through to
        // the activity's views beneath.
        container.setClickable(true);
        // Re-arms the show/render-fail guard for this show.
        mShowOrRenderFailInvokedCallback = false;
        final SoftReference<ViewGroup> containerSoftReference = new SoftReference<>(container);
        final AdConfig adConfig = BBAdPlatform.getInstance().getAdConfig();
        // The delegate renders the chosen bean into the container and also receives the full
        // loaded list.
        mHelper.show(activity, mNativeParam, container, adNativeBean, mHelper.getAdNativeBeanList(), new IBaseNativeViewListener() {
            @Override
            public void onAdClick() {
                callbackRewardVideoClick(mParam, mListener);
            }

            // Cancels the timeout, reports the show once, and records it so that destroyAd will
            // report a close.
            @Override
            public void onAdShow() {
                //展示成功后移除超时任务
                removeShowTimeoutRunnable();
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    callbackRewardVideoShow(mParam, mListener, adNativeBean);
                });
                mShowInvokedCallback = true;
            }

            @Override
            public void onAdClose() {
                removeAllViews();
                runWhenCloseNotInvokedCallback(() -> callbackRewardVideoClose(mParam, mListener));
            }

            @Override
            public void onAdRenderFail(int errorCode, String errorMsg) {
                // A timeout-coded failure goes through the guard, so it stays silent after a show
                // or after the timeout runnable's own report. Any other failure cancels the
                // timeout and is reported directly.
                if (errorCode == CoreErrorCode.showTimeout) {
                    runWhenShowOrRenderFailNotInvokedCallback(() -> {
                        LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper addRewardVideoView onAdRenderFail");
                        removeAllViews();
                        callbackRenderFail(mParam, mListener, errorCode, errorMsg, adNativeBean);
                    });
                } else {
                    removeShowTimeoutRunnable();
                    // Also uses up the guard: a failure reported during show comes before the
                    // timeout is posted, which must then stay silent.
                    mShowOrRenderFailInvokedCallback = true;
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper addRewardVideoView onAdRenderFail");
                    removeAllViews();
                    callbackRenderFail(mParam, mListener, errorCode, errorMsg, adNativeBean);
                }
                //渲染失败后视为已处理关闭
                mCloseInvokedCallback = true;
            }

            @Override
            public void onEventCallBack(int event) {
                // Event 1 adds the deferred skip view. It does so only when both self-load-image
                // and show-skip-on-ready are set and the product is not overseas, and the add is
                // posted to the UI thread.
                if (event == 1) {
                    if (mParam == null || !(mParam.isSelfLoadImage() && mParam.isShowSkipViewOnReady())) {
                        return;
                    }
                    // 海外项目不添加跳过视图
                    if (adConfig != null && adConfig.isOverseasProducts()) {
                        return;
                    }
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The soft reference is checked first; if the container is gone, the
                            // skip view is not added and an error is logged.
                            if (containerSoftReference == null || containerSoftReference.get() == null) {
                                LogUtil.eP(getPlacementId(), () -> "BaseNativeRewardVideoHelper onEventCallBack addSkipView containerSoftReference is null");
                            } else {
                                addSkipView(mParam, container, mListener, adNativeBean.getRewardSkip(), new Runnable() {
                                    @Override
                                    public void run() {
                                        removeAllViews();
                                    }
                                });
                            }
                        }
                    });
                } else if (event == 2) {
                    mute();
                }
            }
        });

        // showView reports its own render failures; the steps below still run after such a
        // failure.
        showView(activity, mRewardVideoView);
        // 海外项目不添加跳过视图；自加载图片时等视频开始后再添加
        if (adConfig != null && adConfig.isOverseasProducts()) {
            // This early return skips both the skip view and the show timeout, so overseas
            // products get neither.
            return;
        }
        // When the skip view is not deferred to event 1, it is added as soon as the overlay is
        // attached.
        if (!(mParam.isSelfLoadImage() && mParam.isShowSkipViewOnReady())) {
            //添加跳过视图 或 倒计时
            addSkipView(mParam, container, mListener, adNativeBean.getRewardSkip(), new Runnable() {
                @Override
                public void run() {
                    removeAllViews();
                }
            });
        }
        //渲染超时
        postShowTimeout(adNativeBean);
    }

    /**
     * 渲染超时设置
     */
    private void postShowTimeout(final AdNativeBean adNativeBean) {
        // Overwrites the stored runnable, so removeShowTimeoutRunnable cancels only the latest one
        // posted.
        mShowTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                runWhenShowOrRenderFailNotInvokedCallback(() -> {
                    LogUtil.iP(getPlacementId(), () -> "BaseNativeRewardVideoHelper ShowTimeout");
                    removeAllViews();
                    // Reported with getShowError's code and an empty message, through the same
                    // guard as show, so only one of the two is reported.
                    callbackRenderFail(mParam, mListener, getShowError(), "", adNativeBean);
                });
            }
        };
        // The delay is the larger of the show timeout and the reward timeout; for example, 3000
        // and 15000 give 15000.
        ThreadHelper.postUiThread(mShowTimeoutRunnable, mParam.getShowTimeout() > mParam.getTimeOut() ? mParam.getShowTimeout() : mParam.getTimeOut());
    }

    /**
     * 添加跳过视图或倒计时
     *
     * @param rewardVideoParam 激励视频自身参数
     * @param container        视频广告自身展示区域
     */
    public void addSkipView(AdParam.RewardVideo rewardVideoParam, ViewGroup container, IAdListener.RewardVideoListener rewardVideoListener, IRewardSkip skip, Runnable runnable) {
        // Picks the countdown length. If one of the ad value and the param value is zero, the
        // other is used; if both are non-zero, the larger wins. For example, 15000 and 30000 give
        // 30000, while 0 and 0 add no countdown at all.
        int timeout;
        if (mTimeOut == 0) {
            timeout = rewardVideoParam.getTimeOut();
        } else if (rewardVideoParam.getTimeOut() == 0) {
            timeout = mTimeOut;
        } else { //谁大谁生效
            timeout = Math.max(mTimeOut, rewardVideoParam.getTimeOut());
        }
        if (timeout == 0) {
            return;
        }
        // The previous manager is destroyed so that two countdowns never run over the same
        // container.
        if (mCountDownManager != null) {
            mCountDownManager.destroy();
        }
        mCountDownManager = new CountDownManager();
        // Along with the caller's runnable, which removes the overlay at both call sites, it
        // passes a runnable that asks the delegate for its end card.
        mCountDownManager.addSkipViewForRewardVideo(container, rewardVideoParam, timeout, this,
                rewardVideoListener, skip, runnable, new Runnable() {
                    @Override
                    public void run() {
                        if (mHelper != null) {
                            mHelper.showEndCard();
                        }
                    }
                });
    }

    /**
     * Posted to the UI thread. It detaches the overlay only if it has a ViewGroup parent, prints
     * and swallows removal errors, and clears the field in every case.
     */
    private void removeAllViews() {
        ThreadHelper.postUiThread(new Runnable() {
            @Override
            public void run() {
                if (mRewardVideoView != null && mRewardVideoView.getParent() != null && mRewardVideoView.getParent() instanceof ViewGroup) {
                    LogUtil.iP(getPlacementId(), () -> "removeAllViews");
                    try {
                        ((ViewGroup) (mRewardVideoView.getParent())).removeView(mRewardVideoView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mRewardVideoView = null;
            }
        });

    }

    /**
     * Each failure, whether a null container, no root view or an exception, removes the overlay
     * and reports a render failure with code Integer.MIN_VALUE, without going through the show
     * guard.
     */
    private void showView(Activity activity, ViewGroup container) {
        try {
            if (container == null) {
                removeAllViews();
                callbackRenderFail(mParam, mListener, Integer.MIN_VALUE, "BaseNativeRewardVideoHelper showView container is null");
                return;
            }

            // Uses the activity's content frame, or the window's decor view when there is no
            // content frame.
            ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            if (viewGroup == null && activity.getWindow() != null) {
                viewGroup = (ViewGroup) activity.getWindow().getDecorView();
            }
            if (viewGroup == null) {
                removeAllViews();
                callbackRenderFail(mParam, mListener, Integer.MIN_VALUE, "BaseNativeRewardVideoHelper showView viewGroup is null");
                return;
            }
            // Full-size and centred, so the overlay covers the whole content area.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            container.setLayoutParams(layoutParams);
            viewGroup.addView(container);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e(() -> "BaseNativeRewardVideoHelper showView", e);
            removeAllViews();
            callbackRenderFail(mParam, mListener, Integer.MIN_VALUE, "BaseNativeRewardVideoHelper showView:" + StackTraceUtil.getString(e));
        }
    }

    /**
     * Cancels the pending timeout but keeps the reference, so calling this again only repeats the
     * removal.
     */
    public void removeShowTimeoutRunnable() {
        if (mShowTimeoutRunnable != null) {
            ThreadHelper.removeUiThread(mShowTimeoutRunnable);
        }
    }

}
