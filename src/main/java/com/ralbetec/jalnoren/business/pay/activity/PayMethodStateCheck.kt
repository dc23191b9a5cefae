/*
 * After loading is dismissed, it picks one follow-up from the activity's flags in order: a pending
 * retry, then multiple pay methods, then QR-code method types.
 */
package com.ralbetec.jalnoren.business.pay.activity

class PayMethodStateCheck(private val activity: PayMethodActivity) : () -> Unit {
    override fun invoke(){
        activity.dismissLoading()
        if (activity.retryPay) {
            // Cleared before startPay, so each time the flag is set, one retry runs.
            activity.retryPay = false
          activity.startPay(activity.payMethodType)
          activity.refreshPayState()

        } else if (activity.multiPayMethod) {
            // With several methods, nothing happens unless a method dialog is pending.
            if (activity.pendingPayMethodDialog) {
              // 3: QR code pay
              activity.payMethodType = 3
                activity.log("pay， PayMethodType.QRCODE_PAY 23411")
              activity.refreshPayState()
            }
        } else if (activity.payMethodType == 5 || activity.payMethodType == 3) {
            // 5: Lenovo QR code pay, 3: QR code pay
            activity.log("pay，PayMethodType.LENOVO_QRCODE || PayMethodType.QRCODE_PAY  234")
          activity.refreshPayState()

        }

    }
}
