/*
 * Builds a confirmation dialog whose text lists bold, clickable agreement titles, each opening its
 * agreement page through the pay business when one is available. The views are found and bound
 * during construction by initViews, so mBinding is ready before any other method can run. The
 * confirm button does nothing until setConfirmListener is called, which runs the caller's callback
 * and then closes the dialog. The close icon and the mask both dismiss, while taps on the content
 * panel are consumed with no action. The two flags decide which agreement titles appear.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView

import androidx.viewbinding.ViewBindings

import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.extensions.spannablestring.BBSpannableStringHelp
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.widget.AutoRoundRelativeLayout
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.databinding.MemberDialogProtocolConfirmBinding
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

class ProtocolDialog(
    val activity: Activity,
    private val showAutoRenew: Boolean,
    private val showPayProtocol: Boolean
) : BaseDialog(activity, R.style.Common_Animation_Dialog) {

    /**
     * Assigned once in initViews from the init block; all later methods read it and rely on
     * construction having finished.
     */
    private lateinit var mBinding: MemberDialogProtocolConfirmBinding

    /**
     * Runs after the constructor properties are set, so showAutoRenew and showPayProtocol already
     * hold their values here.
     */
    init {
        initViews()
    }


    private fun initViews() {
        // Inflated with no parent; each required child is then looked up by id, and a missing one
        // throws with its resource name.
        val rootView = layoutInflater.inflate(R.layout.member_dialog_protocol_confirm, null, false)
        // 布局中缺少必需的子 View 时抛出异常
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val clickTv = ViewBindings.findChildViewById<AutoTextView>(rootView, R.id.clickTv)
            ?: throw missingView(R.id.clickTv)
        val closeIv = ViewBindings.findChildViewById<ImageView>(rootView, R.id.closeIv)
            ?: throw missingView(R.id.closeIv)
        val contentRL = ViewBindings.findChildViewById<AutoRoundRelativeLayout>(rootView, R.id.contentRL)
            ?: throw missingView(R.id.contentRL)
        val contentTv = ViewBindings.findChildViewById<AutoTextView>(rootView, R.id.contentTv)
            ?: throw missingView(R.id.contentTv)
        val lineView = ViewBindings.findChildViewById<AutoFrameLayout>(rootView, R.id.lineView)
            ?: throw missingView(R.id.lineView)
        val maskView = ViewBindings.findChildViewById<View>(rootView, R.id.maskView)
            ?: throw missingView(R.id.maskView)
        // The layout root must be an AutoRelativeLayout, otherwise this cast throws.
        val root = rootView as AutoRelativeLayout
        // titleTv is only checked for presence; the binding constructor takes no title view.
        ViewBindings.findChildViewById<AutoTextView>(rootView, R.id.titleTv)
            ?: throw missingView(R.id.titleTv)
        mBinding = MemberDialogProtocolConfirmBinding(root, clickTv, closeIv, contentRL, contentTv, lineView, maskView)

        setContentView(root)
        // Back key and touches outside the dialog both close it.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        val helper = BBSpannableStringHelp(mBinding.contentTv)
        // Example: with showPayProtocol true and showAutoRenew false the text reads
        // 请仔细阅读《付费协议》《隐私政策》。, and with showAutoRenew also true 《自动续费协议》 and a line break come
        // before the privacy title.
        helper.append("请仔细阅读")

        //协议
        helper.append(if (showPayProtocol) "《付费协议》" else "《会员服务协议》")
        helper.setSpan(StyleSpan(Typeface.BOLD))
        helper.setClickSpan(
            { view ->
                if (!ClickUtils.isFastDoubleClick(view)) {
                    BBSoundUtil.get().playClickSound()
                    // Chooses the same agreement as the title text above, the pay services page or
                    // the VIP protocol page.
                    if (showPayProtocol) {
                        PayManager.getPayBusiness()?.showPayServices(activity)
                    } else {
                        PayManager.getPayBusiness()?.showVipProtocol(activity)
                    }
                }
            },
            true,
            R.color.member_dialog_protocol,
            -14,
            0
        )

        //自动续费协议
        if (this.showAutoRenew) {
            helper.append("《自动续费协议》")
            helper.setSpan(StyleSpan(Typeface.BOLD))
            helper.setClickSpan(
                { view ->
                    if (!ClickUtils.isFastDoubleClick(view)) {
                        BBSoundUtil.get().playClickSound()
                        PayManager.getPayBusiness()?.showAutoPayProtocol(activity)
                    }
                },
                true,
                R.color.member_dialog_protocol,
                -14,
                0
            )
            // The line break puts the privacy title on a new line only when the auto-renew title
            // is shown.
            helper.append("\n")
        }

        //隐私政策
        helper.append("《隐私政策》")
        helper.setSpan(StyleSpan(Typeface.BOLD))
        helper.setClickSpan(
            { view ->
                if (!ClickUtils.isFastDoubleClick(view)) {
                    BBSoundUtil.get().playClickSound()
                    PayManager.getPayBusiness()?.showPrivacyProtocol(activity)
                }
            },
            true,
            R.color.member_dialog_protocol,
            -14,
            0
        )

        helper.append("。")
        helper.build()

        // Confirm button background: a three-colour left-to-right gradient with corner radius 53.
        ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                R.color.member_dialog_protocol_confirm_click_bg_start,
                R.color.member_dialog_protocol_confirm_click_bg_middle,
                R.color.member_dialog_protocol_confirm_click_bg_end
            )
            .radius(53f)
            .build(mBinding.clickTv)

        ShapeBuilder.create()
            .solid(R.color.member_dialog_protocol_line)
            .radius(6f)
            .build(mBinding.lineView)

        // The close icon gets scale and sound feedback, then dismisses through onCancelClick.
        BBAnimatorUtil.setClickScaleAndSound(mBinding.closeIv)
        mBinding.closeIv.setOnClickListener { onCancelClick(it) }

        mBinding.maskView.setOnClickListener { onCloseClick(it) }
        // Setting a listener makes the panel clickable, so taps on it are consumed here and do
        // nothing.
        mBinding.contentRL.setOnClickListener { onNoopClick(it) }
    }

    private fun onCancelClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        super.dismiss()
    }

    private fun onCloseClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        super.dismiss()
    }

    private fun onNoopClick(view: View) {

    }

    /**
     * The callback runs before dismissal; a fast repeated tap returns early, so one accepted click
     * runs the callback once.
     */
    private fun onConfirmClick(clickFun: () -> Unit, view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        clickFun()
        super.dismiss()
    }

    /**
     * Until this is called clickTv has no click listener; a later call replaces the earlier
     * listener.
     */
    fun setConfirmListener(clickFun: () -> Unit) {
        BBAnimatorUtil.setClickScaleAndSound(mBinding.clickTv)
        mBinding.clickTv.setOnClickListener { onConfirmClick(clickFun, it) }
    }

    /**
     * Gives BaseDialog the content panel, not the full root layout, as the main view.
     */
    override fun getDialogMainView(): View {
        return mBinding.contentRL
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun isEnablePendingTransition() = true
}
