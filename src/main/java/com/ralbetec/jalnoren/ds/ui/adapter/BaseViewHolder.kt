/*
 * Base holder for the debug adapters: it keeps the last bound item in data and has no-op attach
 * and detach hooks that CommonAdapter forwards to subclasses.
 */
package com.ralbetec.jalnoren.ds.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralbetec.jalnoren.ds.core.R

/**
 * 通用调试ViewHolder
 */
open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: Any? = null

    fun setRecycler(recyclerView: RecyclerView) {
        // CommonAdapter clears this tag on create, bind and recycle, so it lasts only until the
        // next of those.
        itemView.setTag(R.id.ds_adapter_recyclerView, recyclerView)
    }

    open fun bindData(data: Any?) {
        this.data = data
    }

    open fun onViewAttachedToWindow() {
    }

    open fun onViewDetachedFromWindow() {
    }

}
