/*
 * Dialog that verifies a phone number by SMS code: on creation it inflates its layout, sets the
 * title, prepares the code input and at once requests a code for phone through the base dialog's
 * sendCode. Four views share onClick as their listener: the background, the close button, the code
 * input's right-side button and the confirm button. The base dialog drives that right-side button
 * through changeCodeText, and confirm hands the phone and the typed code to smsLogin.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View

import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralSmsCheckBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 手机号短信验证弹窗
 *
 * @property phone 接收验证码的手机号
 */
class GeneralSmsCheckDialog(context: Context, phone: String) :
    BaseAccountDialog(context), View.OnClickListener {

    /**
     * Read each time sendCode or smsLogin is called, so a new value set after creation is used by
     * later resends and logins.
     */
    var phone = phone
        set(value) {
            field = value
        }


    /**
     * 数据绑定
     */
    private lateinit var binding: AccountDialogGeneralSmsCheckBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //数据绑定初始化
        binding = AccountDialogGeneralSmsCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.vTitle.setTitleText(R.string.account_sms_check_title)

        binding.vCode.initCode()

        // 发送验证码
        sendCode(phone)

        // 初始化点击事件
        binding.run {
            // The background matches neither branch of onClick, so a tap on it does nothing beyond
            // the click sound and the double-click check.
            ivBg.setOnClickListener(this@GeneralSmsCheckDialog)
            ivClose.setOnClickListener(this@GeneralSmsCheckDialog)
            vCode.getRightView().setOnClickListener(this@GeneralSmsCheckDialog)
            tvConfirm.setOnClickListener(this@GeneralSmsCheckDialog)
        }
        LoginConfig.getInstance().initButon(binding.tvConfirm)
    }

    /**
     * Overrides the base dialog's hook by setting the enabled state and label of the code input's
     * right-side button, the same view that triggers a resend in onClick.
     */
    override fun changeCodeText(isEnabled: Boolean, text: String) {
        binding.vCode.getRightView().isEnabled = isEnabled
        binding.vCode.getRightView().text = text
    }


    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        when (v) {
            // Close is handled before the double-click guard, so it shows the failure toast and
            // calls loginCancel even on a rapid repeat tap.
            binding.ivClose -> {
                ToastUtil.showToastLong("未完成验证，登录失败")
                loginCancel()
                return
            }
        }
        // Throttles only the resend and confirm actions below.
        if (CommonUtil.isFastDoubleClick()) {
            return
        }
        when (v) {
            binding.vCode.getRightView() -> sendCode(phone)
            // getInputText() is asserted non-null, so a null result throws a NullPointerException
            // here instead of attempting a login.
            binding.tvConfirm -> smsLogin(phone, binding.vCode.getInputText()!!)
        }
    }
}
