/*
 * Holds a baby's profile and any nickname or avatar still under review. It derives sex flags from
 * a numeric code. It computes an age in whole years from a birthday given in epoch milliseconds.
 * The years text is empty when birthday is 0 or less, and otherwise is the age followed by a fixed
 * suffix.
 */
package com.ralbetec.jalnoren.account.base.bean

import java.util.Calendar
import java.util.Date

class BabyInfoBean {
    /**
     * 宝宝ID
     */
    var babyID: Long = 0
    var name: String? = null
    /**
     * Only 1 and 2 count as a set sex. 0 or any other value makes isNotSetSex true.
     */
    var sex = 0 //性别，1-男，2-女，其他为未设置
    var birthday: Long = 0
    var avatarUrl: String? = null

    var nickNameStatus: Int = 0   //宝宝昵称审核状态
    var reviewNickName: String? = null  //审核的昵称
    var avatarStatus: Int = 0 //宝宝头像审核状态
    var reviewAvatarUrl: String? = null //审核的头像路径

    fun isNotSetSex(): Boolean {
        return !isBoy && !isGirl
    }

    val isBoy: Boolean
        get() = 1 == sex

    val isGirl: Boolean
        get() = 2 == sex

    fun setToBoy() {
        sex = 1
    }

    fun setToGirl() {
        sex = 2
    }


    /**
     * 根据生日信息返回当前年龄
     */
    val years: String
        get() = if (birthday > 0) calculateAge(birthday).toString() + "周岁" else ""

    /**
     * 根据生日时间计算年龄
     */
    fun calculateAge(currentTime: Long): Int {
        // The argument is the birth instant in epoch milliseconds, which years passes as birthday.
        // A value of 0 skips the calculation and returns 0.
        var age = 0
        if (currentTime != 0L) {
            // Both calendars use the device's default time zone, so the calendar day of the birth
            // instant can shift with the zone.
            val calendarNow = Calendar.getInstance()
            //当前年
            val nowYear = calendarNow[Calendar.YEAR]
            //当前月
            val nowMonth = calendarNow[Calendar.MONTH] + 1
            //当前日
            val nowDay = calendarNow[Calendar.DAY_OF_MONTH]

            val calendarBirth = Calendar.getInstance()
            calendarBirth.time = Date(currentTime)
            val birthYear = calendarBirth[Calendar.YEAR]
            val birthMonth = calendarBirth[Calendar.MONTH] + 1
            val birthDay = calendarBirth[Calendar.DAY_OF_MONTH]
            age = nowYear - birthYear
            //根据月、日判断是否需要减一岁
            if (nowMonth <= birthMonth) {
                if (nowMonth == birthMonth) { // 如果月一样，则需要判断当前日，如果当前日小于生日，则要将年龄减一
                    if (nowDay < birthDay) age--
                } else {     // 如果当前月小于生日月，则年龄还需要减一
                    age--
                }
            }
        }
        // A birthday in the future gives a negative difference, which is clamped to 0.
        return if (age < 0) 0 else age
    }
}
