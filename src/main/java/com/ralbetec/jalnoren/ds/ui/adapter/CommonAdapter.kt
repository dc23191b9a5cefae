/*
 * Generic RecyclerView adapter over a list of arbitrary items, where DebugType maps each item to a
 * view type and creates the matching BaseViewHolder. Each bind clears two view tags, which are
 * also cleared on create and recycle, and then passes the item to the holder. Attach and detach
 * events are forwarded to the holder's hooks. setData replaces the whole list and redraws every
 * row.
 */
package com.ralbetec.jalnoren.ds.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerMessagesViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerRadioButtonViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.controller.ControllerSwitchViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.page.PageWidgetGroupViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetDownloadViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetJsonViewHolder
import com.ralbetec.jalnoren.ds.ui.adapter.widget.WidgetPairViewHolder
import com.ralbetec.jalnoren.ds.utils.DsAnimationUtils

/**
 * 通用调试适配器
 */
class CommonAdapter(var list: List<Any>) : RecyclerView.Adapter<BaseViewHolder>() {
    var isWidthWrapContent=false
    /**
     * Set while the adapter is attached to a RecyclerView and reset to null on detach.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Stores the given list itself and calls notifyDataSetChanged; assigning list directly would
     * skip that notification.
     */
    fun setData(list: List<Any>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type comes from getItemViewType, so DebugType's two methods must agree on the
        // same type values.
        val holder = DebugType.onCreateViewHolder(parent, viewType)
        holder.itemView.setTag(R.id.ds_adapter, null)
        holder.itemView.setTag(R.id.ds_adapter_recyclerView, null)
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Every holder except these seven types gets the scale touch effect on its item view,
        // applied again on each bind.
        if (holder !is ControllerMessagesViewHolder
            && holder !is ControllerRadioButtonViewHolder
            && holder !is ControllerSwitchViewHolder
            && holder !is PageWidgetGroupViewHolder
            && holder !is WidgetJsonViewHolder
            && holder !is WidgetDownloadViewHolder
            && holder !is WidgetPairViewHolder){
            DsAnimationUtils.addScaleTouch(holder.itemView)
        }
        // Clears tags left from an earlier binding so bindData starts with both tags empty.
        holder.itemView.setTag(R.id.ds_adapter, null)
        holder.itemView.setTag(R.id.ds_adapter_recyclerView, null)
        // The position comes from RecyclerView and stays below list.size, which getItemCount
        // reports.
        holder.bindData(list[position])
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onViewDetachedFromWindow()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return DebugType.getItemViewType(list[position])
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Clearing here drops any RecyclerView reference a holder stored through setRecycler.
        holder.itemView.setTag(R.id.ds_adapter, null)
        holder.itemView.setTag(R.id.ds_adapter_recyclerView, null)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }
}
