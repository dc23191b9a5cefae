/*
 * Binds a list of strings as purchased-item rows, each drawn as a rounded card with a solid
 * background. The work is all in onBindViewHolder, and convert is left empty. Rows 0 and 1 get no
 * top margin, while every later row gets a 7dp gap.
 */
package com.ralbetec.jalnoren.pc.account.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.pc.account.R
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.pc.core.utils.UIUtil

class AlreadyPurchaseAdapter():
    BaseAdapter<String>(R.layout.item_already_purchase){

    override fun convert(holder: BaseViewHolder, item: String) {

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // A null entry returns before anything is set, so the recycled row keeps whatever it
        // showed before.
        val data = mData[position]?:return

        // parentLl must carry FrameLayout.LayoutParams, or this cast fails.
        val params = (holder.getView<View>(R.id.parentLl)?.layoutParams as FrameLayout.LayoutParams)
        if (position == 0 || position == 1) {
            params.topMargin = 0
        } else {
            params.topMargin = UIUtil.dp2px(mContext, 7)
        }

        holder.getView<TextView>(R.id.titleTv)?.text = data
        ShapeBuilder.create()
            .solid(R.color.pc_already_purchase_item_bg)
            .radius(8f)
            .build(holder.getView(R.id.parentLl))
    }
}
