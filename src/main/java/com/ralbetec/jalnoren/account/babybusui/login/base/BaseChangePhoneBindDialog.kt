/*
 * Base for a dialog that binds a new phone number. sendCode starts the shared SendCodeUtil
 * countdown, which drives the overridable changeCodeText, and asks ChangePhoneBusiness for a
 * captcha. bindNewPhone submits the phone, code and token while a loading dialog is shown, toasts
 * the result and reports it to the optional listener. It closes the dialog only on success.
 * dismiss releases the countdown before closing and then tells the listener.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context
import com.ralbetec.jalnoren.account.jalnoren.business.ChangePhoneBusiness
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.core.utils.SendCodeUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

abstract class BaseChangePhoneBindDialog(context: Context, var listener: IChangePhoneListener?) : BaseDialog(context) {

    val loadingDialog = LoadingDialog(context)

    /**
     * 绑定新手机号
     */
    fun bindNewPhone(phone: String, code: String, token: String) {
        loadingDialog.show("更改中")
        ChangePhoneBusiness.changeAccountPhone(phone, code, token, {
            ToastUtil.showToastLong(it)
            loadingDialog.dismiss()
            listener?.success()
            dismiss()
        }, {
            loadingDialog.dismiss()
            ToastUtil.showToastLong(it)
            listener?.fail(it)
        })
    }

    /**
     * 发送验证码
     * @param phone 待绑定的新手机号
     */
    fun sendCode(phone: String) {
        // The countdown starts before the request is sent, and the failure callback stops it, so a
        // failed send does not leave the user waiting out the countdown.
        SendCodeUtil.startCountdown(::changeCodeText)
        ChangePhoneBusiness.sendUpdatePhoneCaptcha(phone, null) {
            ToastUtil.showToastLong(it)
            SendCodeUtil.stopCountdown()
        }
    }

    override fun dismiss() {
        SendCodeUtil.release()
        super.dismiss()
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
