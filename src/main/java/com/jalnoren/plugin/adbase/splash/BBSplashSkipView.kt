/*
 * Supplies a skip button for splash ads: it inflates the button, pins it to the container's
 * top-end corner with notch-aware margins, and rewrites its label on each countdown tick.
 * getSkipViewLayout must run before handleCountdown, since only it sets timeView; earlier ticks
 * still count but change no label.
 */
package com.jalnoren.plugin.adbase.splash

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.ad.core.IBaseSkipView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import kotlin.math.max

class BBSplashSkipView : IBaseSkipView {
    var countDownListener: (() -> Unit)? = null

    /**
     * 倒计时次数
     */
    private var countdownTimes = 0

    /**
     * 跳过文本
     */
    private var timeView: TextView? = null

    /**
     * 跳过按钮距离屏幕边缘的距离
     */
    private val skipViewMargin: Int = 60

    /**
     * Yields 60, or the notch size from NotchScreenUtil when larger, e.g. a notch value of 80
     * gives 80.
     */
    private fun getSkipMargin(): Int {
        return max(skipViewMargin, NotchScreenUtil.getNotchUnitSize(App.get()))
    }

    override fun getLayoutParams(container: ViewGroup?): ViewGroup.LayoutParams? {
        // Only RelativeLayout, FrameLayout and LinearLayout containers get params; any other
        // container, or null, yields null and skips the margin block.
        val layoutParams: ViewGroup.MarginLayoutParams? = when (container) {
            is RelativeLayout -> {
                RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                    addRule(RelativeLayout.ALIGN_PARENT_END)
                }
            }

            is FrameLayout -> {
                FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.TOP or Gravity.END
                }
            }

            is LinearLayout -> {
                LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.TOP or Gravity.END
                }
            }

            else -> {
                null
            }
        }
        layoutParams?.apply {
            this.leftMargin = 0
            // In portrait, top uses getSkipMargin and right uses 60; in landscape they swap, so
            // the notch margin follows the notch edge; both pass through LayoutUtil.getUnitSize
            // and truncate to Int.
            this.topMargin =
                LayoutUtil.getUnitSize(if (App.get().isScreenVertical) getSkipMargin() else skipViewMargin)
                    .toInt()
            this.rightMargin =
                LayoutUtil.getUnitSize(if (App.get().isScreenVertical) skipViewMargin else getSkipMargin())
                    .toInt()
            this.bottomMargin = 0
        }
        return layoutParams
    }

    override fun getSkipViewLayout(context: Context?): View {
        val skipViewRoot = View.inflate(context, R.layout.adbase_view_bb_splash_skip_view, null)
        timeView = skipViewRoot.findViewById(R.id.tv_timer)
        ShapeBuilder.create().solid(R.color.black40).radius(30f).build(timeView)
        return skipViewRoot
    }

    override fun handleCountdown(second: Int) {
        timeView?.text = "${second}跳过"
        // Every call counts, so the listener fires on the second tick, e.g. ticks 5 then 4 fire it
        // at 4; nulling it stops later ticks from firing it again unless reassigned.
        countdownTimes++
        if (countdownTimes >= 2) {
            countDownListener?.invoke()
            countDownListener = null
        }
    }
}
