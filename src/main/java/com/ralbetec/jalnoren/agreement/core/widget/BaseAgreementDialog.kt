/*
 * Base dialog for agreement prompts. It cannot be closed by an outside tap or a normal cancel, and
 * it builds styled, clickable text that opens agreement pages. Subclasses add text through
 * addLinkStr, addLinkBoldStr and addBoldStr, and wire the show* methods as link click handlers.
 * Each show* method reads its URL from GlobalConfig and passes it to showAgreement, which opens
 * either the system browser or an in-app HTML page. The dialog closes only when back is pressed
 * twice within 1500 ms, or through a subclass's own buttons. isFinish and lastBackPressedTime are
 * the state shared between show and onKeyUp.
 */
package com.ralbetec.jalnoren.agreement.core.widget

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View

import androidx.core.content.ContextCompat

import com.ralbetec.jalnoren.agreement.core.R
import com.ralbetec.jalnoren.agreement.core.bean.AgreementInfoBean
import com.ralbetec.jalnoren.agreement.core.common.AgreementHelper
import com.ralbetec.jalnoren.agreement.core.common.FileUtil
import com.ralbetec.jalnoren.agreement.core.common.GlobalConfig
import com.ralbetec.jalnoren.baseservice.impl.AgreementManager
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

import kotlin.math.abs

open class BaseAgreementDialog(private val context: Context, private val infoBean: AgreementInfoBean) : BaseDialog(context, R.style.CommonDialog) {
    /**
     * Starts at 0, so the gap to the current time is huge and the first back press always shows
     * the toast instead of closing.
     */
    private var lastBackPressedTime: Long = 0
    /**
     * Both colours are resolved once, at construction, and every link span reads them in
     * updateDrawState.
     */
    internal val linkColor = getColor(R.color.agreement_protocol_dialog_link)
    internal val underlineColor = getColor(R.color.agreement_protocol_dialog_underline)

    /**
     * Set to true only by the double back press exit. Callers can read it after dismissal to tell
     * that exit apart from other closes.
     */
    var isFinish = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With both of these off, outside taps and the default back handling do not close the
        // dialog, which leaves onKeyUp and subclass buttons.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun getString(resId: Int): String {
        return context.getString(resId)
    }

    fun getString(resId: Int, vararg formatArgs: Any?): String {
        return context.getString(resId, *formatArgs)
    }

    fun getStringMixName(resId: Int): String {
        // The resource text is used as a format pattern, with GlobalConfig.appName as its single
        // argument.
        return String.format(context.getText(resId).toString(), GlobalConfig.appName)
    }

    fun getColor(id: Int): Int {
        return ContextCompat.getColor(context, id)
    }

    /**
     * The span fires only if the target TextView has a LinkMovementMethod set, as
     * ConfirmationDialog does.
     */
    fun addLinkStr(builder: SpannableStringBuilder, str: String, onClick: () -> Unit) {
        val linkBuilder = SpannableStringBuilder(str)
        linkBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
                ds.isUnderlineText = true
                // Paint.underlineColor exists only from API 29, so older devices draw the
                // underline in the link colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ds.underlineColor = underlineColor
                }
            }

        }, 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(linkBuilder)
    }

    fun addLinkBoldStr(builder: SpannableStringBuilder, str: String, onClick: () -> Unit) {
        val linkBuilder = SpannableStringBuilder(str)
        linkBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = linkColor
                ds.isUnderlineText = true
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ds.underlineColor = underlineColor
                }
            }

        }, 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // The bold span covers the same range as the clickable span, so the text gets both the
        // link and the bold styling.
        linkBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(linkBuilder)
    }

    fun addBoldStr(builder: SpannableStringBuilder, str: String) {
        val linkBuilder = SpannableStringBuilder(str)
        linkBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, str.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(linkBuilder)
    }

    fun getActivity(context: Context): Activity? {
        // Application must be checked first, because it is itself a ContextWrapper and would
        // otherwise be unwrapped further. The other wrappers are followed through baseContext
        // until an Activity is found.
        return when (context) {
            is Application -> null
            is Activity -> context
            is ContextWrapper -> getActivity(context.baseContext)
            else -> null
        }
    }

    /**
     *  显示用户隐私政策页面
     */
    fun showPrivateAgreement() {
        // If no URL is configured, the call does nothing.
        GlobalConfig.privacyPolicyUrl?.let {
            showAgreement("privacy_agreement.html", it, "用户隐私政策")
        }
    }

    /**
     * 显示用户服务协议
     */
    fun showUserAgreement() {
        GlobalConfig.userAgreementUrl?.let {
            showAgreement("user_agreement.html", it, "用户服务协议")
        }
    }

    /**
     * 显示儿童隐私页面
     */
    fun showChildAgreement() {
        GlobalConfig.childrenPrivacyUrl?.let {
            showAgreement("kids_guidelines.html", it, "儿童隐私保护指引")
        }
    }

    /**
     * 显示个人信息清单页面
     */
    fun showPersonalCollectAgreement() {
        GlobalConfig.personalCollectAgreementUrl?.let {
            showAgreement("personal_info_collect_list.html", it, "个人信息收集清单")
        }
    }

    /**
     * 显示第三方信息清单页面
     */
    fun showThirdCollectAgreement() {
        GlobalConfig.thirdCollectAgreementUrl?.let {
            showAgreement("third_info_collect_list.html", it, "第三方信息共享清单")
        }
    }

    private fun showAgreement(path: String, url: String, title: String) {
        // Both ways of opening a page need an Activity, so a context that does not lead to one
        // ends the call silently.
        val activity = getActivity(context) ?: return
        val urlFinal = FileUtil.parsingUrl(url, infoBean)
        // Builds the in-app page: the remote URL and the title, the bundled file under assets/web/
        // as its path, orientation handling applied, and isCache set to true.
        val runnable = Runnable {
            AgreementHelper.toHtmlActivity(activity, AgreementInfoBean(AgreementManager.Builder(0).apply {
                setUrl(urlFinal)
                asTitleView(title)
                setPath("file:///android_asset/web/$path")
                AgreementHelper.handleScreenOrientation(activity, this)
            }).apply {
                this.isCache = true
            })
        }
        // When the system browser is used, the runnable runs only if opening the browser
        // fails, so the in-app page is shown instead.
        if (infoBean.jumpLinkBySystemBrowser) {
            // runCatching catches any Throwable from openBrowser, so a failure leads to the in-app
            // page instead of a crash.
            runCatching {
                AgreementHelper.openBrowser(activity, urlFinal, -1)
            }.onFailure {
                it.printStackTrace()
                runnable.run()
            }
        } else {
            runnable.run()
        }
    }

    override fun show() {
        super.show()
        // Cleared after each show, so an exit flag from a previous showing does not carry over.
        isFinish = false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val currentTimeMillis = System.currentTimeMillis()
            // For example, presses at 10000 ms and 11200 ms differ by 1200, which is below 1500,
            // so the dialog exits. A press at 12000 after one at 10000 differs by 2000, so the
            // toast shows and the stored time becomes 12000.
            if (abs(currentTimeMillis - lastBackPressedTime) < 1500) {
                GlobalConfig.enableUserInfo = false
                isFinish = true
                dismiss()
                return true
            } else {
                lastBackPressedTime = currentTimeMillis
                ToastUtil.showToastShort(R.string.agreement_double_click_exit_tip)
            }
        }
        // Other keys, and a first back press, fall through to the superclass.
        return super.onKeyUp(keyCode, event)
    }
}
