/*
 * Runs a repeating single-device login check for the signed-in account. A broadcast reaches
 * onReceive, which records whether it came from an alarm and calls handleReceive. handleReceive
 * tears down all scheduling when the account center has the check off or there is no user;
 * otherwise it enters startCheckTask. startCheckTask asks checkTaskTime whether enough time has
 * passed since the last stored check, then runs doTask and re-arms the timer through setNextAlarm;
 * the timer calls handleReceive again on the same instance. Executor and future are static, so
 * each new schedule replaces whatever any instance armed before.
 */
package com.ralbetec.android.account.personalcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.BBAccountCenter;
import com.ralbetec.android.account.base.interfaces.IKickedCallBack;
import com.ralbetec.android.account.personalcenter.mvp.model.LoginModel;
import com.ralbetec.jalnoren.videoplayer.core.common.L;
import com.ralbetec.android.base.util.SpUtil;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.network.Transformer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 *
 * Description : 单点登录检测消息接收者
 */
public class CheckOnlyDeviceReceiver extends BroadcastReceiver {

    /**
     * Hook passed to every PatchProxy call in this class; a supported result makes the method
     * return early, or return that result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "CheckOnlyReceiver";

    private Context context;
    /**
     * Starts true, so a handleReceive call on an instance that has not yet had onReceive behaves
     * like an alarm trigger; onReceive overwrites it from the intent extra, which defaults to
     * false.
     */
    private boolean fromAlarm = true;
    /**
     * Static and touched by setNextAlarm and stopCheckTask under the class lock; stopCheckTask
     * shuts it down and nulls it, and setNextAlarm makes a new one when it is null or shut down.
     */
    private static volatile ScheduledExecutorService exec;
    private static ScheduledFuture<?> scheduledFuture;
    /**
     * Per-instance guard, set by doTask and cleared only by onError or onComplete, so a trigger
     * that arrives while a request is out is skipped.
     */
    private boolean isAtDoingTask = false;

    /**
     * 整个应用程序，有且只有一次启动自定义的定时器
     */
    private static boolean sHasStarted;
    //增加定时器的偏移量 5%
    private static final int INTERVAL_OFFSET_PERCENT = 5;

    public CheckOnlyDeviceReceiver() {
    }


