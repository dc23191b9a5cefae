/*
 * Binds a collapsible group row: a header with name, describe text and a quick-action switch,
 * above a three-column grid of the group's widgets shown through a nested CommonAdapter. The fold
 * state lives on the PageWidgetGroup, so a tap on the row flips it and each bind applies it again
 * to the expandable area.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.page

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.ralbetec.jalnoren.ds.base.BaseMapAdapter
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.core.databinding.DsAdapterPageWidgetGroupBinding
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter
import com.ralbetec.jalnoren.ds.utils.DsSpUtil

class PageWidgetGroupViewHolder(private val binding: DsAdapterPageWidgetGroupBinding) : BaseViewHolder(binding.root){
    /**
     * Kept on the holder and also stored as the RecyclerView's tag, so later binds refill the same
     * adapter instead of building a new one.
     */
    var widgetAdapter:CommonAdapter? = null
    override fun bindData(data: Any?) {
        super.bindData(data)
        if(data is PageWidgetGroup){
            binding.tvName.text = data.name
            // An empty or null describe is shown as is; any other value is wrapped, so "beta"
            // becomes "(beta)".
            if(data.describe.isNullOrEmpty()){
                binding.tvDes.text = data.describe
            }else{
                binding.tvDes.text = "(${data.describe})"
            }
            // Reuse the adapter already attached to the recycled RecyclerView
            if(binding.rvContent.tag != null && binding.rvContent.tag is BaseMapAdapter<*,*>){
                widgetAdapter = binding.rvContent.tag as CommonAdapter
            }
            if(widgetAdapter == null){
                widgetAdapter = CommonAdapter(data.widgets)
                widgetAdapter?.isWidthWrapContent = true
                // Layout manager, adapter and tag are set together only on first creation; later
                // binds just swap the widget list through setData.
                binding.rvContent.layoutManager = StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL)
                binding.rvContent.adapter = widgetAdapter
                binding.rvContent.tag = widgetAdapter
            }else{
                widgetAdapter?.setData(data.widgets)
            }
            // The flag is written to the data object, not the holder, so the open or closed state
            // survives scrolling and recycling.
            itemView.setOnClickListener {
                data.isUnfold = !data.isUnfold
                unfold(data.isUnfold)
            }

            // The old listener is removed before the saved value is restored, so setting isChecked
            // does not write that value back, possibly under a previous group's name.
            binding.swi.setOnCheckedChangeListener(null)
            binding.swi.isChecked = DsSpUtil.getQuickAction(data)
            binding.swi.setOnCheckedChangeListener { buttonView, isChecked ->
                DsSpUtil.setQuickAction(data.name, isChecked)
            }
            unfold(data.isUnfold)
        }
    }

    fun unfold(isUnfold: Boolean) {
        binding.llExpand.visibility =  if (isUnfold) View.VISIBLE else View.GONE
    }

}
