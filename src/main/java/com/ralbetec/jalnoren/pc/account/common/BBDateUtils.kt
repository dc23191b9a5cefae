package com.ralbetec.jalnoren.pc.account.common

import java.util.Calendar

/**
 * Date helpers of the baby-profile date wheels.
 */
object BBDateUtils {

    /**
     * The number of days of the month (1-12) of the year, e.g. 29 for 2020-02.
     */
    @JvmStatic
    fun calculateDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }
}
