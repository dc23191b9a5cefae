/*
 * Runs VIP purchases started from a web page and reports the outcome back to JavaScript. payVip
 * checks that PayManager is enabled and can show a verification dialog first. It then calls
 * payVipByPackageId with a PayResultListener bound to the page's callback name. Listener events, a
 * failed verification and native results sent through NOTIFIER all end in sendJsCallback. That
 * method posts a JavaScript call carrying MerchantNo, TradeNo and TradeStatus on RxBus under
 * WEBVIEW_LOAD_JS. Status strings come from PayStatus: "0" is failure, "1" is success and "2" is
 * cancel.
 */
package com.jalnoren.logic

import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BaseWebViewUtil
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.core.PayManager
import com.ralbetec.jalnoren.business.pay.base.listener.IPayBusiness
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultVipPurchaseListener
import com.ralbetec.jalnoren.utils.RxBus
import kotlin.annotation.AnnotationRetention
import org.json.JSONException
import org.json.JSONObject

class PayLogic {

    companion object {
        /**
         * 原生支付结果的通知入口（路由表 nativePay / nativeInnerPay 使用），状态值同 notifyStatus
         */
        @JvmField
        val NOTIFIER = PayResultNotifier()

        private fun payVipWithListener(
            business: IPayBusiness?,
            packageId: String?,
            listener: IPayResultVipPurchaseListener,
            payChannelJson: String?
        ) {
            // Without a pay business the purchase does not start, and no callback reaches the
            // page.
            if (business != null) {
                business.payVipByPackageId(packageId, listener, payChannelJson)
            }
        }

        private fun onVerifyFailed(callbackName: String, isCancel: Boolean) {
            // A cancelled and a failed verification both reach the page as FAILURE with no order
            // numbers.
            sendJsCallback(callbackName, "", "", PayStatus.FAILURE)
        }

        fun notifyStatus(
            callbackName: String,
            merchantNo: String?,
            tradeNo: String?,
            status: Int?
        ) {
            // Maps the native status: 0 gives SUCCESS, 2 gives CANCEL, and anything else,
            // including null or 1, stays FAILURE.
            var statusTemp = PayStatus.FAILURE
            if (status == 0) {
                statusTemp = PayStatus.SUCCESS
            } else if (status == 2) {
                statusTemp = PayStatus.CANCEL
            }
            sendJsCallback(callbackName, merchantNo, tradeNo, statusTemp)
        }

        /**
         * 支付结束后，将支付结果发送给js 通道
         */
        fun sendJsCallback(
            callbackName: String,
            merchantNo: String?,
            tradeNo: String?,
            tradeStatus: String?
        ) {
            // With no callback name there is no JavaScript function to call, so nothing is posted.
            if (TextUtils.isEmpty(callbackName)) return
            val jsonObject = JSONObject()
            try {
                // Empty or null fields are left out, so failure and cancel results carry only
                // TradeStatus, for example {"TradeStatus":"2"} for a cancel.
                if (!TextUtils.isEmpty(merchantNo)) {
                    jsonObject.put("MerchantNo", merchantNo)
                }
                if (!TextUtils.isEmpty(tradeNo)) {
                    jsonObject.put("TradeNo", tradeNo)
                }
                if (!TextUtils.isEmpty(tradeStatus)) {
                    jsonObject.put("TradeStatus", tradeStatus)
                }

                BBLogUtil.webView("PayLogic#payCallBack,发送 RxBus js回调")
                // Posts the script built from callbackName and the JSON text to subscribers of
                // WEBVIEW_LOAD_JS.
                RxBus.get().post(
                    "WEBVIEW_LOAD_JS",
                    BaseWebViewUtil.getJavascriptMethodStr(callbackName, jsonObject.toString())
                )
            } catch (e: JSONException) {
                // On a JSON error the post is skipped, so the page gets no result.
                e.printStackTrace()
            }
        }
    }

    /**
     * 支付
     * 支付流程：
     * 1.确认接入支付第三方，需判断是否接入
     * 2.判断是否开启校验
     * 3.支付
     *
     * @param parentCheckJo 不为空且带 type 时先做成人验证，验证成功后继续支付
     * @param callbackName 支付回调给js的 callback
     */
    fun payVip(
        packageId: String?,
        callbackName: String,
        parentCheckJo: JSONObject?,
        payChannelJson: String?
    ) {
        // When payment is disabled the method returns without calling the page back at all.
        if (!PayManager.isEnable()) return
        val payBusiness = PayManager.getPayBusiness()
        val listener =
            PayResultListener(callbackName)
        // Only a non-empty type in parentCheckJo matters here; it decides whether verification
        // comes first.
        if (parentCheckJo != null && !TextUtils.isEmpty(
                parentCheckJo.optString("type")
            )
        ) {
            // Payment starts only from the complete listener, so it runs after verification
            // succeeds; failing or cancelling reports FAILURE instead.
            BaseVerifyManager.verify()
                .setTitleKind(1)
                .setRequestVoice(false)
                .setPlace("网页")
                .setRequestCode(14002)
                .addCompleteListener { payVipWithListener(payBusiness, packageId, listener,payChannelJson) }
                .addFailListener { isCancel -> onVerifyFailed(callbackName, isCancel) }
                .show(App.get().currentAct)
        } else {
            // With no verification needed, payment starts at once; a null pay business skips the
            // call.
            payBusiness?.payVipByPackageId(packageId, listener, payChannelJson)
        }
    }

    /**
     * SOURCE retention drops the annotation after compiling; the code uses only its string
     * constants.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayStatus {
        companion object {
            const val FAILURE = "0" // 支付失败的默认状态
            const val SUCCESS = "1" // 支付成功的状态
            const val CANCEL = "2" // 支付取消的状态
        }
    }

    class PayResultNotifier {
        /**
         * Routes the integer status through notifyStatus, so native results get the same 0 and 2
         * mapping.
         */
        fun onPayResult(callbackName: String, merchantNo: String?, tradeNo: String?, status: Int) {
            notifyStatus(callbackName, merchantNo, tradeNo, status)
        }
    }

    /**
     * 支付回调的监听
     */
    internal class PayResultListener(
        /**
         * 支付后回调给web的 后台 callback
         */
        private val callbackName: String
    ) : IPayResultVipPurchaseListener {
        /**
         * Only success passes the order's merchant and trade numbers to the page.
         */
        override fun paySuccess(bbPayOrderInfo: BBPayOrderInfo) {
            sendJsCallback(
                callbackName, bbPayOrderInfo.merchantNo, bbPayOrderInfo.tradeNo,
                PayStatus.SUCCESS
            )
        }

        override fun payFailure(
            code: Int,
            payFailInfo: BBPayFailInfo?,
            payMethodData: PayMethodData?
        ) {

            // The failure code and details are not passed on; the page only learns FAILURE.
            sendJsCallback(callbackName, "", "", PayStatus.FAILURE)
        }

        /**
         * Closing sends nothing, so the page hears only about success, failure or cancel.
         */
        override fun payClose() {
        }

        override fun payCancel(isVarietyPayment: Boolean, data: PayMethodData?) {
            // Neither isVarietyPayment nor data changes the result; a cancel always reaches the
            // page as CANCEL.
            sendJsCallback(callbackName, "", "", PayStatus.CANCEL)
        }
    }
}
