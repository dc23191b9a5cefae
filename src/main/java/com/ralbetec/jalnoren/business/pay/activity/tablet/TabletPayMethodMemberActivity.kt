/*
 * Coupon pay screen that forwards every outcome (cancel, close, failure, success) to a member
 * result listener and then closes. The one exception is a failure with code 6, which leaves the
 * screen open. The listener is taken from PayState in initPayData only when it has the member
 * type; otherwise it stays null and each forward is skipped. A nested launcher opens the screen
 * with the channel list JSON and a fade-in transition.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import android.app.Activity
import android.content.Intent
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.manager.PayState
import kotlin.jvm.JvmStatic

/**
 * 支付方法页（有成功失败取消等支付状态回调的版本）
 */
class TabletPayMethodMemberActivity : TabletPayMethodCouponActivity() {

    /**
     * Stays null when PayState holds no listener or one of a different type; every use is a safe
     * call.
     */
    private var memberListener: IPayResultMemberListener? = null

    override fun initPayData() {
        super.initPayData()

        (PayState.resultListener as? IPayResultMemberListener)?.let { listener ->
            memberListener = listener
        }
    }

    /**
     * 取消支付
     */
    override fun onPayCancel() {
        // Replaces the parent's cancel handling without calling super, passing the chosen method
        // and product to the listener.
        BasePayActivity.log("payCancel")
        memberListener?.payCancel(selectedPayMethod, productInfo)
        finish()
    }

    /**
     * 关闭支付
     */
    override fun onPayClose() {
        BasePayActivity.log("payClose")
        memberListener?.payClose()
        finish()
    }

    /**
     * 支付失败
     */
    override fun onPayFailed(code: Int, payFailInfo: BBPayFailInfo) {
        // The parent's handling and the listener both run before deciding whether to close.
        super.onPayFailed(code, payFailInfo)
        memberListener?.payFailure(code, payFailInfo, productInfo)
        // 错误码 6 时不关闭页面
        if (code != 6) {
            finish()
        }
    }

    /**
     * 支付成功
     */
    override fun onPaySuccess(payOrderInfoBean: BBPayOrderInfo) {
        // The parent's success handling, including the coupon analytics event, runs before the
        // listener is told and the screen closes.
        super.onPaySuccess(payOrderInfoBean)
        memberListener?.paySuccess(payOrderInfoBean)
        finish()
    }

    class MemberActivityLauncher {
        companion object {
            @JvmStatic
            fun launch(activity: Activity, payChannelListJson: String?) {
                val intent = Intent(activity, TabletPayMethodMemberActivity::class.java)
                intent.putExtra("KEY_PAY_CHANNEL_LIST_JSON", payChannelListJson)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
            }
        }
    }
}
