/*
 * Shows a privacy-policy consent row with a tappable agreement area, two underlined agreement
 * links and a guide view that animates while consent is missing. The layout's own selected flag
 * holds the agreement state. setAgreed writes that flag and starts or stops the guide's show
 * animation. isAgreed reads it and starts a breath animation when consent is absent. Each
 * init*Style method re-anchors the agreement area, swaps the checkbox drawable, recolors the texts
 * and sets a guide type, and callers choose one after construction.
 */
package com.ralbetec.jalnoren.account.babybusui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.account.babybusui.R
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountLayoutPrivacyPolicyBinding

class PrivacyPolicyLayout : RelativeLayout {
    /**
     * Set by init, which every constructor calls, so the other members can use it without a null
     * check.
     */
    private lateinit var binding: AccountLayoutPrivacyPolicyBinding

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Passing true attaches the inflated views as children of this layout.
        binding = AccountLayoutPrivacyPolicyBinding.inflate(LayoutInflater.from(context), this, true)
        // With clipping off on both, children can draw beyond their own bounds and this layout's
        // padding.
        clipChildren = false
        clipToPadding = false

        // Toggles from the current state, so a tap while unselected calls setAgreed(true) and
        // stops the guide animation.
        binding.layAgreement.setOnClickListener { setAgreed(!isSelected) }
        // OR keeps the paint's existing flags and only adds underlining.
        binding.tvPrivacyAgreement.paint.flags = binding.tvPrivacyAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvUserAgreement.paint.flags = binding.tvUserAgreement.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        // Posted to run after construction and re-applies the current state, so a view that starts
        // unselected begins the guide's show animation anchored on imgAgreed.
        post { setAgreed(isSelected) }
    }

    fun initNormalStyle() {
        // addRule only adds a rule, so rules from an earlier style call stay in place; reassigning
        // the params makes the change take effect.
        var params = binding.layAgreement.layoutParams as LayoutParams
        params.addRule(ALIGN_PARENT_RIGHT)
        binding.layAgreement.layoutParams = params
        binding.imgAgreed.setBackgroundResource(R.drawable.selector_privacy_policy_style1)
        // Six-digit colors parse as fully opaque.
        binding.tvContent1.setTextColor(Color.parseColor("#999999"))
        binding.tvContent2.setTextColor(Color.parseColor("#999999"))
        binding.tvPrivacyAgreement.setTextColor(Color.parseColor("#5AC2F2"))
        binding.tvUserAgreement.setTextColor(Color.parseColor("#5AC2F2"))
        //引导视图提示文本
        binding.layoutAgreementGuide.setType(1)
    }

    fun initMemberStyle() {
        var params = binding.layAgreement.layoutParams as LayoutParams
        params.addRule(CENTER_HORIZONTAL)
        binding.layAgreement.layoutParams = params
        binding.imgAgreed.setBackgroundResource(R.drawable.selector_privacy_policy_style2)
        binding.tvContent1.setTextColor(Color.parseColor("#4C688E"))
        binding.tvContent2.setTextColor(Color.parseColor("#4C688E"))
        binding.tvPrivacyAgreement.setTextColor(Color.parseColor("#4C688E"))
        binding.tvUserAgreement.setTextColor(Color.parseColor("#4C688E"))
        //引导视图提示文本
        binding.layoutAgreementGuide.setType(1)
    }

    fun initHqyStyle() {
        var params = binding.layAgreement.layoutParams as LayoutParams
        params.addRule(CENTER_HORIZONTAL)
        binding.layAgreement.layoutParams = params
        binding.imgAgreed.setBackgroundResource(R.drawable.selector_privacy_policy_style3)
        binding.tvContent1.setTextColor(Color.parseColor("#54646B"))
        binding.tvContent2.setTextColor(Color.parseColor("#54646B"))
        binding.tvPrivacyAgreement.setTextColor(Color.parseColor("#54646B"))
        binding.tvUserAgreement.setTextColor(Color.parseColor("#54646B"))
        //引导视图提示文本
        binding.layoutAgreementGuide.setType(3)
    }

    fun initHqyMemberStyle() {
        var params = binding.layAgreement.layoutParams as LayoutParams
        params.addRule(CENTER_HORIZONTAL)
        binding.layAgreement.layoutParams = params
        binding.imgAgreed.setBackgroundResource(R.drawable.selector_privacy_policy_style4)
        // Eight-digit form is AARRGGBB, so alpha cc (204 of 255) makes this gray partly
        // transparent.
        binding.tvContent1.setTextColor(Color.parseColor("#cc666666"))
        binding.tvContent2.setTextColor(Color.parseColor("#cc666666"))
        binding.tvPrivacyAgreement.setTextColor(Color.parseColor("#cc666666"))
        binding.tvUserAgreement.setTextColor(Color.parseColor("#cc666666"))
        //引导视图提示文本
        binding.layoutAgreementGuide.setType(5)
    }

    fun initHomeStyle() {
        var params = binding.layAgreement.layoutParams as LayoutParams
        params.addRule(CENTER_HORIZONTAL)
        binding.layAgreement.layoutParams = params
        binding.imgAgreed.setBackgroundResource(R.drawable.selector_privacy_policy_style5)
        binding.tvContent1.setTextColor(Color.parseColor("#FF6677A5"))
        binding.tvContent2.setTextColor(Color.parseColor("#FF6677A5"))
        binding.tvPrivacyAgreement.setTextColor(Color.parseColor("#FF6677A5"))
        binding.tvUserAgreement.setTextColor(Color.parseColor("#FF6677A5"))
        //引导视图提示文本
        binding.layoutAgreementGuide.setType(7)
    }

    fun setPrivacyAgreementListener(clickListener: OnClickListener) {
        // Replaces any listener set before on this link.
        binding.tvPrivacyAgreement.setOnClickListener(clickListener)
    }

    fun setUserAgreementListener(clickListener: OnClickListener) {
        binding.tvUserAgreement.setOnClickListener(clickListener)
    }

    /**
     * Reading this has a side effect: while unselected it starts the guide's breath animation, so
     * a plain check also prompts the user.
     */
    val isAgreed: Boolean
        get() {
            if (!isSelected) {
                binding.layoutAgreementGuide.startBreathAnimation()
            }
            return isSelected
        }

    fun setAgreed(isAgreed: Boolean) {
        // setSelected also passes the state to the children, so the imgAgreed selector drawable
        // shows the checked or unchecked look.
        isSelected = isAgreed
        if (isAgreed) {
            binding.layoutAgreementGuide.stopShowAnimotion()
        } else {
            binding.layoutAgreementGuide.startShowAnimotion(binding.imgAgreed)
        }
    }
}
