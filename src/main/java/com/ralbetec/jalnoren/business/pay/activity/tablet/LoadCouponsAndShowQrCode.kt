/*
 * Picks the pay method and starts payment, using a one-shot flag on the activity to decide whether
 * to restore a saved method or default to QR code.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.activity.BasePayActivity
import com.ralbetec.jalnoren.business.pay.base.core.PayManager

/**
 * 选择支付方式并开始支付：优先恢复保存的支付方式，否则使用二维码支付
 */
class LoadCouponsAndShowQrCode(private val activity: TabletPayMethodActivity) : Function0<Unit> {
    override fun invoke() {
        BasePayActivity.trackEvent("loadCoupons22222")
        if (activity.restoreSavedPayMethod) {
            // The flag is cleared before use, so any later call falls through to the QR-code
            // default.
            activity.restoreSavedPayMethod = false
            activity.selectPayMethod(activity.payMethodType)
            //恢复保存的支付方式
            activity.startSelectedPay()
            activity.hideLoading()
        } else {
            //默认显示二维码支付
            activity.selectPayMethod(3)
            PayManager.get().setHasShowQrCode(true)
            activity.startSelectedPay()
        }
    }
}
