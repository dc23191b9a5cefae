/*
 * Shows a dialog for setting a password through phone verification, where the user requests a
 * code, then enters it with a new password and submits. onCreate fills the phone row with the
 * stored account phone, or an empty string when none is stored. It also prepares the code and
 * new-password rows and wires close, the code row's send button and confirm to onClick. Send
 * requests a code for the phone input. Confirm goes through resetPassword, which hands the phone,
 * code and new password to setupPassword.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralSetupPasswordBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseSetupPasswordDialog
import com.ralbetec.jalnoren.account.base.interfaces.ISetupPasswordListener
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 *
 * 设置密码
 */

class GeneralSetupPasswordDialog @JvmOverloads constructor(context: Context,
                                                            listener: ISetupPasswordListener?) : BaseSetupPasswordDialog(context, listener), View.OnClickListener {

  private lateinit var binding: AccountDialogGeneralSetupPasswordBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AccountDialogGeneralSetupPasswordBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.apply {
      vTitle.setTitleText(R.string.account_setup_password_title)

      vPhone.initPhoneSetupPassword(AccountUserData.phone ?: "")
      vCode.initCode()
      vNewPwd.initNewPwd()
      ivClose.setOnClickListener(this@GeneralSetupPasswordDialog)
      vCode.rightView.setOnClickListener(this@GeneralSetupPasswordDialog)
      tvConfirm.setOnClickListener(this@GeneralSetupPasswordDialog)
      LoginConfig.getInstance().initButon(tvConfirm)
    }
  }

  /**
   * Unlike the phone-check dialog, the send button sits in the code row here, so this hook updates
   * that row's button.
   */
  override fun changeCodeText(isEnabled: Boolean, text: String) {
    binding.vCode.rightView.isEnabled = isEnabled
    binding.vCode.rightView.text = text
  }

  /**
   * 重置密码
   */
  private fun resetPassword() {
    setupPassword(binding.vPhone.inputText, binding.vCode.inputText, binding.vNewPwd.inputText)
  }

  override fun onClick(v: View?) {
    BBSoundUtil.get().playClickSound()
    if (v == binding.ivClose) {
      dismiss()
    } else if (!CommonUtil.isFastDoubleClick()) {
      if (v == binding.vCode.rightView) {
        sendCode(binding.vPhone.inputText)
      } else if (v == binding.tvConfirm) {
        resetPassword()
      }
    }
  }
}
