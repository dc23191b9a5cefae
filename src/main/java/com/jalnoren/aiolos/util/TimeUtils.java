/*
 * Static helpers that report the current Unix time and the default time zone's standard offset,
 * both in seconds.
 */
package com.jalnoren.aiolos.util;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * 时间帮助类
 */


public class TimeUtils {
    /**
     * 获取当前的电脑的系统时间，单位秒
     */
    public static long getCurrentTimeSeconds() {
        // Truncates toward zero, so 1700 ms gives 1 s.
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    /**
     * 电脑当前制定的默认的时间偏移，单位秒
     */
    public static long getTimeZoneOffsetSeconds() {
        // TimeZone 具有夏令时时区时，结果可能有一小时的误差
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    /**
     * Decimal form of the offset, e.g. a zone at UTC−5 gives "-18000".
     */
    public static String getTimeZoneOffsetString() {
        // TimeZone 具有夏令时时区时，结果可能有一小时的误差
        return String.valueOf(getTimeZoneOffsetSeconds());
    }
}
