/*
 * Decides whether the rest timer may run and whether night-time rest applies, as a singleton
 * created on first use. startTimer and checkIntoRest both go through isTimerEnabled before handing
 * off to the RestTimer singleton, and startTimer also needs homePageReached to be set first.
 * isNightRestActive combines the disabled flag, the night switch from RestTimeHelper and a clock
 * check. That check converts the configured sleep time, wake-up time and current time into seconds
 * of the day with parseTimeToSeconds.
 */
package com.jalnoren.plugin.timer.manager;

import com.jalnoren.plugin.timer.TimerLog;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.BBLogUtil;
import com.jalnoren.utils.IntegerUtil;
import com.jalnoren.utils.TimeUtil;
import com.ralbetec.jalnoren.baseservice.AppModuleManager;
import com.ralbetec.jalnoren.baseservice.rest.RestTimeHelper;

import java.util.concurrent.TimeUnit;

/**
 * 描述：休息时间相关的控制器
 */
public class RestTimeController {


    /**
     * Callers must set this to true before startTimer will start anything; nothing in this class
     * sets it.
     */
    public boolean homePageReached;
    /**
     * Once disable sets this flag, nothing here clears it, so night rest stays off for the life of
     * the singleton.
     */
    private boolean disabled;

    public void startTimer() {
        TimerLog.i("启动休息计时器");
        if (!homePageReached) {
            TimerLog.i("还没进首页不启动休息计时器");
            return;
        }
        if (!isTimerEnabled()) {
            return;
        }
        TimerLog.i("启动休息计时器成功");
        RestTimer.getInstance().start();
    }

    public void stopTimer() {
        RestTimer.getInstance().stopRestTimer();
    }

    /**
     * 是否进入休息
     */
    public boolean checkIntoRest() {
        if (!isTimerEnabled()) {
            return false;
        }
        return RestTimer.getInstance().checkIntoRest();
    }

    /**
     * 是否处于夜间限制的休息时段
     */
    public boolean isNightRestActive() {
        if (disabled) {
            return false;
        }
        if (!RestTimeHelper.INSTANCE.getNightRestSwitch()) {
            return false;
        }
        if (!isInSleepTime()) {
            return false;
        }
        return true;
    }

    /**
     * 关闭夜间限制
     */
    public void disable() {
        disabled = true;
    }

    /**
     * 获取当前时刻在一天中的秒值
     */
    private long getCurrentSeconds() {
        String dateStr = TimeUtil.getCurrentTime();
        // Drops the first 11 characters, expecting the time of day to begin at index 11; a shorter
        // string throws here, outside parseTimeToSeconds's catch.
        String timeStr = dateStr.substring(11, dateStr.length());
        return parseTimeToSeconds(timeStr);
    }

    /**
     * 国际版或未包含Timer模块时不启动休息功能
     *
     * @return false-启动计时器，true-不启动计时器
     */
    private boolean isTimerDisabled() {
        return ApkUtil.isInternationalApp() || !AppModuleManager.get().contain("Timer");
    }

    /**
     * 是否可以启动休息计时器
     *
     * @return true-可以启动，false-不可以启动
     */
    private boolean isTimerEnabled() {
        // The checks run in order and stop at the first one that fails, each logging its own
        // reason.
        if (BBLogUtil.isAutoDebug()) {
            TimerLog.i("自动化测试不启动休息计时器");
            return false;
        }
        if (isTimerDisabled()) {
            TimerLog.i("国际化不启动休息计时器");
            return false;
        }
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            TimerLog.i("国内渠道非中文不启动休息计时器");
            return false;
        }
        return true;
    }

    /**
     * 是否在睡觉时间内
     *
     * @return false-不在，true-在
     */
    private boolean isInSleepTime() {
        long maxSeconds = getWakeUpTimeSeconds();
        long minSeconds = getSleepTimeSeconds();
        // Wake-up time is the upper bound and sleep time the lower. Example: sleep 21:00 (75600)
        // and wake 07:00 (25200) give min > max, so the wrap-around check applies and 23:00
        // (82800) counts as sleep.
        long currentSeconds = getCurrentSeconds();
        // 入睡时间在零点之后、唤醒之前时，只有两者之间算睡眠期间
        if (minSeconds < maxSeconds) {
            // Example: sleep 01:00 (3600) and wake 06:00 (21600) make only 3600 to 21600 count as
            // sleep, both ends included.
            return currentSeconds >= minSeconds && currentSeconds <= maxSeconds;
        }
        // 在唤醒时间之前或入睡时间之后都算睡眠期间
        return currentSeconds <= maxSeconds || currentSeconds >= minSeconds;
    }

    /**
     * 获得休眠时间秒值
     */
    private long getSleepTimeSeconds() {
        String time = RestTimeHelper.INSTANCE.getSleepTime();
        return parseTimeToSeconds(time);
    }

    /**
     * 解析唤醒时间秒值
     */
    private long getWakeUpTimeSeconds() {
        String time = RestTimeHelper.INSTANCE.getWakeUpTime();
        return parseTimeToSeconds(time);
    }

    /**
     * 解析从配置读取出来的时间
     */
    private long parseTimeToSeconds(String strTime) {
        try {
            // A bare hour such as "21" becomes 21 * 3600 = 75600 seconds.
            if (!strTime.contains(":")) {
                // 只有小时
                return TimeUnit.HOURS.toSeconds(IntegerUtil.str2Int(strTime));
            }
            String[] timeSplit = strTime.split(":");
            // "00:00" becomes 86400 instead of 0, so midnight sits at the end of the day;
            // "00:00:30" becomes 86430.
            if (timeSplit.length >= 2) {
                // 00：00这种情况需要表示为24：00
                if (timeSplit[0].equals("00") && timeSplit[1].equals("00")) {
                    timeSplit[0] = "24";
                }
            }
            // Example: "07:30" gives 7 * 3600 + 30 * 60 = 27000, and a third field adds plain
            // seconds.
            long hour = IntegerUtil.str2Int(timeSplit[0]);
            long min = 0;
            if (timeSplit.length >= 2) {
                min = IntegerUtil.str2Int(timeSplit[1]);
            }
            long timestamp = TimeUnit.HOURS.toSeconds(hour) + TimeUnit.MINUTES.toSeconds(min);
            if (timeSplit.length >= 3) {
                timestamp += IntegerUtil.str2Int(timeSplit[2]);
            }
            return timestamp;
        } catch (Exception unused) {
            // Any failure, including a null input hitting contains, yields 0, the start of the
            // day.
            return 0;
        }
    }

    /**
     * Holder idiom: class initialisation creates the instance once, on the first getInstance call,
     * and the JVM makes that thread-safe.
     */
    private static class InstanceHolder {
        private static final RestTimeController INSTANCE = new RestTimeController();
    }

    public static RestTimeController getInstance() {
        return InstanceHolder.INSTANCE;
    }

}
