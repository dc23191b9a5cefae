/*
 * Gives a server-time estimate that stays right even if the device clock is changed. It pairs the
 * first server time received with SystemClock.elapsedRealtime() and advances it by the elapsed
 * time since then. Before any server time arrives, callers get the device clock.
 */
package com.ralbetec.jalnoren.base.manager;

import android.os.SystemClock;

import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.concurrent.TimeUnit;

/**
 * Desc:获取服务端的时间
 * 服务端时间尚未设置时，返回该设备的当前时间
 */
public final class DateWrapper {
    static DateWrapper INSTANCE = new DateWrapper();

    //启动时分别获取系统时间和开机时间
    final long startTime = System.currentTimeMillis();
    /**
     * Captured with startTime when the singleton is built; the pair lets later code project what
     * the wall clock should read now.
     */
    final long startRealTime = SystemClock.elapsedRealtime();

    /**
     * 使用服务端时间时的开机时间
     */
    long timeForNetData;

    /**
     * 获取到服务器端接口时间
     */
    long netRealTime;

    public static DateWrapper getInstance() {
        return INSTANCE;
    }

    public DateWrapper() {
    }


    /**
     * 设置网络时间
     *
     * @param recoderRealTime 网络时间
     */
    public void setNetRealTime(long recoderRealTime) {
        //一旦设备有了值，就不会再修改
        if (netRealTime == 0 && recoderRealTime != 0) {
            netRealTime = recoderRealTime;
            timeForNetData = SystemClock.elapsedRealtime();
            // Compares server time with the startup wall clock advanced by elapsed time. With a
            // start of 1,000,000 and 5,000 ms elapsed, a server time of 1,040,000 gives a diff of
            // 35,000, which reaches 30,000, so an error is logged.
            long diff = Math.abs(netRealTime - (startTime + (timeForNetData - startRealTime)));
            //本地时间和服务器端时间相差30s，认为设备时间有问题
            if (diff >= TimeUnit.SECONDS.toMillis(30)) {
                LogUtil.printBorder().e("BBHelper", "时间状态检测", "设备时间异常", "应用启动时的时间和服务端时间相差：" + diff);
            }
        }
    }


    /**
     * 获取服务端的时间
     *
     * @return 服务端的时间
     */
    public long getCurrentTimeMillis() {
        if (netRealTime == 0) {
            return System.currentTimeMillis();
        }
        // Elapsed realtime ignores device clock changes, so 2,000 ms after receiving 1,040,000
        // this returns 1,042,000.
        return  netRealTime+ (SystemClock.elapsedRealtime() - timeForNetData);
    }


    /**
     * 当前时间是否存在异常
     *
     * @return 是否异常
     */
    public boolean isDateError() {
        // Before server time is set, both sides read the device clock, so the result stays false
        // apart from the time between the two calls.
        return Math.abs(System.currentTimeMillis() - getCurrentTimeMillis()) > TimeUnit.SECONDS.toMillis(30);
    }

    public void init() {
    }

    /**
     * 校验当前时间是否正确
     */
    public void checkDataState() {
        long currentTime = System.currentTimeMillis();
        long currentRealTime = SystemClock.elapsedRealtime();
        // This is the wall-clock change since start minus the elapsed change since start. Only a
        // device clock change made after startup pushes it past one second.
        boolean isDateError = Math.abs((currentTime - startTime) - (currentRealTime) + (startRealTime )) > 1000;
        LogUtil.printBorder().e("BBHelper", "时间状态检测", "当前时间和服务端时间误差：" + (System.currentTimeMillis() - getCurrentTimeMillis()), isDateError ? "启动后用户修改过设备时间！！！" : "启动后设备时间没有被修改过");
    }

}
