package com.jalnoren.utils;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 时间
 */
public class TimeUtil {
    public static final String DEFAULT_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * 当前时间戳（毫秒）
     */
    public static long getTimes() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss（时刻从下标 11 开始）
     */
    public static String getCurrentTime() {
        return getCurrentTime(DEFAULT_FORMAT);
    }

    public static String getCurrentTime(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date());
    }

    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 秒数转为 mm:ss，如 125 得 02:05
     */
    public static String getMinutes(long seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 两个时间戳之间相差的自然日数
     */
    public static int calculateDifferenceInDays(long startTime, long endTime) {
        return (int) Math.round((startOfDay(endTime) - startOfDay(startTime)) / (double) TimeUnit.DAYS.toMillis(1));
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 记下 tag 在今天已完成
     */
    public static void markDoneToday(String tag) {
        SpUtil.putString(tag, getCurrentTime("yyyy-MM-dd"));
    }
}
