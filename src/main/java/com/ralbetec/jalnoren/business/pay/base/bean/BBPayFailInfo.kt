/*
 * Holds the message, coupon id and final price of a failed payment, with equality and hashing over
 * all three nullable fields.
 */
package com.ralbetec.jalnoren.business.pay.base.bean

data class BBPayFailInfo(
    var msg: String?,
    var couponsId: String? = null,
    var finalPrice:String? = null
){
    /**
     * Instances are equal only when all three fields match by ==, and two nulls count as a match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BBPayFailInfo) return false

        if (msg != other.msg) {
            return false
        }
        if (couponsId != other.couponsId) {
            return false
        }
        if (finalPrice != other.finalPrice) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, and each later field is added after multiplying by 31, so all-null
        // fields hash to 0.
        var result = msg?.hashCode() ?: 0
        result = 31 * result + (couponsId?.hashCode() ?: 0)
        result = 31 * result + (finalPrice?.hashCode() ?: 0)
        return result
    }
}
