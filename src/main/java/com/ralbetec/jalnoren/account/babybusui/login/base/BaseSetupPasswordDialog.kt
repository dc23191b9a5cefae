/*
 * Base for a dialog that sets or resets a password with a phone number and SMS code. sendCode
 * starts a countdown and requests a code; setupPassword then submits phone, code and new password
 * behind a loading dialog. Results reach the optional listener, and show/dismiss also notify
 * PasswordDialogCallback.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context
import com.ralbetec.jalnoren.account.jalnoren.business.PasswordBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.SmsCodeBusiness
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener
import com.ralbetec.jalnoren.account.core.PasswordDialogCallback
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.core.utils.SendCodeUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 功能描述：设置/重置密码弹窗
 */
public abstract class BaseSetupPasswordDialog(
    context: Context, var listener: ISetupPasswordListener?
) : BaseDialog(context) {

    val loadingDialog = LoadingDialog(context)
    /**
     * Incremented before each request, so the first sendCode passes 1.
     */
    var captchaCount: Int = 0

    public fun setupPassword(phone: String, code: String, new_password: String) {
        loadingDialog.show("设置中")
        PasswordBusiness.setupPassword(phone,code,new_password,{
            loadingDialog.dismiss()
            ToastUtil.showToastLong(it)
            listener?.success()
            // Only success closes the dialog; on failure it stays open.
            dismiss()
        }){
            loadingDialog.dismiss()
            listener?.fail(it)
            ToastUtil.showToastLong(it)
        }
    }

    public fun sendCode(phone: String) {
        // The countdown starts before the request, and the failure callback stops it.
        SendCodeUtil.startCountdown { enabled, countDownText ->
            changeCodeText(enabled, countDownText)
        }
        SmsCodeBusiness.sendCode(phone, ++captchaCount, {
            ToastUtil.showToastLong(it)
        }) {
            SendCodeUtil.stopCountdown()
            ToastUtil.showToastLong(it)
        }
    }

    /**
     * Gets each countdown tick; empty here, subclasses may override it.
     */
    open fun changeCodeText(isEnabled: Boolean, text: String) {

    }

    override fun show() {
        PasswordDialogCallback.onPageShow()
        super.show()
        listener?.show()
    }

    override fun dismiss() {
        // The countdown is released before the dialog closes.
        SendCodeUtil.release()
        super.dismiss()
        PasswordDialogCallback.onPageHide()
        listener?.dismiss()
    }
}
