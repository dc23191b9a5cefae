/*
 * Row holder for a name and value pair, shown as two labelled columns or as a single line.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.widget

import android.view.View

import com.ralbetec.jalnoren.ds.base.widget.WidgetPair
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterWidgetPairBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class WidgetPairViewHolder(private val binding: DsAdapterWidgetPairBinding) : BaseViewHolder(binding.root) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        if(data is WidgetPair){
            // When either part is missing, the two are joined into the description and the name
            // and divider are hidden; an empty name with describe "1.0" shows just "1.0".
            if(data.name.isNullOrEmpty() || data.describe.isNullOrEmpty()){
                binding.tvItemDes.text = "${data.name}${data.describe}"
                binding.viewInterval.visibility = View.GONE
                binding.tvItemName.visibility = View.GONE
            }else{
                binding.tvItemName.text = data.name
                binding.tvItemDes.text = data.describe
                // Visibility is restored here because a recycled row may have been hidden by the
                // single-line case.
                binding.viewInterval.visibility = View.VISIBLE
                binding.tvItemName.visibility = View.VISIBLE
            }
        }
    }
}