    /**
     * 启动定时任务
     */
    private void startCheckTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "startCheckTask()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isAtDoingTask) {
            L.i(TAG, "正在执行中，跳过本次任务...");
            return;
        }
        L.i(TAG, "正在执行中，sHasStarted..." + sHasStarted + ", fromAlarm=" + fromAlarm);
        if (checkTaskTime() && BBAccountCenter.getDefault().isCheckOnlyDevice() && BBAccountCenter.getDefault().getUserBean() != null) {
            // Until some doTask has run in this process (sHasStarted), a trigger marked fromAlarm
            // stops the schedule instead of running the check.
            if (fromAlarm && !sHasStarted) {
                L.i(TAG, "条件不满足 stopCheckTask");
                this.stopCheckTask();
                return;
            }
            L.i(TAG, "时间检测通过，启动本次任务...");
            this.doTask();
            // Re-arming after the task replaces the current schedule, so the next run waits a full
            // interval from now.
            this.setNextAlarm();
        } else if (!fromAlarm) {
            L.i(TAG, "时间检测未通过，跳过本次任务，刷新闹钟时间");
            this.setNextAlarm();
        } else {
            L.i(TAG, "时间检测未通过，跳过本次任务...");
        }
    }

    private void setNextAlarm() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setNextAlarm()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        synchronized (CheckOnlyDeviceReceiver.class) {
        if (exec == null || exec.isShutdown()) {
            exec = Executors.newSingleThreadScheduledExecutor();
        }
        // Cancelling before scheduling means the class holds at most one future; cancel(true)
        // interrupts the task if it is running.
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
        L.i(TAG, "预定" + BBAccountCenter.getDefault().getCheckOnlyDeviceInterval() + "毫秒后启动下次任务");
        // Initial delay and period both equal the configured interval in milliseconds. With 60000,
        // the first tick comes 60 s after arming, and each later one 60 s after the previous run
        // ends.
        scheduledFuture = exec.scheduleWithFixedDelay(
                new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "run()", new Class[]{}, Void.TYPE).isSupported) {
                            return;
                        }
                        L.i(TAG, "定时到,开始下次任务");
                        // Runs on the executor thread against this instance and uses its current
                        // fromAlarm value.
                        CheckOnlyDeviceReceiver.this.handleReceive();
                    }
                },
                BBAccountCenter.getDefault().getCheckOnlyDeviceInterval(),
                BBAccountCenter.getDefault().getCheckOnlyDeviceInterval(),
                TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 检查任务运行时间
     * 如果满足条件，则返回true
     * @return true 满足条件,进行网络检测 can run
     */
    private boolean checkTaskTime() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "checkTaskTime()", new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        // A missing key reads as -1, so the very first check passes.
        long mLastCheckTime = SpUtil.getInstance().get("spf_personal_last_check_time", -1L);
        if (mLastCheckTime <= -1) {
            return true;
        }
        long interval = System.currentTimeMillis() - mLastCheckTime;
        L.i(TAG, "interval = " + interval + ", diff=" + (BBAccountCenter.getDefault().getCheckOnlyDeviceInterval() - interval));

        // A negative gap means the stored time is ahead of the clock, and the check passes rather
        // than waiting.
        if (interval < 0) {
            L.i(TAG, "interval <0 ,可能是因为调整系统时间造成，所以默认检测通过");
            return true;
        }
        // Passes when the gap exceeds the interval or lies within 1000 ms of it. With an interval
        // of 60000, a gap of 59500 passes (difference 500), and a gap of 58000 fails (difference
        // 2000).
        if (interval > BBAccountCenter.getDefault().getCheckOnlyDeviceInterval()
                || Math.abs(BBAccountCenter.getDefault().getCheckOnlyDeviceInterval() - interval) < 1000) {
            //如果执行间隔 大于 预定的间隔或者与预定的间隔相差不到一秒 满足条件
            result = true;
        }
        return result;
    }

    /**
     * 执行检测网络任务
     */
    private void doTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "doTask()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both flags are set before the request goes out, and nothing in this class sets
        // sHasStarted back to false; the stored timestamp is what checkTaskTime measures against
        // next time.
        isAtDoingTask = true;
        sHasStarted = true;
        SpUtil.getInstance().set("spf_personal_last_check_time", System.currentTimeMillis());
        LoginModel loginModel=new LoginModel();
        loginModel.loginOnlyDevice()
                .compose(Transformer.switchSchedulers())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Object> stringBaseResponse) {
                        if (PatchProxy.proxy(new Object[]{stringBaseResponse}, this, changeQuickRedirect, false, "onNext(BaseResponse)", new Class[]{BaseResponse.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        //提示被挤下架
                        if ("Login".equals(stringBaseResponse.getCode())) {
                            // A response code of "Login" clears the stored user and runs the
                            // kicked callback if one is registered. It then stops the timer, so no
                            // further checks run until a later broadcast starts them again.
                            BBAccountCenter.getDefault().updateUserInfo(null);//清空用户信息
                            IKickedCallBack kickedCallBack = BBAccountCenter.getDefault().getKickedCallBack();
                            if(kickedCallBack != null){
                                kickedCallBack.onKicked();
                            }
                            // onNext itself leaves isAtDoingTask set; only onComplete or onError
                            // clears it.
                            stopCheckTask();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, "onError(Throwable)", new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        isAtDoingTask = false;
                    }

                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "onComplete()", new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        isAtDoingTask = false;
                    }
                });
    }

    /**
     * 结束任务
     */
    private void stopCheckTask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "stopCheckTask()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        L.i(TAG, "stopTask");
        synchronized (CheckOnlyDeviceReceiver.class) {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
        if (exec != null && !exec.isShutdown()) {
            exec.shutdown();
            exec = null;
        }
        }
    }

    /**
     * 接收到动态广播激活定时器
     *
     * @param context 上下文
     * @param intent  BaseIntent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, "onReceive(Context,Intent)", new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        L.i(TAG, "onReceive:" + CheckOnlyDeviceReceiver.this);
        this.context = context;
        // An intent without this extra counts as not coming from an alarm.
        fromAlarm = intent.getBooleanExtra("fromAlarm", false);

        handleReceive();
    }

    public void handleReceive() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "handleReceive()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (BBAccountCenter.getDefault().isCheckOnlyDevice() && BBAccountCenter.getDefault().getUserBean() != null) {
            startCheckTask();
        } else {
            L.i(TAG, "没登录，不启动定时任务");
            // With the check disabled or no user, any running schedule and the executor are torn
            // down.
            stopCheckTask();
        }
    }
}
