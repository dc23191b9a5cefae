/*
 * Binds an AdGroup to a recycled row. The row shows the group's name and, when present, its
 * description. It rebuilds one Button per entry from getButtons(), each wired to that entry's
 * click listener. It fills a nested vertical list of the group's ad items. Clicking the row flips
 * isUnfold on the data object and shows or hides the expandable section. Because the flag lives on
 * the data, the open or closed state survives rebinding.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.ad

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.base.ad.AdGroup
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterAdListBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter

class AdGroupViewHolder(private val binding: DsAdapterAdListBinding) :
    BaseViewHolder(binding.root) {
    private var mAdapter: CommonAdapter? = null
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is AdGroup) {
            binding.tvName.text = data.name
            if (data.describe.isNullOrEmpty()) {
                binding.tvDes.visibility = View.GONE
            } else {
                binding.tvDes.text = data.describe
                binding.tvDes.visibility = View.VISIBLE
            }
            // Holders are reused, so the old buttons must be cleared or they would pile up on each
            // bind.
            binding.layBtns.removeAllViews()
            data.getButtons()?.apply {
                forEach { (name, event) ->
                    binding.layBtns.addView(
                        Button(itemView.context).apply {
                            text = name
                            setOnClickListener(event)
                        },
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
            // The nested adapter is cached in rvContent's tag, so a rebind only calls setData
            // instead of making a new adapter and layout manager.
            if (binding.rvContent.tag != null && binding.rvContent.tag is CommonAdapter) {
                mAdapter = binding.rvContent.tag as CommonAdapter
            }
            // A null item list becomes an empty list, so the nested adapter is never given null.
            val items = data.getAdItems() ?: arrayListOf<Any>()
            if (null == mAdapter) {
                mAdapter = CommonAdapter(items)
                binding.rvContent.layoutManager =
                    LinearLayoutManager(
                        binding.rvContent.context,
                        RecyclerView.VERTICAL,
                        false
                    )
                binding.rvContent.adapter = mAdapter
                binding.rvContent.tag = mAdapter
            } else {
                mAdapter?.setData(items)
            }
            itemView.setOnClickListener {
                data.isUnfold = !data.isUnfold
                unfold(data.isUnfold)
            }
            // Applies the stored state on every bind, so a reused view never shows the previous
            // group's expansion.
            unfold(data.isUnfold)
        }

    }

    fun unfold(isUnfold: Boolean) {
        binding.llExpand.visibility = if (isUnfold) View.VISIBLE else View.GONE
    }
}
