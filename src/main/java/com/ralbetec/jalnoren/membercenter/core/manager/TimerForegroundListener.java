/*
 * Pauses and resumes the group-discount countdown held by a UserGroupDiscountManager as the app
 * leaves and returns to the foreground. Going to the background stops the timer's pending
 * callbacks and stamps pendingTimestamp. Returning subtracts the time spent away from
 * countdownMillis and posts a fresh MyCountDownTimer. Process-level changes are ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.manager;

import android.os.Handler;

import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;

/**
 * <p>Description  : 分组优惠定时器的前后台监听.
 */
public final class TimerForegroundListener implements ForegroundStateManager.ForegroundStateChangeListener {


    public final UserGroupDiscountManager timerManager;

    public TimerForegroundListener(UserGroupDiscountManager timerMgr) {
        this.timerManager = timerMgr;
    }

    @Override
    public void onProcessForegroundStateChange(boolean isForeground) {
        // intentional blank override
    }

    @Override
    public void onAppForegroundStateChange(boolean appIsInForeground) {
        if (appIsInForeground) {  // 返回前台
            UserGroupDiscountManager manager = timerManager;
            UserGroupDiscountManager.log("返回前台");
            if (manager.timer != null) {
                long curTime = UserGroupDiscountManager.getCurrentTimeMillis();
                Handler handler = manager.timer;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    manager.timer = null;
                    UserGroupDiscountManager.log("clearTimer");
                }
                UserGroupDiscountManager.log("restartTime");
                // 扣除在后台停留的时间
                long backgroundDuration = curTime - manager.pendingTimestamp;
                long remain = manager.countdownMillis -= backgroundDuration;
                if (manager.timer == null) {
                    // The old timer was just cleared, so a new one is always built here and posted
                    // at once to resume ticking.
                    UserGroupDiscountManager.MyCountDownTimer timerHandler = new UserGroupDiscountManager.MyCountDownTimer(manager);
                    manager.timer = timerHandler;
                    manager.countdownMillis = remain;
                    timerHandler.post(timerHandler);
                }
            }
        } else {   // 进入后台
            UserGroupDiscountManager manager = timerManager;
            UserGroupDiscountManager.log("进入后台");
            // The handler is stopped but its reference is kept, so the foreground branch still
            // sees a timer and knows a countdown was running.
            Handler handler = manager.timer;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                UserGroupDiscountManager.log("stopTime");
                manager.pendingTimestamp = UserGroupDiscountManager.getCurrentTimeMillis();
            }
        }
    }
}
