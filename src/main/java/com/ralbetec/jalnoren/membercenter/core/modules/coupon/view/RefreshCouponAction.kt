/*
 * Reloads the owner dialog's coupons for its pageName and displayType and notifies the list
 * adapter; exceptions are printed and dropped.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.view

/**刷新页面*/
internal class RefreshCouponAction(
    val owner: CouponDialog,
) : () -> Unit {
    override fun invoke() {
        try {
            owner.reloadCoupons(owner.pageName, owner.displayType)

            owner.binding?.recyclerView?.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
