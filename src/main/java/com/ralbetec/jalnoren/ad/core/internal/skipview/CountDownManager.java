/*
 * Builds a countdown skip control for an ad, attaches it to a parent view, and drives it with a
 * timer that ticks once per second. The interstitial, reward video, splash and video patch entry
 * points each wrap the shared addSkipView with a callback that maps skip click, confirm, cancel
 * and finish to that format's listener calls. The manager holds one timer at a time in mTimer and
 * the last whole second seen in mSecond. Starting a new skip view stops the previous timer, and
 * pause, resume and destroy act on whichever timer is current. Clicks go through
 * setSkipViewListener, which either stops the timer and removes the view, or pauses the timer
 * while a confirmation is shown.
 */
package com.ralbetec.jalnoren.ad.core.internal.skipview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.AdProviderType;
import com.ralbetec.jalnoren.ad.core.BBAdPlatform;
import com.ralbetec.jalnoren.ad.core.IAdListener;
import com.ralbetec.jalnoren.ad.core.IBaseSkipView;
import com.ralbetec.jalnoren.ad.core.IBaseVideoPathSkipView;
import com.ralbetec.jalnoren.ad.core.IRewardSkip;
import com.ralbetec.jalnoren.ad.core.IRewardSkipResult;
import com.ralbetec.jalnoren.ad.core.common.OnLimitClickHelper;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;
import com.ralbetec.jalnoren.ad.core.internal.helper.BaseHelper;
import com.ralbetec.jalnoren.ad.core.internal.util.UIUtil;
import com.ralbetec.jalnoren.ad.core.internal.util.countdowntimer.CountDownTimerSupport;
import com.ralbetec.jalnoren.ad.core.internal.util.countdowntimer.OnCountDownTimerListener;
import com.ralbetec.jalnoren.ad.core.internal.util.log.LogUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

/**
 * 倒计时管理
 */
public class CountDownManager {
    /**
     * The single active timer. Each addSkipView call replaces it, and destroy sets it to null.
     * Click handlers read this field when they run, so a listener from an earlier view acts on the
     * newest timer.
     */
    private CountDownTimerSupport mTimer;
    /**
     * Whole seconds left at the last tick, truncated (4999 ms gives 4). It starts at 0, so pause
     * and resume do nothing before the first tick and again once the count reaches 0.
     */
    private int mSecond;

    /**
     * 添加跳过视图
     * @param timeMillisInFuture        总时长
     */
    public void addSkipView(final ViewGroup parent, final AdParam.Base adParam, final int timeMillisInFuture, final boolean isSkipEnable, final SkipViewCallback skipViewCallback) {
        // Delegates with skip text enabled and a show delay of 0, so the click listener is
        // attached before the timer starts.
        addSkipView(parent, adParam, timeMillisInFuture, isSkipEnable, skipViewCallback, true,0);
    }

