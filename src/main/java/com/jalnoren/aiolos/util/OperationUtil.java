/*
 * Counts the days the app has been in use, reads the channel, the locale and the manifest
 * settings, and takes day limits from AiolosConfig. getOperationDaysText keeps the count in
 * cachedDays and gets it from computeOperationDays. That method stores the time of its first run
 * in PersistentStore and counts calendar days with daysBetween. markStartTime and
 * getElapsedSinceStart share startTime to time a session in milliseconds. Each method first calls
 * PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.jalnoren.aiolos.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Calendar;
import java.util.Locale;

/**
 * Description : 获取运营天数，包含使用时长等
 */
public class OperationUtil {

    /**
     * -1 means not yet computed. computeOperationDays also returns -1 for a null context or for a
     * clock earlier than the stored time, so those results are never cached and are computed again
     * on the next call.
     */
    public static int cachedDays = -1;
    /**
     * Stays 0 until markStartTime runs, and only the first markStartTime call sets it.
     */
    private static long startTime;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 获取运营天数（算法： 当前时间-存储时间>=1天就算+1天）
     */
    private static int computeOperationDays(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "a(Context)",
                new Class[]{Context.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (context == null) {
            return -1;
        }

        String OPERATION_DAYS_TIME = "operation_days_time";
        // The stored time is written only once, so each computation measures from the first
        // computation's timestamp.
        long time = PersistentStore.getLong3(context, OPERATION_DAYS_TIME, -1);
        long currentTime = System.currentTimeMillis();
        // A missing (-1) or zero stored time counts as the first day.
        if (time <= 0) {
            PersistentStore.putLong3(context, OPERATION_DAYS_TIME, currentTime);
            return 0;  //第一天
        }
        // A stored time later than now gives -1. Otherwise the result is daysBetween plus one: a
        // later computation on the same calendar day gives 0 + 1 = 1, while the very first
        // computation returned 0.
        if (currentTime < time) {
            return -1;  //当前时间小于存储时间，数据异常
        }
        // 更加精准的天数计算
        return daysBetween(time, currentTime) + 1;
    }

    /**
     * 获取自从 start 到现在已经过去了多久
     */
    public static long getElapsedSinceStart() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "b()", new Class[0],
                Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        // Before markStartTime has run, startTime is 0, so the result is the whole current epoch
        // time in milliseconds.
        return currentTime - startTime;
    }

    /**
     * 获取运营天数
     * 在内存中缓存，只计算一次
     */
    public static String getOperationDaysText(Context context) {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "c(Context)",
                new Class[]{Context.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // 内存中不存在则走常规流程返回并进行缓存
        int operationDays;
        // The check compares against -1 only, so a 0 from the first day is cached, and later calls
        // in the same process keep returning "0" even after midnight.
        if (cachedDays != -1) {
            operationDays = cachedDays;
        } else {
            operationDays = computeOperationDays(context);
            cachedDays = operationDays;
        }
        return "" + operationDays;
    }



    /**
     * 是否配置了特殊渠道
     */
    public static boolean isSpecialChannel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "d()", new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // 适配特殊渠道（渠道号：60，子渠道号：3）
        String channelCode = AiolosConfig.channelCode;
        String subChannelCode = AiolosConfig.subChannelCode;

        return TextUtils.equals("60", channelCode) && TextUtils.equals("3", subChannelCode);
    }

    /**
     * 是否为特殊渠道或国外语言环境
     */
    public static boolean isSpecialOrForeign() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "e()", new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }

        return isSpecialChannel() || isNonChinese();
    }

    /**
     * 是否为国外语言环境
     */
    public static boolean isNonChinese() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "f()", new Class[0],
                Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Locale systemLocale = Locale.getDefault();
        String systemLanguage = systemLocale.getLanguage();
        // Only the language code of the default locale is compared, so a zh locale of any region
        // counts as Chinese and every other language counts as foreign, an empty one included.
        return !TextUtils.equals("zh", systemLanguage);
    }

    /**
     * 标记开始时间
     */
    public static void markStartTime() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "g()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
        }
    }


    /**
     * 判断是否配置广告
     */
    public static boolean hasAdsMetaData(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, "b(Context)",
                new Class[]{Context.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (context == null) {
            return false;
        }
        try {
            // Only the value 1 under this manifest meta-data key gives true. A missing key reads
            // as 0, and a missing meta-data bundle or an unknown package throws into the catch, so
            // both give false.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager
                    .GET_META_DATA);
            int ADS_METADATA = info.metaData.getInt("BABYBUSADSDK");
            if (1 == ADS_METADATA) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static long getWindowDays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "c()", new Class[0],
                Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        // A debug build always uses 180 instead of the configured windowDays.
        if (AiolosConfig.getConfig().isDebug()) {
            return 180;
        }
        return AiolosConfig.windowDays;
    }

    /**
     * 判断间隔天数（更加精准的计算方式）
     */
    public static int daysBetween(long time, long currentTime) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{time, Long.valueOf(currentTime)}, null, changeQuickRedirect, true,
                "a(long,long)", new Class[]{Long.TYPE, Long.TYPE}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }

        // Days are counted in the default time zone. The elapsed time is first cut down to whole
        // 24-hour spans, and then a day-of-month check adds one when the leftover hours pass
        // midnight. From 10:00 on the 1st to 09:00 on the 3rd, 47 hours give 1; cal2 steps back 1
        // + 1 days to 09:00 on the 1st, both days read 1, and the result is 2. From 10:00 on the
        // 1st to 11:00 on the 2nd, 25 hours give 1; cal2 lands on the last day of the month
        // before, the days differ, and the result stays 1.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        long time1 = cal.getTimeInMillis();

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeInMillis(currentTime);
        long time2 = cal2.getTimeInMillis();

        // 相距天数（使用 1 天的毫秒对时间戳相减取整）：该方式不够精确
        long betweenDays = (time2 - time1) / (1000 * 3600 * 24);
        int days = (int) betweenDays;
        cal2.add(Calendar.DAY_OF_MONTH, -days);
        // 再往前推一天，否则不完整
        cal2.add(Calendar.DAY_OF_MONTH, -1);
        int day1 = cal.get(Calendar.DAY_OF_MONTH);
        int day2 = cal2.get(Calendar.DAY_OF_MONTH);

        if (day1 == day2) {
            days++;
        }

        return days;
    }

    public static long getThresholdDays() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "a()", new Class[0],
                Long.TYPE);
        if (proxyResult.isSupported) {
            return (long) proxyResult.result;
        }
        if (AiolosConfig.getConfig().isDebug()) {
            return 10;
        }

        // The debug check runs first, so a debug build gets 10 even on the special channel.
        if (isSpecialChannel()) {
            return AiolosConfig.specialThresholdDays;
        }

        return AiolosConfig.thresholdDays;
    }

}
