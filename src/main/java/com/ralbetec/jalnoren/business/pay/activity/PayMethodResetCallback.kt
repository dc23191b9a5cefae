package com.ralbetec.jalnoren.business.pay.activity

/**
 * Does the same as the reset action: hides loading, then resets the pay method.
 */
class PayMethodResetCallback(private val activity: PayMethodActivity) : () -> Unit {
    override fun invoke(){
      activity.dismissLoading()
      activity.resetPayMethod()
    }
}
