/*
 * Takes the result of a pay-channel lookup and decides between a vendor channel payment and the
 * normal payment flow. On failure or an empty list it dismisses the loading dialog and reports
 * failure code 3 through ThirdPayListenerImpl. On success it looks for the entry whose payType
 * equals PayManager2.payChannelOfDeviceSupport. A HUAWEI match goes through PayManager2.huaweiPay
 * with a loading wrapper, while XIAOMI, LENOVO_PAY, HONOR and OPPO go through
 * PayLauncher.submitPayment, and each of these returns. Every other outcome (no device channel, no
 * matching entry, or a matched type outside those five) ends in PayLauncher.startPayFlow with
 * normalPayFallback.
 */
package com.ralbetec.jalnoren.business.pay.logic

import android.app.Activity
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultPurchasingListener
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.business.pay.utils.CollectionUtils
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.pay.PayType
import com.ralbetec.jalnoren.pay.http.IGetChannelCallback
import com.ralbetec.jalnoren.pay.http.PayChannelBean

/**
 * 支付渠道回调
 */
class PayChannelCallback(
    private val payHandler: PayLauncher,
    private val loadingDialog: PayTipDialog,
    private val thirdPayListener: ThirdPayListenerImpl,
    private val activity: Activity,
    private val normalPayFallback: Boolean,
    private val payMethodData: PayMethodData,
    private val payResultListener: IBasePayResultListener?
) : IGetChannelCallback {
    /**
     * The server text s is appended to the failure message. Code 3 is the same code used for an
     * empty channel list, so a listener cannot tell the two cases apart by code.
     */
    override fun onFail(s: String) {
        loadingDialog.dismiss()
        payHandler.logDebug("getPayChannel, 获取支付通道失败，onFail")
        thirdPayListener.payFailure(3, "未匹配到对应的支付通道：服务端异常$s")
    }

    override fun onSuccess(list: List<PayChannelBean>) {
        payHandler.logDebug("getPayChannel, 获取支付通道成功，onSuccess")
        loadingDialog.dismiss()
        // An empty channel list is handled like a lookup failure: the caller gets code 3, and no
        // normal payment is started as a fallback.
        if (CollectionUtils.isEmpty(list)) {
            payHandler.logDebug("getPayChannel, 支付通道为空")
            thirdPayListener.payFailure(3, "未匹配到对应的支付通道:支付通道为空")
            return
        }
        payHandler.logDebug("handlerPayChannel")
        try {
            if (!CollectionUtils.isEmpty(list)) {
                // isMultiChannel is true only when the caller's listener implements
                // IPayResultPurchasingListener. The same value is passed unchanged to every
                // channel call below.
                val isMultiChannel = payResultListener is IPayResultPurchasingListener
                val selectPayChannel = PayManager2.payChannelOfDeviceSupport
                if (selectPayChannel != null) {
                    var payChannel: PayChannelBean? = null
                    // The first entry whose payType equals the device channel wins, and any later
                    // duplicates are ignored. For example, with the device channel OPPO and the
                    // list [HONOR, OPPO, OPPO], the second element is chosen.
                    for (bean in list) {
                        if (bean.payType == selectPayChannel) {
                            payChannel = bean
                            break
                        }
                    }
                    if (payChannel != null) {
                        val payManager = PayManager2
                        // This flag is set before the when, so it also stays set when a matched
                        // type has no case and the code falls through to startPayFlow.
                        // ThirdPayListenerImpl clears it on success, cancel and failure.
                        PayManager2.getBusiness().setDisableHotLoadingInPay(true)
                        // A matched type that none of these cases handles leaves the when and
                        // reaches startPayFlow below.
                        when (selectPayChannel) {
                            PayType.HUAWEI -> {
                                payHandler.logDebug("华为联运")
                                // Only this branch wraps thirdPayListener with
                                // createLoadingWrapper and calls PayManager2 directly instead of
                                // submitPayment.
                                val thirdPayHuaweiXYListener =
                                    payHandler.createLoadingWrapper(
                                        activity,
                                        thirdPayListener
                                    )
                                // A null productId or sku is passed as an empty string, and the
                                // same is done in every branch.
                                payManager.huaweiPay(
                                    activity,
                                    isMultiChannel,
                                    payMethodData.productId ?: "",
                                    payMethodData.priceType,
                                    payMethodData.sku ?: "",
                                    payMethodData.childGoodsAmount,
                                    thirdPayHuaweiXYListener
                                )
                                // Each branch returns so that control never reaches startPayFlow,
                                // which would otherwise start a second payment.
                                return
                            }

                            PayType.XIAOMI -> {
                                payHandler.logDebug("小米联运")
                                payHandler.submitPayment(
                                    isMultiChannel,
                                    selectPayChannel,
                                    payMethodData.productId ?: "",
                                    payMethodData.priceType,
                                    payMethodData.sku ?: "",
                                    payMethodData.childGoodsAmount,
                                    thirdPayListener,
                                    -1
                                    )
                                return
                            }

                            PayType.LENOVO_PAY -> {
                                payHandler.logDebug("联想联运支付")
                                payHandler.submitPayment(
                                    isMultiChannel,
                                    selectPayChannel,
                                    payMethodData.productId ?: "",
                                    payMethodData.priceType,
                                    payMethodData.sku ?: "",
                                    payMethodData.childGoodsAmount,
                                    thirdPayListener,
                                    -1
                                )
                                return
                            }

                            // HONOR is the only branch that passes
                            // payMethodData.mBestUserVoucherID as the last argument. XIAOMI,
                            // LENOVO_PAY and OPPO pass -1 there.
                            PayType.HONOR -> {
                                payHandler.logDebug("荣耀联运")
                                payHandler.submitPayment(
                                    isMultiChannel,
                                    selectPayChannel,
                                    payMethodData.productId ?: "",
                                    payMethodData.priceType,
                                    payMethodData.sku ?: "",
                                    payMethodData.childGoodsAmount,
                                    thirdPayListener,
                                    payMethodData.mBestUserVoucherID
                                )
                                return
                            }

                            PayType.OPPO -> {
                                payHandler.logDebug("OPPO联运支付")
                                payHandler.submitPayment(
                                    isMultiChannel,
                                    selectPayChannel,
                                    payMethodData.productId ?: "",
                                    payMethodData.priceType,
                                    payMethodData.sku ?: "",
                                    payMethodData.childGoodsAmount,
                                    thirdPayListener,
                                    -1
                                )
                                return
                            }

                            else -> {}
                        }
                    } else {
                        payHandler.logDebug("当前「本地支持联运支付」与「服务端配置的支付通道」不匹配，发起普通支付")
                    }
                } else {
                    payHandler.logDebug("本地不支持联运支付，发起普通支付")
                }

                // This is reached when there is no device channel, no list entry matches it, or
                // the matched type has no case above. An empty string is passed as the fourth
                // argument.
                payHandler.startPayFlow(
                    activity,
                    payMethodData,
                    payResultListener,
                    "",
                    normalPayFallback
                )
            }
        } catch (e: Exception) {
            // An exception from any branch is only printed. The dialog has already been dismissed,
            // and no listener callback is made.
            e.printStackTrace()
        }
    }
}
