/*
 * Date helpers in the default locale and time zone. They format the current time, parse strings
 * into Date objects, and combine today's date with a time-of-day string to get epoch milliseconds.
 * They also test whether the current epoch second lies strictly between two numeric strings.
 */
package com.ralbetec.jalnoren.wmrecommend.base.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 获取当前日期的工具类
 */
public class WMRDateUtil {

    public final static String dateFormatYMD = "yyyy-MM-dd";
    public final static String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * 获取现在时间
     *
     * @return 按传入格式格式化的当前时间
     */
    public static String getCurrentDate(String dateFormat) {
        // Stays null when the pattern is invalid, because SimpleDateFormat throws
        // IllegalArgumentException and it is caught.
        String currentDate = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);
            Date currentTime = new GregorianCalendar().getTime();
            currentDate = formatter.format(currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    /**
     * 字符串转时间
     */
    public static Date getDateByFormat(String date, String dateFormat) {
        // An invalid pattern throws here uncaught; only an unparsable date yields null.
        DateFormat format = new SimpleDateFormat(dateFormat);
        Date newDate = null;
        try {
            newDate = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    public static long getFirstTimeOfDay(String dateFirst) {
        try {
            // "08:30:00" becomes today's date plus " 08:30:00", parsed to millis for 08:30 today;
            // an unparsable time makes getDateByFormat return null, and the NullPointerException
            // on getTime is caught, returning -1.
            return getDateByFormat(getCurrentDate(dateFormatYMD) + " " + dateFirst, dateFormatYMDHMS).getTime();

        } catch (Exception e) {
            return -1;
        }
    }

    public static long getLastTimeOfDay(String dateEnd) {
        try {
            // Same computation as getFirstTimeOfDay; the name alone sets the meaning.
            return getDateByFormat(getCurrentDate(dateFormatYMD) + " " + dateEnd, dateFormatYMDHMS).getTime();

        } catch (Exception e) {
            return -1;
        }
    }


    /**
     * 判断当前时间是否在开始和结束时间之间
     *
     * @param startTime 开始时间戳   单位（s）
     * @param endTime 结束时间戳   单位（s）
     */
    public static boolean inTime(String startTime, String endTime) {
        try {
            // Compares seconds strictly: with start 100 and end 200, a time of 100 gives false and
            // 150 gives true; non-numeric or null input gives false.
            long currentTime = System.currentTimeMillis() / 1000;
            return Long.parseLong(startTime) < currentTime && currentTime < Long.parseLong(endTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return false;
    }

}
