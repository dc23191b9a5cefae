/*
 * Binds a menu icon and label to a row in one of two ways: as a toggle whose checked state lives
 * in the data and shows as a tint color, or as a plain action button tinted white. The toggle type
 * is tested first.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.message

import android.graphics.Color
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.data.IconMenuData
import com.ralbetec.jalnoren.ds.data.IconRadioMenuData
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.widget.IconMenuLayout

class IconMenuViewHolder(val view: IconMenuLayout) : BaseViewHolder(view) {
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is IconRadioMenuData) {
            view.binding.tvName.text = data.name
            view.binding.ivIcon.setImageResource(data.resId)
            changeCheck(this,data.isCheck)
            itemView.setOnClickListener {
                // The state is flipped on the data object, so a reused row rebinds correctly, and
                // onClick gets the new value: false becomes true before the callback runs.
                data.isCheck = !data.isCheck
                changeCheck(this,data.isCheck)
                data.onClick(data.isCheck)
            }
        }else if(data is IconMenuData){
            view.binding.tvName.text = data.name
            view.binding.ivIcon.setImageResource(data.resId)
            view.binding.ivIcon.drawable.setTint(Color.WHITE)
            itemView.setOnClickListener {
                data.onClick()
            }
            itemView.setOnTouchListener(data.onTouchListener)
            // If onViewShow is set, it gets the row view on every bind, not just the first.
            data.onViewShow?.invoke(itemView)
        }

    }

    companion object {
        /**
         * Tints the icon and colors the label with the same resource color, either the checked one
         * or the unchecked one.
         */
        private fun changeCheck(holder: IconMenuViewHolder,check :Boolean) {
            if(check){
                val color = holder.itemView.resources.getColor(R.color.ds_color_icon_menu_check)
                holder.view.binding.ivIcon.drawable.setTint(color)
                holder.view.binding.tvName.setTextColor(color)
            }else{
                val color = holder.itemView.resources.getColor(R.color.ds_color_icon_menu)
                holder.view.binding.ivIcon.drawable.setTint(color)
                holder.view.binding.tvName.setTextColor(color)
            }
        }
    }
}
