/*
 * Tablet pay screen for buying goods. It extends the plain pay screen rather than the coupon one,
 * so no coupon is attached. During setup it marks itself as from a game and keeps PayState's
 * result listener when it has the purchasing type. Cancel, close, failure and success are each
 * forwarded to that listener, and the screen then closes. Each pay request carries an initJson of
 * {"fromGame":true} together with the product's child goods amount.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import android.app.Activity
import android.content.Intent
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayBean
import kotlin.jvm.JvmStatic
import org.json.JSONObject
import java.util.ArrayList

/**
 * 支付方法页（购买商品，带支付结果回调）
 */
class TabletPayMethodPurchasingActivity : TabletPayMethodActivity() {

    /**
     * Stays null when PayState's listener is missing or of another type; every use is a safe call.
     */
    private var purchasingListener: IPayResultPurchasingListener? = null

    override fun initPayData() {
        super.initPayData()
        // Set after the parent's setup has run.
        isFromGame = true

        (PayState.resultListener as? IPayResultPurchasingListener)?.let { listener ->
            purchasingListener = listener
        }
    }

    override fun onPayCancel() {
        // Replaces the parent's cancel handling without calling super.
        BasePayActivity.log("payCancel")
        purchasingListener?.payCancel(selectedPayMethod, productInfo)
        finish()
    }

    override fun onPayClose() {
        BasePayActivity.log("payClose")
        purchasingListener?.payClose()
        finish()
    }

    override fun buildPayBean(type: PayType?, curPayChannelList: ArrayList<PayChannel>?): PayBean {
        val payBean = super.buildPayBean(type, curPayChannelList)
        // 添加initJson，标识 fromGame
        val initJSON = JSONObject()
        initJSON.put("fromGame", true)
        payBean.initJson = initJSON.toString()
        // 添加子商品数量
        payBean.childGoodsAmount = productInfo.childGoodsAmount
        return payBean
    }

    override fun onPayFailed(code: Int, payFailInfo: BBPayFailInfo) {
        super.onPayFailed(code, payFailInfo)
        purchasingListener?.payFailure(code, payFailInfo, productInfo)
        // Unlike the member screen, every failure code closes this screen.
        finish()
    }

    override fun onPaySuccess(payOrderInfoBean: BBPayOrderInfo) {
        super.onPaySuccess(payOrderInfoBean)
        purchasingListener?.paySuccess(payOrderInfoBean)
        // The listener is told after the parent's success handling and before the screen closes.
        finish()
    }

    class PurchasingActivityLauncher {
        companion object {
            @JvmStatic
            fun launch(activity: Activity, payChannelListJson: String?) {
                // Same launch pattern as the other screens: the channel list JSON goes under the
                // shared key, followed by a fade-in transition.
                val intent = Intent(activity, TabletPayMethodPurchasingActivity::class.java)
                intent.putExtra("KEY_PAY_CHANNEL_LIST_JSON", payChannelListJson)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
            }
        }
    }
}
