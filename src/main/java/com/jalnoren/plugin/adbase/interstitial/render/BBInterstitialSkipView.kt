/*
 * Builds the countdown skip label for an interstitial ad and places it in the top-end corner of
 * the container the ad SDK passes in. getSkipViewLayout creates the TextView and keeps it in
 * timeView. handleCountdown later rewrites that label's text, so it has no effect until the view
 * has been built. getLayoutParams picks the params class that matches the container type and sets
 * margins that differ between portrait and landscape screens.
 */
package com.jalnoren.plugin.adbase.interstitial.render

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
import com.ralbetec.jalnoren.ad.core.IBaseSkipView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 描述：动态生成的跳过View
 */
class BBInterstitialSkipView : IBaseSkipView {
    /**
     * Holds the most recently built label. It is null until getSkipViewLayout runs, and each later
     * call replaces it.
     */
    private var timeView: TextView? = null;

    //这里的外部containerView是参数传进来的，自己不要修改这个
    override fun getLayoutParams(containerView: ViewGroup?): ViewGroup.LayoutParams? {
        var layoutParams: ViewGroup.MarginLayoutParams? = null
        // A container of any other type, or null, matches no branch, so layoutParams stays null
        // and the method returns null.
        if (containerView is RelativeLayout) {
            //这里判断你的容器，如果RelativeLayout或者FrameLayout或者LinearLayout需要在下面具体设置
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else if (containerView is FrameLayout) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END or Gravity.TOP;
        } else if (containerView is LinearLayout) {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layoutParams.gravity = Gravity.END or Gravity.TOP;
        }
        // All three params classes extend MarginLayoutParams, so one block can set margins for
        // whichever branch ran.
        if (layoutParams != null) {
            layoutParams.leftMargin = 0;
            // In portrait the top margin is a fixed 650 units. In landscape it is a sum, and its
            // 72 matches the label height set in getSkipViewLayout.
            layoutParams.topMargin = if (App.get().isScreenVertical) {
                LayoutUtil.unit2Px(650f)
            } else {
                // getUnitSize is truncated with toInt before it is added to the two unit2Px
                // results.
                LayoutUtil.getUnitSize(102f).toInt() + LayoutUtil.unit2Px(72f) + LayoutUtil.unit2Px(50f)
            };
            layoutParams.rightMargin = if (App.get().isScreenVertical) {
                LayoutUtil.unit2Px(85f)
            } else {
                // The landscape right margin likewise includes 162, the label width set in
                // getSkipViewLayout.
                LayoutUtil.getUnitSize(254f).toInt() + LayoutUtil.unit2Px(162f) + LayoutUtil.unit2Px(70f)
            };
            layoutParams.bottomMargin = 0;
        }
        return layoutParams
    }

    override fun getSkipViewLayout(mContext: Context?): View? {
        // This local val shadows the field. The field is only assigned once styling is done,
        // further down.
        val timeView = TextView(mContext);
        timeView.setWidth(LayoutUtil.unit2Px(162f))
        timeView.setHeight(LayoutUtil.unit2Px(72f))
        timeView.setGravity(Gravity.CENTER)
        LayoutUtil.adapterTextSize(timeView, 36)
        timeView.setTextColor(UIUtil.getColor(R.color.white))
        // Gives the label a rounded background filled with the black30 colour resource.
        ShapeBuilder.create()
            .solid(R.color.black30)
            .radius(36f)
            .build(timeView)
        this.timeView = timeView
        return timeView
    }

    /**
     * Writes the remaining seconds followed by the fixed suffix, for example 5 gives "5s跳过". It
     * does nothing when no label has been built yet.
     */
    override fun handleCountdown(secondsLeft: Int) {
        timeView?.text = "${secondsLeft}s跳过"
    }
}
