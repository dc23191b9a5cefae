/*
 * Shows a short description in a popup beside an anchor view, above the anchor when there is room
 * above it and below otherwise. show reads the anchor's screen position, inflates one of two
 * layouts into contentView, sets and measures the text, sizes the popup from the text's first line
 * and then displays it. Each call to show inflates a fresh layout and replaces the previous
 * content.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.StaticLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingPopupWindowDesBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingPopupWindowDesDownBinding
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 描述提示框
 */
class DesPopupWindow(
    private val context: Context,
) : PopupWindow(context) {

    init {
        // Gives the popup a non-null, see-through background so only the rounded shape built on
        // layoutRoot is visible; older platform versions also need a background for the outside
        // touches enabled below to dismiss the popup.
        val colorDrawable = ColorDrawable(Color.TRANSPARENT)
        setBackgroundDrawable(colorDrawable)
        isOutsideTouchable = true
    }

    /**
     * 初始化View
     */
    private fun initDownView(): TextView {
        val binding =
            PcSettingPopupWindowDesDownBinding.inflate(
                LayoutInflater.from(this.context)
            )
        // Replaces the popup's content; show relies on this running before showAtLocation.
        contentView = binding.root
        ShapeBuilder.create()
            .solid(R.color.black30)
            .radius(27f)
            .build(binding.layoutRoot)
        // Hands back the text view so show can fill it and measure its text with the same paint.
        return binding.tvDes
    }

    /**
     * 初始化View
     */
    private fun initUpView(): TextView {
        val binding =
            PcSettingPopupWindowDesBinding.inflate(
                LayoutInflater.from(this.context)
            )
        contentView = binding.root
        ShapeBuilder.create()
            .solid(R.color.black30)
            .radius(27f)
            .build(binding.layoutRoot)
        return binding.tvDes
    }

    /**
     * 显示
     */
    fun show(anchor: View, des:String) {
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        val dimen56Px = LayoutUtil.unit2Px(56f)
        // Above is chosen only when the anchor's top lies more than 56 units below the screen top.
        // For example, an anchor whose top is at 30 units has too little room above, so the below
        // layout is used.
        val isTop = location[1] > dimen56Px
        val descriptionTV = if (isTop) {
            initUpView()
        } else {
            initDownView()
        }
        descriptionTV.text = des
        val layout: Layout =
            StaticLayout(des, descriptionTV.paint, LayoutUtil.unit2Px(1150f),
                Layout.Alignment.ALIGN_CENTER, 1f, 0f, true)
        // Width is the first line's pixel width plus 48 units of padding, so a 200 px line gives
        // 200 plus getUnitSize(48f); the height is fixed at 67 units.
        width = LayoutUtil.float2Int(layout.getLineWidth(0) + LayoutUtil.getUnitSize(48f))
        height = LayoutUtil.unit2Px(67f)
        // x is shifted 5 units left of the anchor. y is 56 units above the anchor's top when
        // isTop, otherwise 40 units below its top.
        super.showAtLocation(anchor, Gravity.START or Gravity.TOP,
            location[0] - LayoutUtil.unit2Px(5f),
            if(isTop)   location[1] - dimen56Px   else
                (location[1] + LayoutUtil.unit2Px(40f)))
    }

}
