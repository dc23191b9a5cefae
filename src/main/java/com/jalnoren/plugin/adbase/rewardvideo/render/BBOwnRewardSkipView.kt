/*
 * Supplies the countdown badge for a reward ad. This is a rounded TextView sized in layout units,
 * plus layout params that pin it to the top-end corner of its container. getSkipViewLayout must
 * run before handleCountdown, because it stores the TextView that handleCountdown writes the
 * remaining seconds into. Until then, countdown updates are dropped.
 */
package com.jalnoren.plugin.adbase.rewardvideo.render

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.ad.core.IBaseSkipView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

class BBOwnRewardSkipView : IBaseSkipView {

    /**
     * Holds only the most recently built view, so a second getSkipViewLayout call sends countdown
     * text to the new view.
     */
    private var timeView: TextView? = null

    override fun getSkipViewLayout(context: Context): View {
        return TextView(context).apply {
            width = LayoutUtil.unit2Px(285f)
            height = LayoutUtil.unit2Px(84f)
            gravity = Gravity.CENTER
            setTextColor(resources.getColor(R.color.common_white))
            LayoutUtil.adapterTextSize(this, 36)
            ShapeBuilder.create().solid(R.color.black40).radius(24f).build(this)
            timeView = this
        }
    }

    override fun getLayoutParams(container: ViewGroup): ViewGroup.LayoutParams? {
        // Any container other than RelativeLayout, FrameLayout or LinearLayout gets null, and the
        // margin block below is then skipped.
        return when (container) {
            is RelativeLayout -> RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }

            is FrameLayout -> FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.END
            }

            is LinearLayout -> LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.END
            }

            else -> null
        }?.apply {
            leftMargin = 0
            // Set through the shared MarginLayoutParams base, giving 42 units above and 30 units
            // on the right side.
            topMargin = LayoutUtil.getUnitSize(42f).toInt()
            rightMargin = LayoutUtil.getUnitSize(30f).toInt()
            bottomMargin = 0
        }
    }

    override fun handleCountdown(second: Int) {
        // For example, 5 shows "5s | 关闭广告".
        timeView?.text = "${second}s | 关闭广告"
    }

}
