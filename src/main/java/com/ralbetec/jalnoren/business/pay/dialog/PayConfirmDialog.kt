/*
 * Builds a yes/no confirmation dialog with no dim, records an exposure for fromType as soon as it
 * is constructed, and lets callers attach handlers to the confirm and cancel buttons. Each button
 * reports its click as a tracking event tagged with fromType before forwarding to the caller's
 * listener. The back key is ignored, and show and dismiss animations run on attach and detach.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.analysis.PayExposureTracker
import com.ralbetec.jalnoren.business.pay.databinding.QrcodeConfirmCloseBinding
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.utils.BBAnimatorUtil

/**
 * Desc 支付确认弹窗
 */
class PayConfirmDialog(context: Activity, private val fromType: String) :
    BaseDialog(context, R.style.Common_Dialog) {

    /**
     * Declared above init so it is already inflated when init sets it as the content view; moving
     * it below would leave it uninitialized there.
     */
    private val binding = QrcodeConfirmCloseBinding.a(LayoutInflater.from(context))

    init {
        window?.setDimAmount(0f)
        setContentView(binding.root)
        // Exposure is tracked at construction, so a dialog built but never shown still counts.
        PayExposureTracker.trackExposure(fromType)
    }

    // 确定
    fun setPositiveClickListener(listener: View.OnClickListener) {
        BBAnimatorUtil.setClickScaleAndSound(binding.commitView)
        binding.commitView.setOnClickListener {
            // Fast repeated taps are dropped before the event is sent, so one tap yields one event
            // and one callback.
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val eventProperties = HashMap<String, String>()
            eventProperties["actionType"] = "点击是"
            eventProperties["from"] = fromType
            PayManager2.mBusiness.sendSharjah("是否支付确认弹窗", eventProperties)
            listener.onClick(it)
        }
    }

    /**
     * Same flow as the confirm button, with actionType 点击否; neither button reacts until its setter
     * has been called.
     */
    fun setNegativeClickListener(listener: View.OnClickListener) {
        BBAnimatorUtil.setClickScaleAndSound(binding.cancelView)
        binding.cancelView.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val eventProperties = HashMap<String, String>()
            eventProperties["actionType"] = "点击否"
            eventProperties["from"] = fromType
            PayManager2.mBusiness.sendSharjah("是否支付确认弹窗", eventProperties)
            listener.onClick(it)
        }
    }

    override fun onBackPressed() {
        // 屏蔽返回按钮
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BBAnimatorUtil.dialogShowAnimation(binding.contentLayout, binding.maskView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BBAnimatorUtil.dialogDismissAnimation(binding.rootLayout)
    }

}
