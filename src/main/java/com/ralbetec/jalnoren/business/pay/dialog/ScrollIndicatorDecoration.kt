/*
 * Draws a custom vertical scrollbar over a RecyclerView: a fixed-size rounded track near the right
 * edge and a thumb whose top follows the scroll position. Sizes are in AutoLayout units, and
 * nothing is drawn when the content fits without scrolling.
 */
package com.ralbetec.jalnoren.business.pay.dialog

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import androidx.recyclerview.widget.RecyclerView

import com.superdo.magina.autolayout.AutoLayout

class ScrollIndicatorDecoration : RecyclerView.ItemDecoration() {

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // The track is always 714 units tall from the top of the list, whatever the list's real
        // height.
        val thumbWidth = AutoLayout.getUnitSize() * 10
        val thumbHeight = AutoLayout.getUnitSize() * 204
        val viewHeight = AutoLayout.getUnitSize() * 714
        val xOffset = parent.width - AutoLayout.getUnitSize() * 34 // 距离右边34个单位
        val borderRadius = AutoLayout.getUnitSize() * 5 // 圆角半径

        val scrollRange = parent.computeVerticalScrollRange()
        val scrollExtent = parent.computeVerticalScrollExtent()
        val scrollOffset = parent.computeVerticalScrollOffset()

        // 计算可滚动的总范围
        val scrollableRange = scrollRange - scrollExtent

        // Zero or negative means the content fits, so neither the track nor the thumb is drawn.
        if (scrollableRange > 0) {

            val mPaint = Paint()
            mPaint.isAntiAlias = true
            // 绘制背景（灰色轨道）
            mPaint.color = Color.parseColor("#F8F8F8") // 灰色
            thumbRect.set(xOffset, 0f, xOffset + thumbWidth, viewHeight.toFloat())
            c.drawRoundRect(thumbRect, borderRadius.toFloat(), borderRadius.toFloat(), mPaint)


            // 绘制浮动指示器
            mPaint.color = Color.parseColor("#EDEDED") // 浅灰色
            // E.g. range 3000, extent 1000 and offset 1000 give scrollableRange 2000 and ratio
            // 0.5, so thumbTop = 0.5 × (714 − 204) units = 255 units.
            val scrollRatio = scrollOffset / scrollableRange.toFloat()
            val thumbTop = scrollRatio * (viewHeight - thumbHeight)
            thumbRect.set(xOffset, thumbTop, xOffset + thumbWidth, thumbTop + thumbHeight)
            c.drawRoundRect(thumbRect, borderRadius.toFloat(), borderRadius.toFloat(), mPaint)
        }
    }

    /**
     * Reused for both rectangles on every draw; it is initialized at construction, before any
     * onDrawOver call.
     */
    private val thumbRect = RectF()

}
