/*
 * Shows a dialog after a QR-code payment, telling the user no purchase was found for their
 * account, with buttons to call the service line, open online service, or close. createAndShow
 * builds it only on a live current activity. onCreate sets the layout and then initViews binds the
 * views, the click handlers, the masked account text and a dismiss listener that syncs user info.
 * All three buttons share one Once tag for click throttling.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ralbetec.android.base.util.LanguageUtil
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.business.CommonConfigLogic
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.utils.BBAnimatorUtil

import jonathanfinerty.once.Once

/**
 * Desc 二维码支付暂未查询到结果弹窗
 */
class QrCodePayResultDialog(activity: Activity) : BaseDialog(activity, R.style.Common_Dialog) {

    companion object {
        /**
         * Returns null instead of showing when there is no current activity or it is finishing or
         * destroyed, so callers must handle a null result.
         */
        fun createAndShow(): QrCodePayResultDialog? {
            val activity = BBHelper.getCurActivity()
            if (activity == null || activity.isDestroyed || activity.isFinishing) {
                return null
            }
            return QrCodePayResultDialog(activity).apply {
                show()
            }
        }
    }

    /**
     * Assigned in initViews, which onCreate calls after setContentView because findViewById needs
     * the layout in place first.
     */
    private lateinit var rootView: View
    private lateinit var maskView: View
    private lateinit var contentLayout: View
    private lateinit var closeView: View
    private lateinit var callIcon: ImageView
    private lateinit var onlineIcon: ImageView
    private lateinit var contentText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.paybusiness_layout_dialog_qr_result)
        // Exceptions are printed and swallowed; any view or handler not yet assigned when one is
        // thrown stays unset.
        try {
            initViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initViews() {
        contentLayout = findViewById(R.id.contentRL)
        maskView = findViewById(R.id.maskView)
        rootView = findViewById(R.id.rootView)
        callIcon = findViewById(R.id.ivCall)
        onlineIcon = findViewById(R.id.ivOnLine)
        closeView = findViewById(R.id.ivClose)
        contentText = findViewById(R.id.tvContent)

        // When LanguageUtil.getMNC() is empty, the call button is disabled, shows the disabled
        // icon and gets no click handler.
        if (TextUtils.isEmpty(LanguageUtil.getMNC())) {
            callIcon.isEnabled = false
            callIcon.setImageResource(R.drawable.paybusiness_ic_qr_dialog_call_disable)
        } else {
            callIcon.isEnabled = true
            callIcon.setImageResource(R.drawable.paybusiness_ic_qr_dialog_call)
            callIcon.setOnClickListener { view ->
                if (Once.beenDone(500L, "QrCodePayResultDialog")) {
                    return@setOnClickListener
                }
                // Marked before acting so a second tap within the window returns early.
                Once.markDone("QrCodePayResultDialog")
                onClick(view)
            }
        }
        onlineIcon.setOnClickListener { view ->
            if (Once.beenDone(500L, "QrCodePayResultDialog")) {
                return@setOnClickListener
            }
            Once.markDone("QrCodePayResultDialog")
            onClick(view)
        }
        closeView.setOnClickListener {
            if (Once.beenDone(500L, "QrCodePayResultDialog")) {
                return@setOnClickListener
            }
            Once.markDone("QrCodePayResultDialog")

            // Dismissing triggers the DismissSyncListener that is set at the end of initViews.
            dismiss()
        }
        try {
            val accountId = AccountManager.getUserData().phone
            // An 11-character phone is masked as its first three characters, four stars and its
            // last four, e.g. 12345678901 becomes 123****8901; any other value is shown as is.
            val showAccount = if (!TextUtils.isEmpty(accountId) && accountId!!.length == 11) {
                "${accountId!!.substring(0, 3)}****${accountId!!.substring(7, 11)}"
            } else {
                accountId
            }
            // The message is three spans: the text before and after the account shares one color,
            // and the account gets its own.
            val strFirst = SpannableString("很抱歉，未查询到您当前账号（")
            strFirst.setSpan(
                ForegroundColorSpan(Color.parseColor("#868595")),
                0,
                strFirst.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val strAccount = SpannableString(showAccount)
            strAccount.setSpan(
                ForegroundColorSpan(Color.parseColor("#0000FF")),
                0,
                strAccount.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val strLast = SpannableString("）的 购买信息，请联系客服解决!")
            strLast.setSpan(
                ForegroundColorSpan(Color.parseColor("#868595")),
                0,
                strLast.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            val builder = SpannableStringBuilder()
            builder.append(strFirst).append(strAccount).append(strLast)
            // A failure while building the text is printed and skipped, leaving whatever the
            // layout holds, and initViews still goes on to set the dismiss listener.
            contentText.setText(builder)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setOnDismissListener(DismissSyncListener())
    }

    /**
     * Routes clicks by view id: the call icon opens the dialer prefilled with
     * CommonConfigLogic.getServiceTel() through the current activity, and the online icon asks
     * PayManager2.mBusiness to show service. Any exception is printed and swallowed.
     */
    private fun onClick(v: View) {
        try {
            when (v.id) {
                R.id.ivCall -> {
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:${CommonConfigLogic.getServiceTel()}")
                    BBHelper.getCurActivity().startActivity(intent)
                }

                R.id.ivOnLine -> {
                    PayManager2.mBusiness.showService()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The show animation runs on the content and mask once attached; the dismiss animation runs on
     * the root after detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BBAnimatorUtil.dialogShowAnimation(contentLayout, maskView)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BBAnimatorUtil.dialogDismissAnimation(rootView)
    }
}
