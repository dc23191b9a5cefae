package com.jalnoren.plugin.littlefriend.common;

import android.icu.util.ChineseCalendar;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * 公历与农历换算：LittleFriendUtil 按农历月日认出春节（正月初一）与中秋（八月十五）。
 * 换算用系统的中国农历（android.icu.util.ChineseCalendar）。
 */
public class CountdownHelper {

    /**
     * 公历日期，月份 1-12
     */
    public static class SolarDate {
        public int year;
        public int month;
        public int day;
    }

    /**
     * 农历日期，月份 1-12（闰月记作它所重复的月份），日 1-30
     */
    public static class CountdownTask {
        public int month;
        public int day;
    }

    public static CountdownTask convertToLunar(SolarDate solar) {
        Calendar gregorian = new GregorianCalendar(solar.year, solar.month - 1, solar.day);
        ChineseCalendar chinese = new ChineseCalendar(gregorian.getTime());
        CountdownTask lunar = new CountdownTask();
        lunar.month = chinese.get(ChineseCalendar.MONTH) + 1;
        lunar.day = chinese.get(ChineseCalendar.DAY_OF_MONTH);
        return lunar;
    }
}
