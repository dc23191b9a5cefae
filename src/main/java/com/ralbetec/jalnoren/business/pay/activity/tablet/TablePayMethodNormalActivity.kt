/*
 * Tablet pay-method screen that closes itself after a close or a successful payment. A nested
 * launcher opens it with the pay channel list JSON as an extra and a fade-in transition.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import android.app.Activity
import android.content.Intent
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import kotlin.jvm.JvmStatic

/**
 * 支付方法页（平板，关闭时直接返回父页面）
 */
class TablePayMethodNormalActivity : TabletPayMethodActivity() {

    /**
     * Replaces the parent's close handling without calling super, so closing only logs and
     * finishes.
     */
    override fun onPayClose() {
        BasePayActivity.log("payClose")
        finish()
    }

    /**
     * 支付成功
     */
    override fun onPaySuccess(payOrderInfoBean: BBPayOrderInfo) {
        // The parent's success handling runs first, and only then does the screen close.
        super.onPaySuccess(payOrderInfoBean)
        finish()
    }

    class NormalActivityLauncher {
        companion object {
            @JvmStatic
            fun launch(activity: Activity, payChannelListJson: String?) {
                val intent = Intent(activity, TablePayMethodNormalActivity::class.java)
                // The extra is stored under this key even when the JSON is null.
                intent.putExtra("KEY_PAY_CHANNEL_LIST_JSON", payChannelListJson)
                activity.startActivity(intent)
                // Called after startActivity so that the animation applies to this transition.
                activity.overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
            }
        }
    }
}