    /**
     * 添加跳过视图
     * @param timeMillisInFuture        总时长
     * @param isSkipTextEnable          是否启用跳过
     * @param skipTipShowTime           倒计时开始后多少毫秒显示跳过，0 表示立即显示
     */
    public void addSkipView(final ViewGroup parent, final AdParam.Base adParam, final int timeMillisInFuture, final boolean isSkipEnable, final SkipViewCallback skipViewCallback, final boolean isSkipTextEnable, final int skipTipShowTime) {
        final IBaseSkipView baseSkipView;
        // Uses a default SkipView when there is no param or no base view. Otherwise an entry in
        // the per-provider map, keyed by the param's provider type, overrides the base view.
        if(adParam==null || adParam.getBaseSkipView()==null){
            baseSkipView = new SkipView();
        }else{
            IBaseSkipView curBaseSkipView = adParam.getBaseSkipView();
            Map<AdProviderType, IBaseSkipView> baseSkipViewMap = adParam.getBaseSkipViewMap();
            if(baseSkipViewMap!=null){
                IBaseSkipView tempBaseSkipView = baseSkipViewMap.get(adParam.getAdProviderType());
                if(tempBaseSkipView!=null){
                    curBaseSkipView = tempBaseSkipView;
                }
            }
            baseSkipView = curBaseSkipView;
        }
        Context context;
        // Prefers the platform context and falls back to the parent's context only when the
        // platform has none.
        if(BBAdPlatform.getInstance().getContext()!=null) {
            context = BBAdPlatform.getInstance().getContext();
        }else{
            context = parent.getContext();
        }
        // The view is stored on the param so the reward video finish path can later find it and
        // detach it through its current parent.
        final View skipView = baseSkipView.getSkipViewLayout(context);
        if(adParam!=null){
            adParam.setSkipView(skipView);
        }
        // Only a view that is not yet attached is shown, given its first count and added. A view
        // already in a hierarchy keeps its place and visibility.
        if (skipView.getParent() == null) {
            skipView.setVisibility(View.VISIBLE);
            // Integer division, so 5500 ms shows 5. A duration under 1000 ms gives 0, and the
            // initial count is skipped.
            int second = timeMillisInFuture / 1000;
            if(second!=0) {
                baseSkipView.handleCountdown(second);
            }
            ViewGroup.LayoutParams params = baseSkipView.getLayoutParams(parent);
            if (params == null) {
                params = UIUtil.getLayoutParams(parent);
            }
            // With LinearLayout params the view goes in at index 0, ahead of existing children.
            // Other params append it at the end.
            if (params instanceof LinearLayout.LayoutParams) {
                parent.addView(skipView, 0, params);
            } else {
                parent.addView(skipView,  params);
            }
        }
        // The delayed finish removal and the click removal go through these references and do
        // nothing if either one has been cleared.
        final WeakReference<ViewGroup> parentWeakReference = new WeakReference<>(parent);
        final WeakReference<View> skipViewWeakReference = new WeakReference<>(skipView);
        // Only video-path skip views expose child views that can be hidden or shown on their own.
        // For other views, just the click listener is toggled.
        final IBaseVideoPathSkipView baseVideoPathSkipView;
        if(baseSkipView instanceof IBaseVideoPathSkipView){
            baseVideoPathSkipView = (IBaseVideoPathSkipView)baseSkipView;
        }else{
            baseVideoPathSkipView = null;
        }
        //根据配置决定跳过的初始状态
        if(!isSkipTextEnable){
            if(baseVideoPathSkipView!=null) {
                //隐藏跳过视图
                List<View> skipViewList = baseVideoPathSkipView.getSkipView();
                if (skipViewList != null) {
                    for (View curSkipView : skipViewList) {
                        if(curSkipView!=null) {
                            curSkipView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            skipView.setOnClickListener(null);
        }else{
            if(skipTipShowTime==0){
                //立即启用跳过
                setSkipViewListener(skipViewCallback, skipView, parentWeakReference, skipViewWeakReference);
            }else{
                //延迟启用跳过，先隐藏
                if(baseVideoPathSkipView!=null) {
                    //隐藏跳过视图
                    List<View> skipViewList = baseVideoPathSkipView.getSkipView();
                    if (skipViewList != null) {
                        for (View curSkipView : skipViewList) {
                            if(curSkipView!=null) {
                                curSkipView.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                skipView.setOnClickListener(null);
            }
        }
        // Stops the previous timer before replacing it, so its ticks and finish no longer run
        // alongside the new one.
        if (mTimer != null) {
            mTimer.stop();
        }
        // Ticks every 1000 ms over the full duration.
        mTimer = new CountDownTimerSupport(timeMillisInFuture, 1000);
        mTimer.setOnCountDownTimerListener(new OnCountDownTimerListener() {
            // -1 is a sentinel that makes the first tick always post a display update.
            int lastSecond = -1;

            // Makes the skip-enable step below run at most once per timer.
            boolean isSkipTextEnableHandle = false;

            @Override
            public void onTick(final long millisUntilFinished) {
                if(adParam!=null){
                    LogUtil.iP(adParam.getPlacementId(), "CountDown", () -> "addSkipView onTick " + millisUntilFinished + ",mTimer:" +(mTimer!=null?mTimer.toString():""));
                }
                // Written from the timer thread and read later by the posted runnable, so the
                // runnable shows the value current when it runs, not when it was posted.
                mSecond = (int) (millisUntilFinished / 1000L);
                // Posts only when the whole second drops. For example, ticks at 4990 ms and 4010
                // ms both give 4, and only the first one posts.
                if (mSecond < lastSecond || lastSecond == -1) {
                    ThreadHelper.postUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A remaining count of 0 is never shown. onFinish shows 1 instead.
                            if (mSecond != 0) {
                                baseSkipView.handleCountdown(mSecond);
                            }
                            if (skipView != null) {
                                skipView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    lastSecond = mSecond;
                }
                //到达显示时间后启用跳过
                if(((timeMillisInFuture / 1000) - mSecond) >= skipTipShowTime/1000){
                    if(baseVideoPathSkipView!=null){
                        if(!isSkipTextEnableHandle){
                            if(adParam!=null){
                                LogUtil.iP(adParam.getPlacementId(), "CountDown", () -> "addSkipView onTick isSkipTextEnable " + isSkipTextEnable);
                            }
                            // The flag is set before isSkipTextEnable is checked, so when skip is
                            // disabled this block is still run once and then never retried.
                            isSkipTextEnableHandle = true;
                            if(isSkipTextEnable){
                                //显示跳过视图
                                List<View> skipViewList = baseVideoPathSkipView.getSkipView();
                                if (skipViewList != null) {
                                    for (View curSkipView : skipViewList) {
                                        if(curSkipView!=null) {
                                            curSkipView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                // With a delay of 0 this replaces the listener already attached
                                // before start.
                                setSkipViewListener(skipViewCallback, skipView, parentWeakReference, skipViewWeakReference);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // The final display is set to 1, not 0.
                baseSkipView.handleCountdown(1);
                if (skipView != null) {
                    // Stops further clicks on the skip view and the parent once time is up.
                    skipView.setClickable(false);
                }
                if(parent!=null){
                    parent.setClickable(false);
                }
                if(adParam!=null){
                    LogUtil.iP(adParam.getPlacementId(), "CountDown", () -> "addSkipView onFinish");
                }
                // The callback runs first. The view itself is removed one second later on the UI
                // thread.
                if (skipViewCallback != null) {
                    skipViewCallback.onFinish();
                }
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips removal if either reference was cleared, and only prints any
                        // exception from removeView.
                        if (parentWeakReference != null && parentWeakReference.get() != null
                                && skipViewWeakReference != null && skipViewWeakReference.get() != null) {
                            try {
                                parentWeakReference.get().removeView(skipViewWeakReference.get());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, 1000);
            }

            // Cancel does nothing here. Stopping on skip goes through mTimer.stop in the click
            // handler.
            @Override
            public void onCancel() {

            }
        });
        if(adParam!=null){
            LogUtil.iP(adParam.getPlacementId(), "CountDown", () -> "addSkipView start " + timeMillisInFuture);
        }
        // Starts only after the listener is set, so the first tick sees the full setup.
        mTimer.start();
    }

    /**
     * 设置跳过视图监听
     */
    private void setSkipViewListener(SkipViewCallback skipViewCallback, final View skipView, final WeakReference<ViewGroup> parentWeakReference, final WeakReference<View> skipViewWeakReference) {
        // The click handler is wrapped by OnLimitClickHelper before being attached.
        skipView.setOnClickListener(new OnLimitClickHelper(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback, a click only stops the timer. The view stays attached and no
                // listener is told.
                if(skipViewCallback==null){
                    if (mTimer != null) {
                        mTimer.stop();
                    }
                }else {
                    // A return of true means a confirmation is now showing. Confirm stops the
                    // timer and calls onSkipConfirm, while cancel resumes it and calls
                    // onSkipCancel.
                    final boolean interrupt = skipViewCallback.onSkipDialog(new IRewardSkipResult() {
                        @Override
                        public void confirm() {
                            if (mTimer != null) {
                                mTimer.stop();
                            }
                            if (skipViewCallback != null) {
                                skipViewCallback.onSkipConfirm();
                            }
                        }

                        @Override
                        public void cancel() {
                            if (mTimer != null) {
                                mTimer.resume();
                            }
                            if (skipViewCallback != null) {
                                skipViewCallback.onSkipCancel();
                            }
                        }
                    });
                    // The timer is paused, not stopped, so cancel can resume the count from where
                    // it was.
                    if (interrupt) {
                        if (mTimer != null) {
                            mTimer.pause();
                        }
                    } else {
                        // Without a dialog the skip is immediate: stop the timer, notify the
                        // callback, then detach the view right away.
                        if (mTimer != null) {
                            mTimer.stop();
                        }
                        skipViewCallback.onSkipViewClick();
                        if (parentWeakReference == null || parentWeakReference.get() == null
                                || skipViewWeakReference == null || skipViewWeakReference.get() == null) {
                            return;
                        }
                        try {
                            parentWeakReference.get().removeView(skipViewWeakReference.get());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }));
    }

    /**
     * 添加插屏跳过视图
     */
    public void addSkipViewForInterstitial(final ViewGroup parent, final AdParam.Base adParam, final int timeMillisInFuture, final BaseHelper baseHelper, final IAdListener.InterstitialListener interstitialListener, final Runnable closeViewRunnable) {
        // Interstitials never ask for confirmation. A click and a finish both close through
        // runWhenCloseNotInvokedCallback and run closeViewRunnable 100 ms later.
        addSkipView(parent, adParam, timeMillisInFuture, true, new SkipViewCallback() {
            @Override
            public boolean onSkipDialog(IRewardSkipResult iRewardSkipResult) {
                return false;
            }

            @Override
            public void onSkipViewClick() {
                if(interstitialListener!=null && baseHelper!=null) {
                    baseHelper.runWhenCloseNotInvokedCallback(() -> {
                        baseHelper.callbackInterstitialClose(adParam, interstitialListener);
                    });
                }

                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (closeViewRunnable != null) {
                            closeViewRunnable.run();
                        }
                    }
                }, 100);
            }

            @Override
            public void onSkipConfirm() {

            }

            @Override
            public void onSkipCancel() {

            }

            @Override
            public void onFinish() {
                if(interstitialListener!=null && baseHelper!=null) {
                    baseHelper.runWhenCloseNotInvokedCallback(() -> {
                        // Same close as a click, but with the extra false argument that the finish
                        // path passes.
                        baseHelper.callbackInterstitialClose(adParam, interstitialListener, false);
                    });
                }
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (closeViewRunnable != null) {
                            closeViewRunnable.run();
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * 添加激励视频跳过视图
     */
    public void addSkipViewForRewardVideo(final ViewGroup parent, final AdParam.Base adParam, final int timeMillisInFuture, final BaseHelper baseHelper, final IAdListener.RewardVideoListener rewardVideoListener, final IRewardSkip rewardSkip, final Runnable closeViewRunnable, final Runnable endcardRunnable) {
        // Reward video is the only format with a confirmation step. It is used when an IRewardSkip
        // is supplied.
        addSkipView(parent, adParam, timeMillisInFuture, true, new SkipViewCallback() {

            @Override
            public boolean onSkipDialog(IRewardSkipResult skipResult) {
                // Without an IRewardSkip, returning false sends the click straight to
                // onSkipViewClick.
                if (rewardSkip == null) {
                    return false;
                }
                if (baseHelper != null) {
                    // Pauses the helper's playback and delivery while the confirmation is open.
                    // onSkipCancel resumes both.
                    baseHelper.pause();
                    baseHelper.pauseNoDelivery();
                }
                rewardSkip.showConfirm(skipResult);
                return true;
            }

            @Override
            public void onSkipCancel() {
                if (baseHelper != null) {
                    baseHelper.resume();
                    baseHelper.resumeNoDelivery();
                }
            }

            @Override
            public void onSkipConfirm() {
                // A confirmed skip takes the same path as a direct click.
                onSkipViewClick();
            }

            @Override
            public void onSkipViewClick() {
                if(rewardVideoListener!=null && baseHelper!=null) {
                    // The skip callback always fires, while the close goes through
                    // runWhenCloseNotInvokedCallback. closeViewRunnable then runs synchronously,
                    // not posted.
                    baseHelper.callbackRewardVideoSkip(adParam, rewardVideoListener);
                    baseHelper.runWhenCloseNotInvokedCallback(() -> {
                        baseHelper.callbackRewardVideoClose(adParam, rewardVideoListener);
                    });
                }
                if (closeViewRunnable != null) {
                    closeViewRunnable.run();
                }
            }

            @Override
            public void onFinish() {
                if(rewardVideoListener!=null && baseHelper!=null){
                    // On natural finish the reward is verified before completion is reported.
                    baseHelper.callbackRewardVideoVerify(adParam,rewardVideoListener);
                }
                if(rewardVideoListener!=null && baseHelper!=null){
                    baseHelper.callbackRewardVideoComplete(adParam,rewardVideoListener);
                }
                // Detaches the skip view through whatever parent it has now, using the view stored
                // on the param rather than the weak references.
                if(adParam!=null && adParam.getSkipView()!=null && adParam.getSkipView().getParent()!=null) {
                    try {
                        ((ViewGroup)adParam.getSkipView().getParent()).removeView(adParam.getSkipView());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                // The end card runs 100 ms later on the UI thread.
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (endcardRunnable != null) {
                            endcardRunnable.run();
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * 添加开屏跳过视图
     */
    public void addSkipViewForSplash(final ViewGroup parent, final AdParam.Splash splashParam, final BaseHelper baseHelper, final IAdListener.SplashListener splashListener) {
        // The splash duration is the param's timeout, passed as milliseconds. splashParam is
        // dereferenced here, so it must not be null.
        addSkipView(parent, splashParam, splashParam.getTimeOut(), false, new SkipViewCallback() {

            @Override
            public boolean onSkipDialog(IRewardSkipResult skipResult) {
                return false;
            }

            @Override
            public void onSkipCancel() {

            }

            @Override
            public void onSkipConfirm() {

            }

            @Override
            public void onSkipViewClick() {
                // A splash skip reports skip and close directly. Only the finish path goes through
                // runWhenCloseNotInvokedCallback.
                if(splashListener!=null && baseHelper!=null) {
                    baseHelper.callbackSplashSkip(splashParam, splashListener);
                    baseHelper.callbackSplashClose(splashParam, splashListener);
                }
            }

            @Override
            public void onFinish() {
                if(splashListener!=null && baseHelper!=null) {
                    baseHelper.runWhenCloseNotInvokedCallback(() -> {
                        // Time-over is reported before close, both inside the same guarded block.
                        baseHelper.callbackSplashTimeOver(splashParam, splashListener);
                        baseHelper.callbackSplashClose(splashParam, splashListener);
                    });
                }
            }
        });
    }

    /**
     * 添加视频贴片跳过视图
     */
    public void addSkipViewForVideoPatch(final ViewGroup parent, final AdParam.Base adParam, final int timeMillisInFuture, final BaseHelper baseHelper, final IAdListener.VideoPatchListener videoPatchListener, final boolean isSkipEnable, final int skipShowTime) {
        if(adParam!=null){
            LogUtil.iP(adParam.getPlacementId(), "CountDown", () -> "addSkipViewForVideoPatch isSkipEnable:" + isSkipEnable+",skipShowTime:"+skipShowTime);
        }
        // Passes isSkipEnable and skipShowTime on as the skip-text flag and the show delay, so
        // skip can be hidden or delayed for video patches.
        addSkipView(parent, adParam, timeMillisInFuture, true, new SkipViewCallback() {
            @Override
            public boolean onSkipDialog(IRewardSkipResult skipResult) {
                return false;
            }

            @Override
            public void onSkipCancel() {

            }

            @Override
            public void onSkipConfirm() {

            }

            @Override
            public void onSkipViewClick() {
                if(videoPatchListener!=null && baseHelper!=null){
                    // Skip is reported directly, and close goes through
                    // runWhenCloseNotInvokedCallback.
                    baseHelper.callbackVideoPatchSkip(adParam,videoPatchListener);
                    baseHelper.runWhenCloseNotInvokedCallback(() -> {
                        baseHelper.callbackVideoPatchClose(adParam, videoPatchListener);
                    });
                }
                // 100 ms later, every child of the parent is removed, not just the skip view.
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(parent!=null) {
                            try {
                                parent.removeAllViews();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, 100);
            }

            @Override
            public void onFinish() {
                if(videoPatchListener!=null && baseHelper!=null){
                    // Finish reports only close, then clears the parent the same way a click does.
                    baseHelper.runWhenCloseNotInvokedCallback(() -> {
                        baseHelper.callbackVideoPatchClose(adParam, videoPatchListener);
                    });
                }
                ThreadHelper.postUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(parent!=null) {
                            try {
                                parent.removeAllViews();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }, 100);
            }
        },isSkipEnable, skipShowTime);
    }

    /**
     * 销毁
     */
    public void destroy() {
        // After destroy, pause and resume do nothing, and click handlers find no timer to stop.
        if (mTimer != null) {
            mTimer.stop();
            mTimer = null;
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        LogUtil.i("SDK", () -> "CountDownManager pause");
        // Pauses only a running timer with a count above 0.
        if (mTimer != null && mTimer.isStart()) {
            if (mSecond != 0) {
                mTimer.pause();
            }
        }
    }

    /**
     * 恢复
     */
    public void resume() {
        LogUtil.i("SDK", () -> "CountDownManager resume");
        // Resumes only when the count is above 0 and the timer is paused.
        if (mSecond != 0) {
            if (mTimer != null && mTimer.isPause()) {
                mTimer.resume();
            }
        }
    }

    /**
     * 跳过视图回调接口
     */
    private interface SkipViewCallback {
        /**
         * 点击跳过视图
         */
        void onSkipViewClick();

        /**
         * 请求关闭询问窗口，返回 true 表示已弹出询问窗口
         */
        boolean onSkipDialog(IRewardSkipResult skipResult);

        /**
         * 取消跳过
         */
        void onSkipCancel();

        /**
         * 确认跳过
         */
        void onSkipConfirm();

        /**
         * 倒计时结束
         */
        void onFinish();
    }
}
