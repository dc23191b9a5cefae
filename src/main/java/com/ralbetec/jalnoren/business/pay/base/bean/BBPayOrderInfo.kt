/*
 * Carries a payment order's merchant number, trade number, coupon id, final price and integer
 * payment method. Equality and hashing cover all five fields, so they change if any var is
 * reassigned.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

data class BBPayOrderInfo(
    var merchantNo:String? = null,
    var tradeNo:String? = null,
    var couponsId:String? = null,
    var finalPrice:String? = null,
    var payMethod:Int = 0,
){
    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Nulls
     * compare equal to nulls.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BBPayOrderInfo) return false

        if (merchantNo != other.merchantNo) {
            return false
        }
        if (tradeNo != other.tradeNo) {
            return false
        }
        if (couponsId != other.couponsId) {
            return false
        }
        if (finalPrice != other.finalPrice) {
            return false
        }
        if (payMethod != other.payMethod) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = merchantNo?.hashCode() ?: 0
        result = 31 * result + (tradeNo?.hashCode() ?: 0)
        result = 31 * result + (couponsId?.hashCode() ?: 0)
        result = 31 * result + (finalPrice?.hashCode() ?: 0)
        // payMethod is added as it is: with every string null and payMethod 2, the hash is 2.
        result = 31 * result + payMethod
        return result
    }
}
