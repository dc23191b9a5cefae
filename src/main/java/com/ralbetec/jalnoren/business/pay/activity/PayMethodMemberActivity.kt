/*
 * Member payment page that reuses the coupon flow of PayMethodCouponActivity and forwards each
 * payment outcome to the IPayResultMemberListener held in PayState.resultListener. The listener is
 * picked up in restoreSelectedCoupon, so the callbacks stay silent if PayState holds some other
 * listener type. Cancel, success and close each notify the listener and then finish the page, and
 * a failure does the same unless its code is 6.
 */
package com.ralbetec.jalnoren.business.pay.activity

import android.app.Activity
import android.content.Intent
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.manager.PayState

/**
 * 会员支付页面
 */
class PayMethodMemberActivity : PayMethodCouponActivity() {

    var memberPayListener: IPayResultMemberListener? = null

    override fun restoreSelectedCoupon() {
        super.restoreSelectedCoupon()
        val listener = PayState.resultListener
        if (listener is IPayResultMemberListener) {
            memberPayListener = listener
        }
    }

    override fun cancelPay() {
        super.cancelPay()
        memberPayListener?.payCancel(multiPayMethod, payModel())
        finish()
    }

    override fun onPayFailed(code: Int, payFailInfo: BBPayFailInfo) {
        super.onPayFailed(code, payFailInfo)
        memberPayListener?.payFailure(code, payFailInfo, payModel())
        // Failure code 6 leaves the page open, and every other code closes it.
        if (code != 6) {
            finish()
        }
    }

    override fun onPaySucceeded(info: BBPayOrderInfo) {
        super.onPaySucceeded(info)
        memberPayListener?.paySuccess(info)
        finish()
    }

    override fun onPayClose() {
        super.onPayClose()
        memberPayListener?.payClose()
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
            val notifyIntent = Intent(activity, PayMethodMemberActivity::class.java)
            // The channel list JSON is passed under KEY_PAY_CHANNEL_LIST_JSON exactly as given,
            // including null.
            notifyIntent.putExtra("KEY_PAY_CHANNEL_LIST_JSON", jsonString)
            activity.startActivity(notifyIntent)
            activity.overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
        }
    }
}
