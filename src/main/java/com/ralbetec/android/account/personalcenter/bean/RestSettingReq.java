/*
 * Holds rest-reminder settings in two blocks: reminders (scheduled alarms, a night sleep window
 * and a sitting reminder) and usage time (allowed use and rest durations). Each nested class is a
 * plain holder with getters and setters and no validation. Status flags, time strings and
 * durations are stored exactly as set; unset objects stay null and unset ints stay 0.
 */
package com.ralbetec.android.account.personalcenter.bean;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Description : 休息提醒设置
 */
public class RestSettingReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 休息提醒数据体
     */
    private RestReminderData restReminderData;

    /**
     * 使用时间数据体
     */
    private UseTimeData useTimeData;

    public UseTimeData getUseTimeData() {
        return useTimeData;
    }

    public void setUseTimeData(UseTimeData useTimeData) {
        this.useTimeData = useTimeData;
    }

    public RestReminderData getRestReminderData() {
        return restReminderData;
    }

    public void setRestReminderData(RestReminderData restReminderData) {
        this.restReminderData = restReminderData;
    }

    /**
     * useTimeType says which duration groups apply: 0 points to everyDay, and 1 points to workDay
     * and weekEnd. All three objects are held side by side and nothing here clears the unused
     * ones, so a reader must branch on useTimeType itself.
     */
    public static class UseTimeData {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 使用时长设置方式
         * 0：统一设置，1：分开设置
         */
        private int useTimeType;

        /**
         * 每天
         */
        private EveryDay everyDay;
        /**
         * 周一至周五
         */
        private WorkDay workDay;

        /**
         * 周六周日
         */
        private WeekEnd weekEnd;

        /**
         * A fresh instance returns 0, the unified mode; any other int is accepted unchanged.
         */
        public int getUseTimeType() {
            return useTimeType;
        }

        public void setUseTimeType(int useTimeType) {
            this.useTimeType = useTimeType;
        }

        public EveryDay getEveryDay() {
            return everyDay;
        }

        public void setEveryDay(EveryDay everyDay) {
            this.everyDay = everyDay;
        }

        public WorkDay getWorkDay() {
            return workDay;
        }

        public void setWorkDay(WorkDay workDay) {
            this.workDay = workDay;
        }

        public WeekEnd getWeekEnd() {
            return weekEnd;
        }

        public void setWeekEnd(WeekEnd weekEnd) {
            this.weekEnd = weekEnd;
        }
    }

    /**
     * Three independent reminders, each with its own status flag. A null member means that
     * reminder was never set, which differs from one set with status 0.
     */
    public static class RestReminderData {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Alarm alarm;
        private Night night;
        private Sitting sitting;

        public Alarm getAlarm() {
            return alarm;
        }

        public void setAlarm(Alarm alarm) {
            this.alarm = alarm;
        }

        public Night getNight() {
            return night;
        }

        public void setNight(Night night) {
            this.night = night;
        }

        public Sitting getSitting() {
            return sitting;
        }

        public void setSitting(Sitting sitting) {
            this.sitting = sitting;
        }
    }

    /**
     * Only an on/off status, stored as an int, so values other than 0 or 1 pass through.
     */
    public static class Sitting {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 状态 0：关，1：开
         */
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * A sleep window from sleepTime to getUpTime. The text is kept as given, and nothing checks
     * which time comes first, so a window crossing midnight such as 21:00 to 07:00 is stored the
     * same as any other.
     */
    public static class Night {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 起床时间,格式: 00:00
         */
        private String getUpTime;

        /**
         * 睡眠时间,格式: 00:00
         */
        private String sleepTime;

        /**
         * 状态 0：关，1：开
         */
        private int status;

        public String getGetUpTime() {
            return getUpTime;
        }

        public void setGetUpTime(String getUpTime) {
            this.getUpTime = getUpTime;
        }

        public String getSleepTime() {
            return sleepTime;
        }

        public void setSleepTime(String sleepTime) {
            this.sleepTime = sleepTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class Alarm {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Three reminder times held as plain strings with no format enforced here; the one status
         * field switches the whole group.
         */
        private String brushTime;
        private String eatTime;
        private String lunchTime;
        /**
         * 状态 0：关，1：开
         */
        private int status;

        public String getBrushTime() {
            return brushTime;
        }

        public void setBrushTime(String brushTime) {
            this.brushTime = brushTime;
        }

        public String getEatTime() {
            return eatTime;
        }

        public void setEatTime(String eatTime) {
            this.eatTime = eatTime;
        }

        public String getLunchTime() {
            return lunchTime;
        }

        public void setLunchTime(String lunchTime) {
            this.lunchTime = lunchTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * 周末
     */
    public static class WeekEnd {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 使用时长，分钟单位
         */
        private int useTime;
        /**
         * 休息时长
         */
        private int restTime;

        /**
         * Used in separate mode (useTimeType 1). restTime has no unit stated here, unlike useTime,
         * which is in minutes.
         */
        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public int getRestTime() {
            return restTime;
        }

        public void setRestTime(int restTime) {
            this.restTime = restTime;
        }
    }

    /**
     * 工作日
     */
    public static class WorkDay {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 使用时长，分钟单位
         */
        private int useTime;
        /**
         * 休息时长
         */
        private int restTime;

        /**
         * Same shape as WeekEnd but for Monday to Friday; in separate mode a caller could set 40
         * minutes here and 60 on WeekEnd.
         */
        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public int getRestTime() {
            return restTime;
        }

        public void setRestTime(int restTime) {
            this.restTime = restTime;
        }
    }

    /**
     * The single pair of durations used for all days when useTimeType is 0; a default instance
     * holds 0 for both.
     */
    public static class EveryDay {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 使用时长，分钟单位
         */
        private int useTime;
        /**
         * 休息时长
         */
        private int restTime;

        public int getUseTime() {
            return useTime;
        }

        public void setUseTime(int useTime) {
            this.useTime = useTime;
        }

        public int getRestTime() {
            return restTime;
        }

        public void setRestTime(int restTime) {
            this.restTime = restTime;
        }
    }
}
