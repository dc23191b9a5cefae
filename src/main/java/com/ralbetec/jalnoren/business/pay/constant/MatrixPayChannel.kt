/*
 * Reads the enable flag of the matrix_Pay_Self_Channel_Switch config, logs it in debug builds, and
 * returns its negation.
 */
package com.ralbetec.jalnoren.business.pay.constant

import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper

/**
 * Desc 是否走矩阵支付渠道的开关逻辑
 */
object MatrixPayChannel {

    fun isMatrixPayChannel(): Boolean {
        val enable = ConfigManager.getInstance()
            .getConfig("matrix_Pay_Self_Channel_Switch", "enable", false)
        val message = "isMatrixPayChannel$enable"
        if (BBHelper.isDebug()) {
            LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("", message))
        }
        // Inverted on purpose of the caller's check: a missing or false switch gives true, while
        // enable=true returns false.
        return !enable
    }
}
