/*
 * Declares sending an SMS verification code to a phone number, with a count parameter and optional
 * callbacks. DEFAULT only reports failure, and only when funFail is given.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description:验证码接口类
 */
interface ISmsCodeBusiness {
    /**
     * 发送验证码
     */
    fun sendCode(phone: String, captchaCount: Int, funSuccess: ((message: String?) -> Unit)?, funFail: ((message: String) -> Unit)?)

    object DEFAULT : ISmsCodeBusiness {
        override fun sendCode(phone: String, captchaCount: Int, funSuccess: ((message: String?) -> Unit)?, funFail: ((message: String) -> Unit)?) {
            funFail?.invoke("未实现")
        }
    }
}
