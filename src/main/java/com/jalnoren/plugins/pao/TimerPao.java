package com.jalnoren.plugins.pao;

import com.jalnoren.plugins.interfaces.ITimer;

/**
 * Describe：使用时长计时插件门面
 */
public class TimerPao extends BasePao {

    private static ITimer getTimer() {
        return getPlugin("Timer");
    }

    public static void startTime() {
        ITimer timer = getTimer();
        if (timer == null) {
            return;
        }
        timer.startTime();
    }

    public static void stopTime() {
        ITimer timer = getTimer();
        if (timer == null) {
            return;
        }
        timer.stopTime();
    }

    /**
     * 休息时间配置是否启用
     */
    public static void setRestSwitch(boolean enable) {
        ITimer timer = getTimer();
        if (timer == null) {
            return;
        }
        timer.setRestSwitch(enable);
    }

    public static void setEnableNightRest(boolean enable) {
        ITimer timer = getTimer();
        if (timer == null) {
            return;
        }
        timer.setEnableNightRest(enable);
    }

    /**
     * 没有计时插件时不处于睡眠时间
     */
    public static boolean isSleepTime() {
        ITimer timer = getTimer();
        if (timer == null) {
            return false;
        }
        return timer.isSleepTime();
    }

    public static void outSleepRest() {
        ITimer timer = getTimer();
        if (timer == null) {
            return;
        }
        timer.outSleepRest();
    }

    /**
     * 剩余休息时间（秒），没有计时插件时为 0
     */
    public static int getResidualRestTime() {
        ITimer timer = getTimer();
        if (timer == null) {
            return 0;
        }
        return timer.getResidualRestTime();
    }

    /**
     * 是否需要进入休息，没有计时插件时不进入
     */
    public static boolean checkIntoRest() {
        ITimer timer = getTimer();
        if (timer == null) {
            return false;
        }
        return timer.checkIntoRest();
    }
}
