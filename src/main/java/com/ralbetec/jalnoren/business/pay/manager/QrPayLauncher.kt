/*
 * Provides entry points for QR-code payment and for routing a normal payment between a
 * caller-given channel, the regular PayLauncher flow and a union-pay channel lookup. startQrPay
 * wraps the caller's lambdas in QrPayCallback and hands them to PayManager2.pay. That callback
 * reads and clears qrPaying, the only state kept here. startPay checks the network first, then
 * picks a branch by channel and by whether PayManager2.unionPayListener is set.
 */
package com.ralbetec.jalnoren.business.pay.manager

import android.app.Activity
import android.text.TextUtils
import android.util.Pair
import android.widget.TextView
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.activity.StringConcatHelper
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.logic.PayChannelCallback
import com.ralbetec.jalnoren.business.pay.logic.PayLauncher
import com.ralbetec.jalnoren.business.pay.logic.ThirdPayListenerImpl
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.PayBean
import com.ralbetec.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.baseservice.utils.ToastUtil

object QrPayLauncher {
    /**
     * True while a QR payment counts as in progress. QrPayCallback clears it on cancel, failure
     * and success, and shows the cancel toast only while it is true.
     */
    var qrPaying = false

    /**
     *二维码支付，生成二维码或者查询支付结果
     *@param payBean PayBean 请求支付的bean
     *@param funCancel:() -> Unit) 取消支付的回调
     *@param funQrCodeCancel:() -> Unit) 二维码取消的回调
     *@param funQrcode:(List<Pair<PayType, String>>) -> Unit) 生成二维码后的回调，由外部进行数据展示
     *@param funSuccess: 支付成功的回调
     *@param funFail: 支付失败的回调 errorCode 错误码 &  msg 错误信息
     */
    fun startQrPay(payBean: PayBean, funCancel: () -> Unit,
                   funQrCodeCancel: () -> Unit,
                   funQrcode: (List<Pair<PayType, String>>) -> Unit,
                   funSuccess: (info: BBPayOrderInfo) -> Unit,
                   funFail: (errorCode: Int, msg: String?) -> Unit) {
        logDebug("二维码支付，生成二维码或者查询结果")
        AnalysisManager.recordEvent("CEE86BB07_1C0B_9329_562F_EE2810F3AC0E")
        // The lambdas are passed in QrPayCallback's own parameter order, with success before the
        // QR-code handler, which is the reverse of this method's signature.
        PayManager2.pay(payBean, QrPayCallback(payBean, funCancel, funQrCodeCancel,
                funSuccess,
                funQrcode, funFail))
    }

    fun logDebug(msg: String) {
        if (BBHelper.isDebug()) {
            if (BBHelper.isDebug()) {
                LogUtil.d("bb_pay_business_tag", StringConcatHelper.concat("", msg))
            }
        }
    }

    fun startPay(activity: Activity, payMethodData: PayMethodData, resultListener: IBasePayResultListener?, channel: String?, normalPayFallback: Boolean) {
        // Without a network, the listener (if any) gets failure code 1 and no PayLauncher is
        // created. The toast is shown even when resultListener is null.
        if (!NetUtil.isNetActive()) {
            resultListener?.payFailure(1,
                    BBPayFailInfo("网络异常，请检查网络配置"),
                    payMethodData)
            ToastUtil.showToastShort("网络异常，请检查网络配置")
            return
        }
        //真正发起支付
        val normal = PayLauncher()
        // A non-empty channel always wins. The union-pay branch is reached only when channel is
        // null or empty and a union-pay listener exists.
        if (!TextUtils.isEmpty(channel)) {
            //外部提供了对应的渠道，则直接走正常流程
            logDebug("使用外部提供的支付通道:toNormalPay")
            normal.startPayFlow(activity, payMethodData, resultListener, channel, normalPayFallback)
        } else {
            if (PayManager2.unionPayListener == null) {
                //没有对应的联运支付，则直接走正常逻辑
                logDebug("本地不支持联运支付")
                normal.startPayFlow(activity, payMethodData, resultListener, channel, normalPayFallback)
            } else {
                PayLauncher.logDebug("toUnionPay")
                val callback = ThirdPayListenerImpl(activity, payMethodData, resultListener)
                //是否为活动支付的回调
                val isPurchasing = resultListener is IPayResultPurchasingListener
                // The loading dialog cannot be dismissed by touching outside it. It is shown
                // before the channel lookup and handed, together with the normal launcher, to
                // PayChannelCallback, which receives the lookup result.
                val dialog = PayTipDialog(activity, R.style.Common_Dialog)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(R.layout.paybusiness_dialog_loading)
                // 提示文字
                dialog.tipView = dialog.findViewById<TextView>(R.id.tv)
                dialog.show()
                PayManager2.getPayChannel(isPurchasing, PayChannelCallback(normal, dialog, callback, activity, normalPayFallback, payMethodData, resultListener))
            }
        }
    }

    /**
     * 未跳过时，设置是否 disableFilterChannel
     */
    fun setDisableFilterChannel2(skipPosition: Boolean, disableFilterChannel: Boolean) {
        // When skipPosition is true, the HTTP config keeps its current disableFilterChannel value.
        if (skipPosition) {
            return
        }
        PayManager2.getHttpConfig().setDisableFilterChannel(disableFilterChannel)
    }
}
