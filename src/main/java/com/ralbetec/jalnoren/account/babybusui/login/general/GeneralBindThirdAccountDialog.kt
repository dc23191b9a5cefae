/*
 * Shows a dialog where the user enters a phone number and a verification code to bind the phone to
 * the account identified by userCode. onCreate builds the views and routes taps on the background,
 * close, send-code and confirm views to onClick. onClick passes the input to the base class's
 * sendCode or bindThirdAccount. changeCodeText overrides a base-class hook and updates the
 * send-code button.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralBindThirdAccountBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * Description：通用的绑定手机号 ，例如第三方登录后手机号未绑定过，需要去绑定手机号
 */
class GeneralBindThirdAccountDialog(context: Context, var userCode: String?) :
    BaseAccountDialog(context), View.OnClickListener {

    /**
     * Assigned in onCreate and read by changeCodeText and onClick, so neither may run before
     * onCreate.
     */
    private lateinit var binding: AccountDialogGeneralBindThirdAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogGeneralBindThirdAccountBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.vTitle.setTitleText(R.string.account_bind_title)
        binding.vPhone.initPhone()
        binding.vCode.initCode()

        binding.ivBg.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.vCode.rightView.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        LoginConfig.getInstance().initButon(binding.tvConfirm)
    }

    /**
     * 修改验证码的文字显示
     */
    override fun changeCodeText(isEnabled: Boolean, text: String) {
        binding.vCode.rightView.isEnabled = isEnabled
        binding.vCode.rightView.text = text
    }

    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        // Cancelling is checked before the double-click guard, so a close tap is never throttled.
        if (v === binding.ivClose || v === binding.layout_2) {
            loginCancel()
            return
        }
        // Rapid repeat taps are dropped here, so one burst of taps sends at most one code request
        // or bind request.
        if (CommonUtil.isFastDoubleClick()) return
        if (v === binding.vCode.rightView) {
            // The phone is read when the tap happens, so it is always the current text in the
            // field.
            val phone = binding.vPhone.getInputText()
            sendCode(phone)
        } else if (v === binding.tvConfirm) {
            val phone = binding.vPhone.getInputText()
            val inputCode = binding.vCode.getInputText()
            // Both fields are read again on each tap, and the userCode given to the constructor is
            // passed through to bindThirdAccount.
            bindThirdAccount(phone!!, inputCode!!, userCode)
        }
    }
}
