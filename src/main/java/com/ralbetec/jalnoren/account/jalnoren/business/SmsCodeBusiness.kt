/*
 * Sends an SMS captcha after checking the phone number locally. A non-null message from checkPhone
 * goes straight to funFail, and no request is made. Otherwise each call creates its own presenter
 * and forwards the callback's result to the optional lambdas.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.SmsCodeCallback
import com.ralbetec.jalnoren.account.base.interfaces.business.ISmsCodeBusiness
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object SmsCodeBusiness :ISmsCodeBusiness{
    override  fun sendCode(phone: String, captchaCount: Int,funSuccess: ((String?) -> Unit)?, funFail: ((String) -> Unit)?) {
        // psw is only another name for phone.
        val psw = phone
        val errorMessage = AccountCheckUtil.checkPhone(psw)
        if (errorMessage != null) {
            funFail?.invoke(errorMessage)
            return
        }
        // A new presenter is made on every call and is not kept or destroyed here.
        val personalCenterPresenter = SmsCodePersonalCenterPresenter(null)
        personalCenterPresenter.sendSmsCaptcha(phone, captchaCount,
            object : SmsCodeCallback() {
                override fun sendSmsCodeSuccess(info: String?) {
                    // The base handling runs before the lambda, and a null funSuccess simply drops
                    // the result.
                    super.sendSmsCodeSuccess(info)
                    funSuccess?.invoke(info)
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    // funFail receives only errMsg from the ErrorEntity.
                    funFail?.invoke(error.errMsg)
                }
            })
    }
}
