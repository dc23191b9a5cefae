package com.ralbetec.jalnoren.pc.account.common

import android.graphics.Color

/**
 * The lines that mark the selected row of a [com.ralbetec.jalnoren.pc.account.widget.WheelListView],
 * and the shading over the rows above and below it.
 */
class LineConfig {
    var isVisible = true
        private set
    var isShadowVisible = false
        private set
    var color = Color.parseColor("#83CDE6")
        private set

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }

    fun setShadowVisible(visible: Boolean) {
        isShadowVisible = visible
    }

    fun setColor(color: Int) {
        this.color = color
    }
}
