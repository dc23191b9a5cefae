/*
 * Single access point through which other code posts messages and views to the entrance overlay
 * currently in front. DebugActivityLifecycleCallbacks sets layout on resume and clears it on
 * pause. While layout is null, addMessage, addView and removeView have no visible effect, though
 * addMessage still records the text in message.
 */
package com.ralbetec.jalnoren.ds.manager

import android.view.View
import android.widget.RelativeLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ds.base.base.IDebugEntrance
import com.ralbetec.jalnoren.ds.ui.widget.EntranceLayout

object DebugEntranceManager : IDebugEntrance {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    var layout: EntranceLayout? = null
    /**
     * Last text passed to addMessage, kept even when no layout is attached.
     */
    var message: String? = null

    fun setEntranceLayout(layout: EntranceLayout?) {
        this.layout = layout
    }
    fun removeEntranceLayout() {
        this.layout = null
    }

    override fun addMessage(message: String?) {
        if (PatchProxy.proxy(arrayOf(message), this, changeQuickRedirect, false, "addMessage(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        this.message = message
        layout?.setBottomCenterText(message)
    }

    override fun addView(view: View, layoutParams: RelativeLayout.LayoutParams) {
        if (PatchProxy.proxy(arrayOf(view, layoutParams), this, changeQuickRedirect, false, "addView(View,RelativeLayout\$LayoutParams)", arrayOf<Class<*>>(View::class.java, RelativeLayout.LayoutParams::class.java), Void.TYPE).isSupported) {
            return
        }
        // Views go into the layout's RelativeLayout container, which is where the given
        // RelativeLayout.LayoutParams take effect.
        layout?.getRelContainer()?.addView(view, layoutParams)
    }

    override fun removeView(view: View) {
        if (PatchProxy.proxy(arrayOf(view), this, changeQuickRedirect, false, "removeView(View)", arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            return
        }
        layout?.getRelContainer()?.removeView(view)
    }
}
