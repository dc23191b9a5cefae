/*
 * Shows a one-key login dialog that displays the device's phone number and carrier from an
 * OneKeyLoginInfoBean and either logs in or binds an account, depending on which constructor built
 * it. onCreate inflates the binding, picks title and button text for the mode, then initData fills
 * in the text and initListener routes the clickable views to onClick. onClick handles close and
 * the agreement toggle directly, and sends the other taps through a fast-double-click filter
 * before switching, opening agreements or confirming. isAgreed and the single animation slot are
 * shared state: setCheckBox updates the flag and shrinks the guide view, and dismiss cancels any
 * running animator.
 */
package com.ralbetec.jalnoren.account.babybusui.login.general

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.ralbetec.jalnoren.account.jalnoren.AccountCoreHelper
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.jalnoren.manager.LoginUIManager
import com.ralbetec.jalnoren.account.babybusui.AccountLogin
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountDialogOneKeyLoginBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig
import com.ralbetec.jalnoren.account.babybusui.login.base.BaseAccountDialog
import com.ralbetec.jalnoren.account.base.bean.OneKeyLoginInfoBean
import com.ralbetec.jalnoren.account.core.analysis.CommonAnalytics
import com.ralbetec.jalnoren.account.core.utils.CommonUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.ralbetec.jalnoren.utils.NetUtil
import com.superdo.magina.autolayout.AutoLayout

/**
 * The primary constructor is private, so isBindAccount is fixed by which secondary constructor is
 * used.
 */
