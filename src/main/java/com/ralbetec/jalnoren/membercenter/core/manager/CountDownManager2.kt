/*
 * Keeps one package countdown, an end time and a type, in memory and mirrored in CocosPrefs, and
 * decides whether it may be shown. setCountDownEndTime accepts only future times that end no later
 * than the stored one, so the earliest-ending countdown wins. getCountDownEndTime loads lazily
 * from prefs and clears an expired entry. It returns 0 to hide a countdown more than 100 hours
 * away, or beyond the limit for its type: 24 hours for 200, 48 hours for 300. getRemainingTime
 * builds on it to give the milliseconds left.
 */
package com.ralbetec.jalnoren.membercenter.core.manager

import android.os.Build
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.membercenter.utils.CocosPrefs
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object CountDownManager2 {
    /**
     * 0 means either not loaded yet or no countdown stored.
     */
    @JvmField var countDownEndTime: Long = 0
    /**
     * 100 serves both as the "no type" value and the pref default.
     */
    @JvmField var countDownType: Int = 100


    fun getCountDownEndTime(): Long {
        // Loads from prefs only while the in-memory value is 0, so a stored 0 is re-read on every
        // call.
        if (countDownEndTime == 0L) {
            countDownEndTime =
                CocosPrefs.instance.getLong("MEMBER_CENTER_PACKAGE_COUNTDOWN_END_TIME", 0)
        }
        if (countDownEndTime == 0L) {
            return 0
        }
        //检测倒计时是否结束
        if (countDownEndTime < System.currentTimeMillis()) {
            //倒计时已结束
            log("倒计时已结束，重置倒计时")
            resetCountDownEndTime()
            return 0
        }
        //检测倒计时是否大于100小时的
        if (countDownEndTime - System.currentTimeMillis() > 100 * 60 * 60 * 1000) {
            //大于100小时，不展示倒计时
            log("倒计时大于100小时，不展示倒计时")
            // 100 hours is 360,000,000 ms, which still fits in Int. A far-off end is only hidden,
            // not cleared, so it shows once it comes within range.
            return 0
        }

        //读取倒计时类型
        if (countDownType == 100) {
            // The type is read lazily only while memory holds the sentinel 100.
            countDownType =
                CocosPrefs.instance.getInt("MEMBER_CENTER_PACKAGE_COUNTDOWN_TYPE", 100)
        }
        //300是分群
        //200是加送套餐
        when (countDownType) {
            // Example: type 200 ending 30h from now returns 0; ending 20h from now returns the end
            // time.
            200 -> {
                //超过24小时
                if (countDownEndTime - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {
                    log("加赠套餐大于24小时，不展示倒计时")
                    return 0
                }
            }
            // Example: type 300 ending 50h away returns 0; 40h away is returned.
            300 -> {
                //分群超过48小时
                if (countDownEndTime - System.currentTimeMillis() > 48 * 60 * 60 * 1000) {
                    log("分群超过48小时，不展示倒计时")
                    return 0
                }
            }
        }
        // Any other type is limited only by the 100-hour check.
        return countDownEndTime
    }

    private fun formatTime(millis: Long): String {
        // Used only in logs; returns empty for 0 or below API 26, where java.time is unavailable.
        return if (millis == 0L) {
            ""
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ""
        } else {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        }
    }

    /**
     * 重置倒计时
     */
    private fun resetCountDownEndTime() {
        log("resetCountDownEndTime")
        // Clears both memory and prefs, so later reads see no countdown.
        countDownEndTime = 0
        countDownType = 100
        CocosPrefs.instance
            .putLong("MEMBER_CENTER_PACKAGE_COUNTDOWN_END_TIME", 0)
        CocosPrefs.instance
            .putInt("MEMBER_CENTER_PACKAGE_COUNTDOWN_TYPE", 100)
    }

    /**
     * @param endTime 倒计时结束时间
     * @param type 倒计时类型，300是分群，200是加送套餐
     */
    fun setCountDownEndTime(endTime: Long, type: Int) {
        log("setCountDownEndTime:$endTime,type is $type,data is ${formatTime(endTime)}，minCountDownEndTime:$countDownEndTime" +
                " ,data is ${formatTime(countDownEndTime)}")
        // A past or present end time is ignored, and the stored countdown is kept.
        if (endTime <= System.currentTimeMillis()) {
            log("设置的时间小于等于当前时间，不进行设置")
            return
        }
        //只保留更早结束的倒计时
        getCountDownEndTime()
        if (countDownEndTime != 0L) {
            // Example: stored end 5h away, new end 10h away is rejected; a new end 3h away
            // replaces it together with its type.
            if (endTime > countDownEndTime) {
                log("设置的时间大于当前时间，不进行设置")
                return
            }
        }
        countDownEndTime = endTime
        countDownType = type
        CocosPrefs.instance
            .putLong("MEMBER_CENTER_PACKAGE_COUNTDOWN_END_TIME", countDownEndTime)
        CocosPrefs.instance
            .putInt("MEMBER_CENTER_PACKAGE_COUNTDOWN_TYPE", countDownType)
        log("当前最短倒计时：${formatTime(countDownEndTime)} ，类型：$countDownType")

    }

    private fun log(message: String) {
        LogUtil.d("CountDownManager", message)
    }

    fun getRemainingTime(): Long {

        // A hidden or missing countdown comes back as 0, which is below now, so the result is 0.
        val countDownTime = getCountDownEndTime()
        if (countDownTime <= System.currentTimeMillis()) {
            log("倒计时已结束，返回0")
            return 0
        }
        val result = countDownTime - System.currentTimeMillis()
        log("getCountDownTime:${formatTime(countDownTime)}，nowTime：${System.currentTimeMillis()}" +
                "，remainTime:$result")
        // Recomputed with a fresh clock read, so it can differ by a few ms from the logged value.
        return countDownTime - System.currentTimeMillis()
    }
}
