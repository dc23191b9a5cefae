/*
 * Decides, from coupon-load events, when a PurchaseWidget must reload its plan groups. The first
 * successful load stores the coupons and loads the plans. A later success reloads only when the
 * list size or any voucherName differs by position. An error reloads only while initialLoad is
 * set.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager.CouponManager
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.network.bean.ErrorEntity

/**
 * 优惠券加载回调
 */
class CouponLoadCallback(val widget: PurchaseWidget) : CouponManager.CouponUpdateListener {

    /**
     * The start event needs no action.
     */
    override fun onLoadCouponStart() {}

    override fun onLoadCouponSuccess(p: List<DiscountCouponResultBean>) {
        val currentCoupons = widget.discountCoupons
        if (currentCoupons == null) {
            widget.discountCoupons = p
            widget.logPurchase("onLoadCouponSuccess 初始化会员套餐信息")
            widget.loadPlanGroups()
        } else {
            // Example: stored [A, B] and new [A, C] differ at index 1, so the plans reload. New
            // [A, B] returns early. A new list of a different size skips the comparison and
            // reloads.
            if (currentCoupons.size == p.size) {
                var isGoon = false
                for (i in widget.discountCoupons!!.indices) {
                    if (widget.discountCoupons!![i].voucherName != p[i].voucherName) {
                        isGoon = true
                        break
                    }
                }
                if (!isGoon) {
                    widget.logPurchase("onLoadCouponSuccess 数据未发生变化 不初始化会员套餐信息")
                    return
                }
            }
            widget.logPurchase("onLoadCouponSuccess 初始化会员套餐信息")
            widget.loadPlanGroups()
        }
    }

    override fun onLoadCouponError(entity: ErrorEntity) {
        // Once the initial load is over, a coupon error leaves the current plans untouched.
        if (widget.initialLoad) {
            widget.logPurchase("onLoadCouponError 初始化会员套餐信息")
            widget.loadPlanGroups()
        }
    }

}
