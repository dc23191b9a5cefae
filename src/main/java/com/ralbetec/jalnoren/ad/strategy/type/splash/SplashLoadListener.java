/*
 * Delivers one of onLoad, onFail or onTimeout for each listener instance: whichever caller first
 * wins markReturned is the only one passed on. startCountDown schedules the timer task. If the
 * task fires before a result, it reports a timeout on the UI thread with the last request id.
 * onAdLoad and onAdFail cancel the timer first, then try to claim the result.
 */
package com.ralbetec.jalnoren.ad.strategy.type.splash;

import com.ralbetec.jalnoren.ad.core.AdError;
import com.ralbetec.jalnoren.ad.core.AdParam;
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean;
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement;
import com.ralbetec.jalnoren.ad.core.common.ThreadHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 开屏广告的同步加载请求的监听管理器，负责一些回调转换以及TimerTask的倒计时控制
 */
public abstract class SplashLoadListener {

    /**
     * Created lazily by startCountDown and stays null if no countdown was started, which is why
     * the callbacks check it for null.
     */
    Timer mTimer;

    /**
     * Read and written only inside the synchronized markReturned, because the timer thread and the
     * load callbacks can race.
     */
    boolean mHasReturn = false;

    String mRequestId;

    TimerTask mTimerTask = new TimerTask() {

        @Override
        public void run() {

            // Cancels the timer thread after this single run, whether or not the timeout wins.
            mTimer.cancel();

            if (markReturned()) {

                // The task runs on the Timer's own thread, so onTimeout is posted to the UI
                // thread. onLoad and onFail run on whatever thread delivered the result.
                ThreadHelper.postUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // mRequestId is read when the posted Runnable runs, so it must be set
                        // before that point or onTimeout receives null.
                        onTimeout(mRequestId);

                    }

                });

            }

        }

    };

    /**
     * 设置新的requestId
     *
     * @param requestId
     */
    public void setRequestId(String requestId) {

        mRequestId = requestId;

    }

    /**
     * 启动倒计时
     *
     * @param delay
     */
    public void startCountDown(int delay) {

        if (mTimer == null) {
            mTimer = new Timer("JalnorenAd_SplashLoad");
        }

        // Delay is in milliseconds. A negative value makes Timer.schedule throw
        // IllegalArgumentException.
        mTimer.schedule(mTimerTask, delay);


    }

    public void onAdLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> list) {

        if (mTimer != null) {
            mTimer.cancel();
        }

        if (markReturned()) {

            onLoad(param, adUnit, list);

        }

    }

    public void onAdFail(AdError loadErrorForAgent) {

        if (mTimer != null) {
            mTimer.cancel();
        }

        if (markReturned()) {

            onFail(loadErrorForAgent);

        }

    }

    /**
     * Returns true once only. For example, if the timeout fires first it gets true, and a later
     * onAdLoad gets false, so onLoad is skipped.
     */
    private synchronized boolean markReturned() {
        if (mHasReturn) {
            return false;
        }
        mHasReturn = true;
        return true;
    }

    //抽象方法，重写至ad风格的拉取回调（大部分为小写on...),调用前会做状态检查


    public abstract void onLoad(AdParam.Base param, AdPlacement.AdUnit adUnit, List<AdNativeBean> list);

    public abstract void onFail(AdError loadErrorForAgent);

    public abstract void onTimeout(String requestId);

}
