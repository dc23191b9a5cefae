/*
 * Coupon dialog callbacks: success and failure are required, and onClose is optional.
 */
package com.jalnoren.listeners

abstract class CouponDialogListener {

    abstract fun onShowSuccess()

    abstract fun onShowFailed(message: String)

    open fun onClose(jumpNext: Boolean) {}

}
