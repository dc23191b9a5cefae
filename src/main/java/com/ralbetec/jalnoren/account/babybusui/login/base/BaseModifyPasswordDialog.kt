/*
 * Base for a dialog that changes a password. updatePassword sends the phone, old password and new
 * password through PasswordBusiness while a loading dialog is shown. It toasts the outcome,
 * reports it to the optional listener and closes the dialog only on success. show and dismiss wrap
 * the dialog in PasswordDialogCallback page events and pass both on to the listener.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context
import com.ralbetec.jalnoren.account.jalnoren.business.PasswordBusiness
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.core.PasswordDialogCallback
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

abstract class BaseModifyPasswordDialog(context: Context, var listener: IModifyPasswordListener?) : BaseDialog(context) {
    val loadingDialog = LoadingDialog(context)

    /**
     * 修改密码
     */
    fun updatePassword(phone: String, oldPwd: String, newPwd: String) {
        loadingDialog.show("修改中")
        PasswordBusiness.updatePassword(phone, oldPwd, newPwd, {
            ToastUtil.showToastLong("修改成功")
            loadingDialog.dismiss()
            listener?.success()
            dismiss()
        }, {
            ToastUtil.showToastLong(it)
            listener?.fail(it)
            loadingDialog.dismiss()
        })
    }

    override fun show() {
        // onPageShow fires before the window appears and onPageHide fires after it is gone, so the
        // page events cover the whole time the dialog is visible.
        PasswordDialogCallback.onPageShow()
        super.show()
        listener?.show()
    }

    override fun dismiss() {
        super.dismiss()
        PasswordDialogCallback.onPageHide()
        listener?.dismiss()
    }

}
