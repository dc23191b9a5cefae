/*
 * Shows a ControllerMessages item as a title, an optional description and a collapsible vertical
 * list with one WidgetPair for each key of its messages map. The nested list's adapter is kept in
 * the RecyclerView's tag, so a recycled holder reuses it and only hands it the new pairs. Tapping
 * the row flips the item's isUnfold flag and shows or hides the expand area, so the expanded state
 * lives on the data and survives recycling.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.controller

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.base.controller.ControllerMessages
import com.ralbetec.jalnoren.ds.base.widget.WidgetPair
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterControllerMessagesBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter

class ControllerMessagesViewHolder(private val binding: DsAdapterControllerMessagesBinding) : BaseViewHolder(binding.root) {

    /**
     * Null until the first bind; later binds pick it up again from the list's tag.
     */
    var tagAdapter: CommonAdapter? = null //标签列表的Adapter

    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is ControllerMessages) {
            binding.tvName.text = data.name
            if (!data.describe.isNullOrEmpty()) {
                binding.tvDes.text = data.describe
                binding.tvDes.visibility = View.VISIBLE
            } else {
                binding.tvDes.visibility = View.GONE
            }
            // Reuse an adapter that an earlier bind stored in the tag instead of building a second
            // one.
            if (binding.rvContent.tag != null && binding.rvContent.tag is CommonAdapter) {
                tagAdapter = binding.rvContent.tag as CommonAdapter
            }
            // Pairs follow the map's key order; a null map gives an empty list, which is still
            // passed on so no stale pairs are kept.
            val temprt = arrayListOf<WidgetPair>()
            data.messages?.keys?.forEach {
                temprt.add(WidgetPair(it, data.messages?.get(it)))
            }
            // On the first bind only, set the layout manager and adapter once and tag the list so
            // that later binds take the else branch.
            if (tagAdapter == null) {
                tagAdapter = CommonAdapter(temprt)
                binding.rvContent.layoutManager = LinearLayoutManager(binding.rvContent.context, RecyclerView.VERTICAL, false)
                binding.rvContent.adapter = tagAdapter
                binding.rvContent.tag = tagAdapter
            } else {
                tagAdapter?.setData(temprt)
            }
            // The listener is set again on each bind so it always toggles the item that is bound
            // now.
            itemView.setOnClickListener {
                data.isUnfold = !data.isUnfold
                unfold(data.isUnfold)
            }
            // Apply the stored state at once, because a recycled view may still show the previous
            // item's expansion.
            unfold(data.isUnfold)
        }
    }

    fun unfold(isUnfold: Boolean) {
        binding.llExpand.visibility = if (isUnfold) View.VISIBLE else View.GONE
    }
}