class OneKeyLoginDialog private constructor(
    context: Context, var userCode: String?,
    var info: OneKeyLoginInfoBean, val isBindAccount: Boolean
) :
        BaseAccountDialog(context), View.OnClickListener {
    /**
     * Login mode: userCode is null and isBindAccount is false.
     */
    constructor(context: Context, info: OneKeyLoginInfoBean) : this(context, null, info, false)
    /**
     * Bind mode: isBindAccount is true even when the passed userCode is null.
     */
    constructor(context: Context, userCode: String?, info: OneKeyLoginInfoBean) : this(
        context,
        userCode,
        info,
        true
    )

    /**
     * Assigned in onCreate, so onClick, setCheckBox and the animation helpers must only run after
     * onCreate.
     */
    private lateinit var binding: AccountDialogOneKeyLoginBinding
    /**
     * Holds at most one animator, because both animation helpers call cleanAnimotion before
     * assigning a new one.
     */
    var animation: ObjectAnimator? = null

    /**
     * 是否已经同意协议
     */
    var isAgreed: Boolean = false
    /**
     * 一键登录点击的次数
     */
    private var mCurClickCount: Int = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDialogOneKeyLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bind mode starts already agreed, so confirm skips the agreement dialog; setCheckBox here
        // also sends its check analytics event.
        if (isBindAccount) {
            binding.vTitle.setTitleText(R.string.account_bind_title)
            binding.tvConfirm.setText(R.string.account_login_onekey_bind)
            isAgreed = true
            setCheckBox(true)
        } else {
            binding.vTitle.setTitleText(R.string.account_login_title)
            binding.tvConfirm.setText(R.string.account_login_onekey)
            AccountUserData.mLoginMethod = 4
        }
        //设置协议名称
        binding.tvAgreement.text = info.protocolName
        LoginConfig.getInstance().initButon(binding.tvConfirm)
        // The title layout is only made visible when the flag is explicitly true; a null login
        // leaves the layout's own visibility.
        if (AccountLogin.login?.isShowTitleLayout == true) {
            binding.root.findViewById<View>(R.id.layTitle).visibility = View.VISIBLE
        }
        // The pivot is given in AutoLayout units, so with a unit size of 2 it sits at (208, 180)
        // px, and the guide scales around that point. Starting the scale at 0 hides the guide
        // until an animation scales it up.
        binding.rlGuide.pivotX = AutoLayout.getUnitSize() * 104
        binding.rlGuide.pivotY = AutoLayout.getUnitSize() * 90
        binding.rlGuide.scaleX = 0f
        binding.rlGuide.scaleY = 0f
        initData()
        initListener()

        LoginUIManager.onLoginDialogExposure(AccountLogin.login?.analytics, AccountUserData.mLoginMethod)
    }

    private fun initData() {
        binding.tvPhone.text = info.number
        binding.tvOperators.text = info.getOperatorsDes()
        // Underline is added to the paint flags already set, so anti-aliasing stays.
        binding.tvAgreement.paint.flags = binding.tvAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG //加下划线
        binding.tvUserAgreement.paint.flags = binding.tvUserAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacyAgreement.paint.flags = binding.tvPrivacyAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * All eight views share onClick; ivBg has no branch of its own there, so a tap on it only
     * plays the click sound and passes through the double-click check.
     */
    private fun initListener() {
        binding.ivBg.setOnClickListener(this)
        binding.vAgreed.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
        binding.tvSwitch.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.tvAgreement.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacyAgreement.setOnClickListener(this)
    }

    /**
     * 点击事件
     * @param v      view
     */
    override fun onClick(v: View) {
        // The sound plays before any filtering, so even taps dropped by the double-click check are
        // heard.
        BBSoundUtil.get().playClickSound()

        when (v) {
            // Closing is not throttled and reports the close item before loginCancel.
            binding.ivClose, binding.layout_2 -> {
                CommonAnalytics.sendClickAuthViewItem("关闭")
                loginCancel()
            }

            // The toggle skips the double-click filter, so each quick tap flips the box.
            binding.vAgreed -> {
                // 点击选中，不受过滤
                setCheckBox(!isAgreed)

            }

            else -> {
                // A fast repeat tap on any remaining view is ignored entirely.
                if (CommonUtil.isFastDoubleClick()) {
                    return
                }
                when (v) {
                    binding.tvSwitch -> {
                        CommonAnalytics.sendClickAuthViewItem("切换号码")
                        // In bind mode switching goes back to third-party binding with userCode;
                        // in login mode the switch is reported and the SMS login is shown.
                        if (isBindAccount) {
                            showThirdBind(userCode)
                        } else {
                            LoginUIManager.onLoginMethodSwitch(AccountLogin.login?.analytics, 2)
                            showSmsLogin()
                        }
                    }

                    binding.tvAgreement -> {
                        CommonAnalytics.sendClickAuthViewItem("点击认证服务条款")
                        // Style value 2 gets a white title on the given dark color; any other
                        // style, or a null login, uses the default title.
                        if (AccountLogin.login?.style == 2) {
                            AgreementManager.get().showAgreementByUrl(info.protocolUrl)
                                .asTitleView(
                                    info.protocolName, Color.WHITE,
                                    Color.parseColor("#FF515F7E")
                                )
                                .show(AccountLogin.login?.activity)
                        } else {
                            AgreementManager.get().showAgreementByUrl(info.protocolUrl)
                                .asTitleView(info.protocolName)
                                .show(AccountLogin.login?.activity)
                        }
                    }

                    binding.tvUserAgreement -> {
                        CommonAnalytics.sendClickAuthViewItem("点击用户协议")
                        if (AccountLogin.login?.style == 2) {
                            AccountCoreHelper.toUserAgreementMember(AccountLogin.getActivity())
                        } else {
                            AccountCoreHelper.toUserAgreementTitle(AccountLogin.getActivity())
                        }
                    }

                    binding.tvPrivacyAgreement -> {
                        CommonAnalytics.sendClickAuthViewItem("点击隐私政策")
                        // Unlike the user agreement branch, nothing opens here when
                        // AccountLogin.login is null.
                        AccountLogin.login?.let { login ->
                            if (login.style == 2) {
                                AccountCoreHelper.toPrivacyAgreementMember(AccountLogin.getActivity())
                            } else {
                                AccountCoreHelper.toPrivacyAgreementTitle(AccountLogin.getActivity())
                            }
                        }

                    }

                    binding.tvConfirm -> {
                        if (!isAgreed) {
                            CommonAnalytics.sendClickAuthViewItem("本机号一键登录", "未勾选协议")
                            // The first callback opens the protocol page; the second checks the
                            // box before calling login, so isAgreed is already true when login
                            // runs.
                            GeneralAgreementDialog(context, "同意并登录", info.protocolName, {
                                if (AccountLogin.login?.style == 2) {
                                    AgreementManager.get()
                                        .showAgreementByUrl(info.protocolUrl)
                                        .asTitleView(
                                            info.protocolName, Color.WHITE,
                                            Color.parseColor("#FF515F7E")
                                        )
                                        .show(AccountLogin.login?.activity)
                                } else {
                                    AgreementManager.get().showAgreementByUrl(info.protocolUrl)
                                        .asTitleView(info.protocolName)
                                        .show(AccountLogin.login?.activity)
                                }
                            }, {
                                setCheckBox(true)
                                login()
                            }
                            ).show()
                            // Returning here means that without agreement, login only runs through
                            // the dialog's confirm callback.
                            return
                        } else {
                            CommonAnalytics.sendClickAuthViewItem("本机号一键登录", "有勾选协议")
                        }
                        login()
                    }
                    else -> {

                    }
                }
            }
        }
    }


    private fun login() {
        // The counter counts every attempt, with or without network. Offline, attempts 1 and 2
        // show the first toast, 3 and 4 the second, 5 disables the button with no toast, and 6
        // onward show the second toast again.
        mCurClickCount++
        val isActive = NetUtil.isNetActive()
        if (!isActive) {
            LoginUIManager.onLoginFail(AccountLogin.login?.analytics, 4, "无网络")
            if (mCurClickCount < 3) {
                ToastUtil.showToastLong("网络未连接，请检查网络设置~")
            } else if (mCurClickCount == 5) {
                binding.tvConfirm.isEnabled = false
            } else {
                ToastUtil.showToastLong("当前无网络，可尝试切换账号登录")
            }
            CommonAnalytics.sendClickLoginResult(false, "无网络")
            return
        }

        // The progress view is shown and both buttons are disabled to block a second submission;
        // nothing in this method re-enables them.
        binding.rlPb.visibility = View.VISIBLE
        binding.tvConfirm.isEnabled = false
        binding.tvSwitch.isEnabled = false
        if (isBindAccount) {
            bindThirdLogin(userCode)
        } else {
            //开始登录
            onekeyLogin()
        }
    }

    /**
     * The animator is cancelled after the dialog is dismissed, so no guide animation keeps running
     * on a closed dialog.
     */
    override fun dismiss() {
        super.dismiss()
        cleanAnimotion()
    }


    /**
     * checkBox选中
     *
     * @param isAgreed
     */
    private fun setCheckBox(isAgreed: Boolean) {
        this.isAgreed = isAgreed
        if (isAgreed) {
            CommonAnalytics.sendClickAuthViewItem("勾选协议")
            binding.ivAgreed.setBackgroundResource(R.drawable.account_agreement_check)
            // Agreeing shrinks the guide away.
            stopAnimotion()
        } else {
            binding.ivAgreed.setBackgroundResource(R.drawable.account_agreement_uncheck)
        }
    }

    /**
     * Cancelling fires the listener's empty onAnimationCancel, and clearing the field lets the
     * next animation start fresh.
     */
    private fun cleanAnimotion() {
        if (animation != null) {
            animation!!.cancel()
        }
        animation = null
    }

    private fun stopAnimotion() {
        cleanAnimotion()
        // A guide already at scale 0 needs no shrink animation.
        if (binding.rlGuide.scaleX == 0f && binding.rlGuide.scaleY == 0f) {
            return
        }
        // Scales from the current size down to 0 over 300 ms; onAnimationEnd does nothing, so the
        // view stays VISIBLE at zero size.
        animation = ObjectAnimator.ofPropertyValuesHolder(
            binding.rlGuide,
            PropertyValuesHolder.ofFloat("scaleX", binding.rlGuide.scaleX, 0f),
            PropertyValuesHolder.ofFloat("scaleY", binding.rlGuide.scaleY, 0f)
        )
        animation!!.duration = 300
        animation!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                binding.rlGuide.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation!!.start()
    }


    /**
     * Shows a toast, then pulses the guide from its current scale through 1.08, 1.0, 1.08 and 1.0
     * over 1000 ms, about 250 ms per segment, ending at full size.
     */
    private fun startAnimation() {
        ToastUtil.showToastShort("请先同意隐私政策")
        // 加载动画
        cleanAnimotion()
        animation = ObjectAnimator.ofPropertyValuesHolder(
            binding.rlGuide,
            PropertyValuesHolder.ofFloat(
                "scaleX",
                binding.rlGuide.scaleX, 1.08f, 1.0f, 1.08f, 1.0f
            ),
            PropertyValuesHolder.ofFloat(
                "scaleY",
                binding.rlGuide.scaleY, 1.08f, 1.0f, 1.08f, 1.0f
            )
        )
        animation!!.duration = 1000
        animation!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Visibility is set when the animation starts, so a guide hidden by the layout
                // appears as soon as it begins growing.
                binding.rlGuide.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animation!!.start()
    }
}
