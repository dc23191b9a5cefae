/*
 * Runs one-tap login through ShanyanLoginManager and maps its outcomes onto the caller's
 * callbacks. If the service is unavailable, or its login fails, errors or asks to switch, control
 * goes to swithLogin. On a token, a loading dialog is shown while LoginBusiness.autoLogin
 * exchanges it. Both result paths dismiss that dialog and then post the caller's callbacks after a
 * delay of 100. A cancel calls loginCancel and then loginEnd.
 */
package com.ralbetec.jalnoren.account.jalnoren.manager

import android.content.Context
import com.ralbetec.jalnoren.account.jalnoren.business.LoginBusiness
import com.ralbetec.jalnoren.account.core.dialog.LoadingDialog
import com.ralbetec.jalnoren.account.core.interfaces.IShanyanLoginListener
import com.ralbetec.jalnoren.account.core.manager.ShanyanLoginManager
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

object AutoLoginManager {
    fun autoLogin(
        context: Context,
        type: Int,
        isBind: Boolean,
        loginSucceed: () -> Unit,
        loginEnd: () -> Unit,
        loginCancel: () -> Unit,
        swithLogin: () -> Unit
    ) {
        if (ShanyanLoginManager.isAvailable()) {
            ShanyanLoginManager.get().autoLogin(context, type, isBind,
                object : IShanyanLoginListener {
                    // Kept on the listener so both result lambdas of LoginBusiness.autoLogin
                    // dismiss the same dialog; nulled after dismissal.
                    var loadingDialog: LoadingDialog? = null
                    override fun succeed(token: String) {
                        loadingDialog = LoadingDialog(context).apply { show() }
                        LoginBusiness.autoLogin(token, {
                            // Dismiss errors are caught and dropped so the delayed callbacks below
                            // are still posted.
                            try {
                                loadingDialog?.dismiss()
                                loadingDialog = null
                            } catch (e: Exception) {
                                e.toString()
                            }
                            // On success the caller gets loginSucceed first, then loginEnd.
                            HandlerUtil.postTaskDelay({
                                loginSucceed()
                                loginEnd()
                            }, 100)
                        }, { isSucceed, msg ->
                            try {
                                loadingDialog?.dismiss()
                                loadingDialog = null
                            } catch (e: Exception) {
                                e.toString()
                            }
                            HandlerUtil.postTaskDelay({
                                // In this path isSucceed true ends the flow without loginSucceed;
                                // false shows a long toast and switches login.
                                if (isSucceed) {
                                    loginEnd()
                                } else {
                                    ToastUtil.showToastLong("一键登录失败，将切换到短信注册")
                                    swithLogin()
                                }
                            }, 100)
                        })
                    }

                    override fun fail(msg: String) {
                        ToastUtil.showToastLong("一键登录失败，将切换到短信注册")
                        swithLogin()
                    }

                    override fun swith() {
                        swithLogin()
                    }

                    // Only cancel calls loginEnd directly; fail, swith and error just hand over to
                    // swithLogin.
                    override fun cancel() {
                        loginCancel()
                        loginEnd()
                    }

                    override fun error(msg: String) {
                        swithLogin()
                    }
                })
        } else {
            swithLogin()
        }
    }
}
