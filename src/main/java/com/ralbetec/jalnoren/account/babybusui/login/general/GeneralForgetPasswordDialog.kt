/*
 * Dialog for resetting a forgotten password: the user enters a phone, requests a code and types a
 * new password, and the inherited sendCode and resetPassword do the work. The confirm button and
 * the keyboard's Done action both go through the private resetPassword, which reads the three
 * fields. Clicks on the close view or layout_2 call loginCancel. Other clicks are throttled
 * against fast double taps.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralForgetPasswordBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.account.core.utils.EditTextInputFilterUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 重置密码弹窗
 */
class GeneralForgetPasswordDialog(context: Context) : BaseAccountDialog(context),
    View.OnClickListener {
    private lateinit var binding: AccountDialogGeneralForgetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogGeneralForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isPasswordDialog = true
        binding.vTitle.setTitleText(R.string.account_forget_password_title)
        binding.vPhone.initPhone()
        binding.vCode.initCode()
        binding.vNewPwd.initNewPwd()
        loadingDialog.setTitle("请稍后")
        // Assigning a new array replaces any filters the field already had with this single length
        // filter.
        binding.vNewPwd.contentView.filters = arrayOf(EditTextInputFilterUtil.getLengthFilter())
        // Pressing Done on the new-password keyboard submits, just like the confirm button.
        binding.vNewPwd.contentView.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                resetPassword()
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs after the submit.
            return@setOnEditorActionListener false
        }
        binding.ivBg.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.vCode.rightView.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)

        LoginConfig.getInstance().initButon(binding.tvConfirm)
    }

    /**
     * 重置密码
     */
    private fun resetPassword() {
        // Fields are read at call time, so both entry points submit whatever is currently typed.
        val phone = binding.vPhone.inputText
        val confirmPassword = binding.vNewPwd.inputText
        val code = binding.vCode.inputText
        // The inherited overload takes phone, code, then password, which differs from the order
        // the fields are read above.
        resetPassword(phone, code, confirmPassword)
    }

    /**
     * Here the send-code view is the code field's right view, unlike the phone-check dialog, where
     * it sits on the phone field.
     */
    override fun changeCodeText(isEnabled: Boolean, text: String) {
        binding.vCode.rightView.isEnabled = isEnabled
        binding.vCode.rightView.text = text
    }

    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        when (v) {
            // These views cancel without the double-click throttle.
            binding.ivClose, binding.layout_2 -> {
                loginCancel()
            }

            else -> {
                // Rapid repeat taps on send-code or confirm are dropped here, so only one request
                // is sent.
                if (CommonUtil.isFastDoubleClick()) {
                    return
                }
                if (v == binding.vCode.rightView) {
                    val phone = binding.vPhone.inputText
                    sendCode(phone)
                } else if (v == binding.tvConfirm) {
                    resetPassword()
                }
            }
        }
    }
}
