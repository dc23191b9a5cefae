package com.ralbetec.jalnoren.pc.fragment.appsetting.interfaces

/**
 * Told the time string the user picked in a time list (SelectTimeAdapter, TimeSelectPopupWindow).
 */
interface SelectTimeInterface {

    fun selectTime(values: String)
}
