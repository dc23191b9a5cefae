/*
 * Stores and reads the rest-reminder settings (use and rest durations, wake and sleep times,
 * reminder times and on/off switches) as string entries in CommonSpUtil, each under its own key.
 * Every getter goes through getKeyChain, which returns a fallback when the stored value is empty.
 * Every setter goes through setKeyChain, which also raises the UPDATE_REST_CONFIG flag. The
 * fallback durations and wake and sleep times are mutable fields that are reloaded from their own
 * stored keys when the object is first used and again after setDefaultRestTime. Both the daily and
 * the weekday/weekend duration sets are stored side by side; PC_TIMESETTING only records which
 * mode is active.
 */
package com.ralbetec.jalnoren.baseservice.rest

import android.text.TextUtils
import com.ralbetec.jalnoren.base.sp.CommonSpUtil
import java.util.regex.Pattern

object RestTimeHelper {

    /**
     * Default for PC_TIMESETTING. isTSDaily compares against the literal "0", which equals this
     * value, so an unset mode reads as daily.
     */
    const val TS_EVERY_DAY_THE_SAME = "0" //跟每日相同
    const val TS_WEEKEND_ORDINARY_TIMES = "1" //区分周末和平日
    // 每日
    const val PC_DAILY_USETIME = "PC_Daily_UseTime" //每日设置的使用时长
    const val PC_DAILY_REST_TIME = "PC_Daily_RestTime" //每日设置的休息时长
    // 工作日
    const val PC_PR_WEEKDAY_USETIME = "PC_PR_Weekday_UseTime" //工作日设置的使用时长
    const val PC_PR_WEEKDAY_RESTTIME = "PC_PR_Weekday_RestTime" //工作日设置的休息时长
    // 休息日
    const val PC_PR_WEEKEND_USETIME = "PC_PR_Weekend_UseTime" //周末设置的使用时长
    const val PC_PR_WEEKEND_RESTTIME = "PC_PR_Weekend_RestTime" //周末设置的休息时长

    const val PC_WAKETIME = "PC_WakeTime" //设定起床时间
    const val PC_SLEEPTIME = "PC_SleepTime" //设定睡觉时间

    const val PC_TIMESETTING = "PC_TimeSetting" // 0表示每日，1表示区分周末和平日

    const val PC_DAILY_USE_TIME_MODIFY = "PC_DAILY_USE_TIME_MODIFY"
    const val PC_DAILY_REST_TIME_MODIFY = "PC_DAILY_REST_TIME_MODIFY"
    const val PC_SLEEP_AND_WAKE_TIME_MODIFY = "PC_SLEEP_AND_WAKE_TIME_MODIFY"

    //默认单次使用时长
    const val DEFAULT_USE_TIME_KEY: String = "DEFAULT_USE_TIME_KEY"

    //默认单次休息时长
    const val DEFAULT_REST_TIME_KEY: String = "DEFAULT_REST_TIME_KEY"

    //默认起床时间
    const val DEFAULT_WAKETIME_KEY: String = "DEFAULT_WAKETIME_KEY"

    //默认睡眠时间
    const val DEFAULT_SLEEPTIME_KEY: String = "DEFAULT_SLEEPTIME_KEY"

    //添加刷牙、午睡、吃饭时间提醒、提醒开关 数据 keys
    var PC_BRUSHTIP: String = "PC_BrushTip" //刷牙
    var PC_NOONTIP: String = "PC_NoonTip" //午睡
    var PC_EATTIP: String = "PC_EatTip" //吃饭
    const val DEFAULT_BRUSHTIP: String = "08:30"
    const val DEFAULT_NOONTIP: String = "13:00"
    const val DEFAULT_EATTIP: String = "18:00"
    const val DEFAULT_NIGHTREST_SWITCH: String = "1"
    const val DEFAULT_BABYALARM_SWITCH: String = "0"
    const val DEFAULT_SITTINGTIP_SWITCH: String = "0"

