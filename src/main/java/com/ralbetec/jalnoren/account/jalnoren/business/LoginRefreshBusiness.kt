/*
 * Refreshes the logged-in user's data through RefreshPersonalCenterPresenter and turns the result
 * into optional success or fail lambdas, failing at once when no user is logged in.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRefreshCallBack
import com.ralbetec.android.account.personalcenter.mvp.persent.RefreshPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.network.bean.ErrorEntity

internal object LoginRefreshBusiness {

    fun loginRefres(funSuccess: (() -> Unit)?, funFail : (() -> Unit)?) {
        if (!AccountUserData.isLogin) {
            funFail?.invoke()
            return
        }

        // Created with a null argument, so no view receives the loading or toast callbacks
        // implemented below.
        val presenter = RefreshPersonalCenterPresenter(null)
        presenter.loginRefresh(object : IRefreshCallBack {
            override fun refreshVipSuccess(userBean: UserBean?) {
                funSuccess?.invoke()
            }

            // Only refreshVipSuccess and fullErrorInfo reach the caller; the remaining overrides,
            // including fail and reLogin, are empty, so those events invoke neither lambda.
            override fun fullErrorInfo(error: ErrorEntity?) {
                funFail?.invoke()
            }

            override fun showLoadingDialog() {
            }

            override fun hideLoadingDialog() {
            }

            override fun reLogin() {
            }

            override fun needSmsCodeCheckLogin() {
            }

            override fun onAfter() {
            }

            override fun fail(error: ErrorEntity?) {
            }

            override fun showToast(msg: String?) {
            }
        })
    }
}
