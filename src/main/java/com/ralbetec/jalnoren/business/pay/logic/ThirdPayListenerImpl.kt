/*
 * Turns third-party payment outcomes into calls on the caller's IBasePayResultListener and updates
 * flags on PayManager2.mBusiness. On success it shows a loading dialog that cannot be cancelled by
 * touching outside it. After 1500 ms it syncs account data, then dismisses the dialog and reports
 * success. Cancel, failure and success each clear the disable-hot-loading flag that
 * PayChannelCallback sets before a channel payment.
 */
package com.ralbetec.jalnoren.business.pay.logic

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.ralbetec.jalnoren.business.pay.R
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.listener.IThirdPayListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IBasePayResultListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.manager.PayManager2
import com.ralbetec.jalnoren.business.pay.widget.PayTipDialog
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * 第三方支付回调实现
 */
class ThirdPayListenerImpl(
    private val activity: Activity,
    private val payMethodData: PayMethodData,
    private val payResultListener: IBasePayResultListener?
) : IThirdPayListener {
    override fun paySuccess(info: BBPayOrderInfo) {
        val loading = PayTipDialog(activity, R.style.Common_Dialog)
        loading.setCanceledOnTouchOutside(false)
        loading.setContentView(R.layout.paybusiness_dialog_loading)
        // The cast is to a nullable TextView, so a layout without R.id.tv leaves tipView null
        // instead of throwing.
        loading.tipView = loading.findViewById<View>(R.id.tv) as TextView?
        loading.show()

        // 延迟后同步账户数据并回调支付成功
        HandlerUtil.postTaskDelay(
            { synAccountAndNotifySuccess(loading, payResultListener, info) },
            1500
        )

        val priceType = payMethodData.priceType
        // Only priceType 1 skips setHasBeenPaid, and every other value sets it. These flags change
        // at once, before the delayed success callback reaches the listener.
        if (priceType != 1) {
            PayManager2.mBusiness.setHasBeenPaid(true)
        }
        PayManager2.mBusiness.paySuccessMark()
        PayManager2.mBusiness.setDisableHotLoadingInPay(false)
    }

    override fun payCancel() {
        // Member listeners get payCancel with false and the payment data. Any other listener gets
        // only payClose, and a null listener gets nothing.
        if (payResultListener is IPayResultMemberListener) {
            val listener = payResultListener
            listener.payCancel(false, payMethodData)
        } else {
            payResultListener?.payClose()
        }
        PayManager2.mBusiness.setDisableHotLoadingInPay(false)
    }

    override fun payFailure(result: Int, extraMessage: String?) {
        // Only result 4 triggers the extra account and ad sync. The listener's payFailure call
        // follows for every code.
        if (result == 4) {
            //补拉账户数据和广告
            PayManager2.mBusiness.synAccountDataAndRequestAd()
        }
        payResultListener?.payFailure(result, BBPayFailInfo(extraMessage), payMethodData)
        PayManager2.mBusiness.setDisableHotLoadingInPay(false)
    }

    companion object {
        fun synAccountAndNotifySuccess(
            dialog: PayTipDialog,
            payResultListener: IBasePayResultListener?,
            info: BBPayOrderInfo
        ) {
            // Both callbacks do the same work, so the listener hears paySuccess whichever of the
            // two callbacks the sync invokes.
            PayManager2.mBusiness.synAccountDataAndRequestAd({
                dialog.dismiss()
                payResultListener?.paySuccess(info)
            }, {
                dialog.dismiss()
                payResultListener?.paySuccess(info)
            })
        }
    }
}
