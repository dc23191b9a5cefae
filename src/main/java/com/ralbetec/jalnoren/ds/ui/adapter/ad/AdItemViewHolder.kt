/*
 * Shows an AdItem's message in the row; for any other data type, the text is not changed.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.ad

import com.ralbetec.jalnoren.ds.base.ad.AdItem
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterAdItemBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class AdItemViewHolder(private val binding: DsAdapterAdItemBinding) :
    BaseViewHolder(binding.root) {
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is AdItem<*>) {
            binding.tvMessage.text = data.message
        }
    }
}
