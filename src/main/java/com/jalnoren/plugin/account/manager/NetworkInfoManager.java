/*
 * Tracks how many bytes this app's UID sends and receives while NetUtil.isUseTraffic reports true,
 * keeping a daily running total stored through SpUtil. startMonitoring builds one instance, which
 * registers a network change listener, clears the total if the stored day differs and starts a
 * three second RxJava timer. Both the timer and the network callbacks call handleTotalData. That
 * method compares the system's cumulative UID counter with the last saved counter and adds the
 * difference to the total when traffic is or was in use. stopMonitoring cancels the timer and
 * clears the instance.
 */
package com.jalnoren.plugin.account.manager;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.TrafficStats;

import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.ralbetec.jalnoren.base.manager.NetChangeManager;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Description : 网络管理类
 */
public class NetworkInfoManager {

    private static final String TAG = "NetworkInfoManager";
    /**
     * Traffic state from the last timer tick. Network change broadcasts leave it unchanged, so
     * bytes used before a switch are judged by the old state.
     */
    private boolean mCurrentNetState = false;
    private static NetworkInfoManager instance;

    /**
     * 上次结算的流量
     */
    private static long mCurrentTotalUseBytes;

    /**
     * Running total for the current day, stored under parent_center_traffic_total_use; it is
     * static, so it survives stopMonitoring and a later restart.
     */
    private static long mTotalUseTrafficBytes;
    private static final int TIMER_CHECK_SPACE = 3;

    private Subscription mTrafficTimer = null;

    private void checkNewDay() {
        // 判断是否为新的一天
        long lastResetTime = SpUtil.getLong("parent_center_traffic_last_reset_time", 0);
        // Counts whole UTC days since the epoch: 1,728,000,000,000 ms divided by 86,400,000 gives
        // day 20000. Any other stored day, including the default 0, clears the total; the check
        // runs only when monitoring starts.
        long currentTime = System.currentTimeMillis() / (1000 * 60 * 60 * 24);
        if (currentTime != lastResetTime) {
            BBLogUtil.i(TAG, "new day");
            SpUtil.putLong("parent_center_traffic_last_reset_time", currentTime);
            clearTotalBytes();
        }
    }

    private static void clearTotalBytes() {
        mTotalUseTrafficBytes = 0;
        SpUtil.putLong("parent_center_traffic_total_use", mTotalUseTrafficBytes);
    }

    public static long getTotalBytes() {
        return mTotalUseTrafficBytes;
    }

    /**
     * Synchronized because timer ticks and network callbacks can call this from different threads.
     */
    private synchronized void handleTotalData(boolean isNetWorkChange) {
        int uid = android.os.Process.myUid();
        long currentTotalBytes = TrafficStats.getUidRxBytes(uid) + TrafficStats.getUidTxBytes(uid);

        if (!isNetWorkChange) {
            mCurrentNetState = NetUtil.isUseTraffic();
        }

        // The interval is counted if either the saved state or the current state uses traffic.
        if (mCurrentNetState || NetUtil.isUseTraffic()) {
            // 计算总流量
            if (mCurrentTotalUseBytes == 0) {
                // A zero baseline means none has been loaded yet, for example after process start,
                // so it is restored from storage.
                mCurrentTotalUseBytes = SpUtil.getLong("parent_center_traffic_cur_use", 0);
            }
            long differBytes = 0;
            // No difference is taken without a baseline or when the counter fell below it, as
            // happens when the system counter restarts; a baseline of 5,000 and a counter of 7,500
            // adds 2,500.
            if (mCurrentTotalUseBytes != 0 && mCurrentTotalUseBytes < currentTotalBytes) {
                differBytes = currentTotalBytes - mCurrentTotalUseBytes;
            }
            if (mTotalUseTrafficBytes == 0) {
                mTotalUseTrafficBytes = SpUtil.getLong("parent_center_traffic_total_use", 0);
            }
            if (differBytes != 0) {
                mTotalUseTrafficBytes += differBytes;
                SpUtil.putLong("parent_center_traffic_total_use", mTotalUseTrafficBytes);
                BBLogUtil.i(TAG, "totalUserBytes:" + mTotalUseTrafficBytes);
            }
        }

        // The baseline moves to the current counter even when the interval was not counted, so
        // bytes used without traffic are never added later.
        if (mCurrentTotalUseBytes != currentTotalBytes) {
            mCurrentTotalUseBytes = currentTotalBytes;
            SpUtil.putLong("parent_center_traffic_cur_use", mCurrentTotalUseBytes);
            BBLogUtil.i(TAG, "currentUseBytes:" + mCurrentTotalUseBytes);
        }
    }

    public static void startMonitoring() {
        // Creates the shared instance on the first call; later calls reuse it and run start again.
        if (instance == null) {
            instance = new NetworkInfoManager();
        }
        instance.start();
    }
    private void start() {
        NetChangeManager.getInstance().addListener(new NetChangeManager.NetWorkChangeListener() {
            @Override
            public void onNetChange(Context context, Intent intent, int netType) {
                String action = intent.getAction();
                // Only connectivity-change actions count as a network switch; any other broadcast
                // is handled like a timer tick.
                boolean isNetWorkChange = ConnectivityManager.CONNECTIVITY_ACTION.equals(action);
                handleTotalData(isNetWorkChange);
            }
        });
        checkNewDay();//检查重置
        startTimer();
    }

    public static void stopMonitoring() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    private void stop() {
        stopTimer();
    }

    private void startTimer() {
        // Cancelling any earlier subscription first keeps a single timer alive when start runs
        // again.
        stopTimer();
        // Emits every 3 seconds, the first after 3 seconds; ticks that arrive while the previous
        // handleTotalData call is still running are dropped, not queued.
        mTrafficTimer = Observable.interval(TIMER_CHECK_SPACE, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .doOnNext(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        handleTotalData(false);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable != null) {
                            throwable.printStackTrace();
                        }
                    }
                }).subscribe();

    }

    private void stopTimer() {
        if (mTrafficTimer != null) {
            mTrafficTimer.unsubscribe();
            // Clearing the field makes a second stopTimer call do nothing.
            mTrafficTimer = null;
        }
    }

}
