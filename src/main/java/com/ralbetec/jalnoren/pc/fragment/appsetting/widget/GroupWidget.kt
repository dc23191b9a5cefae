/*
 * Container setting that collects child widgets and renders them through GroupLayout; isSelected
 * returns null unless a subclass overrides it.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.GroupLayout

abstract class GroupWidget(val iconResId: Int, val titleResId: Int, val desResId: Int) : BaseWidget() {

    val widgets = arrayListOf<BaseWidget>()

    /**
     * Insertion order is kept, and a duplicate is stored again.
     */
    fun addWidget(widget: BaseWidget) {
        widget.isAddToGroup = true
        widgets.add(widget)
    }

    open fun isSelected(): Boolean? = null

    open fun onSelectedChange(isSelected: Boolean): Boolean = false

    override fun getCustomView(context: Context) = GroupLayout(context, this)
}
