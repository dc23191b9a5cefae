/*
 * Declares the phone-number change steps a module supplies: sending captchas, checking a captcha,
 * and submitting the new phone with a code and token. Every result flows through callbacks;
 * DEFAULT fails each step immediately.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description： ("更换绑定手机号的业务子类实现")
 */
interface IChangePhoneBusiness {


    /**
     * Unlike sendUpdatePhoneCaptcha, this takes no phone and its failure message may be null.
     */
    fun sendAccountCaptcha(funSuccess: (() -> Unit)?, funFail: ((msg: String?) -> Unit)?)

    fun sendUpdatePhoneCaptcha(phone: String, funSuccess: (() -> Unit)?, funFail: ((msg: String) -> Unit)?)


    /**
     * 验证短信验证码
     */
    fun checkCaptchaNo(captchaNo: String, funSuccess: () -> Unit, funFail: (String) -> Unit)


    /**
     * 更换用户绑定手机号
     */
    fun changeAccountPhone(phone: String, code: String, token: String, funSuccess: (uid: String) -> Unit, funFail: (String) -> Unit)


    object DEFAULT : IChangePhoneBusiness {
        override fun sendAccountCaptcha(funSuccess: (() -> Unit)?, funFail: ((msg: String?) -> Unit)?) {
            funFail?.invoke("未实现")
        }

        override fun sendUpdatePhoneCaptcha(phone: String, funSuccess: (() -> Unit)?, funFail: ((msg: String) -> Unit)?) {
            funFail?.invoke("未实现")
        }

        override fun checkCaptchaNo(captchaNo: String, funSuccess: () -> Unit, funFail: (String) -> Unit) {
            funFail("未实现")
        }


        // On success the callback receives a uid; DEFAULT never reaches it and passes a fixed
        // message to funFail.
        override fun changeAccountPhone(phone: String, code: String, token: String, funSuccess: (uid: String) -> Unit, funFail: (String) -> Unit) {
            funFail("未实现")
        }
    }
}
