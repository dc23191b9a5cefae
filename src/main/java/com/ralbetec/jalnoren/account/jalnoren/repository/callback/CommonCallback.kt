/*
 * Base ICallBack whose handlers each write a log line through LogManager, with error entities
 * serialized by JsonUtil first. fullErrorInfo is the one handler that may do more: after logging,
 * it can log the user out through AccountBusiness.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.base.interfaces.callback.ICallBack
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * Open so subclasses can replace single handlers; a subclass that overrides fullErrorInfo without
 * calling super loses the automatic logout.
 */
open class CommonCallback : ICallBack {
    var loadingDialog: LoadingDialog? = null
    override fun showLoadingDialog() {
        LogManager.logCallback("showLoadingDialog")
    }

    override fun hideLoadingDialog() {
        LogManager.logCallback("hideLoadingDialog")
    }

    override fun fail(error: ErrorEntity) {
        LogManager.logCallback("fail ${JsonUtil.toJson(error)}")
    }

    override fun showToast(msg: String) {
        LogManager.logCallback("msg $msg")
    }

    override fun reLogin() {
        LogManager.logCallback("reLogin")
    }

    override fun needSmsCodeCheckLogin() {
        LogManager.logCallback("needSmsCodeCheckLogin")
    }

    override fun onAfter() {
        LogManager.logCallback("onAfter")
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        LogManager.logCallback("fullErrorInfo ${JsonUtil.toJson(error)}")
        // A login error logs the user out unless logout is intercepted
        if (!CommonAccountConfig.isLogoutInterceptor() && error.errType == "Login") {
            AccountBusiness.logout(error.errMsg)
        }
    }
}
