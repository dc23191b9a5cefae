/*
 * Builds a grouped settings card with a header, an optional switch and a content area. The content
 * holds one child view per entry in `widget.widgets`, each made by `CustomViewManager`, with a
 * thin indented divider between neighbours. The switch appears only when `widget.isSelected()` is
 * non-null, and a click flips it only if `onSelectedChange` accepts the new value. `refreshData`
 * copies the widget's state back onto the switch and then passes the refresh on to every child
 * that is a `BaseCustomLayout`.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomGroupBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.CustomViewManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.GroupWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Description: 组件
 */
class GroupLayout(context: Context, val widget: GroupWidget) : BaseCustomLayout(context, widget) {

    /**
     * Inflated with attach set to true, so the bound views become children of this layout; this
     * must be declared above `init`, which uses it.
     */
    private val binding = PcSettingLayoutCustomGroupBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // A null result means the group has no switch, so `vSwitch` keeps the visibility set in
        // its layout.
        widget.isSelected()?.let {
            binding.vSwitch.visibility = VISIBLE
            setSelected(it)
            binding.vSwitch.setOnClickListener {
                BBSoundUtil.get().playClickSound()
                // Reads the widget's state at click time rather than keeping the initial value, so
                // repeated clicks keep toggling.
                widget.isSelected()?.let {
                    // The switch flips only when the widget returns true; on false the UI stays as
                    // it was.
                    if (widget.onSelectedChange(!it)) {
                        setSelected(!it)
                    }
                }
            }
        }
        initNormalBackground(binding.layoutRoot)
        initHeadView(binding.layoutHead, widget.iconResId, widget.titleResId, widget.desResId)
        initContentView(widget)
    }

    private fun addLineView() {
        val view = View(context)
        view.setBackgroundResource(R.color.pc_common_border_stroke_color)
        // Divider is 1 unit tall and full width, indented 60 units from the left.
        val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutUtil.unit2Px(1f))
        lp.setMargins(LayoutUtil.unit2Px(60f), 0, 0, 0)
        binding.layoutContent.addView(view, lp)
    }

    private fun initContentView(widget: GroupWidget) {
        // Clearing first means a second call rebuilds the list instead of adding to it.
        binding.layoutContent.removeAllViews()
        val list = widget.widgets
        // An empty child list hides the whole group and leaves the content area empty.
        if (list.isEmpty()) {
            visibility = View.GONE
            return
        }
        for (item in list) {
            val view = CustomViewManager.getView(context, item)
            // A divider goes before every item except the first, so three items give five
            // children: item, line, item, line, item.
            if (binding.layoutContent.childCount != 0) {
                addLineView()
            }
            binding.layoutContent.addView(view)
        }
    }

    /**
     * Reports the switch's UI state, not the value from `widget.isSelected()`.
     */
    override fun isSelected(): Boolean {
        return binding.vSwitch.isSelected
    }

    override fun refreshData() {
        super.refreshData()
        widget.isSelected()?.let {
            setSelected(it)
        }
        val count = binding.layoutContent.childCount
        if (count <= 0) {
            return
        }
        for (i in 0 until count) {
            val view = binding.layoutContent.getChildAt(i)
            // The check skips the plain divider views that sit between the children.
            if (view is BaseCustomLayout) {
                view.refreshData()
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        binding.vSwitch.isSelected = selected
    }
}