    var PC_EYECAREREST = "PC_Eyecarerest"
    var PC_EYECAREMODEL = "PC_EyecareModel"
    var PC_BABYALARM = "PC_BabyAlarm"
    var PC_NIGHTREST = "PC_NightRest"
    var PC_SITTINGTIP = "PC_SittingTip"

    /**
     * Parallel to USETIME by index: the label at index 2, "30分钟", pairs with the stored value
     * "30". Keep both arrays the same length and order.
     */
    val USETIMES = arrayOf("15分钟", "20分钟", "30分钟", "45分钟", "1小时")

    val USETIME = arrayOf("15", "20", "30", "45", "60")

    /**
     * Parallel to RESTTIME by index, the same way USETIMES pairs with USETIME.
     */
    val RESTTIMES = arrayOf("5分钟", "10分钟", "15分钟", "20分钟", "30分钟")

    val RESTTIME = arrayOf("5", "10", "15", "20", "30")

    val SLEEP_TIME = listOf("20:00", "20:30", "21:00", "21:30", "22:00", "22:30", "23:00", "23:30", "00:00")

    val WEAKUP_TIME = listOf("05:00", "05:30", "06:00", "06:30", "07:00", "07:30", "08:00", "08:30", "09:00", "09:30", "10:00")

    val BRUSH_TEETH_TIME = listOf("06:00", "06:30", "07:00", "07:30", "08:00", "08:30", "09:00", "09:30", "10:00")

    val HAVE_MEAL_TIME = listOf("11:00", "11:30", "12:00", "12:30", "13:00", "13:30", "17:30", "18:00", "18:30", "19:00", "19:30")

    val LUNCH_BREAK_TIME = listOf("12:00", "12:30", "13:00", "13:30", "14:00", "14:30", "15:00", "15:30", "16:00")

    /**
     * Initialised here, then overwritten by initDefaultRestTime. Getters read this field at call
     * time, so a later setDefaultRestTime changes the fallback that every duration getter returns.
     */
    var DEFAULT_USE_TIME = "30"

    var DEFAULT_REST_TIME = "5"

    var DEFAULT_WAKE_TIME = "08:00"

    var DEFAULT_SLEEP_TIME = "22:00"

    var UPDATE_REST_CONFIG = "UPDATE_REST_CONFIG"

    /**
     * Each stored default is read with the current field value as its fallback. A missing or empty
     * entry therefore leaves the field as it is, for example "30" for the use time.
     */
    private fun initDefaultRestTime() {
        DEFAULT_USE_TIME = getKeyChain(DEFAULT_USE_TIME_KEY, DEFAULT_USE_TIME)
        DEFAULT_REST_TIME = getKeyChain(DEFAULT_REST_TIME_KEY, DEFAULT_REST_TIME)
        DEFAULT_WAKE_TIME = getKeyChain(DEFAULT_WAKETIME_KEY, DEFAULT_WAKE_TIME)
        DEFAULT_SLEEP_TIME = getKeyChain(DEFAULT_SLEEPTIME_KEY, DEFAULT_SLEEP_TIME)
    }

    /**
     * 设置默认的使用时长、休息时长、起床和睡觉时间
     *
     * @param useTime    默认单次使用时长
     * @param restTime   默认单次休息时长
     * @param wakeTime   默认起床时间（例如:08:00）
     * @param sleepTime  默认睡觉时间（例如:22:00）
     */
    fun setDefaultRestTime(useTime: String?, restTime: String?, wakeTime: String?, sleepTime: String?) {
        // Null or empty durations are skipped, so the previously stored default stays. Durations
        // get no format check; wake and sleep times do.
        if (!useTime.isNullOrEmpty()) {
            setKeyChain(DEFAULT_USE_TIME_KEY, useTime)
        }
        if (!restTime.isNullOrEmpty()) {
            setKeyChain(DEFAULT_REST_TIME_KEY, restTime)
        }
        // A time that fails isRightFormat is ignored without any error. For example, "24:00" is
        // dropped, while "9:25" is stored as "9:25".
        if (!wakeTime.isNullOrEmpty() && isRightFormat(wakeTime)) {
            setKeyChain(DEFAULT_WAKETIME_KEY, wakeTime)
        }
        if (!sleepTime.isNullOrEmpty() && isRightFormat(sleepTime)) {
            setKeyChain(DEFAULT_SLEEPTIME_KEY, sleepTime)
        }
        // Reloads the fields so that later getters see the new defaults. Each value written above
        // also set UPDATE_REST_CONFIG through setKeyChain.
        initDefaultRestTime()
    }

