/*
 * Static helpers for a companion feature. They pick the screen orientation from app and build
 * flags, classify today as a holiday using solar and lunar date checks, and compare today with the
 * stored account birthday. They also test whether a welcome logo exists, label the network type,
 * and log under a fixed tag. Each call reads the clock or shared app and preference state afresh,
 * so results can differ between calls.
 */
package com.jalnoren.plugin.littlefriend.common;

import com.jalnoren.app.App;
import com.jalnoren.plugins.pao.AccountPao;
import com.jalnoren.plugins.pao.WelcomeWeMediaPao;
import com.jalnoren.utils.ApkUtil;
import com.jalnoren.utils.NetUtil;
import com.ralbetec.jalnoren.base.proxy.LogUtil;

import java.util.Calendar;

public class LittleFriendUtil {

    //节假日类型
    public static final int DAY_NORMAL = 0;
    /**
     * getDayType returns these numbers as literals, not through these constants, so any
     * renumbering here must be mirrored there.
     */
    public static final int DAY_NEW_YEAR = 1;
    public static final int DAY_SPRING_FESTIVAL = 2;
    public static final int DAY_CHILDREN = 3;
    public static final int DAY_MOTHER = 4;
    public static final int DAY_FATHER = 5;
    public static final int DAY_MID_AUTUMN = 6;
    public static final int DAY_NATIONAL = 7;

    //屏幕模式
    public static final int MODE_PORTRAIT = 1;
    public static final int MODE_LANDSCAPE = 2;

    public static final int VALUE_ZERO = 0;
    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    public static boolean isLandscapeMode() {
        return getScreenMode() == MODE_LANDSCAPE;
    }

    public static boolean isPortraitMode() {
        return getScreenMode() == MODE_PORTRAIT;
    }

    /**
     * Portrait wins when the vertical-screen flag or either international-build check is true;
     * landscape is returned only when all three are false.
     */
    public static int getScreenMode() {
        if (App.get().isScreenVertical || ApkUtil.isInternationalApp() ||
                ApkUtil.isDomesticChannelInternationalApp()) {
            return MODE_PORTRAIT;
        } else {
            return MODE_LANDSCAPE;
        }
    }

    //判断当天的节假日
    public static int getDayType() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        //获取当天的日期
        CountdownHelper.SolarDate nowSolar = new CountdownHelper.SolarDate();
        nowSolar.year = calendar.get(Calendar.YEAR);
        nowSolar.month = calendar.get(Calendar.MONTH) + 1;
        nowSolar.day = calendar.get(Calendar.DAY_OF_MONTH);

        // The converted task's month and day are lunar values, used for the Spring Festival (1/1)
        // and Mid-Autumn (8/15) checks.
        CountdownHelper.CountdownTask nowLunar = CountdownHelper.convertToLunar(nowSolar);


        // The first matching branch wins. For example, when lunar 8/15 falls on 1 October, 6 is
        // returned, not 7. For Mother's and Father's Day, DAY_OF_WEEK 1 is Calendar.SUNDAY, and
        // DAY_OF_WEEK_IN_MONTH 2 or 3 means the second or third Sunday of May or June.
        if (nowSolar.month == 1 && nowSolar.day == 1) {
            //元旦
            return 1;
        } else if (nowLunar.month == 1 && nowLunar.day == 1) {
            //春节
            return 2;
        } else if (nowSolar.month == 6 && nowSolar.day == 1) {
            //儿童节
            return 3;
        } else if (nowSolar.month == 5 && calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 2 &&
                calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            //母亲节
            return 4;
        } else if (nowSolar.month == 6 && calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH) == 3 &&
                calendar.get(Calendar.DAY_OF_WEEK) == 1) {
            //父亲节
            return 5;
        } else if (nowLunar.month == 8 && nowLunar.day == 15) {
            //中秋节
            return 6;
        } else if (nowSolar.month == 10 && nowSolar.day == 1) {
            //国庆节
            return 7;
        } else {
            return 0;
        }
    }

    //当天是否是生日
    public static boolean isBirthdayToday() {
        long birthdayTime = AccountPao.getBirthday();
        // A stored value of 0 means no birthday is set.
        if (birthdayTime == 0) {
            logDebug("birthdayTime == 0");
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        //获取当天的日期
        CountdownHelper.SolarDate nowSolar = new CountdownHelper.SolarDate();
        nowSolar.month = calendar.get(Calendar.MONTH) + 1;
        nowSolar.day = calendar.get(Calendar.DAY_OF_MONTH);
        logDebug("nowSolar m = " + nowSolar.month);
        logDebug("nowSolar d = " + nowSolar.day);

        // Today's fields must be read before the shared Calendar is moved to the birthday. Only
        // the month and day are compared, both in the default time zone, so the birth year never
        // matters and a 29 February birthday matches only in leap years.
        calendar.setTimeInMillis(birthdayTime);
        //获取生日的日期
        CountdownHelper.SolarDate birthdaySolar = new CountdownHelper.SolarDate();
        birthdaySolar.month = calendar.get(Calendar.MONTH) + 1;
        birthdaySolar.day = calendar.get(Calendar.DAY_OF_MONTH);
        logDebug("birthdaySolar m = " + birthdaySolar.month);
        logDebug("birthdaySolar d = " + birthdaySolar.day);
        if (nowSolar.month == birthdaySolar.month && nowSolar.day == birthdaySolar.day) {
            logDebug("当天生日");
            return true;
        } else {
            logDebug("当天不是生日");
            return false;
        }
    }

    public static boolean hasWelcomeLogo() {
        return WelcomeWeMediaPao.isExistSingleLogo() || WelcomeWeMediaPao.isExistMultipleLogo();
    }

    /**
     * 判断输入的数字是奇数还是偶数
     */
    public static boolean isEven(int number) {
        // Java's % keeps the dividend's sign, so -3 % 2 is -1. That is why isOdd tests != 0
        // instead of == 1.
        return number % 2 == 0;
    }

    public static boolean isOdd(int number) {
        return number % 2 != 0;
    }

    public static boolean isZero(int number) {
        return number == 0;
    }

    public static boolean isOne(int number) {
        return number == 1;
    }

    public static boolean isTwo(int number) {
        return number == 2;
    }

    public static String getNetworkType() {
        // Wi-Fi is checked first, so "WIFI" is returned even when mobile data is also in use.
        if (NetUtil.isWiFiActive()) {
            return "WIFI";
        } else if (NetUtil.isUseTraffic()) {
            return "数据网络";
        } else {
            return "无网络";
        }
    }

    public static void logDebug(String msg) {
        LogUtil.i("陪伴式奇奇", msg);
    }
}
