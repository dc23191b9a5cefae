/*
 * Implements IAliPaySDK's Alipay subscription query and cancellation on top of BBPayHttpApi,
 * pairing each request with a PayTipDialog loading dialog. queryAliPaySubscribe reduces the detail
 * query to a subscribed flag; the detail query builds its dialog only for a live activity and
 * shows it only when asked. Network callbacks are moved to the UI thread before the companion
 * helpers dismiss the dialog and call back, and cancellation hands that work to
 * DeleteSubscribeCallback.
 */
package com.ralbetec.jalnoren.business.pay.logic

import android.app.Activity
import androidx.core.util.Consumer
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper
import com.ralbetec.jalnoren.business.pay.base.listener.IAliPaySDK
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.http.BBPayHttpApi
import com.ralbetec.jalnoren.pay.http.IAliPaySubscribeCallback
import com.ralbetec.jalnoren.pay.http.server.platform.bean.PlatformQueryAliPaySubscriptionResponsetBean
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

@Deprecated("弃用")
class AliPayManager : IAliPaySDK {

    override fun queryAliPaySubscribe(
        activity: Activity?,
        callBack: Consumer<Boolean>,
        showLoading: Boolean
    ) {
        // Any non-null subscription becomes true; null, from an empty list or a failure, becomes
        // false.
        queryAliPaySubscribeDetail(activity, Consumer {
            forwardSubscribeResult(callBack,it)
        }, showLoading)
    }


    override fun queryAliPaySubscribeDetail(
        activity: Activity?,
        callBack: Consumer<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean?>,
        showLoading: Boolean
    ) {
        // Stays null when the activity is null, finishing or destroyed; the query still runs, and
        // the helpers skip dismissal through safe calls.
        var loadingDialog: PayTipDialog?
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            val dialog = PayTipDialog(activity, R.style.Common_Dialog)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setContentView(R.layout.paybusiness_dialog_loading)
            dialog.tipView = dialog.findViewById(R.id.tv)
            loadingDialog = dialog
            // Without showLoading the dialog is created but never shown.
            if (showLoading) {
                dialog.show()
            }
        } else {
            loadingDialog = null
        }

        BBPayHttpApi.queryAliPaySubscription(
            activity,
            object : IAliPaySubscribeCallback {
                override fun onSuccess(data: List<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean>) {
                    // The dialog and the caller's callback are handled on the UI thread, whatever
                    // thread the HTTP callback arrives on.
                    HandlerUtil.runOnUiThread {
                        handleQueryResult(this@AliPayManager, data, callBack, showLoading, loadingDialog)
                    }
                }

                override fun onFail(errorMsg: String) {
                    log("queryAliPaySubscription onFail, $errorMsg")
                    HandlerUtil.runOnUiThread {
                        handleQueryFail(loadingDialog, callBack)
                    }
                }
            })
    }

    override fun unsubscribeAliPay(activity: Activity?, code: String, callBack: Consumer<String>) {
        // A dead activity ends the call silently: no request is sent and callBack is never
        // invoked.
        if (activity == null || activity.isDestroyed || activity.isFinishing) {
            return
        }
        val loadingDialog = PayTipDialog(activity, R.style.Common_Dialog)
        loadingDialog.setCanceledOnTouchOutside(false)
        loadingDialog.setContentView(R.layout.paybusiness_dialog_loading)
        loadingDialog.tipView = loadingDialog.findViewById(R.id.tv)
        loadingDialog.show()
        // DeleteSubscribeCallback dismisses this dialog and turns the outcome into a message for
        // callBack.
        BBPayHttpApi.deleteAliPaySubscription(activity,code,DeleteSubscribeCallback(loadingDialog,callBack))
    }

    private fun log(message: String) {
        if (BBHelper.isDebug()) {
            LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("「支付宝支付」", message))
        }
    }

    companion object {

        /**
         * 结果处理
         */
        private fun handleQueryResult(
            manager: AliPayManager,
            subscribeList: List<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean>,
            callBack: Consumer<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean?>,
            showLoading: Boolean,
            loadingDialog: PayTipDialog?
        ) {
            manager.log("queryAliPaySubscription onSuccess, ${subscribeList.size}")
            // Only the first subscription is used; for example, a list of three yields element 0,
            // and an empty list yields null.
            callBack.accept(if (subscribeList.isNotEmpty()) subscribeList[0] else null)
            // On this path dismissal depends on showLoading, while the fail path dismisses without
            // that check.
            if (showLoading) {
                loadingDialog?.dismiss()
            }
        }

        /**
         * 结果处理
         */
        private fun handleQueryFail(
            loadingDialog: PayTipDialog?,
            callBack: Consumer<PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean?>
        ) {
            loadingDialog?.dismiss()
            // Failure also passes null, so callers see the same value as when there is no
            // subscription.
            callBack.accept(null)
        }

        /**
         * 转为是否已订阅的结果
         */
        private fun forwardSubscribeResult(
            callBack: Consumer<Boolean>,
            subscribeBean: PlatformQueryAliPaySubscriptionResponsetBean.SubscribeBean?
        ) {
            // True exactly when a subscription bean came back.
            callBack.accept(subscribeBean != null)
        }
    }

}
