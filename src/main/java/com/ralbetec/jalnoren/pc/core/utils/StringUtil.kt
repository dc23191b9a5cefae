/*
 * String helpers for display text: a width-weighted length count, zero padding, pixel-based
 * truncation for a TextView, phone-number masking and numeric parsing. Each method stands alone,
 * and none of them keeps state.
 */
package com.ralbetec.jalnoren.pc.core.utils

import android.widget.TextView

/**
 * @desc   : 字符串处理工具类
 */
object StringUtil {

    /**
     * 计算字符串长度（中英混合）
     */
    fun chineseLength(value: String): Int {
        var valueLength = 0
        //获取一个Unicode范围的正则表达式,两个字节
        val chinese = "[\u4e00-\u9fa5]"
        //获取字段值的长度，if判断如果是两个字节的就长度+2;如果是一个字节的字符长度+1
        for (i in value.indices) {
            val temp = value.substring(i, i + 1)
            // Each UTF-16 char counts 2 if it lies in U+4E00–U+9FA5 and 1 otherwise, so "ab中"
            // gives 1 + 1 + 2 = 4.
            valueLength += if (temp.matches(chinese.toRegex())) 2 else 1
        }
        return valueLength
    }

    /**
     * 对一位数做补 0 操作
     *
     * @param number 需填充的数字
     * @return 进行填充操作后的字符串
     */
    fun fillZero(number: Int): String {
        // Only values below 10 get a "0" prefix: 7 gives "07" and 12 gives "12".
        return (if (number < 10) {
            StringBuilder("0")
        } else {
            StringBuilder()
        }).append(number).toString()
    }

    /**
     * 根据TextView宽度截取最大文本长度，用于裁切文本时使用（默认取textview的maxWidth）
     */
    fun getMaxText(textView: TextView, text: String?): String? {
        if (text == null || text.isEmpty()) return text
        return getMaxText(textView, text, 1.0f * textView.maxWidth)
    }

    /**
     * 根据TextView宽度截取最大文本长度，用于裁切文本时使用
     */
    fun getMaxText(textView: TextView, text: String?, maxWidth: Float): String? {
        if (text == null || text.isEmpty()) return text
        val paint = textView.paint
        // Text narrower than maxWidth is kept whole. Otherwise characters are added one at a time,
        // and the loop stops before the first one that would push the measured width past
        // maxWidth.
        return if (paint.measureText(text) < maxWidth) {
            text
        } else {
            val array = text.toCharArray()
            val sb = StringBuilder()
            for (c in array) {
                if (paint.measureText(sb.toString() + c.toString()) > maxWidth) {
                    return sb.toString()
                }
                sb.append(c)
            }
            sb.toString()
        }
    }

    // 手机号码加密
    fun mobileEncrypt(mobile: String?): String? {
        return if (mobile == null || mobile.isEmpty() || mobile.length != 11) {
            mobile
        } else mobile.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "\$1****\$2")
    }

    /**
     * 去除字符串前面的0
     */
    fun trimZero(text: String?): Int {
        if (text == null || text.isEmpty()) return 0
        try {
            // Only one leading "0" is removed, and toInt accepts further leading zeros anyway, so
            // "0012" gives 12. Any text that does not parse returns 0.
            val s = if (text.startsWith("0")) {
                //从第二位起截取字符串
                text.substring(1)
            } else {
                text
            }
            return s.toInt()
        } catch (e: Exception) {

        }
        return 0
    }

}
