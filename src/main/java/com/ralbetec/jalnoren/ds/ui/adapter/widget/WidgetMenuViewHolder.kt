/*
 * Row holder for a WidgetMenu entry: it shows the name and forwards a tap to the item's onClick.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.widget

import com.ralbetec.jalnoren.ds.base.widget.WidgetMenu
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetMenuBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class WidgetMenuViewHolder(private val binding: DsItemWidgetMenuBinding) : BaseViewHolder(binding.root){
    override fun bindData(data: Any?) {
        super.bindData(data)
        if(data is WidgetMenu){
            binding.tvName.text = data.name
            // The listener is replaced on each bind, so a recycled row runs the current item's
            // action.
            itemView.setOnClickListener {
                data.onClick()
            }
        }
    }
}
