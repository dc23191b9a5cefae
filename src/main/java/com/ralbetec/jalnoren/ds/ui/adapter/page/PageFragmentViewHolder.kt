/*
 * Row holder with no members of its own; all binding comes from BaseViewHolder.
 */
package com.ralbetec.jalnoren.ds.ui.adapter.page

import android.view.ViewGroup

import com.ralbetec.jalnoren.ds.ui.adapter.BaseViewHolder

class PageFragmentViewHolder(parent: ViewGroup) : BaseViewHolder(parent) {

}
