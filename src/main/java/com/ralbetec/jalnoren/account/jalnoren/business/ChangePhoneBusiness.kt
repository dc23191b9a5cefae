/*
 * Runs the phone-number change steps by wrapping presenter calls in callback adapters that turn
 * their results into plain lambdas. Each step that takes input first validates it with
 * AccountCheckUtil; a non-null message goes to the failure lambda and the method returns without
 * contacting the presenter. Otherwise a new presenter is built with a null argument for that
 * single call, and its anonymous callback forwards either success or the ErrorEntity's errMsg.
 * changeAccountPhone is documented as the final step, submitting the new number with its code and
 * a token.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.SmsCodePersonalCenterPresenter
import com.ralbetec.jalnoren.account.base.interfaces.business.IChangePhoneBusiness
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.SmsCodeCallback
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 *  修改手机号业务层
 */
object ChangePhoneBusiness : IChangePhoneBusiness {

    /**
     * 修改手机号 向当前账号发送验证码
     * @param funSuccess Function0<Unit>
     * @param funFail Function1<String, Unit>
     */
    override fun sendAccountCaptcha(
        funSuccess: (() -> Unit)?,
        funFail: ((error: String?) -> Unit)?
    ) {
        // The current account's captcha needs no input check, so this goes straight to the
        // presenter; funSuccess and funFail are optional and are skipped when null.
        SmsCodePersonalCenterPresenter(null).sendAccountCaptcha(object :
            SmsCodeCallback() {
            override fun sendSmsCodeSuccess(info: String?) {
                // Each override calls super first, so whatever the base callback does still runs
                // before the caller's lambda.
                super.sendSmsCodeSuccess(info)
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                // Only errMsg from the ErrorEntity is handed to the caller.
                funFail?.invoke(error.errMsg)
            }
        })
    }

    /**
     * 修改手机号 向新手机号发送验证码
     * @param phone String
     * @param funSuccess Function0<Unit>
     * @param funFail Function1<String, Unit>
     */
    override fun sendUpdatePhoneCaptcha(
        phone: String,
        funSuccess: (() -> Unit)?,
        funFail: ((String) -> Unit)?
    ) {
        // checkPhone returns null when the number passes and an error message otherwise; in the
        // failing case the message goes to funFail and no code is requested.
        val check = AccountCheckUtil.checkPhone(phone)
        if (check != null) {
            funFail?.invoke(check)
            return
        }
        SmsCodePersonalCenterPresenter(null).sendUpdatePhoneCaptcha(phone, object :
            SmsCodeCallback() {
            override fun sendSmsCodeSuccess(info: String?) {
                super.sendSmsCodeSuccess(info)
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail?.invoke(error.errMsg)
            }
        })
    }

    /**
     * 修改手机号 校验验证码
     * @param captchaNo String
     * @param funSuccess Function0<Unit>
     * @param funFail Function1<String, Unit>
     */
    override fun checkCaptchaNo(captchaNo: String, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        // Unlike the two send methods, both lambdas here are non-null, so they are invoked without
        // safe calls.
        val check = AccountCheckUtil.checkVerifyCode(captchaNo)
        if (check != null) {
            funFail(check)
            return
        }
        SmsCodePersonalCenterPresenter(null).checkCaptchaNo(captchaNo, object : SmsCodeCallback() {
            // Success for a check arrives through smsCheckPass, not sendSmsCodeSuccess; overriding
            // the other hook would leave funSuccess never called.
            override fun smsCheckPass() {
                super.smsCheckPass()
                funSuccess()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                funFail(error.errMsg)
            }
        })
    }


    /**
     * 修改手机号最后一步 提交新手机号
     * @param phone String
     * @param code String
     * @param token String
     * @param funSuccess Function1<String, Unit>
     * @param funFail Function1<String, Unit>
     */
    override fun changeAccountPhone(
        phone: String,
        code: String,
        token: String,
        funSuccess: (msg: String) -> Unit,
        funFail: (error: String) -> Unit
    ) {
        // Only the length of the new number is checked here, through checkPhoneLength, whereas
        // sendUpdatePhoneCaptcha uses checkPhone.
        val checkPhone = AccountCheckUtil.checkPhoneLength(phone)
        if (checkPhone != null) {
            funFail(checkPhone)
            return
        }

        // The phone is checked before the code, so when both are invalid the caller sees only the
        // phone message.
        val checkCode = AccountCheckUtil.checkVerifyCode(code)
        if (checkCode != null) {
            funFail(checkCode)
            return
        }

        // The presenter takes phone, token, code, which differs from this method's own parameter
        // order of phone, code, token.
        ModifyPersonalCenterPresenter(null).changeAccountPhone(
            phone, token, code,
            object : ModifyCallback() {
                override fun modifySuccess() {
                    super.modifySuccess()
                    // funSuccess always receives this fixed message, because modifySuccess
                    // supplies none.
                    funSuccess("更改绑定成功")
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    funFail(error.errMsg)
                }
            })
    }


}
