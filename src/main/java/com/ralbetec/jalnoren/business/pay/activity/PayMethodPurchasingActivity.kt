/*
 * Purchasing payment page built directly on PayMethodActivity, without coupons: loadCoupons
 * reports completion at once and hides the coupon area. restoreSelectedCoupon sets fromGame and
 * takes an IPayResultPurchasingListener from PayState.resultListener. That listener receives
 * cancel, failure, success and close, and each of these also finishes the page. Every PayBean this
 * page builds carries an init JSON with fromGame set to true, along with the model's child goods
 * amount.
 */
package com.ralbetec.jalnoren.business.pay.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.manager.PayState
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayBean
import org.json.JSONObject

/**
 * 采购支付
 */
class PayMethodPurchasingActivity : PayMethodActivity() {

    var purchasingListener: IPayResultPurchasingListener? = null

    override fun loadCoupons(onCompleted: () -> Unit) {
        // 采购支付不使用优惠券：直接通知加载完成并隐藏“我的优惠券”
        BasePayActivity.printLog("请求优惠券")
        // Completion is signalled before the view change, so the caller goes on even if hiding the
        // coupon area throws; such an exception is only printed.
        onCompleted()
        try {
            binding().llCoupons.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun restoreSelectedCoupon() {
        super.restoreSelectedCoupon()
        // Set on every restore, whichever listener PayState holds.
        fromGame = true
        val listener = PayState.resultListener
        if (listener is IPayResultPurchasingListener) {
            purchasingListener = listener
        }
    }

    override fun cancelPay() {
        super.cancelPay()
        purchasingListener?.payCancel(multiPayMethod, payModel())
        finish()
    }

    override fun buildPayBean(type: PayType, payModels: ArrayList<*>?): PayBean? {
        val payBean = super.buildPayBean(type, payModels)
        // The init JSON here is always {"fromGame":true}. Both setters are skipped when the parent
        // returns a null bean.
        val jsonObject = JSONObject()
        jsonObject.put("fromGame", true)
        payBean?.setInitJson(jsonObject.toString())
        payBean?.setChildGoodsAmount(payModel().childGoodsAmount)
        return payBean
    }

    override fun onPayFailed(code: Int, payFailInfo: BBPayFailInfo) {
        super.onPayFailed(code, payFailInfo)
        purchasingListener?.payFailure(code, payFailInfo, payModel())
        // Unlike the member page, every failure code closes this page.
        finish()
    }

    override fun onPaySucceeded(info: BBPayOrderInfo) {
        super.onPaySucceeded(info)
        purchasingListener?.paySuccess(info)
        finish()
    }

    override fun onPayClose() {
        super.onPayClose()
        purchasingListener?.payClose()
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
            val notifyIntent = Intent(activity, PayMethodPurchasingActivity::class.java)
            notifyIntent.putExtra("KEY_PAY_CHANNEL_LIST_JSON", jsonString)
            activity.startActivity(notifyIntent)
            activity.overridePendingTransition(R.anim.businesspay_fade_in, R.anim.businesspay_slide_null)
        }
    }
}
