/*
 * Builds one settings row from a ButtonWidget by inflating its layout into itself and filling the
 * head view from the widget. It shows the arrow and handles clicks only when the widget supplies a
 * listener. Rows that belong to a group get a smaller title and left padding.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomButtonBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.ButtonWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class ButtonCustomLayout(ctx: Context, widget: ButtonWidget) : BaseCustomLayout(ctx, widget) {
    private val billing =
        PcSettingLayoutCustomButtonBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        billing.run {
            initHeadView(layoutHead, widget.iconResId, widget.title, widget.des)
            val listener = widget.listener
            // With no listener the arrow is hidden and any click handler is removed, so a tap
            // plays no sound and calls nothing.
            if (listener != null) {
                vArrow.visibility = VISIBLE
                setOnClickListener {
                    // The click sound plays before the widget's listener runs.
                    BBSoundUtil.get().playClickSound()
                    listener.onClick(it)
                }
            } else {
                vArrow.visibility = GONE
                setOnClickListener(null)
            }
            initNormalBackground(layoutRoot)
            // Group rows use a 40-unit title and a 31-unit left inset, with the other three
            // paddings set to zero.
            if (widget.isAddToGroup) {
                layoutHead.tvTitle.setUnitTextSize(40F)
                layoutRoot.setPadding(LayoutUtil.unit2Px(31F), 0, 0, 0)
            }
        }
    }
}
