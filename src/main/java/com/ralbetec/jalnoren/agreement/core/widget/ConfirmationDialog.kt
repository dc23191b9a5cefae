/*
 * Second confirmation dialog, built on BaseAgreementDialog. onCreate inflates its layout and fills
 * the title with links to the user agreement and the privacy policy. It styles the exit button,
 * and it wires exit to cancel and the other button to dismiss. Each view is looked up null-safely,
 * so a layout without one of these ids skips that step.
 */
package com.ralbetec.jalnoren.agreement.core.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import com.ralbetec.jalnoren.agreement.core.R
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 描述：二次确认弹窗
 */
class ConfirmationDialog(context: Context, infoBean: AgreementInfoBean) : BaseAgreementDialog(context, infoBean) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.agreement_dialog_last_confirm)
        // The title text is built as a link, "与", a second link, then "了解详情". Each link opens its
        // page through the base class.
        findViewById<TextView>(R.id.tv_check_title_1)?.let {
            val builder = SpannableStringBuilder()
            addLinkStr(builder, getString(R.string.agreement_user_agreement)) {
                showUserAgreement()
            }
            builder.append("与")
            addLinkStr(builder, getString(R.string.agreement_privacy_agreement, "")) {
                showPrivateAgreement()
            }
            builder.append("了解详情")
            // Without LinkMovementMethod, taps on the ClickableSpans would not reach their
            // onClick.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = builder
        }
        findViewById<View>(R.id.tv_check_exit)?.let {
            // The background is drawn in code: a white fill, a 1-pixel stroke, and a corner radius
            // scaled by LayoutUtil.
            val exitBackground = GradientDrawable()
            exitBackground.setColor(Color.WHITE)
            exitBackground.setStroke(1, Color.parseColor("#FFD9DEEE"))
            exitBackground.cornerRadius = LayoutUtil.getUnitSize(53).toFloat()
            it.background = exitBackground
            // The empty anonymous subclass uses the listener's own scale and sound touch
            // behaviour.
            it.setOnTouchListener(object : BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
            it.setOnClickListener {
                // cancel() notifies any cancel listener before dismissing, while the back button's
                // dismiss() does not. This lets a caller tell exit apart from going back.
                cancel()
            }
        }
        findViewById<View>(R.id.tv_check_back)?.let {
            it.setOnTouchListener(object : BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
            it.setOnClickListener {
                dismiss()
            }
        }
    }
}
