/*
 * Shows an agreement summary dialog whose text mixes plain, bold and clickable pieces that open
 * the individual agreements, plus a refuse button and an agree button. onCreate picks a landscape
 * or portrait layout from infoBean.orientation, then fills the title and the two content styles,
 * then wires the buttons. addDesV1 and addDesV2 both run, and each only fills the views the chosen
 * layout actually contains. layContent is captured in initDesContent before addDesV2 appends
 * generated rows to it. Both buttons write GlobalConfig.enableUserInfo, and agreeing also drops
 * the infoBean.updateKey entry from SpUtil.
 */
package com.ralbetec.jalnoren.agreement.core.widget

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import com.ralbetec.jalnoren.agreement.core.R
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.common.GlobalConfig
import com.ralbetec.jalnoren.agreement.core.common.SpUtil
import com.ralbetec.jalnoren.utils.BBAnimatorUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 隐私协议摘要Dialog
 */
class SummaryDialog(
    context: Context,
    private val infoBean: AgreementInfoBean
) : BaseAgreementDialog(context, infoBean) {

    /*** 复合提示View ***/
    private var updateTagView: View? = null

    /*** 协议内容容器 ***/
    private var layContent: ViewGroup? = null

    override fun onCreate(savedInstanceState: Bundle?,) {
        super.onCreate(savedInstanceState)
        // Any orientation value other than landscape, including an unset one, falls through to the
        // portrait "_v" layout.
        if (infoBean.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setContentView(R.layout.agreement_dialog_protocol)
        } else {
            setContentView(R.layout.agreement_dialog_protocol_v)
        }

        // Must come after setContentView, since every lookup below reads views from the inflated
        // layout.
        initDesContent()

        initOtherView()
    }

    /*** 填充协议标签组 ***/
    private fun initDesContent() {
        val appName = GlobalConfig.appName
        val titleStr = getString(R.string.agreement_outline_title)
        val nameTv: TextView? = findViewById(R.id.tv_app_name)
        // A layout with its own app-name TextView shows the name there and formats the title with
        // an empty string; otherwise the name goes into the title. For example, with a title
        // format of "%s summary" and appName "Foo", the title is " summary" in the first case and
        // "Foo summary" in the second.
        val title: String = if (nameTv != null) {
            nameTv.text = appName
            String.format(titleStr, "")
        } else {
            String.format(titleStr, appName)
        }
        // The non-null lookup means both layouts are expected to contain tv_title.
        findViewById<TextView>(R.id.tv_title).text = title
        // Set here so that createTextView, called from addDesV2 right after, has a container to
        // attach its rows to.
        layContent = findViewById(R.id.layContent)

        // Both run unconditionally; the views each one looks up decide which version actually
        // shows content.
        addDesV1()
        addDesV2()
    }

    /*** v1版本协议内容 ***/
    private fun addDesV1() {

        val builderDes1 = SpannableStringBuilder()

        // Computed once because the privacy and child links appear in both the tvDes1 and tvDes2
        // paragraphs.
        val privacyAgreementMix = getStringMixName(R.string.agreement_privacy_agreement)
        val childAgreementMix = getStringMixName(R.string.agreement_child_agreement)

        findViewById<TextView>(R.id.tvDes1)?.let {
            // Without LinkMovementMethod, the click callbacks attached through addLinkStr would
            // not react to taps.
            it.movementMethod = LinkMovementMethod.getInstance()
            builderDes1.append(getStringMixName(R.string.agreement_des_1))
            addLinkStr(builderDes1, getString(R.string.agreement_user_agreement)) {
                showUserAgreement()
            }
            builderDes1.append(getString(R.string.agreement_des_and))
            addLinkStr(builderDes1, privacyAgreementMix) {
                showPrivateAgreement()
            }
            builderDes1.append(getString(R.string.agreement_des_2))
            addLinkStr(builderDes1, childAgreementMix) {
                showChildAgreement()
            }
            // The paragraph ends with a bold piece after the child-agreement link.
            addBoldStr(builderDes1, getStringMixName(R.string.agreement_des_3))
            it.text = builderDes1
        }

        findViewById<TextView>(R.id.tvDes2Title)?.let {
            it.movementMethod = LinkMovementMethod.getInstance()
            it.text = getStringMixName(R.string.agreement_privacy_abstract_agreement)
        }
        findViewById<TextView>(R.id.tvDes2)?.let {
            it.movementMethod = LinkMovementMethod.getInstance()
            // The body alternates plain text, bold pieces and links in a fixed reading order;
            // agreement_des_switch_line separates the privacy, data-collection and child sections.
            val builderDes = SpannableStringBuilder()
            builderDes.append(getString(R.string.agreement_des_4))
            addLinkStr(builderDes, privacyAgreementMix) {
                showPrivateAgreement()
            }
            builderDes.append(getString(R.string.agreement_des_switch_line))
            addBoldStr(builderDes, getString(R.string.agreement_des_5))
            builderDes.append(getString(R.string.agreement_des_6))
            addLinkStr(
                builderDes,
                getStringMixName(R.string.agreement_pc_data_collect_agreement)
            ) {
                showPersonalCollectAgreement()
            }
            builderDes.append(getString(R.string.agreement_des_7))
            addBoldStr(builderDes, getString(R.string.agreement_des_8))
            builderDes.append(getString(R.string.agreement_des_9))
            addLinkStr(
                builderDes,
                getStringMixName(R.string.agreement_third_data_collect_agreement)
            ) {
                showThirdCollectAgreement()
            }
            builderDes.append(getString(R.string.agreement_des_10))
            addBoldStr(builderDes, getString(R.string.agreement_des_11))
            builderDes.append(getString(R.string.agreement_des_12))
            addBoldStr(builderDes, getString(R.string.agreement_des_13))
            builderDes.append(getString(R.string.agreement_des_14))
            addBoldStr(builderDes, getString(R.string.agreement_des_15))
            builderDes.append(getString(R.string.agreement_des_16))
            addLinkStr(builderDes, childAgreementMix) {
                showChildAgreement()
            }
            builderDes.append(getString(R.string.agreement_des_switch_line))
            addBoldStr(builderDes, getString(R.string.agreement_des_17))
            builderDes.append(getString(R.string.agreement_des_18))
            builderDes.append(getString(R.string.agreement_des_19))
            builderDes.append(getString(R.string.agreement_des_20))
            it.text = builderDes
        }
    }

    /*** 添加v2版本协议内容 ***/
    private fun addDesV2() {
        // Layouts without tvDes3 skip the whole v2 content, including the generated rows.
        val tvDes3 = findViewById<TextView>(R.id.tvDes3)
        if (tvDes3 == null) {
            return
        }
        tvDes3.movementMethod = LinkMovementMethod.getInstance()
        val builderDes = SpannableStringBuilder()
        builderDes.append(getStringMixName(R.string.agreement_des_1))
        addLinkBoldStr(
            builderDes,
            getStringMixName(R.string.agreement_privacy_agreement),
        ) {
            showPrivateAgreement()
        }
        // A full-width Chinese period is appended after the bold privacy link.
        builderDes.append("。")
        tvDes3.text = builderDes
        // Each createTextView call appends to layContent, so the call order here is the on-screen
        // order: title rows (true) alternate with body rows (false).
        createTextView(true).setText(R.string.agreement_des_2)
        createTextView(false).setText(R.string.agreement_des_3)
        createTextView(true).setText(R.string.agreement_des_4)
        createTextView(false).setText(R.string.agreement_des_5)
        createTextView(true).setText(R.string.agreement_des_6)
        createTextView(false).setText(R.string.agreement_des_7)
        createTextView(true).setText(R.string.agreement_des_8)
        createTextView(false).setText(R.string.agreement_des_9)
        createTextView(true).setText(R.string.agreement_des_10)
        val builderChild = SpannableStringBuilder()
        builderChild.append(getString(R.string.agreement_des_11))
        addLinkBoldStr(builderChild, getString(R.string.agreement_child_agreement)) {
            showChildAgreement()
        }
        builderChild.append("。")
        // The only generated row that carries a link, so it alone passes isTouch to make the span
        // clickable.
        createTextView(false, true).text = builderChild
        createTextView(true).setText(R.string.agreement_des_12)
        createTextView(false).setText(R.string.agreement_des_13)
        createTextView(true).setText(R.string.agreement_des_14)
        createTextView(false).setText(R.string.agreement_des_15)
    }

    /**
     *  创建协议标签View
     * @param isTitle 是否是标题
     * @param isTouch 是否能出触发事件
     */
    private fun createTextView(isTitle: Boolean, isTouch: Boolean = false): TextView {
        // If layContent is null, the view is still created, styled and returned, so callers can
        // set text on it, but it is never shown.
        val autoTextView = AutoTextView(context)
        layContent?.addView(
            autoTextView, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A transparent highlight stops a tapped link from flashing a background color.
        autoTextView.highlightColor = Color.TRANSPARENT
        autoTextView.setUnitTextSize(40f)
        // Titles and bodies differ in text color, fake bold, and the fourth spacing value given to
        // adapterView4LL (42 for titles, 25 for bodies).
        if (isTitle) {
            autoTextView.setTextColor(getColor(R.color.agreement_protocol_dialog_title))
            autoTextView.paint.isFakeBoldText = true
            LayoutUtil.adapterView4LL(autoTextView, 0f, 0f, 0f, 42f, 0f, 0f)
        } else {
            autoTextView.setTextColor(getColor(R.color.agreement_protocol_dialog_des_normal))
            LayoutUtil.adapterView4LL(autoTextView, 0f, 0f, 0f, 25f, 0f, 0f)
        }
        if (isTouch) {
            autoTextView.movementMethod = LinkMovementMethod.getInstance()
        }
        return autoTextView
    }

    /*** 初始化其他View属性 ***/
    private fun initOtherView() {
        //初始化拒绝并退出按钮
        findViewById<TextView>(R.id.tv_have_un_read)?.let {
            // Forced visible, whatever the layout declares.
            it.visibility = View.VISIBLE
            // A null or empty cancelStr falls back to the default "refuse and exit" string;
            // confirmStr below follows the same rule.
            if (!TextUtils.isEmpty(infoBean.cancelStr)) {
                it.text = infoBean.cancelStr
            } else {
                it.setText(R.string.agreement_dialog_refuse_and_exit)
            }
            it.setOnTouchListener(object : BBAnimatorUtil.OnScaleAndSoundTouchListener() {})
            // Refusing turns enableUserInfo off and uses cancel() instead of dismiss(), so the
            // dialog's cancel path runs.
            it.setOnClickListener {
                GlobalConfig.enableUserInfo = false
                this.cancel()
            }
        }
        //初始化我已阅读同意
        findViewById<TextView>(R.id.tv_have_read)?.let {
            if (!TextUtils.isEmpty(infoBean.confirmStr)) {
                it.text = infoBean.confirmStr
            } else {
                it.setText(R.string.agreement_dialog_agree_and_use)
            }
            it.setOnClickListener { view ->
                GlobalConfig.enableUserInfo = true
                // Clearing this key on agree means the stored update marker is removed; the same
                // key, while present in the bean, makes img_tag visible below.
                if (!TextUtils.isEmpty(infoBean.updateKey)) {
                    infoBean.updateKey?.let { key ->
                        SpUtil.remove(key)
                    }
                }
                // Dismissal waits for the scale animation to end, so the button's press animation
                // is seen before the dialog closes.
                val animation = AnimationUtils.loadAnimation(
                    it.rootView.context,
                    R.anim.agreement_dialog_btn_scale_anim
                )
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        // The qualified this is needed because a bare this here is the anonymous
                        // AnimationListener.
                        this@SummaryDialog.dismiss()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
                view.startAnimation(animation)
            }
        }
        //复合提示初始化
        updateTagView = findViewById<View>(R.id.img_tag)?.apply {
            // The update tag is shown only when infoBean.updateKey is non-empty.
            visibility = if (TextUtils.isEmpty(infoBean.updateKey)) View.GONE else View.VISIBLE
        }
    }

}
