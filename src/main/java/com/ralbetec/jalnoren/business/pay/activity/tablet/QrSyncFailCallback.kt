/*
 * After a failed account sync for a QR-code payment, logs an event and forwards the pay type and
 * order number to the activity.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.pay.http.PayBean
import kotlin.jvm.internal.Ref

class QrSyncFailCallback(private val activity: TabletPayMethodActivity, private val payType: Int, private val orderNo: String, private val payBeanRef: Ref.ObjectRef<PayBean>) : () -> Unit {
    override fun invoke() {
        BasePayActivity.trackEvent("二维码支付，账号同步失败")
        // The PayBean is read from its holder at call time, not when the callback is constructed.
        activity.handleQrCodeFailure(payType, orderNo, payBeanRef.element)
    }
}
