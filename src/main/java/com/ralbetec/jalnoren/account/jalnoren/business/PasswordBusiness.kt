/*
 * Password setup, reset and change are exposed as a singleton. Each method validates input
 * locally, then sends the request through a new ModifyPersonalCenterPresenter created for that
 * call. Results come back through two callbacks: a validation message or the server's errMsg goes
 * to funFail, and a fixed message string goes to funSuccess. Reset also logs in automatically once
 * the server accepts the new password.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.personalcenter.mvp.persent.ModifyPersonalCenterPresenter
import com.ralbetec.jalnoren.account.base.interfaces.business.IPasswordBusiness
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.ModifyCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

object PasswordBusiness :
    IPasswordBusiness {

    override fun setupPassword(
        phone: String,
        code: String,
        newPassword: String,
        funSuccess: (String) -> Unit,
        funFail: (String) -> Unit
    ) {
        // check returns a message when input is invalid and null when it is valid; the early
        // return stops the request from being sent.
        AccountCheckUtil.check(phone, code, newPassword)?.run {
            funFail.invoke(this)
            return
        }
        // Arguments go in as phone, new password, code, which differs from this method's own
        // parameter order.
        ModifyPersonalCenterPresenter(null)
            .forgetPassword(phone, newPassword, code, object : ModifyCallback() {
                override fun modifySuccess() {
                    funSuccess.invoke("设置密码成功")
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    // super runs before funFail, so the base ModifyCallback error handling still
                    // applies.
                    super.fullErrorInfo(error)
                    funFail.invoke(error.errMsg)
                }
            })
    }

    override fun resetPassword(
        phone: String,
        code: String,
        newPassword: String,
        funSuccess: (String) -> Unit,
        funFail: (String) -> Unit
    ) {
        AccountCheckUtil.check(phone, code, newPassword)?.run {
            funFail.invoke(this)
            return
        }
        ModifyPersonalCenterPresenter(null)
            .forgetPassword(phone, newPassword, code, object : ModifyCallback() {
                // Every login outcome, including failure or an equipment limit, is reported
                // through funSuccess, since the reset has already succeeded. funFail is reached
                // here only for validation or server errors.
                override fun modifySuccess() {
                    super.modifySuccess()
                    //重置成功以后,自动登录
                    LoginBusiness.login(phone, newPassword, funSuccess = {
                        funSuccess.invoke("重置密码成功")
                    }, funFail = {
                        funSuccess.invoke("重置密码成功,请手动登录")
                    }, funEquipmentLimit = {
                        funSuccess.invoke("重置密码成功,请手动登录")
                    })
                }


                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    funFail.invoke(error.errMsg)
                }
            })
    }

    override fun updatePassword(
        phone: String,
        oldPwd: String,
        newPwd: String,
        funSuccess: (String) -> Unit,
        funFail: (String) -> Unit
    ) {
        //校验参数
        AccountCheckUtil.checkPhone(phone)?.run {
            funFail.invoke(this)
            return
        }
        // This check runs only after the phone check passes, so only the first failing message is
        // reported.
        AccountCheckUtil.checkPwd(oldPwd, newPwd)?.run {
            funFail.invoke(this)
            return
        }
        ModifyPersonalCenterPresenter(null)
            .changePwd(oldPwd, newPwd, object : ModifyCallback() {
                override fun modifySuccess() {
                    super.modifySuccess()
                    funSuccess.invoke("修改密码成功")
                }

                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    funFail.invoke(error.errMsg)
                }
            })
    }
}
