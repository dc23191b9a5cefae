/*
 * Turns callbacks from the payment SDK into calls on a ThirdPayListenerImpl. Only failure, cancel
 * and success are passed on; the QR code, request, server and product-owned callbacks do nothing.
 * PayLauncher.submitPayment hands an instance to PayManager2.pay, so these callbacks carry a
 * submitted payment's result back to the listener given there.
 */
package com.ralbetec.jalnoren.business.pay.logic

import android.util.Pair
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean

class PayCallbackAdapter(val thirdPayListener: ThirdPayListenerImpl) : IPayCallback {
    /**
     * 支付失败
     */
    override fun onFail(code: Int, channel: String) {
        // The channel string is passed as payFailure's second argument, next to the numeric code.
        thirdPayListener.payFailure(code, channel)
    }

    /**
     * 生成二维码成功
     */
    override fun onQrcode(list: List<Pair<PayType, String>>) {

    }

    /**
     * 支付发起请求失败的回调
     */
    override fun onRequestFail() {
    }

    /**
     * 支付发起请求成功的回调
     */
    override fun onRequestSuccess() {
    }

    /**
     * 支付取消
     */
    override fun onCancel() {
        // Nothing here closes a dialog; if the listener is a WrapThirdPayListener, its payCancel
        // cancels the loading dialog.
        thirdPayListener.payCancel()
    }

    /**
     * 二维码支付被取消
     */
    override fun onQrCodeCancel() {

    }

    /**
     * 商户服务器的支付回调
     */
    override fun onServerSuccess(isHMSPay: PayType, response: PayOrderInfoBean) {

    }

    /**
     * 服务器请求失败
     */
    override fun onServerFail(channel: String) {

    }

    /**
     * 支付成功
     */
    override fun onSuccess(payType: PayType, orderBean: PayOrderInfoBean) {
        // Only merchantNo and tradeNo are copied into the business order object; payType is not
        // passed on.
        val bbPayOrderInfo = BBPayOrderInfo()
        bbPayOrderInfo.merchantNo = orderBean.merchantNo
        bbPayOrderInfo.tradeNo = orderBean.tradeNo
        thirdPayListener.paySuccess(bbPayOrderInfo)
    }

    override fun onProductOwned() {

    }
}
