package com.ralbetec.jalnoren.utils.time

import com.ralbetec.jalnoren.utils.R
import com.ralbetec.jalnoren.utils.view.BBViewUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 时间工具类
 *
 */
class BBTimeUtil {

    companion object {
        /**
         * Milliseconds in a second.
         */
        const val SECOND = 1000L

        /**
         * Milliseconds in a minute.
         */
        const val MINUTE = SECOND * 60L

        /**
         * Milliseconds in a hour.
         */
        const val HOUR = MINUTE * 60L

        /**
         * Milliseconds in a day.
         */
        const val DAY = HOUR * 24L

        /**
         * Milliseconds in a week.
         */
        const val WEEK = DAY * 7L

        /**
         * 秒数转换为mm:ss,满一小时时为HH:mm:ss
         *
         * @param second
         * @return mm:ss
         */
        fun second2TimeString(second: Long): String? {
            val formatStr: String = BBViewUtil.getString(R.string.util_two_number)
            // Under one hour gives two fields, e.g. 3599 gives 59 and 59. From 3600 on there are
            // three fields, e.g. 3725 gives 1, 2 and 5. Negative input also takes the two-field
            // branch.
            if (second / 60 < 60) {
                return unitFormat(formatStr, second / 60) + ":" + unitFormat(formatStr, second % 60)
            } else {
                val hours: Long = second / 60 / 60
                // 100 hours and more (second >= 360000) return an empty string instead of a time.
                if (hours > 99) {
                    return ""
                }
                val minutes: Long = second / 60 % 60
                // Same as second % 60, since the whole hours and minutes are taken off.
                val seconds: Long = second - hours * 60 * 60 - minutes * 60
                return (unitFormat(formatStr, hours) + ":" + unitFormat(formatStr, minutes) + ":" + unitFormat(
                    formatStr,
                    seconds
                )
                        )
            }
        }

        private fun unitFormat(formatStr: String, value: Long): String? {
            return String.format(formatStr, value)
        }

        /**
         * 获取当前时间戳的格式化值
         *
         * @param format
         * @return 时间戳格式化值
         */
        fun getCurrentTime(
            format: String = DateFormatConstants.yyyyMMddHHmmss
        ): String {
            return getTime(format)
        }

        /**
         * 获取时间戳的格式化值
         *
         * @param format
         * @param time ms
         * @return 时间戳格式化值
         */
        fun getTime(
            format: String = DateFormatConstants.yyyyMMddHHmmss,
            time: Long = 0L
        ): String =
            SimpleDateFormat(format, Locale.getDefault()).run {
                // Zero or negative time means "now", so the epoch itself can never be formatted.
                if (time <= 0) {
                    format(Date())
                } else {
                    format(Date(time))
                }
            }

        /**
         * 比较两个时间的大小(必须是同一时间格式)
         *
         * @param startTime
         * @param endTime
         * @param format
         * @param isEquals 当parems为true时,endTime和startTime值相等返回tru;为false时返回false
         * @return Boolean
         */
        fun compareTwoTime(
            startTime: String,
            endTime: String,
            format: String = DateFormatConstants.yyyyMMdd,
            isEquals: Boolean = true
        ): Boolean {
            // Uses the default locale. An unparsable string returns false instead of throwing.
            val formatter = SimpleDateFormat(format)
            try {
                val date1 = formatter.parse(startTime)
                val date2 = formatter.parse(endTime)
                // With isEquals, equal times count as in order. Otherwise only a strictly later
                // endTime returns true.
                if (isEquals) {
                    if (date2.time >= date1.time) {
                        return true
                    }
                } else {
                    if (date2.time > date1.time) {
                        return true
                    }
                }
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 根据规定的时间格式计算两个时间点之间日期差值
         *
         * @param startTime
         * @param endTime
         * @param format
         * @return Int 几天
         */
        @Throws(ParseException::class)
        fun getDaysBetween(
            startTime: String,
            endTime: String,
            format: String = DateFormatConstants.yyyyMMdd
        ): Int {
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val startDate = sdf.parse(startTime)
            val startMillis = startDate?.time ?: 0
            val endDate = sdf.parse(endTime)
            val endMillis = endDate?.time ?: 0
            // Integer division truncates, e.g. 47 hours gives 1. An end before the start gives a
            // negative count. Dates are parsed in UTC, so every calendar day is 24 hours long and
            // daylight-saving changes do not shorten the count.
            return ((endMillis - startMillis) / DAY).toInt()
        }

        /**
         * 传入两个时间计算时间差值
         *
         * @param startTime 必须是毫秒
         * @param endTime 必须是毫秒
         * @return Int 几天
         */
        fun getDaysBetween(startTime: Long, endTime: Long): Int {
            return ((endTime - startTime) / DAY).toInt()
        }

        /**
         * 判断两个时间是否是同一天
         *
         * @param oldTime  旧的时间
         * @param newTime  新的时间
         * @return Boolean
         */
        fun isSameDay(
            oldTime: Long,
            newTime: Long
        ): Boolean {
            val oldCalender = Calendar.getInstance()
            oldCalender.timeInMillis = oldTime
            val newCalender = Calendar.getInstance()
            newCalender.timeInMillis = newTime
            // Both fields are needed because DAY_OF_YEAR repeats every year. Days are taken in the
            // default time zone.
            return oldCalender[Calendar.YEAR] == newCalender[Calendar.YEAR]
                    && oldCalender[Calendar.DAY_OF_YEAR] == newCalender[Calendar.DAY_OF_YEAR]
        }

    }

}
