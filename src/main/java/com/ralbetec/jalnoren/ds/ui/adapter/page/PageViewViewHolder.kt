/*
 * Row holder that hosts the view a PageView builds for the row's context.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.page

import android.view.ViewGroup

import com.ralbetec.jalnoren.ds.base.page.PageView
import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class PageViewViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    /**
     * Shows the page's own view in the holder's layout.
     */
    override fun bindData(data: Any?) {
        super.bindData(data)
        if (data is PageView) {
            (itemView as ViewGroup).removeAllViews()
            data.getView(itemView.context)?.let { (itemView as ViewGroup).addView(it) }
        }
    }
}
