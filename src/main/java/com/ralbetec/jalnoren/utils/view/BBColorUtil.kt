/*
 * Checks and normalises hex color strings. isValidColorCode accepts '#' followed by exactly 3, 6
 * or 8 hex digits. convertToDigitColor doubles each digit of a four-character '#' code, so "#f0a"
 * becomes "#ff00aa", and returns any other input unchanged.
 */
package com.ralbetec.jalnoren.utils.view

import kotlin.jvm.JvmStatic

object BBColorUtil {


    /**
     * 验证十六进制颜色
     */
    @JvmStatic
    fun isValidColorCode(colorCode: String): Boolean {
        return colorCode.matches(Regex("^#([A-Fa-f0-9]{8}|[A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$"))
    }

    /**
     * 将 3 位颜色代码统一转为 6 位
     */
    @JvmStatic
    fun convertToDigitColor(digitColor: String): String {
        if (digitColor.length == 4 && digitColor[0] == '#') {
            val red = digitColor[1].toString() + "" + digitColor[1]
            val green = digitColor[2].toString() + "" + digitColor[2]
            val blue = digitColor[3].toString() + "" + digitColor[3]
            return "#$red$green$blue"
        }
        return digitColor
    }
}
