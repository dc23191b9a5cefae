/*
 * Defines the calls a page uses to show, hide and wire up its no-network and empty-state error
 * layout.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.template

import android.view.View

interface BaseErrorLayout {
    fun showNoNet()
    fun showEmpty()
    fun hideLayout()
    fun setOnClick(clickListener: View.OnClickListener)
    fun setBackOnClick(clickListener: View.OnClickListener)
    fun hideBackView()
}
