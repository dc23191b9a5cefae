/*
 * Adapts the IPayCallback events of one QR-code payment into the caller's plain lambdas.
 * QrPayLauncher.startQrPay builds it and passes it to PayManager2.pay. Generated codes go to
 * qrCodeCallback, and cancel, failure and success each go to their own lambda. Those three outcome
 * methods share QrPayLauncher.qrPaying and clear it after notifying the caller.
 */
package com.ralbetec.jalnoren.business.pay.manager

import android.text.TextUtils
import android.util.Pair
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

/**
 * 用于二维码支付请求的回调
 */
class QrPayCallback(private val payBean: PayBean, private val cancelCallback: () -> Unit,
                    private val qrCodeCancelCallback: () -> Unit,
                    private val successCallback: (info: BBPayOrderInfo) -> Unit,
                    private val qrCodeCallback: (List<Pair<PayType, String>>) -> Unit,
                    private val failCallback: (errorCode: Int, msg: String?) -> Unit)
    : IPayCallback {
    override fun onCancel() {
        QrPayLauncher.logDebug("二维码支付，支付取消")
        cancelCallback.invoke()
        // The flag is checked before it is cleared below, so the cancel toast appears only while a
        // QR payment is still marked as in progress.
        if (QrPayLauncher.qrPaying) {
            ToastUtil.showToastShort("支付取消")
        }
        QrPayLauncher.qrPaying = false
    }

    /* 将支付失败的 code 转换为对外的错误码，并给出提示文字
       2 - 未查询到支付结果
       3 - 付款码生成失败
       4 - 错误码 8
       其它 - 错误码 2
     */
    override fun onFail(code: Int, message: String) {
        QrPayLauncher.logDebug("二维码支付，支付失败，code:$code,message:$message")
        val errorCode: Int
        var tipMsg = ""
        // Trace: code 2 with message "payStatus is not exist" gives 8, and other code-2 messages
        // give 2. Code 3 with an empty message gives the tip "付款码生成失败" and 7, while a message
        // containing "每个账号只能购买1次" gives 5. Code 4 gives 8 and other codes give 2, both with an
        // empty tip.
        when (code) {
            2 -> {
                tipMsg = "暂未查询到您的支付结果"
                errorCode = if (TextUtils.equals(message, "payStatus is not exist")) 8 else 2
            }
            3 -> {
                val msg = if (TextUtils.isEmpty(message)) "付款码生成失败" else message
                errorCode = if (msg.contains("每个账号只能购买1次")) 5 else 7
                tipMsg = msg
            }
            4 -> {
                errorCode = 8
            }
            else -> errorCode = 2
        }
        failCallback.invoke(errorCode, tipMsg)
        // Codes 2 and 4 are reported silently and every other code except 3 leaves tipMsg empty,
        // so in practice only code 3 shows a toast.
        if (code != 2 && code != 4 && !TextUtils.isEmpty(tipMsg)) {
            ToastUtil.showToastShort(tipMsg)
        }
        QrPayLauncher.qrPaying = false
    }

    override fun onQrCodeCancel() {
        QrPayLauncher.logDebug("onQrCodeCancel----------")
        qrCodeCancelCallback.invoke()
    }

    override fun onQrcode(list: List<Pair<PayType, String>>) {
        QrPayLauncher.logDebug("二维码支付，二维码生成")
        qrCodeCallback.invoke(list)
    }

    /**
     * Request-stage and server-stage notifications are ignored, so the caller hears only about QR
     * codes and the final result.
     */
    override fun onRequestFail() {
    }

    override fun onServerFail(msg: String?) {

    }

    override fun onRequestSuccess() {
    }

    override fun onSuccess(payType: PayType?, orderInnerInfo: PayOrderInfoBean?) {
        QrPayLauncher.logDebug("二维码支付，支付成功")
        val orderInfo = BBPayOrderInfo()
        // With no order details, the caller still receives an empty BBPayOrderInfo rather than
        // nothing.
        if (orderInnerInfo != null) {
            orderInfo.apply {
                merchantNo = orderInnerInfo.merchantNo
                tradeNo = orderInnerInfo.tradeNo
                //优惠券 id 取自 payBean 的 userVoucherId
                couponsId = payBean.userVoucherId
            }
        }
        successCallback.invoke(orderInfo)
        // The flag is cleared before cancelQrcode, so any later onCancel shows no toast unless the
        // flag is set again.
        QrPayLauncher.qrPaying = false
        QrPayLauncher.logDebug("cancelQrcode disableLastConfirm:true")
        BBPayHttpApi.cancelQrcode(true)
        AnalysisManager.recordEvent("CF04134B2_BC91_FDF7_9014_8D313900B8B0")
    }

    override fun onProductOwned() {
    }

    override fun onServerSuccess(payType: PayType?, orderInnerInfo: PayOrderInfoBean?) {
    }
}