    /**
     * 获取是否需要获取接口配置的默认休息时长策略
     * 仅当所有时长和时间都未设置时返回 true
     */
    val isLoadDefaultRestTime: Boolean
        get() = (TextUtils.isEmpty(getKeyChain(PC_DAILY_USETIME, "")) && TextUtils.isEmpty(getKeyChain(PC_DAILY_REST_TIME, ""))
                && TextUtils.isEmpty(getKeyChain(PC_PR_WEEKDAY_USETIME, "")) && TextUtils.isEmpty(getKeyChain(PC_PR_WEEKDAY_RESTTIME, ""))
                && TextUtils.isEmpty(getKeyChain(PC_PR_WEEKEND_USETIME, "")) && TextUtils.isEmpty(getKeyChain(PC_PR_WEEKEND_RESTTIME, ""))
                && TextUtils.isEmpty(getKeyChain(PC_WAKETIME, "")) && TextUtils.isEmpty(getKeyChain(PC_SLEEPTIME, "")))


    /**
     * 判断时间是否符合格式
     * 匹配类似9:25或规范的时间类似23:35
     *
     * @param time 时间
     * @return boolean
     */
    private fun isRightFormat(time: String): Boolean {
        // The hour is either an optional 0 or 1 followed by a digit (0–19, with or without a
        // leading zero) or 20–23. The minute is always two digits, 00–59. matches() requires the
        // whole string to fit, so "08:30x" fails.
        val reg = "([01]?[0-9]|2[0-3]):[0-5][0-9]"
        return Pattern.compile(reg).matcher(time).matches()
    }

    /**
     * 设置时段模式 0模式：每日，用PC_Daily_UseTime 和 PC_Daily_RestTime表示，1模式：工作日，周末
     */
    fun setTimeSetting(type: String) {
        // The type is stored unchecked. isTSDaily is true only for "0", so any other value reads
        // as the weekday/weekend mode.
        setKeyChain(PC_TIMESETTING, type)
    }

    /**
     * 获取时段模式，默认每日
     */
    fun getTimeSetting(): String =
        getKeyChain(PC_TIMESETTING, TS_EVERY_DAY_THE_SAME)

    /**
     * 当前模式是否是每日同一个时段
     */
    val isTSDaily: Boolean
        get() = TextUtils.equals("0", getKeyChain(PC_TIMESETTING, TS_EVERY_DAY_THE_SAME))

    /**
     * 设置每日的使用时长
     */
    fun setDailyUseTime(time: String) {
        setKeyChain(PC_DAILY_USETIME, time)
    }

    /**
     * 获取每日的使用时长
     */
    val dailyUseTime: String
        /**
         * The explicit JVM name keeps this getter from clashing with getDailyUseTime() below,
         * which would otherwise have the same JVM signature.
         */
        @JvmName("dailyUseTimeValue") get() = getKeyChain(PC_DAILY_USETIME, DEFAULT_USE_TIME)

    /**
     * Returns the same value as the property, for callers that use the function form.
     */
    fun getDailyUseTime(): String = dailyUseTime

    /**
     * 设置每日的单次休息时长
     */
    fun setDailyRestTime(time: String) {
        setKeyChain(PC_DAILY_REST_TIME, time)
    }

    /**
     * 获取每日的单次休息时长
     */
    val dailyRestTime: String
        /**
         * The JVM name avoids a clash with getDailyRestTime(), as with dailyUseTime.
         */
        @JvmName("dailyRestTimeValue") get() = getKeyChain(PC_DAILY_REST_TIME, DEFAULT_REST_TIME)

