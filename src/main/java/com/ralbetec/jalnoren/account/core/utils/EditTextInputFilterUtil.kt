package com.ralbetec.jalnoren.account.core.utils

import android.text.InputFilter

/**
 * 输入框的输入限制
 */
object EditTextInputFilterUtil {

    /**
     * 密码最长16位
     */
    private const val MAX_LENGTH = 16

    @JvmStatic
    fun getLengthFilter(): InputFilter = InputFilter.LengthFilter(MAX_LENGTH)
}
