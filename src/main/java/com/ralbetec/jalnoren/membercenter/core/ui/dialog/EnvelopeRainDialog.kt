/*
 * Shows a dialog that plays an animated GIF from a raw resource and closes itself one second after
 * it is created.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * 描述：红包雨动画弹窗，展示 1 秒后自动关闭
 */
class EnvelopeRainDialog(private val activity: Activity) : BaseDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.member_activity_dialog_envelope)
        val ivEnvelope: ImageView = findViewById(R.id.ivEnvelope)
        Glide.with(activity).asGif().load(R.raw.coupon_gif_envelope_rain).into(ivEnvelope)
        HandlerUtil.postTaskDelay({
            // The delayed task is never cancelled, so after 1000 ms it returns early if the
            // activity is finishing or destroyed rather than dismissing against a dead window.
            if (activity.isFinishing || activity.isDestroyed) {
                return@postTaskDelay
            }
            // The user may already have closed the dialog, so dismiss is only called while it is
            // still showing.
            if (isShowing) {
                dismiss()
            }
        }, 1000)
    }
}
