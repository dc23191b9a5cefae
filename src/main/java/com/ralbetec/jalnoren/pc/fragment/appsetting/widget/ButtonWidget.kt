/*
 * Holds an icon, title, optional description and click listener, given either as plain text or as
 * string resource ids, and hands itself to ButtonCustomLayout as its view.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.widget

import android.content.Context
import android.view.View

import com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom.ButtonCustomLayout

open class ButtonWidget : BaseWidget {

    val iconResId: Int
    val title: String
    val des: String?
    val listener: View.OnClickListener?

    constructor(iconResId: Int, title: String, des: String? = null, listener: View.OnClickListener? = null) {
        this.iconResId = iconResId
        this.title = title
        this.des = des
        this.listener = listener
    }

    /**
     * Both ids go through getString, so a desResId of -1 gives an empty description rather than
     * null.
     */
    constructor(iconResId: Int, titleResId: Int, desResId: Int, listener: View.OnClickListener? = null) {
        this.iconResId = iconResId
        this.title = getString(titleResId)
        this.des = getString(desResId)
        this.listener = listener
    }

    override fun getCustomView(context: Context) = ButtonCustomLayout(context, this)
}
