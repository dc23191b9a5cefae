/*
 * Shows coupons as DiscountCouponView rows. It follows the same flow as the dialog coupon adapter:
 * bind reads the coupon at the position, the holder sets activityId, coupon and listener on the
 * view, and then calls the view's bindCoupon. The listener is still stored with DialogCouponView's
 * listener type, although the rows are DiscountCouponView.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.DialogCouponView
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.DiscountCouponView

/**
 * 单独的优惠券适配器
 */
class SingleCouponAdapter(private val activityId: Long, private val coupons: List<DiscountCouponResultBean>, listener: CouponDialog.CouponClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: DialogCouponView.OnCouponClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row is a new DiscountCouponView built with the application context, whatever the
        // parent or view type.
        return SingleCouponViewHolder(DiscountCouponView(BBHelper.getAppContext()))
    }

    /**
     * The cast is safe only because onCreateViewHolder creates nothing but SingleCouponViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SingleCouponViewHolder).bindCoupon(activityId, coupons[position], listener)
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    private class SingleCouponViewHolder(itemView: DiscountCouponView) : RecyclerView.ViewHolder(itemView) {

        fun bindCoupon(activityId: Long, coupon: DiscountCouponResultBean, listener: DialogCouponView.OnCouponClickListener) {
            (itemView as DiscountCouponView).apply {
                // The activity id goes into the view's timestamp field, since this view has no
                // activityId field.
                timestamp = activityId
                this.coupon = coupon
                this.listener = listener

                // The view's bindCoupon runs last, after timestamp, coupon and listener are all
                // set.
                this.bindCoupon(coupon)
            }
        }
    }
}
