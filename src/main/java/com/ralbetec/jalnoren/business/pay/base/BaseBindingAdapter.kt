/*
 * Keeps a non-null item list for a RecyclerView adapter and creates and binds PayDialogItemBinding
 * rows, passing the binding work to CouponDialogAdapter.bindItem.
 */
package com.ralbetec.jalnoren.business.pay.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean
import com.ralbetec.jalnoren.business.pay.databinding.PayDialogItemBinding
import com.ralbetec.jalnoren.business.pay.dialog.CouponDialogAdapter

abstract class BaseBindingAdapter<T, VB : ViewBinding>(items: List<T>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null list becomes an empty one, so getItemCount returns 0.
     */
    val items: List<T> = items ?: ArrayList()


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below expect a CouponDialogAdapter whose items are DiscountCouponResultBean,
        // and any other subclass or item type throws ClassCastException.
        val binding = holder as BindingViewHolder<*>
        @Suppress("UNCHECKED_CAST")
        val castBinding = binding as BindingViewHolder<PayDialogItemBinding>
        val item = items[position]
        (this as CouponDialogAdapter).bindItem(castBinding, item as DiscountCouponResultBean)
    }
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        parent.context.resources
        // Items are inflated with the owning dialog's context
        val inflater = LayoutInflater.from((this as CouponDialogAdapter).owner.context)
        // 1) 实例化 viewBinding
        val binding = PayDialogItemBinding.inflate(inflater)
        // Every row uses the same binding type, so viewType is not used.
        return BindingViewHolder<PayDialogItemBinding>(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
