/*
 * Pauses and resumes the member add-on countdown kept in static fields of MemberIncreaseManager as
 * the app moves between background and foreground. Going to the background removes every pending
 * callback on the countdown handler and stamps lastCheckTime. Returning to the foreground drops
 * that handler, subtracts the time spent away from countdownRemaining and posts a fresh
 * CountdownTimer. Process-level state changes are ignored.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.increase.manager;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ralbetec.jalnoren.base.manager.ForegroundStateManager;

/** 前后台切换时暂停或恢复会员加购的倒计时 */
public final class ForegroundTimerListener implements ForegroundStateManager.ForegroundStateChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onAppForegroundStateChange(boolean isForeground) {
        if (PatchProxy.proxy(new Object[]{(byte) (isForeground ? 1 : 0)}, this, changeQuickRedirect, false, "onAppForegroundStateChange(boolean)", new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isForeground) {
            //返回前台
            MemberIncreaseManager.logDebug("返回前台");
            // Nothing restarts when no countdown handler exists, so a countdown that was never
            // started stays off after returning.
            if (MemberIncreaseManager.countdownTimer != null) {
                // The current time is read once and used for the deduction below, in the same
                // units as lastCheckTime.
                long currentTime = MemberIncreaseManager.getCurrentTime();
                //1.先销毁现有的计时器
                Handler handler = MemberIncreaseManager.countdownTimer;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                    MemberIncreaseManager.countdownTimer = null;
                    MemberIncreaseManager.logDebug("clearTimer");
                }
                //2.重新初始化
                MemberIncreaseManager.logDebug("restartTime");
                //扣除在后台停留的时间
                MemberIncreaseManager.countdownRemaining = MemberIncreaseManager.countdownRemaining - (currentTime - MemberIncreaseManager.lastCheckTime);
                // Worked example: with 60000 remaining, backgrounding at 10000 and returning at
                // 25000 leaves 45000 for the new timer. No lower bound is applied to the result.
                if (MemberIncreaseManager.countdownTimer == null) {
                    //3.重新创建计时器
                    MemberIncreaseManager.CountdownTimer countDownTimer = new MemberIncreaseManager.CountdownTimer();
                    MemberIncreaseManager.countdownRemaining = MemberIncreaseManager.countdownRemaining;
                    // The new timer is posted onto itself, so the first tick runs from its own
                    // queue.
                    countDownTimer.post(countDownTimer);
                    MemberIncreaseManager.countdownTimer = countDownTimer;
                }
            }
        } else {
            // 进入后台
            MemberIncreaseManager.logDebug("进入后台");
            //停止倒计时计时器
            Handler handler2 = MemberIncreaseManager.countdownTimer;
            // The handler is kept rather than cleared, so the foreground branch can still find it,
            // tear it down and rebuild it. lastCheckTime is stamped only when a handler existed.
            if (handler2 != null) {
                handler2.removeCallbacksAndMessages(null);
                MemberIncreaseManager.logDebug("stopTime");
                //记录进入后台的时间
                MemberIncreaseManager.lastCheckTime = MemberIncreaseManager.getCurrentTime();
            }
        }
    }

    @Override
    public void onProcessForegroundStateChange(boolean isForeground) {

    }
}
