/*
 * Drives a LoadingDialog2 from a CountTimeHelp countdown: each tick rewrites its message with the
 * remaining seconds, and the finish callback dismisses it. Both are posted to the UI thread
 * through HandlerUtil because they touch views.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.text.Html

import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * Desc 倒计时的回调
 */
class PayResultCountdownListener(private val dialog: LoadingDialog2) : CountTimeHelp.OnCountListener {
    override fun onCount(
        countTime: Long,
        maxCountTime: Long,
        remainingTime: Long,
        seconds: Float
    ) {
        HandlerUtil.runOnUiThread {
            updateCountdownText(dialog, seconds)
        }
    }

    override fun onFinish() {
        HandlerUtil.runOnUiThread {
            dismissOnFinish(dialog)
        }
    }

    private companion object {
        /**更新倒计时文案*/
        fun updateCountdownText(dialog: LoadingDialog2, seconds: Float) {
            // seconds is truncated, so 4.7 shows as 4; the number is wrapped in a font tag to give
            // it its own color.
            dialog.binding.messageText.text = Html.fromHtml(
                "确认支付结果中，请稍后...(<font color=#FF5353>${seconds.toInt()}</font>)"
            )
        }

        /**结束后关闭loading*/
        fun dismissOnFinish(dialog: LoadingDialog2) {
            dialog.dismiss()
        }
    }
}
