package com.ralbetec.jalnoren.business.pay.manager

import android.util.Pair
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.IPayCallback
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.pay.http.PayOrderInfoBean
import com.ralbetec.jalnoren.pay.internal.PayResult

/**
 * 支付宝、微信 SDK 下单的回调（平板支付页）：成功转为订单信息，取消与失败带上错误码和本单的优惠券
 */
class PayResultCallback(
    private val payBean: PayBean,
    private val cancelCallback: (Int, BBPayFailInfo) -> Unit,
    private val successCallback: (BBPayOrderInfo) -> Unit,
    private val failCallback: (Int, BBPayFailInfo) -> Unit,
) : IPayCallback {

    override fun onRequestSuccess() {
        QrPayLauncher.logDebug("下单请求成功 ${payBean.payType}")
    }

    override fun onRequestFail() {
        failCallback(PayResult.STATUS_FAIL, BBPayFailInfo("下单失败", payBean.userVoucherId))
    }

    override fun onSuccess(type: PayType?, data: PayOrderInfoBean?) {
        val info = BBPayOrderInfo()
        info.merchantNo = data?.merchantNo
        info.tradeNo = data?.tradeNo
        info.couponsId = payBean.userVoucherId
        successCallback(info)
    }

    override fun onFail(status: Int, msg: String?) {
        failCallback(status, BBPayFailInfo(msg, payBean.userVoucherId))
    }

    override fun onServerFail(msg: String?) {
        failCallback(PayResult.STATUS_FAIL, BBPayFailInfo(msg, payBean.userVoucherId))
    }

    override fun onServerSuccess(type: PayType?, data: PayOrderInfoBean?) {
        QrPayLauncher.logDebug("服务端确认订单 ${data?.tradeNo}")
    }

    override fun onCancel() {
        cancelCallback(PayResult.STATUS_CANCEL, BBPayFailInfo("支付取消", payBean.userVoucherId))
    }

    override fun onProductOwned() {
        failCallback(PayResult.STATUS_REPEAT, BBPayFailInfo("已购买过该商品", payBean.userVoucherId))
    }

    override fun onQrcode(payTypeList: List<Pair<PayType, String>>?) {
        QrPayLauncher.logDebug("SDK 支付不出二维码")
    }

    @Deprecated("")
    override fun onQrCodeCancel() {
        cancelCallback(PayResult.STATUS_CANCEL, BBPayFailInfo("支付取消", payBean.userVoucherId))
    }
}
