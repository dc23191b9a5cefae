/*
 * Base for the account login dialogs: it wraps the password, SMS, one-key, third-party, bind,
 * reset and code-sending business calls, shows the shared loading dialog around most of them, and
 * routes each outcome to a toast, analytics through LoginUIManager and a next step. A finished
 * flow goes loginSucceed or loginCancel, then the overridden dismiss, then loginEnd, which hides
 * the dialog and calls AccountLogin.onEnd. Moving to another screen instead goes through
 * closeDialog, which hides this dialog without ending the flow, before AccountLogin opens the next
 * one. Subclasses set isPasswordDialog to get page show and hide callbacks, and override
 * changeCodeText to show the code countdown.
 */
package com.ralbetec.jalnoren.account.babybusui.login.base

import android.content.Context
import android.view.MotionEvent
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.PasswordBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.SmsCodeBusiness
import com.ralbetec.jalnoren.account.jalnoren.business.ThirdAccountBusiness
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.base.bean.ThirdLoginDataBean
import com.ralbetec.jalnoren.account.core.PasswordDialogCallback
import com.ralbetec.jalnoren.account.core.analysis.CommonAnalytics
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.core.listener.IShanyanLoginAuthCallback
import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.account.core.utils.SendCodeUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil

abstract class BaseAccountDialog constructor(context: Context) :
    BaseDialog(context, AccountLogin.login?.isPageModel == true) {

    /**
     * One loading dialog is shared by every request method; each path that shows it also dismisses
     * it in every callback.
     */
    val loadingDialog = LoadingDialog(context)

    /**
     * Incremented before each sendCode request, so the first request passes 1 and the second
     * passes 2; this class never resets it.
     */
    var captchaCount = 0
    /**
     * When true, show and dismiss report page show and hide to PasswordDialogCallback.
     */
    var isPasswordDialog = false

    /**
     * If the configured touch action returns true for an event, the login flow ends through
     * dismiss; the event is still passed to super either way.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        AccountLogin.login?.dispatchTouchEventAction?.let {
            if (it.invoke(ev)) {
                dismiss()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Password login, reported with method code 1. The third callback replaces this dialog with
     * the SMS check screen for the same phone and reports neither success nor failure.
     */
    fun login(phone: String, password: String) {
        loadingDialog.show("登录中")
        LoginBusiness.login(
            phone, password, {
                loadingDialog.dismiss()
                if (!CommonAccountConfig.isNoLoginToast()) {
                    ToastUtil.showToastLong("登录成功")
                }
                LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, 1)
                loginSucceed()
            },
            { msg ->
                loadingDialog.dismiss()
                ToastUtil.showToastLong(msg)
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics, 1, msg)
            },
            {
                loadingDialog.dismiss()
                showSmsCheck(phone)
            },
        )
    }

    /**
     * Unlike login, analytics use AccountUserData.mLoginMethod, so they carry whatever method was
     * last stored there, for example by thirdLogin's bind path.
     */
    fun smsLogin(phone: String, code: String) {
        loadingDialog.show("登录中")
        LoginBusiness.smsLogin(
            phone, code, {
                loadingDialog.dismiss()
                if (!CommonAccountConfig.isNoLoginToast()) {
                    ToastUtil.showToastLong("登录成功")
                }
                LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
                loginSucceed()
            },
            { msg ->
                loadingDialog.dismiss()
                ToastUtil.showToastLong(msg)
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics, AccountUserData.mLoginMethod, msg)
            },
        )
    }

    /**
     * Same flow as smsLogin but with no loading dialog, so nothing blocks the UI while the request
     * runs.
     */
    fun shareLogin(phone: String, code: String) {
        LoginBusiness.smsLogin(
            phone, code, {
                if (!CommonAccountConfig.isNoLoginToast()) {
                    ToastUtil.showToastLong("登录成功")
                }
                LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
                loginSucceed()
            },
            { msg ->
                ToastUtil.showToastLong(msg)
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics, AccountUserData.mLoginMethod, msg)
            },
        )
    }

    /**
     * Two stages: Shanyan authorization yields a token, then autoLogin exchanges it, reported with
     * method code 4. When needBind is true, the flow ends through loginEnd without success or
     * cancel; any other failure, including a failed authorization, falls back to the SMS login
     * screen.
     */
    fun onekeyLogin() {
        ShanyanLoginManager.get().loginAuth(object : IShanyanLoginAuthCallback {
            override fun onSuccess(token: String) {
                CommonAnalytics.sendClickLoginResult(true, "成功")
                LoginBusiness.autoLogin(
                    token,
                    {
                        if (!CommonAccountConfig.isNoLoginToast()) {
                            ToastUtil.showToastLong("登录成功")
                        }
                        LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, 4)
                        loginSucceed()
                    },
                    { needBind, msg ->
                        LoginUIManager.onLoginFail(AccountLogin.login?.analytics, 4, msg)
                        if (needBind) {
                            loginEnd()
                        } else {
                            ToastUtil.showToastLong("一键登录失败，将切换到短信注册")
                            showSmsLogin()
                        }
                    }
                )
            }

            override fun onFail(msg: String) {
                CommonAnalytics.sendClickLoginResult(false, msg)
                ToastUtil.showToastLong("一键登录失败，将切换到短信注册")
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics, 4, msg)
                showSmsLogin()
            }
        })
    }

    /**
     * A successful reset ends the flow as a success and toasts the returned message; a failure
     * keeps the dialog open so the user can retry.
     */
    fun resetPassword(phone: String, code: String, new_password: String) {
        loadingDialog.show("重置中")
        PasswordBusiness.resetPassword(
            phone, code, new_password, {
                loadingDialog.dismiss()
                ToastUtil.showToastLong(it)
                loginSucceed()
            },
            {
                loadingDialog.dismiss()
                ToastUtil.showToastLong(it)
            },
        )
    }

    /**
     * The countdown starts before the request so the button is disabled at once; a failed send
     * stops it and re-enables the button through changeCodeText.
     */
    fun sendCode(phone: String) {
        SendCodeUtil.startCountdown { isEnabled, text ->
            changeCodeText(isEnabled, text)
        }
        SmsCodeBusiness.sendCode(phone, ++captchaCount, {
            ToastUtil.showToastLong(it)
        }, {
            SendCodeUtil.stopCountdown()
            ToastUtil.showToastLong(it)
        })
    }

    /**
     * With no network it returns before showing any loading; with no current activity it does
     * nothing. The loading dialog shows only when AccountThirdAccount asks for it, but every
     * callback dismisses it, which is harmless when it was never shown.
     */
    fun thirdLogin() {
        if (!NetUtil.isNetActive()) {
            ToastUtil.showToastShort("无网络，请检查网络设置")
            return
        }
        AccountLogin.getActivity()?.let { activity ->
            if (AccountThirdAccount.isShowLoading()) {
                loadingDialog.show("登录中")
            }
            ThirdAccountBusiness.thirdLogin(activity, {
                loadingDialog.dismiss()
                if (!CommonAccountConfig.isNoLoginToast()) {
                    ToastUtil.showToastLong("登录成功")
                }
                LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, AccountThirdAccount.getLoginMethod())
                loginSucceed()
            }, { msg ->
                loadingDialog.dismiss()
                ToastUtil.showToastLong(msg)
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics, AccountThirdAccount.getLoginMethod(), msg)
            }, { userCode ->
                loadingDialog.dismiss()
                // This branch means the third-party account must be bound. The third-party method
                // is stored in mLoginMethod so the bind screens report under it, and the one-key
                // bind screen opens with the same userCode.
                closeDialog()
                ToastUtil.showToastLong("请先绑定宝宝巴士账号后再购买哦~")
                AccountUserData.mLoginMethod = AccountThirdAccount.getLoginMethod()
                showOneKeyLoginBind(userCode)
            })
        }
    }

    /**
     * One-key authorization, then binds the userCode to the phone behind the token. Here success
     * is reported to LoginUIManager after loginSucceed has already dismissed the dialog, and
     * failures are not reported. A failure without needBind falls back to the manual bind screen
     * with the same userCode.
     */
    fun bindThirdLogin(userCode: String?) {
        ShanyanLoginManager.get().loginAuth(object : IShanyanLoginAuthCallback {
            override fun onSuccess(token: String) {
                CommonAnalytics.sendClickLoginResult(true, "成功")
                LoginBusiness.autoBindThirdLogin(token, userCode, {
                    if (!CommonAccountConfig.isNoLoginToast()) {
                        ToastUtil.showToastLong("登录成功")
                    }
                    loginSucceed()
                    LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
                },
                    { needBind, msg ->
                        if (needBind) {
                            loginEnd()
                        } else {
                            ToastUtil.showToastLong("一键登录失败，将切换到短信注册")
                            showThirdBind(userCode)
                        }
                    })
            }

            override fun onFail(msg: String) {
                CommonAnalytics.sendClickLoginResult(false, msg)
                ToastUtil.showToastLong("一键登录失败，将切换到短信注册")
                showThirdBind(userCode)
            }
        })
    }

    /**
     * Both outcomes finish as a login success; a failed bind only changes the toast.
     */
    private fun bindThirdAccount(data: ThirdLoginDataBean) {
        loadingDialog.show("绑定中")
        ThirdAccountBusiness.bindThirdAccount(data, {
            ToastUtil.showToastLong("绑定成功")
            loadingDialog.dismiss()
            loginSucceed()
        }, {
            ToastUtil.showToastShort("绑定失败，请手动绑定账号")
            loadingDialog.dismiss()
            loginSucceed()
        })
    }

    /**
     * Manual bind with phone and SMS code; a failure leaves the dialog open with the message
     * shown.
     */
    fun bindThirdAccount(phone: String, code: String, userCode: String?) {
        loadingDialog.show("登录中")
        LoginBusiness.bindThirdLogin(phone, code, userCode, {
            loadingDialog.dismiss()
            if (!CommonAccountConfig.isNoLoginToast()) {
                ToastUtil.showToastLong("登录成功")
            }
            loginSucceed()
            LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
        }, {
            loadingDialog.dismiss()
            ToastUtil.showToastLong(it)
        })
    }

    /**
     * Each show method first calls closeDialog, so this dialog hides without loginEnd and the flow
     * stays active while AccountLogin opens the next screen.
     */
    fun showAutoLogin() {
        closeDialog()
        AccountLogin.showAutoLogin()
    }

    fun showQrcode() {
        closeDialog()
        AccountLogin.showQrcode()
    }

    fun showLogin() {
        closeDialog()
        AccountLogin.showLogin()
    }

    fun showSmsLogin() {
        closeDialog()
        AccountLogin.showSmsLogin()
    }

    fun showSmsCheck(phone: String) {
        closeDialog()
        AccountLogin.showSmsCheck(phone)
    }

    fun showForgetPassword() {
        closeDialog()
        AccountLogin.showForgetPassword()
    }

    fun showThirdBind(userCode: String?) {
        closeDialog()
        AccountLogin.showThirdBind(userCode)
    }

    fun showOneKeyLoginBind(userCode: String?) {
        closeDialog()
        AccountLogin.showOneKeyLoginBind(userCode)
    }

    /**
     * 取消登录
     */
    fun loginCancel() {
        LogUtil.e("Account", "loginCancel")
        // The cancel is recorded before the analytics event and before dismiss ends the flow.
        AccountLogin.cancel()
        LoginUIManager.onLoginCancel(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
        dismiss()
    }

    /**
     * 登录成功
     */
    fun loginSucceed() {
        LogUtil.e("Account", "loginSucceed")
        // Success is recorded before dismiss runs loginEnd, so AccountLogin sees it ahead of
        // onEnd.
        AccountLogin.success()
        dismiss()
    }

    fun loginEnd() {
        LogUtil.e("Account", "loginEnd")
        // If the host activity is finishing or destroyed, neither the hide nor onEnd runs. A null
        // activity fails both checks, so the method continues.
        if (AccountLogin.getActivity()?.isFinishing == true || AccountLogin.getActivity()?.isDestroyed == true) {
            return
        }
        // This calls super.dismiss because this class's dismiss calls loginEnd, and calling it
        // here would recurse.
        super.dismiss()
        AccountLogin.onEnd()
    }

    /**
     * Hides the dialog and releases the countdown without notifying AccountLogin, which is what
     * screen switches need. Subclasses may extend it.
     */
    open fun closeDialog() {
        LogUtil.e("Account", "closeDialog")
        SendCodeUtil.release()
        super.dismiss()
    }

    /**
     * Back press counts as a cancel, so it reports and ends the flow rather than just hiding the
     * dialog.
     */
    override fun onBackPressed() {
        LogUtil.e("Account", "onBackPressed")
        loginCancel()
    }

    override fun show() {
        LogUtil.e("Account", "show")
        if (isPasswordDialog) {
            // The page callback fires before the dialog is actually shown.
            PasswordDialogCallback.onPageShow()
        }
        super.show()
    }

    /**
     * Every dismissal, including those from loginCancel, loginSucceed and the touch action,
     * releases the countdown and ends the flow through loginEnd.
     */
    override fun dismiss() {
        LogUtil.e("Account", "dismiss")
        SendCodeUtil.release()
        if (isPasswordDialog) {
            PasswordDialogCallback.onPageHide()
        }
        loginEnd()
    }

    /**
     * The countdown started in sendCode calls this with the button state and label; the base does
     * nothing.
     */
    open fun changeCodeText(isEnabled: Boolean, text: String) {
    }
}
