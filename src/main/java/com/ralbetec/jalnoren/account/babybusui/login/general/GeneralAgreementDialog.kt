/*
 * Shows a login agreement dialog. It explains the user agreement and privacy policy, and
 * optionally a one-key-login agreement. Whether a one-key callback was passed decides which text
 * rows are shown. Colours and the confirm button style come from LoginConfig. Clicks either open
 * agreement pages or run the caller's confirm callback. Opening, confirming and cancelling are
 * each reported to LoginUIManager with the current login method.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.os.Bundle
import android.view.View

import com.ralbetec.jalnoren.account.jalnoren.AccountCoreHelper
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogGeneralAgreementAccountBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.core.base.BaseDialog
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * Each click on the close icon, confirm text or agreement links goes through this dialog as its
 * own listener.
 */
class GeneralAgreementDialog: BaseDialog, View.OnClickListener {

    /**
     * Set as the confirm button text exactly as given, with no 《》 added.
     */
    private var confirmText = ""
    /**
     * Shown as the one-key agreement link, wrapped in 《》 in onCreate.
     */
    private var oneKeyText = ""
    private lateinit var binding: AccountDialogGeneralAgreementAccountBinding
    /**
     * Being null or not picks the layout variant in onCreate, and it is invoked when the one-key
     * agreement link is tapped.
     */
    private var runOneKeyAgreement: (() -> Unit)? = null
    /**
     * Both constructors assign this, so it is always set before onCreate or onClick can use it.
     */
    private var runConfirm: () -> Unit

    /**
     *
     * @param confirmText 确认按钮文本，不带《》
     */
    constructor(context: Context, confirmText: String,
                runConfirm: () -> Unit): super(context) {
        // This constructor leaves runOneKeyAgreement null, so the dialog shows the variant without
        // the one-key agreement.
        this.confirmText = confirmText
        this.runConfirm = runConfirm
    }

    /**
     *
     * @param confirmText 确认按钮文本，不带《》
     * @param oneKeyText 一键登录协议名，不带《》
     */
    constructor(context: Context,  confirmText: String, oneKeyText: String, runOneKeyAgreement: (() -> Unit),
                runConfirm: () -> Unit): super(context) {
        this.confirmText = confirmText
        this.oneKeyText = oneKeyText
        // This non-null callback switches onCreate to the one-key variant.
        this.runOneKeyAgreement = runOneKeyAgreement
        this.runConfirm = runConfirm
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before onClick runs, because onClick compares the clicked view
        // against binding fields.
        binding = AccountDialogGeneralAgreementAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vTitle.setTitleText("用户协议和隐私政策")
        //确认按钮
        LoginConfig.getInstance().initButon(binding.tvConfirm)
        //文本色
        binding.tvDes1.setTextColor(LoginConfig.getInstance().agreementTextColor1)
        binding.tvDes2.setTextColor(LoginConfig.getInstance().agreementTextColor1)
        binding.tvDes3.setTextColor(LoginConfig.getInstance().agreementTextColor1)
        binding.tvDes4.setTextColor(LoginConfig.getInstance().agreementTextColor1)
        //链接色
        binding.vAgreementLine1.setBackgroundColor(LoginConfig.getInstance().agreementTextColor2)
        binding.vAgreementLine2.setBackgroundColor(LoginConfig.getInstance().agreementTextColor2)
        binding.vAgreementLine3.setBackgroundColor(LoginConfig.getInstance().agreementTextColor2)
        binding.vAgreementLine4.setBackgroundColor(LoginConfig.getInstance().agreementTextColor2)
        binding.vAgreementLine5.setBackgroundColor(LoginConfig.getInstance().agreementTextColor2)
        binding.tvAgreement.setTextColor(LoginConfig.getInstance().agreementTextColor2)
        binding.tvUserAgreement1.setTextColor(LoginConfig.getInstance().agreementTextColor2)
        binding.tvUserAgreement2.setTextColor(LoginConfig.getInstance().agreementTextColor2)
        binding.tvPrivacyAgreement1.setTextColor(LoginConfig.getInstance().agreementTextColor2)
        binding.tvPrivacyAgreement2.setTextColor(LoginConfig.getInstance().agreementTextColor2)
        //一键登录区分
        if (runOneKeyAgreement == null) {
            binding.relDes1.visibility = View.VISIBLE
            binding.tvDes3.visibility = View.VISIBLE
            binding.relDes2.visibility = View.GONE
            binding.relDes3.visibility = View.GONE
        } else {
            binding.relDes1.visibility = View.GONE
            binding.tvDes3.visibility = View.GONE
            binding.relDes2.visibility = View.VISIBLE
            binding.relDes3.visibility = View.VISIBLE
            binding.tvAgreement.text = "《$oneKeyText》"
        }

        binding.tvConfirm.text = confirmText

        //点击监听
        binding.ivClose.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
        binding.tvUserAgreement1.setOnClickListener(this)
        binding.tvUserAgreement2.setOnClickListener(this)
        binding.tvPrivacyAgreement1.setOnClickListener(this)
        binding.tvPrivacyAgreement2.setOnClickListener(this)

        //埋点
        LoginUIManager.onAgreementDialogExposure(AccountLogin.login?.analytics,
            AccountUserData.mLoginMethod)
    }

    /**
     * A click sound plays on every click, before the debounce check, so even ignored fast repeats
     * make a sound.
     */
    override fun onClick(v: View) {
        BBSoundUtil.get().playClickSound()
        when(v) {
            // The close icon skips the fast-click check, so it can always close the dialog.
            binding.ivClose -> cancel()
            else -> {
                // Fast repeat taps on the confirm button or links are dropped here. This stops
                // runConfirm or a page jump from firing twice.
                if (CommonUtil.isFastDoubleClick()) {
                    return
                }
                when(v) {
                    // The safe call does nothing when the dialog was built without a one-key
                    // callback.
                    binding.tvAgreement -> runOneKeyAgreement?.invoke()
                    binding.tvConfirm -> {
                        // dismiss() is used rather than cancel(), so confirming sends only the
                        // click event and not the cancel event.
                        dismiss()
                        runConfirm.invoke()
                        //埋点
                        LoginUIManager.onAgreementDialogClick(AccountLogin.login?.analytics,
                            AccountUserData.mLoginMethod)
                    }
                    binding.tvUserAgreement1, binding.tvUserAgreement2 -> {
                        // If no login is set, tapping a user agreement link does nothing.
                        AccountLogin.login?.let { login ->
                            // 样式 2 跳转会员版协议
                            if (login.style == 2) {
                                AccountCoreHelper.toUserAgreementMember(AccountLogin.getActivity())
                            } else {
                                AccountCoreHelper.toUserAgreementTitle(AccountLogin.getActivity())
                            }
                        }
                    }
                    binding.tvPrivacyAgreement1, binding.tvPrivacyAgreement2 -> {
                        AccountLogin.login?.let { login ->
                            if (login.style == 2) {
                                AccountCoreHelper.toPrivacyAgreementMember(AccountLogin.getActivity())
                            } else {
                                AccountCoreHelper.toPrivacyAgreementTitle(AccountLogin.getActivity())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The cancel event is sent on any call to cancel(), including the close icon, but not on the
     * dismiss() done by confirm.
     */
    override fun cancel() {
        super.cancel()
        //埋点
        LoginUIManager.onAgreementDialogCancel(AccountLogin.login?.analytics,
            AccountUserData.mLoginMethod)
    }
}
