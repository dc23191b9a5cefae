/*
 * Shows a dialog where the user types the current and a new password and submits a password change
 * tied to the account phone number. onCreate inflates the binding, sets the title, prepares both
 * password rows and sends taps on close, the content area and confirm to onClick. Close and the
 * content area dismiss the dialog at once. Confirm must first pass a fast-double-click check, and
 * then updatePassword reads both inputs and forwards them with the phone.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralModifyPasswordBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseModifyPasswordDialog
import com.ralbetec.jalnoren.account.base.interfaces.IModifyPasswordListener
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 *
 * 修改密码
 */

class GeneralModifyPasswordDialog @JvmOverloads constructor(context: Context,
                                                            listener: IModifyPasswordListener?) : BaseModifyPasswordDialog(context, listener), View.OnClickListener {

  /**
   * Assigned in onCreate, and the click listeners that read it are attached only after that
   * assignment.
   */
  private lateinit var binding: AccountDialogGeneralModifyPasswordBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = AccountDialogGeneralModifyPasswordBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.apply {
      vTitle.setTitleText(R.string.account_modify_password_title)
      vPwd.initOldPwd()
      vNewPwd.initNewPwd()
      ivClose.setOnClickListener(this@GeneralModifyPasswordDialog)
      layContent.setOnClickListener(this@GeneralModifyPasswordDialog)
      tvConfirm.setOnClickListener(this@GeneralModifyPasswordDialog)
      LoginConfig.getInstance().initButon(tvConfirm)
    }
  }

  /**
   * 修改密码
   */
  private fun updatePassword() {
    val phone = AccountUserData.phone
    val oldPwd = binding.vPwd.inputText
    val newPwd = binding.vNewPwd.inputText
    // 没有手机号时不修改
    if (phone != null) {
      updatePassword(phone, oldPwd, newPwd)
    }
  }

  override fun onClick(v: View?) {
    BBSoundUtil.get().playClickSound()
    if (v == binding.ivClose) {
      dismiss()
    } else if (v == binding.layContent) {
      dismiss()
    } else if (!CommonUtil.isFastDoubleClick()) {
      if (v == binding.tvConfirm) {
        updatePassword()
      }
    }
  }
}
