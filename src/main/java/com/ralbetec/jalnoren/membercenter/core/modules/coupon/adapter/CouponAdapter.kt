/*
 * Shows a list of coupons for one activity, with each row as a DialogCouponView. onBindViewHolder
 * takes the coupon at the row's position and, together with the shared activityId and listener,
 * passes it to the holder. The holder sets these on the view and then calls the view's own
 * bindCoupon. The CouponDialog listener is stored under the view's listener type.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.CouponDialog
import com.ralbetec.jalnoren.membercenter.core.modules.coupon.view.DialogCouponView

/**
 * 优惠券适配器
 */
class CouponAdapter(private val activityId: Long, private val coupons: List<DiscountCouponResultBean>, listener: CouponDialog.CouponClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val listener: DialogCouponView.OnCouponClickListener = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The parent and viewType are ignored, so every row is the same view kind, built with the
        // application context.
        return CouponViewHolder(DialogCouponView(BBHelper.getAppContext()))
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CouponViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CouponViewHolder).bindCoupon(activityId, coupons[position], listener)
    }

    override fun getItemCount(): Int {
        return coupons.size
    }

    private class CouponViewHolder(itemView: DialogCouponView) : RecyclerView.ViewHolder(itemView) {

        fun bindCoupon(activityId: Long, coupon: DiscountCouponResultBean, listener: DialogCouponView.OnCouponClickListener) {
            (itemView as DialogCouponView).apply {
                this.activityId = activityId
                this.coupon = coupon
                this.listener = listener

                // The fields are set first, so they are already in place when the view's
                // bindCoupon runs.
                this.bindCoupon(coupon)
            }
        }
    }
}
