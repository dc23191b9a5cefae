/*
 * A layout that paints a rounded body with optional outer and inner shadows behind its children,
 * driven by a ShadowData taken from XML attributes or from setData. Each onDraw runs drawShadow.
 * It centers the design size in the view, resolves the corner radii, draws the outer shadow, fills
 * the body, clips to the body, then draws the inner shadow and the optional grid. The data object
 * is shared and partly rewritten during drawing.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.shadow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.R
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class ShadowView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) : AutoRelativeLayout(context, attributeSet, defStyleAttr){

    /**
     * Null until attributes or setData supply it. While it is null, drawShadow paints nothing.
     */
    private var data : ShadowData? = null

    /**
     * One paint is reused for every layer, and each layer resets it first so a blur mask from an
     * earlier layer does not carry over.
     */
    private val paint: Paint

    /**
     * A re-entrancy guard: a draw that starts while another is running is skipped.
     */
    private var isDrawing: Boolean = false

    init {
        // Layouts skip onDraw by default; this line turns it back on.
        setWillNotDraw(false)
        // The software layer makes the pipeline that renders the BlurMaskFilter shadows.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        if (attributeSet != null) {
            readAttributes(attributeSet)
        }
    }

    /**
     * Returns the live object, so changes to it show on the next redraw.
     */
    fun getData(): ShadowData? = data

    fun setData(ui: ShadowData) {
        data = ui
        // postInvalidate only schedules a redraw, so this method can be called off the UI thread.
        postInvalidate()
    }

    /**
     * 读取属性
     */
    fun readAttributes(set: AttributeSet) {
        /** 解析原始属性集 */
        val array = context.obtainStyledAttributes(set, R.styleable.ShadowView)
        val data = ShadowData()
        // Every numeric attribute is an integer multiplied by this factor. For example,
        // round_shadow_all of 8 gives an all radius of 8 × scale2x.
        val scale2x = AutoLayout.getUnitSize(BBHelper.getApplication().getString(R.string.home_scale_2x_key))
        /** 设置圆角属性 */
        data.cornerRadii = ShadowData.CornerRadii(
            scale2x * (array.getInteger(R.styleable.ShadowView_round_shadow_left_top, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_round_shadow_right_top, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_round_shadow_right_bottom, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_round_shadow_left_bottom, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_round_shadow_all, 0))
        )
        /** 内阴影参数 */
        val innerShadow = ShadowData.Shadow(
            scale2x * (array.getInteger(R.styleable.ShadowView_inner_shadow_x, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_inner_shadow_y, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_inner_shadow_blur, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_inner_shadow_expand, 0)),
            array.getColor(R.styleable.ShadowView_inner_shadow_color, 0)
        )
        /** 外阴影参数 */
        val outerShadow = ShadowData.Shadow(
            scale2x * (array.getInteger(R.styleable.ShadowView_outer_shadow_x, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_outer_shadow_y, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_outer_shadow_blur, 0)),
            scale2x * (array.getInteger(R.styleable.ShadowView_outer_shadow_expand, 0)),
            array.getColor(R.styleable.ShadowView_outer_shadow_color, 0)
        )
        // Shadows with no geometry are stored as null and are never drawn.
        data.innerShadow = if (innerShadow.isVisible()) innerShadow else null
        data.outerShadow = if (outerShadow.isVisible()) outerShadow else null
        /** view内容颜色 */
        data.color = array.getColor(R.styleable.ShadowView_view_color, 0)
        /** view的调试边框函数 */
        data.showGrid = array.getBoolean(R.styleable.ShadowView_show_grid, false)
        // If either width or height is zero, drawShadow falls back to the view's own size.
        val width = array.getInteger(R.styleable.ShadowView_view_width, 0) * scale2x
        val height = array.getInteger(R.styleable.ShadowView_view_height, 0) * scale2x
        data.designSize = ShadowData.Size(width, height)
        this.data = data
        array.recycle()
    }

    /**
     * 设置view颜色
     */
    fun setViewColor(color: Int) {
        // With no data the color is dropped, but the view still redraws.
        data?.color = color
        postInvalidate()
    }

    /**
     * 绘制阴影
     * @param canvas canvas
     */
    fun drawShadow(canvas: Canvas) {
        data?.apply {
            viewSize = ShadowData.Size(width.toFloat(), height.toFloat())
            val designSize = if (this.designSize.width == 0f || this.designSize.height == 0f) viewSize else this.designSize
            val cornerRadii = cornerRadii
            // Caps the radii at half the shorter design side (40 for a 160×80 design) so that
            // opposite arcs cannot overlap.
            val minSide = Math.min(designSize.width, designSize.height) / 2.0f
            // A zero corner takes the all radius. These writes change the shared CornerRadii, so
            // later draws start from the values already resolved.
            cornerRadii.topLeft = if (cornerRadii.topLeft == 0F) cornerRadii.all else cornerRadii.topLeft
            cornerRadii.topRight = if (cornerRadii.topRight == 0F) cornerRadii.all else cornerRadii.topRight
            cornerRadii.bottomRight = if (cornerRadii.bottomRight == 0F) cornerRadii.all else cornerRadii.bottomRight
            cornerRadii.bottomLeft = if (cornerRadii.bottomLeft == 0F) cornerRadii.all else cornerRadii.bottomLeft
            cornerRadii.topLeft = if (cornerRadii.topLeft > minSide) minSide else cornerRadii.topLeft
            cornerRadii.topRight = if (cornerRadii.topRight > minSide) minSide else cornerRadii.topRight
            cornerRadii.bottomRight = if (cornerRadii.bottomRight > minSide) minSide else cornerRadii.bottomRight
            cornerRadii.bottomLeft = if (cornerRadii.bottomLeft > minSide) minSide else cornerRadii.bottomLeft
            // Turns on anti-aliasing and bitmap filtering for every draw on this canvas.
            canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            // Centers the design rect. A 200×100 view with a 160×80 design gives offsets 20 and 10
            // and a body rect of 20,10,180,90.
            val offsetX = (viewSize.width - designSize.width) / 2.0f
            val offsetY = (viewSize.height - designSize.height) / 2.0f
            val viewRect = RectF(offsetX, offsetY, offsetX + designSize.width, offsetY + designSize.height)
            var outerShadow = outerShadow
            // The outer shape is the body shifted by x,y and grown by spread on every side. With
            // spread 4 and y 6, the example above becomes 16,12,184,100.
            val outerShadowRect = if (outerShadow != null) RectF(
                offsetX + (outerShadow.x) - outerShadow.spread,
                offsetY + (outerShadow.y) - outerShadow.spread,
                offsetX + designSize.width + (outerShadow.x) + outerShadow.spread,
                offsetY + designSize.height + (outerShadow.y) + outerShadow.spread
            ) else null
            // With outline true, a disabled side pulls that edge in toward the center, where the
            // body covers it.
            val outerShadowPath = if (outerShadowRect != null) ShadowData.buildPath(cornerRadii, outerShadowRect, outerShadow?.sides, true) else null

            /** 绘制外阴影 */
            if (outerShadowPath != null && outerShadow != null) {
                paint.reset()
                paint.color = outerShadow.color
                paint.style = Paint.Style.FILL
                // A zero blur draws a hard-edged shape.
                if (outerShadow.blur != 0f) {
                    paint.maskFilter = BlurMaskFilter(outerShadow.blur, BlurMaskFilter.Blur.NORMAL)
                }
                canvas.drawPath(outerShadowPath, paint)
            }
            /** 绘制空白view */
            paint.reset()
            paint.color = color
            paint.style = Paint.Style.FILL
            // The body is filled after the outer shadow so it hides the inner part of that shadow.
            canvas.drawPath(ShadowData.buildPath(cornerRadii, viewRect, null, true), paint)
            /** 区域裁剪 */
            canvas.clipPath(ShadowData.buildPath(cornerRadii, viewRect, null, true))
            var innerShadow = innerShadow
            // The hole is the body shifted by x,y and shrunk by spread on every side.
            val innerShadowRect =
                if (innerShadow != null) RectF(
                    offsetX + innerShadow.x + innerShadow.spread,
                    offsetY + innerShadow.y + innerShadow.spread,
                    offsetX + designSize.width + innerShadow.x - innerShadow.spread,
                    offsetY + designSize.height + innerShadow.y - innerShadow.spread
                ) else null
            val innerShadowPath = if (innerShadowRect != null) {
                // With outline false, a disabled side pushes the hole out past that edge, beyond
                // the clip, which thins the shadow on that side.
                val path = ShadowData.buildPath(cornerRadii, innerShadowRect, innerShadow?.sides, false)
                // A rectangle three times the design size is added around the hole. With EVEN_ODD,
                // the filled area becomes everything outside the hole. Once clipped to the body
                // and blurred, this frame shows as a shadow along the inside edges.
                path.addRoundRect(
                    RectF(offsetX - designSize.width, offsetY - designSize.height, offsetX + designSize.width + designSize.width, offsetY + designSize.height + designSize.height), 0.0f, 0.0f, Path.Direction.CCW
                )
                path
            } else null

            /** 绘制内阴影 */
            if (innerShadowPath != null && innerShadow != null) {
                innerShadowPath.fillType = Path.FillType.EVEN_ODD
                paint.reset()
                paint.color = innerShadow.color
                paint.style = Paint.Style.FILL
                if (innerShadow.blur != 0f) {
                    paint.maskFilter = BlurMaskFilter(innerShadow.blur, BlurMaskFilter.Blur.NORMAL)
                }
                canvas.drawPath(innerShadowPath, paint)
            }
            /** 调试线 */
            if (showGrid) {
                paint.reset()
                paint.style = Paint.Style.FILL
                paint.color = Color.parseColor("#E8F4F8")
                // drawLine uses the stroke width whatever the style, so FILL still gives lines
                // this thick.
                paint.strokeWidth = LayoutUtil.getUnitSize(2)
                paint.isAntiAlias = true
                // Resets the starts on each pass because the loops below advance these shared
                // fields.
                gridStartX = LayoutUtil.getUnitSize(36)
                gridStartY = LayoutUtil.getUnitSize(13)
                // The do-while always draws at least one horizontal line, then adds one every
                // gridStepY until past the height.
                do {
                    canvas.drawLine(0f, gridStartY, width.toFloat(), gridStartY, paint)
                    gridStartY += gridStepY
                } while (gridStartY <= height)
                // The vertical lines work the same way, stepping by gridStepX across the width.
                do {
                    canvas.drawLine(gridStartX, 0f, gridStartX, height.toFloat(), paint)
                    gridStartX += gridStepX
                } while (gridStartX <= width)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            // Skips a nested call while a draw is in progress.
            if (isDrawing) return
            isDrawing = true
            drawShadow(canvas)
            isDrawing = false
        } catch (e: Exception) {
            isDrawing = false
            e.printStackTrace()
        }
    }
}
