/*
 * Turns a loaded VIP package into a PayMethodData and starts a payment through
 * QrPayLauncher.startPay, or reports a failure when no package is found. PayResultAdapter forwards
 * every result to the vip-purchase listener together with the data built here.
 */
package com.ralbetec.jalnoren.business.pay.manager

import android.app.Activity
import com.ralbetec.android.account.ordercenter.bean.VipPackageInfoBean
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo
import com.ralbetec.jalnoren.business.pay.base.bean.BBPayOrderInfo
import com.ralbetec.jalnoren.business.pay.base.bean.PayMethodData
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultMemberListener
import com.ralbetec.jalnoren.business.pay.base.listener.payresult.IPayResultVipPurchaseListener

class VipPurchaseHandler(private val payChannel: String?, private val listener: IPayResultVipPurchaseListener?, private val packageId: String?) :
        VipPackageCallbacks.VipPackageListener {
    override fun onLoaded(vipItem: VipPackageInfoBean) {
        // subscribeType 1 marks a subscription and maps to payType 2, while any other value, such
        // as 0, maps to payType 0. Only subscriptions copy packageID and subscribeMarket onto the
        // data.
        val isSub = vipItem.subscribeType == 1
        val payType = if (isSub) 2 else 0
        val data = PayMethodData.createRouteTableData(vipItem.getName(), vipItem.getPackageID().toString(), vipItem.getPrice(), "付款成功", vipItem.getApple_ProductID(), payType)
        if (isSub) {
            data.packageID = vipItem.packageID
            data.subMarket = vipItem.subscribeMarket
        }
        val activity: Activity = PayManager2.mBusiness.getCurrentActivity()
        val listenerPayResult = PayResultAdapter(listener, data)
        // normalPayFallback is false, and the given payChannel decides whether startPay skips the
        // union-pay lookup.
        QrPayLauncher.startPay(activity, data, listenerPayResult, payChannel, false)
    }

    override fun onEmpty() {
        try {
            val data = PayMethodData()
            // A null packageId gives 0L, and "42" gives 42L.
            data.packageID = if (packageId != null) java.lang.Long.parseLong(packageId) else 0L
            listener?.payFailure(0, BBPayFailInfo("套餐id为空", ""), data)
        } catch (e: Exception) {

        }
    }

    /**
     * Each method drops the data argument it receives and passes the PayMethodData captured at
     * construction, so the listener always sees the package that started the payment.
     */
    class PayResultAdapter(private val listener: IPayResultVipPurchaseListener?, private val data: PayMethodData) : IPayResultMemberListener {
        override fun payCancel(isClose: Boolean, data: PayMethodData?) {
            listener?.payCancel(isClose, this.data)
        }

        override fun payClose() {
            listener?.payClose()
        }

        override fun payFailure(failCode: Int, failInfo: BBPayFailInfo?, data: PayMethodData?) {
            listener?.payFailure(failCode, failInfo, this.data)
        }

        override fun paySuccess(bbPayOrderInfo: BBPayOrderInfo) {
            listener?.paySuccess(bbPayOrderInfo)
        }
    }
}
