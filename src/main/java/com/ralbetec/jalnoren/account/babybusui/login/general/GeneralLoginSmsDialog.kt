/*
 * Shows an SMS-code login dialog with phone and code inputs, an agreement checkbox, a confirm
 * button and a row of other login methods. onCreate inflates the binding, wires the click
 * listeners and reports the dialog's exposure under login method 2. initLoginMethod fills the
 * method row with an optional third-party entry, then password and QR-code entries. onClick sends
 * a code or logs in after validating the input, and whenever the agreement is unchecked it first
 * shows GeneralAgreementDialog, whose callback checks the agreement and then runs the deferred
 * action.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralLoginSmsBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.babybusui.manager.ThirdLoginUIManager
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

class GeneralLoginSmsDialog(context: Context) : BaseAccountDialog(context), View.OnClickListener {

    /**
     * Assigned in onCreate, so changeCodeText or onClick reaching it before onCreate would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AccountDialogGeneralLoginSmsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AccountDialogGeneralLoginSmsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.vTitle.setTitleText(R.string.account_login_title)

        binding.vPhone.initPhone()
        binding.vCode.initCode()

        // The title layout is made visible only when the flag is exactly true; a null login leaves
        // the layout's default visibility.
        if (AccountLogin.login?.isShowTitleLayout == true) {
            binding.root.findViewById<View>(R.id.layTitle).visibility = View.VISIBLE
        }
        initLoginMethod()

        binding.ivBg.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.vCode.getRightView().setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        LoginConfig.getInstance().initButon(binding.tvConfirm)

        //初始化登录方式
        AccountUserData.mLoginMethod = 2
        // Reported after mLoginMethod is set to 2 just above, so the exposure carries the SMS
        // method; the password and QR entries report 1 and 3.
        LoginUIManager.onLoginDialogExposure(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
    }

    private fun initLoginMethod() {
        // A null result adds no third-party entry. The handler debounces first, then reports the
        // switch with AccountThirdAccount's method and only then checks the agreement.
        val loginMethodView = ThirdLoginUIManager.createLoginMethodView(context) {
            if (CommonUtil.isFastDoubleClick()) {
                return@createLoginMethodView
            }
            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, AccountThirdAccount.getLoginMethod())
            BBSoundUtil.get().playClickSound()
            if (!binding.vAgreement.isAgreed) {
                GeneralAgreementDialog(context, "同意并登录") {
                    binding.vAgreement.checkAgreed()
                    thirdLogin()
                }.show()
                return@createLoginMethodView
            }
            thirdLogin()
        }
        if (loginMethodView != null) {
            binding.llLoginMethod.addView(loginMethodView)
        }

        // Added after the third-party entry, so it appears after it. Unlike that entry, these two
        // handlers switch views before reporting and skip the agreement check.
        binding.llLoginMethod.addView(LoginMethodView.createPwd(context) {
            if (CommonUtil.isFastDoubleClick()) {
                return@createPwd
            }
            BBSoundUtil.get().playClickSound()
            showLogin()
            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 1)
        })

        binding.llLoginMethod.addView(LoginMethodView.createQrcode(context) {
            if (CommonUtil.isFastDoubleClick()) {
                return@createQrcode
            }
            BBSoundUtil.get().playClickSound()
            showQrcode()
            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 3)
        })
    }

    /**
     * Applies the enabled flag and label passed in to the code view's right button.
     */
    override fun changeCodeText(isEnabled: Boolean, text: String) {
        binding.vCode.getRightView().isEnabled = isEnabled
        binding.vCode.getRightView().text = text
    }

    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        // Close is handled before the double-click guard, so a quick repeat tap never blocks
        // closing; the click sound plays even for taps the guard then drops.
        if (v == binding.ivClose || v == binding.layout_2) {
            //关闭登录
            loginCancel()
            return
        }
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        if (v == binding.vCode.getRightView()) {
            //发送验证码
            val phone = binding.vPhone.getInputText()
            // A non-null result is an error message, shown as a long toast, and no code is sent.
            val checkError = AccountCheckUtil.checkPhone(phone)
            if (checkError != null) {
                ToastUtil.showToastLong(checkError)
                return
            }
            if (!binding.vAgreement.isAgreed) {
                GeneralAgreementDialog(context, "同意并获取") {
                    binding.vAgreement.checkAgreed()
                    sendCode(phone)
                }.show()
                return
            }
            sendCode(phone)
            return
        }
        if (v == binding.tvConfirm) {
            //登录
            val phone = binding.vPhone.getInputText()
            val code = binding.vCode.getInputText()
            // The agreement check runs only after this validation passes, so invalid input never
            // opens the agreement dialog.
            val loginCheckError = AccountCheckUtil.checkPhoneAndCode(phone, code)
            if (loginCheckError != null) {
                ToastUtil.showToastLong(loginCheckError)
                // A failed check is reported as a login failure under the current mLoginMethod,
                // not just shown as a toast.
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics, AccountUserData.mLoginMethod, loginCheckError)
                return
            }
            if (!binding.vAgreement.isAgreed) {
                GeneralAgreementDialog(context, "同意并登录") {
                    binding.vAgreement.checkAgreed()
                    smsLogin(phone, code)
                }.show()
                return
            }
            smsLogin(phone, code)
            return
        }
    }

}
