/*
 * Process-wide repeating countdown on the main thread: startTime begins a one-second tick, each
 * tick counts up curUseTime, and once it passes countDownTime the count resets and onTimeOut runs,
 * then counting goes on toward the next timeout. stopTime cancels ticks and clears the count,
 * while reSetCurTime only restarts the count.
 */
package com.jalnoren.plugin.adbase.standbyinsert.timer;

import android.os.Handler;
import android.os.Looper;

import com.jalnoren.plugin.adbase.standbyinsert.StandbyInsertHelp;
import com.jalnoren.utils.BBLogUtil;
import com.ralbetec.jalnoren.base.BBHelper;

import kotlin.Unit;

import rx.functions.Func0;

public class TimerSystem {

    /**
     * Holder class gives lazy, thread-safe creation of the single instance through class
     * initialization.
     */
    private static class TimerSystemHolder {
        private final static TimerSystem INSTANCE = new TimerSystem();
    }

    public static TimerSystem get() {
        return TimerSystemHolder.INSTANCE;
    }

    private Func0<Unit> onTimeOut;
    private int countDownTime = 120;
    private int curUseTime;
    private AppTimer mTimer;

    public void reSetCurTime() {
        showLog("重置时长");
        curUseTime = 0;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
    }

    public void setOnTimeOut(Func0<Unit> onTimeOut) {
        this.onTimeOut = onTimeOut;
    }

    public void startTime() {
        if (mTimer == null) {
            mTimer = new AppTimer(Looper.getMainLooper());
        }
        mTimer.startTime();
    }

    public void stopTime() {
        if (mTimer != null) {
            mTimer.stopTime();
            mTimer = null;
            curUseTime = 0;
        }
    }

    /**
     * Strictly greater: with countDownTime 120, the first tick, posted at once, makes the count 1,
     * and the tick about 120 seconds later makes it 121, firing the timeout.
     */
    public boolean isOutTime(int curTime, int limitTime) {
        return curTime > limitTime;
    }

    private class AppTimer extends Handler implements Runnable {

        public AppTimer() {}

        public AppTimer(Looper looper) {
            super(looper);
        }

        @Override
        public void run() {
            showLog("AppTimer#run，计时中... curUseTime = " + curUseTime + "，countDownTime = " + countDownTime);
            // Rescheduling comes first so the one-second chain keeps going after a timeout.
            postDelayed(this, 1000);
            curUseTime++;
            if (isOutTime(curUseTime, countDownTime)) {
                showLog("AppTimer#run，到达计时上限，重置计时");
                curUseTime = 0;
                if (onTimeOut != null) {
                    showLog("AppTimer#run，到达计时上限，执行回调");
                    onTimeOut.call();
                }
            }
        }

        void startTime() {
            // Clears pending ticks first so repeated starts never run two chains at double speed.
            stopTime();
            post(this);
        }

        void stopTime() {
            removeCallbacksAndMessages(null);
        }
    }

    private void showLog(String message) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d(StandbyInsertHelp.INSTANCE.getTag(), message);
        }
    }

}
