/*
 * Shows a dialog that offers login with an account already signed in to another app, with a masked
 * phone number and an exposure report. Clicks go to close, to switching to SMS login, or to
 * confirm, and confirm needs agreement consent first. Confirm fetches sign data from the other
 * process through DSUtil. It then passes the account ID, sign type and sign to the presenter's
 * shared-sign login, wrapped in a GeneralShareLoginCallback. Success dismisses the loading dialog,
 * may show a toast, reports analytics and calls loginSucceed, while failures show the message in a
 * toast and report it.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.android.account.base.bean.ShareSignAppInfo
import com.ralbetec.android.account.personalcenter.mvp.persent.LoginPersonalCenterPresenter
import com.ralbetec.android.information_sharing.DSUtil
import com.ralbetec.android.information_sharing.bean.InformationShareBean
import com.ralbetec.android.information_sharing.interfaces.IProcessCallBack
import com.ralbetec.jalnoren.account.jalnoren.CommonAccountConfig
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogShareLoginBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.core.analysis.CommonAnalytics
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 共享登录效果dialog
 */
class GeneralShareLoginDialog(context: Context,
                              val appInfo: ShareSignAppInfo.AppInfo
) : BaseAccountDialog(context), View.OnClickListener {

    /**
     * Assigned in onCreate before any click listener is attached, so onClick can always read it.
     */
    private lateinit var binding: AccountDialogShareLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogShareLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.vTitle.setTitleText("宝宝巴士账号同步登录")
        // 隐藏手机号中间四位
        binding.tvPhone.text = appInfo.phone.replace(appInfo.phone.substring(3,7),"****")
        binding.tvOperators.text = "该账号已在“${appInfo.productName}”登录"
        LoginConfig.getInstance().initButon(binding.tvConfirm)

        binding.ivBg.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvSwitch.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        // Stored globally so that the exposure, success and failure reports from this dialog all
        // carry the same method value.
        AccountUserData.mLoginMethod = 10
        LoginUIManager.onLoginDialogExposure(
            AccountLogin.login?.analytics,
            AccountUserData.mLoginMethod
        )
    }

    override fun onClick(v: View) {
        // The sound plays on every click, even clicks that the fast double-click check then
        // ignores.
        BBSoundUtil.get().playClickSound()
        // Closing skips the double-click guard, so a cancel is never dropped.
        if (v === binding.ivClose || v === binding.layout_2) {
            CommonAnalytics.sendClickAuthViewItem("关闭")
            loginCancel()
        } else if (!CommonUtil.isFastDoubleClick()) {
            if (v === binding.tvSwitch) {
                CommonAnalytics.sendClickAuthViewItem("切换号码")
                LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 2)
                showSmsLogin()
            } else if (v === binding.tvConfirm) {
                if (binding.vAgreement.isAgreed) {
                    login()
                } else {
                    // The dialog's callback ticks the agreement box and then logs in, so a later
                    // confirm goes straight to login.
                    GeneralAgreementDialog(context,"同意并登录") {
                        binding.vAgreement.checkAgreed()
                        login()
                    }.show()
                }
            }
        }
    }


    private fun login() {
        // With no active login this returns silently, with no toast and no callback.
        val login = AccountLogin.login ?: return

        // Both lambdas are given to GeneralShareLoginCallback, and funFail is also called directly
        // by the fetch-failure and refusal paths below.
        val funSuccess = {
            loadingDialog.dismiss()
            if (!CommonAccountConfig.isNoLoginToast()) {
                ToastUtil.showToastLong("登录成功")
            }
            LoginUIManager.onLoginSuccess(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
            loginSucceed()
        }
        val funFail = { msg: String ->
            loadingDialog.dismiss()
            ToastUtil.showToastLong(msg)
            LoginUIManager.onLoginFail(
                AccountLogin.login?.analytics,
                AccountUserData.mLoginMethod, msg
            )
        }

        // 未指定方向时按横屏处理
        val isLandscape = login.isLandscape != false
        LogUtil.e("共享登录","login isLandscape:$isLandscape")

        // Exactly one of the three callbacks below decides the outcome of this attempt.
        DSUtil.getDefault().getThirdProcessInfo(login.activity, isLandscape, object : IProcessCallBack {
            override fun fetchInfoSuccess(
                packageName: String?,
                info: InformationShareBean,
                msg: String?
            ) {
                LogUtil.e("共享登录","同步成功  packageName:$packageName msg:$msg")
                // The loading dialog appears only once sign data has arrived, and either lambda
                // dismisses it.
                loadingDialog.show("登录中")
                // The presenter is built with a null view and used only for this one call.
                LoginPersonalCenterPresenter(null).loginShareSign(
                    info.accountID,
                    info.signType,
                    info.sign,
                    GeneralShareLoginCallback(funSuccess,funFail)
                )
            }

            override fun fetchInfoFail(
                packageName: String?,
                errorMsg: String?
            ) {
                LogUtil.e("共享登录","同步失败 packageName:$packageName errorMsg:$errorMsg")
                // A failed fetch shows a toast and then falls back to auto login, while a refusal
                // below only shows a toast and keeps this dialog open.
                funFail("同步登录功能不可用")
                showAutoLogin()
            }

            override fun refuse(packageName: String?, errorMsg: String?) {
                LogUtil.e("共享登录","取消同步 packageName:$packageName errorMsg:$errorMsg")
                funFail("授权失败")
            }
        })
    }

}