    fun getDailyRestTime(): String = dailyRestTime

    /**
     * 设置工作日的使用时长
     */
    fun setWeekdayUseTime(time: String) {
        setKeyChain(PC_PR_WEEKDAY_USETIME, time)
    }

    /**
     * 获取工作日的使用时长
     */
    fun getWeekdayUseTime(): String =
        getKeyChain(PC_PR_WEEKDAY_USETIME, DEFAULT_USE_TIME)

    /**
     * 设置工作日的单次休息时长
     */
    fun setWeekdayRestTime(time: String) {
        setKeyChain(PC_PR_WEEKDAY_RESTTIME, time)
    }

    /**
     * 获取工作日的单次休息时长
     */
    fun getWeekdayRestTime(): String =
        getKeyChain(PC_PR_WEEKDAY_RESTTIME, DEFAULT_REST_TIME)

    /**
     * 设置周末的使用时长
     */
    fun setWeekendUseTime(time: String) {
        setKeyChain(PC_PR_WEEKEND_USETIME, time)
    }

    /**
     * 获取周末的使用时长
     */
    fun getWeekendUseTime(): String =
        getKeyChain(PC_PR_WEEKEND_USETIME, DEFAULT_USE_TIME)

    /**
     * 设置周末的单次休息时长
     */
    fun setWeekendRestTime(time: String) {
        setKeyChain(PC_PR_WEEKEND_RESTTIME, time)
    }

    /**
     * 获取周末的单次休息时长
     */
    fun getWeekendRestTime(): String =
        getKeyChain(PC_PR_WEEKEND_RESTTIME, DEFAULT_REST_TIME)

    /**
     * 设置睡眠时间
     *
     * @param time 时间例如：PC_SleepTime:23:00
     */
    fun setSleepTime(time: String) {
        // Unlike setDefaultRestTime, no format check is made here; the string is stored as given.
        setKeyChain(PC_SLEEPTIME, time)
    }

    /**
     * 获取睡眠时间
     */
    val sleepTime: String
        /**
         * Falls back to DEFAULT_SLEEP_TIME, which may have come from the stored default rather
         * than "22:00".
         */
        @JvmName("sleepTimeValue") get() = getKeyChain(PC_SLEEPTIME, DEFAULT_SLEEP_TIME)

    fun getSleepTime(): String = sleepTime


    /**
     * 设置起床时间
     *
     * @param time 时间例如：PC_WakeTime:07:00
     */
    fun setWakeUpTime(time: String) {
        setKeyChain(PC_WAKETIME, time)
    }

    /**
     * 获取起床时间，没有设置时返回默认起床时间
     */
    val wakeUpTime: String
        @JvmName("wakeUpTimeValue") get() = getKeyChain(PC_WAKETIME, DEFAULT_WAKE_TIME)

    fun getWakeUpTime(): String = wakeUpTime

    /**
     * 设置刷牙提醒时间
     * 例如：  PC_BrushTip:08:30
     *
     * @param time 格式为 08:30
     */
    fun setBrushTeethTime(time: String) {
        setKeyChain(PC_BRUSHTIP, time)
    }

    /**
     * 获取刷牙提醒时间
     */
    fun getBrushTeethTime(): String =
        getKeyChain(PC_BRUSHTIP, DEFAULT_BRUSHTIP)

    /**
     * 设置吃饭提醒时间
     * 例如：  PC_EatTip:18:00
     *
     * @param time 格式为 18:00
     */
    fun setHaveMealTime(time: String) {
        setKeyChain(PC_EATTIP, time)
    }

    /**
     * 获取吃饭时间提醒时间
     */
    fun getHaveMealTime(): String =
        getKeyChain(PC_EATTIP, DEFAULT_EATTIP)

    /**
     * 设置午睡提醒时间
     * 例如：  PC_NoonTip:13:00
     *
     * @param time 格式为 13:00
     */
    fun setLunchBreakTime(time: String) {
        setKeyChain(PC_NOONTIP, time)
    }

