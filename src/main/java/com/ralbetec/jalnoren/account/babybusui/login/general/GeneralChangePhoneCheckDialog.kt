/*
 * Dialog that verifies the account's current phone before a phone change. It fills the phone field
 * with the stored phone, sends a code through the base class and checks the entered code. All
 * clicks go through one handler. A successful check passes a token to
 * GeneralChangePhoneBindDialog, which receives the same listener.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralChangePhoneCheckBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseChangePhoneCheckDialog
import com.ralbetec.jalnoren.account.base.interfaces.IChangePhoneListener
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 更换手机验证手机弹窗
 */
class GeneralChangePhoneCheckDialog(context: Context, listener: IChangePhoneListener?) :
    BaseChangePhoneCheckDialog(context, listener), View.OnClickListener {
    private lateinit var binding: AccountDialogGeneralChangePhoneCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogGeneralChangePhoneCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vTitle.setTitleText(R.string.account_bind_phone_check_title)
        // A null stored phone is shown as an empty field instead of being passed on as null.
        binding.vPhone.initPhoneCheck(AccountUserData.phone ?: "")
        binding.vCode.initPhoneCheckCode()
        binding.ivClose.setOnClickListener(this)
        // The send-code trigger is the phone field's right view, not the code field's, so
        // changeCodeText updates this same view.
        binding.vPhone.rightView.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        LoginConfig.getInstance().initButon(binding.tvConfirm)
    }

    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        // Close is handled before the double-click throttle, so it plays the sound and dismisses
        // even on rapid taps.
        if (v == binding.ivClose) {
            dismiss()
        } else {
            if (CommonUtil.isFastDoubleClick()) {
                return
            }
            if (v == binding.vPhone.rightView) {
                val phone = binding.vPhone.inputText
                sendCode(phone)
            } else if (v == binding.tvConfirm) {
                val phone = binding.vPhone.inputText
                val code = binding.vCode.inputText
                // The bind dialog opens only inside the callback, using the token from the check;
                // this handler does not dismiss the current dialog itself.
                checkCode(phone, code) { token ->
                    GeneralChangePhoneBindDialog(context, token, listener).show()
                }
            }
        }
    }

    /**
     * Applies the given enabled state and label to the phone field's right view, which is the view
     * that triggers sendCode.
     */
    override fun changeCodeText(isEnabled: Boolean, text: String) {
        binding.vPhone.rightView.isEnabled = isEnabled
        binding.vPhone.rightView.text = text
    }
}
