/*
 * Row holder that shows a WidgetJson's name above a JSON view, hiding that view when there is no
 * JSON.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.widget

import android.view.View

import com.ralbetec.jalnoren.ds.base.widget.WidgetJson
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterWidgetJsonBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class WidgetJsonViewHolder(private val binding: DsAdapterWidgetJsonBinding) : BaseViewHolder(binding.root) {

    override fun bindData(data: Any?) {
        super.bindData(data)
        if(data is WidgetJson){
            binding.tvItemName.text = data.name
            data.json?.apply {
                binding.rvItemJson.visibility = View.VISIBLE
                try {
                    // A parse error is printed and swallowed, leaving the JSON view visible but
                    // possibly empty.
                    binding.rvItemJson.bindData(this)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } ?: run { binding.rvItemJson.visibility = View.GONE }
            // Name and divider are shown again on every bind, undoing any hidden state a recycled
            // view carries.
            binding.viewInterval.visibility = View.VISIBLE
            binding.tvItemName.visibility = View.VISIBLE
        }
    }
}
