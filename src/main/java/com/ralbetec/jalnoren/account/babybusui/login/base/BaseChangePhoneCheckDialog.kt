/*
 * Base for a dialog that checks a captcha for the current phone before it can be changed. sendCode
 * starts the SendCodeUtil countdown and asks ChangePhoneBusiness for a captcha. checkCode verifies
 * the entered code while a loading dialog is shown. show and dismiss report to the optional
 * listener, while closeDialog releases the countdown and closes without that report.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context
import com.ralbetec.jalnoren.account.jalnoren.business.ChangePhoneBusiness
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.core.utils.SendCodeUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

abstract class BaseChangePhoneCheckDialog(context: Context, var listener: IChangePhoneListener?) : BaseDialog(context) {

    val loadingDialog = LoadingDialog(context)

    /**
     * 检验验证码
     * @param phone 当前手机号
     * @param code 验证码
     * @param funSuccess 成功回调
     */
    fun checkCode(phone: String, code: String, funSuccess: (token: String) -> Unit) {
        loadingDialog.show("校验中")
        ChangePhoneBusiness.checkCaptchaNo(code, {
            loadingDialog.dismiss()
            // The entered code itself is passed to funSuccess as its token argument.
            funSuccess.invoke(code)
            // Closing through closeDialog skips listener?.dismiss, so a successful check reports
            // only through funSuccess.
            closeDialog()
        }, {
            loadingDialog.dismiss()
            ToastUtil.showToastLong(it)
            listener?.fail(it)
        })
    }

    /**
     * 发送验证码
     * @param phone 当前手机号
     */
    fun sendCode(phone: String) {
        SendCodeUtil.startCountdown(::changeCodeText)
        ChangePhoneBusiness.sendAccountCaptcha(null) {
            ToastUtil.showToastLong(it)
            SendCodeUtil.stopCountdown()
        }
    }

    /**
     * 在执行dismiss时，释放资源
     */
    fun closeDialog() {
        SendCodeUtil.release()
        super.dismiss()
    }

    override fun show() {
        super.show()
        listener?.show()
    }

    override fun dismiss() {
        closeDialog()
        listener?.dismiss()
    }

    /**
     * 倒计时
     * @param isEnabled 是否可点击获取验证码
     * @param text 文案
     */
    open fun changeCodeText(isEnabled: Boolean, text: String) {
    }

}
