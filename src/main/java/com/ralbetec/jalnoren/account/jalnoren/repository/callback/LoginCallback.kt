/*
 * Adds login events to the logging base callback. loginSuccess cancels the QR-code flow through
 * QrCodeBusiness, then passes AccountBusiness.loginStateChange a block that calls
 * allDataUpdateSuccess. Subclasses that need work done after that block runs should override
 * allDataUpdateSuccess rather than loginSuccess. The remaining handlers only log, defer to the
 * base class, or do nothing.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILoginCallBack
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.QrCodeBusiness
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil

open class LoginCallback : CommonCallback(), ILoginCallBack {

    /**
     * Reached here only through the block given to loginStateChange in loginSuccess; the default
     * only logs.
     */
    open fun allDataUpdateSuccess(userBean: UserBean) {
        LogManager.logCallback("loginSuccess allDataUpdateSuccess")
    }

    override fun loginSuccess(userBean: UserBean) {
        LogManager.logCallback("loginSuccess userBean:${JsonUtil.toJson(userBean)}")
        QrCodeBusiness.cancel()
        // allDataUpdateSuccess runs only if and when loginStateChange invokes this block, not
        // directly from loginSuccess.
        AccountBusiness.loginStateChange {
            allDataUpdateSuccess(userBean)
        }
    }

    override fun needBindPhone() {
        LogManager.logCallback("needBindPhone")
    }

    override fun unRegister(message: String) {
        LogManager.logCallback("unRegister message:$message")
    }

    override fun accountApplyDelete(errMsg: String) {
        LogManager.logCallback("accountApplyDelete errMsg:$errMsg")
    }

    override fun needSmsCodeCheckLogin() {
        super.needSmsCodeCheckLogin()
    }

    override fun seviceDeleting(errMsg: String) {

    }
}
