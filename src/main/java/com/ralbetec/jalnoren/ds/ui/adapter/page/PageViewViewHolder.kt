package com.ralbetec.jalnoren.ds.ui.adapter.page

import android.view.ViewGroup

import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class PageViewViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

    /**
     * Only delegates to the base binding and adds nothing of its own.
     */
    override fun bindData(data: Any?) {
        super.bindData(data)
    }
}
