/*
 * Builds and places the countdown skip badge for the standby interstitial. getSkipViewLayout
 * creates a pill-shaped TextView and keeps it in timeView, getLayoutParams returns params for the
 * parent type that pin the badge to the top-end corner, and handleCountdown rewrites the badge
 * text on each tick. handleCountdown only has an effect once getSkipViewLayout has stored the
 * view. Every method first passes its arguments to PatchProxy and, when that reports the call as
 * supported, returns its result instead of running the body.
 */
package com.jalnoren.plugin.adbase.standbyinsert.render

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.jalnoren.utils.UIUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ad.core.IBaseSkipView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 待机插屏跳过样式布局
 */
class BBStandbyInsertSkipView : IBaseSkipView {

    companion object {
        /**
         * Passed to every PatchProxy.proxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Set by getSkipViewLayout and holds only the most recently built badge; while it is null,
     * handleCountdown does nothing.
     */
    private var timeView: TextView? = null

    override fun getLayoutParams(container: ViewGroup?): ViewGroup.LayoutParams? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(container), this, changeQuickRedirect, false,
                "getLayoutParams(ViewGroup)", arrayOf<Class<*>>(ViewGroup::class.java), ViewGroup.LayoutParams::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as ViewGroup.LayoutParams?
        }
        // Parents other than RelativeLayout, FrameLayout or LinearLayout, including a null
        // container, get null, and the margin block below is skipped.
        var params:ViewGroup.MarginLayoutParams?
        if (container is RelativeLayout) {
            params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
        } else if (container is FrameLayout) {
            params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.apply {
                gravity = Gravity.TOP or Gravity.END
            }
        } else if (container is LinearLayout) {
            params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            params.apply {
                gravity = Gravity.TOP or Gravity.END
            }
        } else {
            params = null
        }
        params?.apply {
            //设置控件与屏幕边缘的间距
            leftMargin = 0
            // Margins depend on orientation: portrait uses fixed 650 and 85 units, while landscape
            // sums three values, e.g. top = unit2Px(72) + getUnitSize(102) + unit2Px(50), where 72
            // and 162 match the badge height and width set in getSkipViewLayout.
            topMargin = if (App.get().isScreenVertical)
                LayoutUtil.unit2Px(650F) else
                LayoutUtil.unit2Px(72F) + LayoutUtil.getUnitSize(102F).toInt() +
                        LayoutUtil.unit2Px(50F)
            rightMargin = if (App.get().isScreenVertical)
                LayoutUtil.unit2Px(85F) else
                LayoutUtil.unit2Px(162F) + LayoutUtil.getUnitSize(254F).toInt() +
                        LayoutUtil.unit2Px(70F)
            bottomMargin = 0
        }
        return params
    }

    override fun getSkipViewLayout(context: Context): View {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(context), this, changeQuickRedirect, false,
                "getSkipViewLayout(Context)", arrayOf<Class<*>>(Context::class.java), View::class.java)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as View
        }
        // The badge has a fixed size of 162 by 72 layout units with centred white text on a
        // translucent black shape of radius 36.
        val view = TextView(context).apply {
            width = LayoutUtil.unit2Px(162F)
            height = LayoutUtil.unit2Px(72F)
            gravity = Gravity.CENTER
            LayoutUtil.adapterTextSize(this, 36)
            setTextColor(UIUtil.getColor(R.color.white))
            ShapeBuilder.create()
                .solid(R.color.black30).radius(36f)
                .build(this)
        }
        // Kept so that handleCountdown can update this exact view later.
        timeView = view
        return view
    }

    override fun handleCountdown(second: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(second), this, changeQuickRedirect, false,
                "handleCountdown(int)", arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        timeView?.let {
            // For example, second = 5 shows "5s跳过"; the value is not clamped, so zero or negative
            // numbers appear as given.
            it.text = "${second}s跳过"
        }
    }
}
