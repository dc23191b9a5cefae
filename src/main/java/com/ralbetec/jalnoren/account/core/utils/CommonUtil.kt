package com.ralbetec.jalnoren.account.core.utils

import java.util.regex.Pattern

/**
 * 帐号界面通用工具：防重复点击、密码格式校验
 */
object CommonUtil {

    /**
     * 帐号界面所有按钮共用一个点击记录
     */
    private const val CLICK_ID = "account_common_click"

    /**
     * 密码由8-16位字母数字和特殊符号组成
     */
    private const val PASSWORD_REGEX = "^[A-Za-z0-9\\p{Punct}]{8,16}$"

    /**
     * 是否为重复点击（与上一次被响应的点击间隔不超过800毫秒）
     */
    @JvmStatic
    fun isFastDoubleClick(): Boolean {
        return FastDoubleClickUtil.isFastDoubleClick(CLICK_ID)
    }

    /**
     * 密码是否符合格式
     */
    @JvmStatic
    fun matcher(password: String?): Boolean {
        if (password == null) return false
        return Pattern.compile(PASSWORD_REGEX).matcher(password).matches()
    }
}
