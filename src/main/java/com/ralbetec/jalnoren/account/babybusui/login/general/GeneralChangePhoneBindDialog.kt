/*
 * Shows a dialog where the user enters a new phone number and a verification code, and binds that
 * phone using a token given to the constructor. onCreate builds the views and routes taps on the
 * close, send-code and confirm views to onClick. onClick sends them to the base class's sendCode
 * or bindNewPhone. The listener is handed to the base class, and changeCodeText overrides a
 * base-class hook to update the send-code button.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralChangePhoneBindBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseChangePhoneBindDialog
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * Description：通用的验证完成后，绑定新的手机号
 */
class GeneralChangePhoneBindDialog(
    context: Context,
    private val token: String, listener: IChangePhoneListener?
) :
    BaseChangePhoneBindDialog(context, listener), View.OnClickListener {

    /**
     * Assigned in onCreate and used by changeCodeText and onClick, which therefore depend on
     * onCreate having run first.
     */
    private lateinit var binding: AccountDialogGeneralChangePhoneBindBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogGeneralChangePhoneBindBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.vTitle.setTitleText(R.string.account_bind_new_phone_title)
        binding.vPhone.initPhone()
        binding.vCode.initCode()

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
        // Close simply dismisses the dialog, and it is checked before the double-click guard so it
        // always responds.
        if (v === binding.ivClose) {
            dismiss()
            return
        }
        // Drops rapid repeat taps so that send-code and confirm each fire once per burst.
        if (CommonUtil.isFastDoubleClick()) return
        if (v === binding.vCode.rightView) {
            val phone = binding.vPhone.getInputText()
            sendCode(phone)
        } else if (v === binding.tvConfirm) {
            val phone = binding.vPhone.getInputText()
            val inputCode = binding.vCode.getInputText()
            // The token from the constructor is passed with the freshly read phone and code on
            // every confirm tap.
            bindNewPhone(phone!!, inputCode!!, token)
        }
    }
}
