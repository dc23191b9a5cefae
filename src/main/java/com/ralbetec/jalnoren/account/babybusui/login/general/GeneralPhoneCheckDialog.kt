/*
 * Shows a dialog that verifies the user's current phone number with a code before the number is
 * changed. onCreate fills the phone row with the stored account phone, or an empty string when
 * none is stored. It then wires the close button, the phone row's send button and confirm to
 * onClick. Send requests a code for the phone input, and confirm passes the phone and code inputs
 * to checkCode together with a block that calls the listener's success.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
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
 *
 * 修改绑定手机认证弹框
 */

class GeneralPhoneCheckDialog @JvmOverloads constructor(context: Context,
                                                        listener: IChangePhoneListener?) : BaseChangePhoneCheckDialog(context, listener), View.OnClickListener {

  private lateinit var binding: AccountDialogGeneralChangePhoneCheckBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AccountDialogGeneralChangePhoneCheckBinding.inflate(LayoutInflater.from(context), null, false)
    setContentView(binding.root)
    binding.apply {
      vTitle.setTitleText(R.string.account_bind_phone_check_title)
      vPhone.initPhoneCheck(AccountUserData.phone ?: "")
      vCode.initPhoneCheckCode()
      ivClose.setOnClickListener(this@GeneralPhoneCheckDialog)
      vPhone.rightView.setOnClickListener(this@GeneralPhoneCheckDialog)
      tvConfirm.setOnClickListener(this@GeneralPhoneCheckDialog)
      LoginConfig.getInstance().initButon(tvConfirm)
    }
  }

  override fun onClick(v: View) {
    BBSoundUtil.get().playClickSound()
    if (v == binding.ivClose) {
      dismiss()
    } else if (!CommonUtil.isFastDoubleClick()) {
      if (v == binding.vPhone.rightView) {
        sendCode(binding.vPhone.inputText)
      } else if (v == binding.tvConfirm) {
        checkCode(binding.vPhone.inputText, binding.vCode.inputText) {
          // With a null listener this block has no effect.
          listener?.success()
        }
      }
    }
  }

  /**
   * Overrides the base-class hook by writing the given enabled state and label onto the phone
   * row's send button.
   */
  override fun changeCodeText(isEnabled: Boolean, text: String) {
    binding.vPhone.rightView.isEnabled = isEnabled
    binding.vPhone.rightView.text = text
  }
}
