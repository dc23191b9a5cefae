/*
 * Draws a radio-button style choice marker centred in its bounds. When unselected it is a plain
 * ring. When selected it is a ring in another colour plus a filled dot. Callers switch state with
 * setSelectState, which asks for a redraw only when the state really changes. draw reuses one
 * Paint and resets its colour, style and stroke width on every pass.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.superdo.magina.autolayout.util.LayoutUtil

class ChoiceDrawable : Drawable() {
    companion object {
        private val COLOR_FRAME1 = UIUtil.getColor(R.color.pc_setting_choice_frame_un_select)
        private val COLOR_FRAME2 = UIUtil.getColor(R.color.pc_setting_choice_frame_selected)
        private val COLOR_POINT = UIUtil.getColor(R.color.pc_setting_choice_point_selected)
        private val SIZE_STROKE_WIDTH = LayoutUtil.getUnitSize(6)
        private val SIZE_POINT_WIDTH = LayoutUtil.getUnitSize(24)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var isSelected = false //false=未选中 true=选中
    private val rect = Rect()

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }


    /**
     * false=未选中  true=选中
     */
    fun setSelectState(isSelect: Boolean) {
        // Returning on an unchanged state avoids a needless invalidateSelf and redraw.
        if (isSelected == isSelect) return
        this.isSelected = isSelect
        invalidateSelf()
    }


    override fun draw(canvas: Canvas) {

        val width = bounds.width()
        val height = bounds.height()
        // Empty bounds draw nothing.
        if (width == 0 || height == 0) return

        var circleWidth = 0f//圆圈的大小
        if (isSelected) {
            //外圈
            paint.color = COLOR_FRAME2
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = SIZE_STROKE_WIDTH
            val strokeWidth2 = SIZE_STROKE_WIDTH * 2f//圈宽度的2倍
            // Two stroke widths are subtracted from the smaller side. This keeps the stroke, which
            // is centred on the path, inside the bounds. For bounds of 100x80 and a stroke of 6,
            // the diameter is 80-12=68 and the radius is 34.
            circleWidth = Math.min(width, height) - strokeWidth2 // 圆圈直径

            canvas.drawCircle(0 + width / 2f, 0 + height / 2f, circleWidth / 2f, paint)


            //里面的点
            paint.color = COLOR_POINT
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f //取消描边宽度,用于绘制实心圆点
            // The dot uses a fixed diameter, not one based on the bounds. The shared drawCircle
            // below paints it at the same centre as the ring.
            circleWidth = SIZE_POINT_WIDTH

        } else {
            paint.color = COLOR_FRAME1
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = SIZE_STROKE_WIDTH
            val strokeWidth = SIZE_STROKE_WIDTH * 2f//圈宽度的2倍
            circleWidth = Math.min(width, height) - strokeWidth // 圆圈直径
        }

        val radius = circleWidth / 2f
        // In the unselected case this draws the ring. In the selected case it draws the inner dot.
        canvas.drawCircle(0 + width / 2f, 0 + height / 2f, radius, paint)
    }


}
