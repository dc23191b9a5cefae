/*
 * Implements the account login, SMS login, token auto-login, third-party bind and logout flows as
 * a singleton that checks inputs locally and then hands the request to a new personal-center
 * presenter with an anonymous callback. Each login flow maps the presenter's callbacks onto the
 * caller's lambdas: the data-update success callback goes to funSuccess, and the error callback
 * goes to funFail with the server message. Logout races the presenter's two outcomes against a 100
 * ms timer. A shared flag makes sure only the first of these finishes the logout, and that finish
 * passes through processInterceptors.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import android.text.TextUtils
import com.ralbetec.android.account.base.bean.UserBean
import com.ralbetec.android.account.base.BBAccountCenter
import com.ralbetec.android.account.personalcenter.bean.LoginReq
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.account.personalcenter.mvp.persent.LogoutPersonalCenterPresenter
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LoginCallback
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.LogoutCallback
import com.ralbetec.jalnoren.account.base.interfaces.business.ILoginBusiness
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.network.bean.ErrorEntity
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * Description : 登录
 */
object LoginBusiness:ILoginBusiness {
    /**
     * 帐号密码登录
     */
    override fun login(
        phone: String,
        password: String,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit,
        funEquipmentLimit: () -> Unit
    ) {
        // Local validation comes first; a non-null message is reported through funFail and no
        // request is made.
        val error = AccountCheckUtil.check(phone, password)
        if (error != null) {
            funFail(error)
            return
        }

        // The callbacks call super before delegating, so the base LoginCallback handling always
        // runs before the caller's lambda.
        LoginPersonalCenterPresenter(null)
            .loginByPwdOrSms(
                phone,
                password,
                "",
                object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        funSuccess()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail(error.errMsg)
                    }

                    // A device-limit case surfaces here as a demand for an SMS check, and it is
                    // passed to funEquipmentLimit rather than treated as a failure.
                    override fun needSmsCodeCheckLogin() {
                        super.needSmsCodeCheckLogin()
                        funEquipmentLimit()
                    }
                }
            )
    }


    /**
     * 短信验证码登录
     *
     * @param phone
     * @param code
     * @param funSuccess
     * @param funFail
     */
    override fun smsLogin(phone: String, code: String, funSuccess: () -> Unit, funFail: (String) -> Unit) {
        // Uses the phone-and-code validator instead of the phone-and-password one used by login.
        val error = AccountCheckUtil.checkPhoneAndCode(phone, code)
        if (error != null) {
            funFail(error)
            return
        }

        // Uses the single phone-and-code overload of phoneLoginOrRegister, unlike bindThirdLogin,
        // which builds a LoginReq.
        LoginPersonalCenterPresenter(null)
            .phoneLoginOrRegister(
                phone, code, object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        funSuccess()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail(error.errMsg)
                    }
                }
            )
    }


    /**
     * 自动登录
     * @param token String
     * @param funSuccess () -> Unit
     * @param funFail (Boolean, String) -> Unit
     */
    override fun autoLogin(token: String, funSuccess:() -> Unit, funFail: (Boolean, String) -> Unit) {
        // An empty token fails right away with false as the first funFail argument; every failure
        // path in the shown code passes false.
        if (TextUtils.isEmpty(token)) {
            funFail(false, "Token为空")
            return
        }
        // Passes 0 and a null user code, where autoBindThirdLogin passes the current third-party
        // login type and the caller's userCode.
        LoginPersonalCenterPresenter(null)
            .openOne235Login(
                token, 0, null,
                object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        funSuccess()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail(false, error.errMsg)
                    }
                }
            )
    }


    /**
     * Same token login as autoLogin, but the request is tied to the third-party account type from
     * AccountThirdAccount and the given userCode.
     */
    override fun autoBindThirdLogin(
        token: String,
        userCode: String?,
        funSuccess: () -> Unit,
        funFail: (Boolean, String) -> Unit
    ) {
        if (TextUtils.isEmpty(token)) {
            funFail(false, "Token为空")
            return
        }
        LoginPersonalCenterPresenter(null)
            .openOne235Login(
                token, AccountThirdAccount.getThirdLoginTypeMode(), userCode,
                object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        funSuccess()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail(false, error.errMsg)
                    }
                }
            )
    }

    /**
     * 退出登录
     * @param funSuccess Function0<Unit>?
     * @param funFail Function1<String, Unit>?
     */
    override fun logout(funSuccess: (() -> Unit)?, funFail: ((String) -> Unit)?) {
        // Shared by the success, error and timeout paths; the first path to see it true flips it
        // to false, so the logout cleanup and the caller's callback run at most once.
        var isCallback = true
        LogoutPersonalCenterPresenter(null)
            .logout(object : LogoutCallback(){
                // On server success only the baby info is cleared here; the error and timeout
                // paths clear the user info as well.
                override fun logoutSuccess() {
                    // 成功可能有两处回调,也可以在delay里判断funSuccess是否为空,做标记
                    synchronized(this@LoginBusiness){
                        if(isCallback){
                            isCallback = false
                            BBAccountCenter.getDefault().updateBabyInfoInfo(null)
                            // super.logoutSuccess() runs inside the posted block, so it happens
                            // only after any logout interceptor lets the chain continue.
                            processInterceptors {
                                BabyInfoBusiness.cleanReview()
                                super.logoutSuccess()
                                LogUtil.e("logout", "logoutSuccess")
                                funSuccess?.invoke()
                            }
                        }
                    }
                }

                // super.fullErrorInfo runs before the flag check, so it runs even when another
                // path has already finished the logout.
                override fun fullErrorInfo(error: ErrorEntity) {
                    super.fullErrorInfo(error)
                    // 失败可能有两处回调,也可以在delay里判断funSuccess是否为空,做标记
                    synchronized(this@LoginBusiness){
                        if(isCallback){
                            isCallback = false
                            // Even on a failed logout the local user and baby info are cleared,
                            // and the login state change is announced before funFail receives the
                            // message.
                            BBAccountCenter.getDefault().updateUserInfo(null)
                            BBAccountCenter.getDefault().updateBabyInfoInfo(null)
                            processInterceptors {
                                LogUtil.e("logout", "fullErrorInfo")
                                BabyInfoBusiness.cleanReview()
                                AccountBusiness.loginStateChange()
                                funFail?.invoke(error.errMsg)
                            }
                        }
                    }
                }
            })
        // 给退出一个超时时间，保证退出成功
        funSuccess?.let {
            // The timer is scheduled only when funSuccess is non-null; with a null funSuccess,
            // logout ends only through the presenter callbacks.
            val timeout = 100L
            // 在100毫秒的时候判断是否回调成功或失败，没有的话执行回调成功
            ThreadManager.delay({
                // If neither presenter callback has fired within 100 ms, this clears the local
                // user and baby data and reports success, so the caller does not wait on the
                // network.
                synchronized(this){
                    if(isCallback){
                        isCallback = false
                        BBAccountCenter.getDefault().updateUserInfo(null)
                        BBAccountCenter.getDefault().updateBabyInfoInfo(null)
                        processInterceptors {
                            LogUtil.e("logout", "funSuccess")
                            BabyInfoBusiness.cleanReview()
                            AccountBusiness.loginStateChange()
                            it.invoke()
                        }
                    }
                }
            },timeout)
        }
    }

    /**
     * Runs the logout completion step, either directly or after the registered logout interceptor
     * gives permission.
     */
    fun processInterceptors(runEnd: () -> Unit){
        // 退出的拦截器
        val interceptor = InterceptorBusiness.logoutInterceptor
        // With no interceptor, runEnd is posted through HandlerUtil rather than called inline, so
        // the completion always runs from the posted task.
        if (interceptor == null) {
            HandlerUtil.post {
                runEnd()
            }
        } else {
            // The interceptor receives the continuation; runEnd is posted only if the interceptor
            // invokes it, so an interceptor that never calls back stops the logout completion and
            // the caller's callback.
            interceptor.intercept {
                HandlerUtil.post {
                    runEnd()
                }
            }
        }
    }


    /**
     * 绑定三方登录
     * @param phone String
     * @param code String
     * @param userCode String?
     * @param funSuccess () -> Unit
     * @param funFail (String) -> Unit
     */
    override fun bindThirdLogin(
        phone: String,
        code: String,
        userCode: String?,
        funSuccess: () -> Unit,
        funFail: (String) -> Unit
    ) {
        // Validates the phone and SMS code before building the bind request; an error message ends
        // the call through funFail.
        val error = AccountCheckUtil.checkPhoneAndCode(phone, code)
        if (error != null) {
            funFail(error)
            return
        }
        // The request carries the phone, SMS code, caller user code and third-party provider
        // together, so the server can link the third-party account to this phone.
        val loginReq = LoginReq()
        loginReq.phone = phone
        loginReq.captchaNo = code
        loginReq.userCode = userCode
        // The provider is sent as the string form of the current third-party login type, the same
        // value autoBindThirdLogin passes as a number.
        loginReq.oAuthProvider = AccountThirdAccount.getThirdLoginTypeMode().toString()

        // Uses the LoginReq overload of phoneLoginOrRegister, with the same success and error
        // mapping as smsLogin.
        LoginPersonalCenterPresenter(null)
            .phoneLoginOrRegister(loginReq,
                object : LoginCallback() {
                    override fun allDataUpdateSuccess(userBean: UserBean) {
                        super.allDataUpdateSuccess(userBean)
                        funSuccess()
                    }

                    override fun fullErrorInfo(error: ErrorEntity) {
                        super.fullErrorInfo(error)
                        funFail(error.errMsg)
                    }
                }
            )
    }
}
