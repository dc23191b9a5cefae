/*
 * Shows the phone-and-password login dialog. onCreate inflates the binding, prepares the fields,
 * adds the alternative login entries and routes button clicks to onClick, which cancels, opens
 * password recovery, or validates input and logs in. Every login path, including third-party
 * login, needs the agreement box ticked: either it is already ticked, or a GeneralAgreementDialog
 * callback ticks it and then proceeds. Method code 1 is stored in AccountUserData and reported as
 * exposure when the dialog is created.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.ralbetec.jalnoren.account.jalnoren.data.AccountThirdAccount
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralLoginBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.babybusui.manager.ThirdLoginUIManager
import com.ralbetec.jalnoren.account.core.utils.AccountCheckUtil
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 登录弹窗(普通样式)
 */
open class GeneralLoginDialog(context:Context) : BaseAccountDialog(context), View.OnClickListener {

    private lateinit var binding:AccountDialogGeneralLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogGeneralLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isPasswordDialog = true

        binding.vTitle.setTitleText(R.string.account_login_title)
        binding.vPhone.initPhone()
        binding.vPwd.initPwd()
        // A null login config counts as false, which leaves the title layout at the visibility set
        // in the layout file.
        if(AccountLogin.login?.isShowTitleLayout == true){
            binding.root.findViewById<View>(R.id.layTitle).visibility = View.VISIBLE
        }

        initLoginMethod()

        binding.ivBg.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.vPwd.rightView.setOnClickListener(this)
        LoginConfig.getInstance().initButon(binding.tvConfirm as TextView)

        // 1: account/password login
        AccountUserData.mLoginMethod = 1
        // This runs after mLoginMethod is set, so the exposure event is tagged with code 1.
        LoginUIManager.onLoginDialogExposure(AccountLogin.login?.analytics,AccountUserData.mLoginMethod)
    }

    /**
     * Entries are added in a fixed order: the third-party entry comes first and is added only when
     * ThirdLoginUIManager returns a view, then SMS and QR code, which are always added.
     */
    private fun initLoginMethod() {
        ThirdLoginUIManager.createLoginMethodView(context) {
            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics,AccountThirdAccount.getLoginMethod())
            clickThirdLogin()
        }?.let {
            binding.llLoginMethod.addView(it)
        }
        binding.llLoginMethod.addView(LoginMethodView.createSms(context) {
            // Rapid repeat taps are dropped before the sound, the navigation and the analytics
            // report, so one tap gives one switch event.
            if(CommonUtil.isFastDoubleClick()) return@createSms
            BBSoundUtil.get().playClickSound()
            showSmsLogin()
            // 2: SMS login
            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 2)
        })
        binding.llLoginMethod.addView(LoginMethodView.createQrcode(context){
            if(CommonUtil.isFastDoubleClick()) return@createQrcode
            BBSoundUtil.get().playClickSound()
            showQrcode()
            // 3: QR code login
            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 3)
        })
    }

    /**
     * thirdLogin runs only once the agreement is ticked, either because it already was or through
     * the agreement dialog's callback.
     */
    private fun clickThirdLogin() {
        if(CommonUtil.isFastDoubleClick()) return
        BBSoundUtil.get().playClickSound()
        if(!binding.vAgreement.isAgreed){
            GeneralAgreementDialog(context,"同意并登录"){
                binding.vAgreement.checkAgreed()
                thirdLogin()
            }.show()
        }else{
            thirdLogin()
        }
    }

    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        // Close is checked before the double-click guard, so a quick second tap still cancels.
        if (v == binding.ivClose || v == binding.layout_2) {
            loginCancel()
            return
        }
        if(CommonUtil.isFastDoubleClick()) return
        if(v == binding.vPwd.rightView){
            showForgetPassword()
        }else if(v == binding.tvConfirm){
            val phone = binding.vPhone.getInputText()
            val pwd = binding.vPwd.getInputText()
            // A non-null result is the failure message, which is shown to the user and reported as
            // a failure for method code 1.
            val failHint = AccountCheckUtil.check(phone,pwd)
            if(failHint!=null){
                ToastUtil.showToastLong(failHint)
                LoginUIManager.onLoginFail(AccountLogin.login?.analytics,1,failHint)
            }else{
                // Validation comes first, so invalid input never opens the agreement dialog. The
                // callback logs in with the phone and password read before the dialog opened.
                if(!binding.vAgreement.isAgreed){
                    GeneralAgreementDialog(context,"同意并登录"){
                        binding.vAgreement.checkAgreed()
                        login(phone,pwd)
                    }.show()
                }else{
                    login(phone,pwd)
                }

            }
        }
    }

}
