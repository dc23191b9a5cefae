/*
 * Supplies the countdown skip button for the welcome interstitial: a text view with a rounded
 * white background that shows the remaining seconds, plus layout params that pin it to the top-end
 * corner of its container. handleCountdown has an effect only after getSkipViewLayout has run,
 * because that method creates the view and keeps it in timeView. Each later call replaces the kept
 * view.
 */
package com.jalnoren.plugin.adbase.welcomeinsert

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.plugin.adbase.R
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.IBaseSkipView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

class WelcomeInsertSkipView : IBaseSkipView {

    private var timeView: TextView? = null

    @SuppressLint("SetTextI18n")
    override fun handleCountdown(second: Int) {
        // Shows only the number, so 3 becomes "3"; nothing happens while timeView is null.
        timeView?.text = "$second"
    }



    @SuppressLint("SetTextI18n")
    override fun getSkipViewLayout(context: Context?): View? {

        val tv = TextView(context)
        tv.apply {

            // Sets a fixed 98-unit square converted to pixels; the 49 radius below is half of that
            // side.
            tv.width = LayoutUtil.unit2Px(98f)
            tv.height = LayoutUtil.unit2Px(98f)
            gravity = Gravity.CENTER
            setTextColor(UIUtil.getColor(R.color.close_text_color))
            LayoutUtil.adapterTextSize( tv, 56)
            //创建卡片背景色
            ShapeBuilder.create().solid(R.color.white).radius(49f).build(tv)
        }
        timeView = tv
        return tv
    }

    override fun getLayoutParams(container: ViewGroup?): ViewGroup.LayoutParams? {
        var layoutParams: ViewGroup.MarginLayoutParams? = null
        // Only these three container types get params; any other type, or a null container,
        // returns null.
        when (container) {
            is RelativeLayout -> {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    it.addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }
            is FrameLayout -> {
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.gravity = Gravity.TOP or Gravity.END
                }
            }
            is LinearLayout -> {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                    it.gravity = Gravity.TOP or Gravity.END
                }
            }
        }
        // All margins are set to zero so the button sits flush in the top-end corner.
        layoutParams?.also {
            it.leftMargin = 0
            it.rightMargin = 0
            it.topMargin = 0
            it.bottomMargin = 0
        }
        return layoutParams
    }
}
