/*
 * Shows an on/off setting with a header (icon, title, description) and a switch whose state is
 * read from the widget. A tap asks the widget twice. First, a plain onSelectedChange call can veto
 * the toggle. Then a callback form runs, and the switch flips on the UI thread when that callback
 * reports true.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomSwitchBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SwitchWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

/**
 * des 适用 开关样式的对象
 * SwitchWidget
 */
class SwitchCustomLayout(context: Context, val widget: SwitchWidget) :
    BaseCustomLayout(context, widget) {

    private val billing: PcSettingLayoutCustomSwitchBinding = PcSettingLayoutCustomSwitchBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        initHeadView(
            billing.layoutHead, widget.iconResId,
            widget.titleResId,
            widget.desResId
        )
        setSelected(widget.isSelected())
        billing.vSwitch.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            // The new value is toggled from the widget's stored state, not from the switch view.
            val selected = !widget.isSelected()
            // A false answer leaves the switch unchanged and skips the callback form.
            if(!widget.onSelectedChange(selected)) return@setOnClickListener
            widget.onSelectedChange(selected) { aBoolean ->
                if (aBoolean) {
                    // Posted to the UI thread so the view is changed there whatever thread the
                    // result arrives on.
                    HandlerUtil.runOnUiThread {
                        setSelected(selected)
                    }
                }
            }
        }
        initNormalBackground(billing.layoutRoot)
        // Rows placed inside a group get a smaller title and a left indent.
        if (widget.isAddToGroup) {
            billing.layoutHead.tvTitle.setUnitTextSize(40f)
            billing.layoutRoot.setPadding(LayoutUtil.unit2Px(103f), 0, 0, 0)
        }
    }

    override fun isSelected(): Boolean {
        return billing.vSwitch.isSelected
    }

    override fun refreshData() {
        super.refreshData()
        setSelected(widget.isSelected())
    }

    /**
     * Does not call the View implementation, so only the switch view's selected state changes;
     * isSelected reads it back from that same view.
     */
    override fun setSelected(selected: Boolean) {
        billing.vSwitch.isSelected = selected
    }
}