    /**
     * 获取午睡提醒
     */
    fun getLunchBreakTime(): String =
        getKeyChain(PC_NOONTIP, DEFAULT_NOONTIP)


    /**
     * 设置夜间值守开关
     */
    fun setNightRestSwitch(isOpen: Boolean) {
        // Booleans are stored as "1" or "0". The getter treats only "1" as on.
        val switchValue = if (isOpen) "1" else "0"
        setNightRestSwitchValue(switchValue)
    }


    /**
     * 设置夜间值守开关原始值
     */
    fun setNightRestSwitchValue(status: String) {
        // Raw values are stored unchanged. Anything other than "1", such as "true", later reads as
        // false.
        setKeyChain(PC_NIGHTREST, status)
    }


    /**
     * 获取夜间值守值
     */
    val nightRestSwitch: Boolean
        /**
         * The default here is "1", so night rest counts as on until it is set. The baby alarm and
         * sitting tip default to off.
         */
        @JvmName("nightRestSwitchValue") get() = getKeyChain(PC_NIGHTREST, DEFAULT_NIGHTREST_SWITCH) == "1"

    fun getNightRestSwitch(): Boolean = nightRestSwitch


    /**
     * 宝宝闹钟
     */
    fun setBabyAlarmSwitch(isOpen: Boolean) {
        val switchValue = if (isOpen) "1" else "0"
        setBabyAlarmSwitchValue(switchValue)
    }


    /**
     * 宝宝闹钟原始字符
     */
    fun setBabyAlarmSwitchValue(status: String) {
        setKeyChain(PC_BABYALARM, status)
    }

    /**
     * 获取宝宝闹钟
     */
    fun getBabyAlarmSwitch(): Boolean =
        getKeyChain(PC_BABYALARM, DEFAULT_BABYALARM_SWITCH) == "1"

    /**
     * 坐立提醒
     */
    fun setSittingTipSwitch(isOpen: Boolean) {
        val switchValue = if (isOpen) "1" else "0"
        setSittingTipSwitchValue(switchValue)
    }


    /**
     * 保存坐立值
     */
    fun setSittingTipSwitchValue(status: String) {
        setKeyChain(PC_SITTINGTIP, status)
    }


    /**
     * 坐立提醒
     */
    fun getSittingTipSwitch(): Boolean =
        getKeyChain(PC_SITTINGTIP, DEFAULT_SITTINGTIP_SWITCH) == "1"


    /**
     * This flag is a plain boolean entry, read without the extra flag that the string entries use.
     * Every setKeyChain sets it to true; within this object only setUpdateRestConfig(false) clears
     * it.
     */
    val isUpdateRestConfig: Boolean
        get() = CommonSpUtil.get().getBoolean(UPDATE_REST_CONFIG, false)

    fun setUpdateRestConfig(isUpdate: Boolean) {
        CommonSpUtil.get().putBoolean(UPDATE_REST_CONFIG, isUpdate)
    }

    /**
     * Every stored setting marks the configuration as updated, including writes made by
     * setDefaultRestTime.
     */
    private fun setKeyChain(key: String, `val`: String) {
        CommonSpUtil.get().putString(key, `val`, true)
        setUpdateRestConfig(true)
    }

    /**
     * An empty stored string counts as unset. For example, after setDailyUseTime("") the getter
     * returns DEFAULT_USE_TIME. isLoadDefaultRestTime passes "" as the fallback, so it sees unset
     * keys as empty.
     */
    private fun getKeyChain(key: String, defstr: String): String {
        val value = CommonSpUtil.get().getString(key, defstr, true)
        return if (!TextUtils.isEmpty(value)) value else defstr
    }

    /**
     * Property initialisers run in textual order before this block, so the hard-coded defaults
     * already exist as fallbacks when the stored defaults are loaded on first access.
     */
    init {
        initDefaultRestTime()
    }
}
