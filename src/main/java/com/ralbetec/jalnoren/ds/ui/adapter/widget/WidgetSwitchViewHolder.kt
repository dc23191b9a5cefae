/*
 * Shows a WidgetSwitch's name and on/off value in a row, and turns a tap anywhere on the row into
 * a toggle that is passed back to the item.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.widget

import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch
import com.ralbetec.jalnoren.ds.core.databinding.DsItemWidgetSwitchBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class WidgetSwitchViewHolder(private val binding: DsItemWidgetSwitchBinding) :
    BaseViewHolder(binding.root) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is WidgetSwitch) {
            binding.tvName.text = data.name
            binding.swi.isChecked = data.value
            itemView.setOnClickListener {
                binding.swi.isChecked = !binding.swi.isChecked
                // Reports the switch's state after the flip, so the item receives the new value
                // rather than its old data.value.
                data.changeSwitch(binding.swi.isChecked)
            }
        }
    }
}
