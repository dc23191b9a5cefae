/*
 * Treats both a successful logout and any reported error as a login-state change, calling
 * AccountBusiness.loginStateChange with no block in each case.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack
import com.ralbetec.jalnoren.account.jalnoren.business.AccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

open class LogoutCallback : CommonCallback(), ILogoutCallBack {
    override fun deleteAccountSuccess() {
        LogManager.logCallback("deleteAccountSuccess")
    }

    override fun logoutSuccess() {
        LogManager.logCallback("logoutSuccess")
        AccountBusiness.loginStateChange()
    }

    /**
     * Replaces the base handler without calling super, so errors here never reach the base
     * login-error logout; they only log and refresh state.
     */
    override fun fullErrorInfo(error: ErrorEntity) {
        LogManager.logCallback("fullErrorInfo ${JsonUtil.toJson(error)}")
        AccountBusiness.loginStateChange()
    }
}
