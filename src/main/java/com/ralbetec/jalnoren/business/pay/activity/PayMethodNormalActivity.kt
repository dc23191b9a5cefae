/*
 * Default payment page with no coupon handling and no result listener. It keeps the behaviour of
 * PayMethodActivity and only closes itself after a successful payment or when the payment is
 * closed. Launcher.start opens it with the payment channel list JSON and applies the fade-in
 * transition.
 */
package com.ralbetec.jalnoren.business.pay.activity

import android.app.Activity
import android.content.Intent
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo

/**
 * 默认支付页面
 */
class PayMethodNormalActivity : PayMethodActivity() {

    override fun onPaySucceeded(info: BBPayOrderInfo) {
        super.onPaySucceeded(info)
        finish()
    }

    override fun onPayClose() {
        super.onPayClose()
        finish()
    }

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }

    object Launcher {
        /**
         * 前往支付页面
         * @param activity 当前 context
         * @param jsonString 支付渠道列表的json数据
         */
        @JvmStatic
        fun start(
            activity: Activity,
            jsonString: String?
        ) {
            val notifyIntent = Intent(activity, PayMethodNormalActivity::class.java)
            notifyIntent.putExtra("KEY_PAY_CHANNEL_LIST_JSON", jsonString)
            activity.startActivity(notifyIntent)
            activity.overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
        }
    }
}
