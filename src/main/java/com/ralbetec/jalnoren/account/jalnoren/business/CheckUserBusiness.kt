/*
 * Keeps the signed-in account in sync with the server, and when nobody is logged in it tries a
 * one-time sign-in with a shared account saved in local storage. Both public sync methods first
 * check AccountUserData.isLogin. If no user is logged in, they start synLoginStatus and report
 * failure at once. Otherwise they run an automatic login through LoginPersonalCenterPresenter and
 * turn its callbacks into the optional success and fail lambdas, sending a login-state analytics
 * event on either outcome. Only synAccountData retries, and at most once, after the server
 * redirects to another domain.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.jalnoren.account.jalnoren.analysis.LoginAnalytics
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.account.jalnoren.manager.RequestManager
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.storage.DataStorage
import com.ralbetec.jalnoren.account.core.analysis.CommonAnalytics
import com.ralbetec.jalnoren.account.core.bean.UserInfoBean
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.network.bean.ErrorEntity

internal object CheckUserBusiness {
    /**
     * Entry point that starts a sync with the single domain-redirect retry still allowed.
     */
    fun synAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        synAccountData(funSuccess, funFail, true)
    }

    /**
     * The recursive retry passes isFirst = false, so a second redirect error falls through to
     * failure and recursion stops after one retry.
     */
    fun synAccountData(funSuccess: (() -> Unit)?, funFail: (() -> Unit)?, isFirst: Boolean) {
        LogManager.logCallback("synAccountData")
        if (!AccountUserData.isLogin) {
            //登录校验异常，再判断是否有有效分享账号
            synLoginStatus()
            // Failure is reported right away, even when synLoginStatus has just started a
            // shared-account sign-in, so the caller never sees that sign-in's result.
            funFail?.invoke()
            return
        }

        LoginPersonalCenterPresenter(null).loginAuto(object : LoginCallback() {
            override fun allDataUpdateSuccess(userBean: UserBean) {
                super.allDataUpdateSuccess(userBean)
                LoginAnalytics.sendAccountLoginState()
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                //校验异常时的重定向地址
                if (TextUtils.equals(error.errType, "RedirectDomain") && isFirst) { //重新请求一次
                    try {
                        var data = JsonUtil.fromJson(error.message, UserBean::class.java)?.domain
                        // The retry needs a non-empty domain and a true result from
                        // setDomainSuffix; the return skips the failure callback, so the caller
                        // hears only from the second attempt.
                        if (!data.isNullOrEmpty() && RequestManager.setDomainSuffix(data)) { //二次请求
                            synAccountData(funSuccess, funFail, false)
                            return
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                LoginAnalytics.sendAccountLoginState()
                funFail?.invoke()
            }
        })

    }

    /**
     * source is passed only to the refresh analytics event; the login check and callbacks match
     * synAccountData, except that this method never retries on redirect.
     */
    fun synUserInfo(source: String?, funSuccess: (() -> Unit)?, funFail: (() -> Unit)?) {
        LogManager.logCallback("synUserInfo")
        if (!AccountUserData.isLogin) {
            //登录校验异常，再判断是否有有效分享账号
            synLoginStatus()
            funFail?.invoke()
            return
        }

        CommonAnalytics.sendRefreshUserInfo(source)
        LoginPersonalCenterPresenter(null).loginAuto(object : LoginCallback() {
            // On a fresh login this override does not call super; it calls allDataUpdateSuccess
            // itself from the loginStateChange callback, so funSuccess fires only after the state
            // change completes.
            override fun loginSuccess(userBean: UserBean) {
                //关闭二维码窗口

                QrCodeBusiness.cancel()
                AccountBusiness.loginStateChange(false) {
                    allDataUpdateSuccess(userBean)
                }

            }

            override fun allDataUpdateSuccess(userBean: UserBean) {
                super.allDataUpdateSuccess(userBean)
                LoginAnalytics.sendAccountLoginState()
                funSuccess?.invoke()
            }

            override fun fullErrorInfo(error: ErrorEntity) {
                super.fullErrorInfo(error)
                LoginAnalytics.sendAccountLoginState()
                funFail?.invoke()
            }
        })
    }

    private fun synLoginStatus() {
        DataStorage.initData()
        val jsonData = DataStorage.readData("0001")
        //有线上分享账号
        val onLineUser =
            if (!TextUtils.isEmpty(jsonData)) JsonUtil.fromJson(
                jsonData,
                UserInfoBean::class.java
            ) else null
        // The sign-in runs asynchronously, while the stored entry is emptied as soon as the call
        // starts, so the shared account is used up whether the sign-in succeeds or fails.
        if (onLineUser != null) {
            LoginPersonalCenterPresenter(null).loginShareSign(
                onLineUser.account_id,
                onLineUser.account_sign_type,
                onLineUser.account_sign,
                object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        LoginAnalytics.sendAccountLoginState()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        LoginAnalytics.sendAccountLoginState()

                    }
                })

            //只使用一次
            DataStorage.writeData("0001", "")
        } else {
            //无账号,埋点
            LoginAnalytics.sendAccountLoginState()
        }
    }

}
