/*
 * Draws a rounded view with optional outer and inner shadows and a grid behind its children, using
 * a BBShadowUiData built from XML attributes or supplied through setData. The init block reads the
 * attributes, scales every length by a unit from AutoLayout and stores the result in ui. setData
 * and setViewColor replace or edit that data and request a redraw. On each draw the view size is
 * handed to the data, then the outer shadow, the background fill, the clipped inner shadow and the
 * grid are painted in that order with one shared Paint that is reset between layers.
 */
package com.ralbetec.jalnoren.autolayout.extensions.shadow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.ralbetec.jalnoren.autolayout.extensions.R
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 阴影View
 */
class BBShadowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoRelativeLayout(context, attributeSet, defStyleAttr) {

    //绘制阴影的画笔
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    //UI数据
    private var ui: BBShadowUiData? = null
    /**
     * Set while onDrawShadow runs, so that a nested onDraw call on this view returns at once
     * instead of painting again.
     */
    private var isDraw = false

    init {
        // ViewGroups skip onDraw by default, and without this line none of the shadow would be
        // painted.
        setWillNotDraw(false)
        // BlurMaskFilter is not applied on hardware-accelerated canvases, so the software layer is
        // what makes the blurred shadows appear.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        if (attributeSet != null) {
            getAttr(attributeSet)
        }
    }

    /**
     * Every length attribute is an integer multiplied by scaleUnit, so round_shadow_all of 8 with
     * a unit of 2 gives 16. Missing integers and colors default to 0, so an unset color is fully
     * transparent.
     */
    private fun getAttr(attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(
            attrs,
            com.ralbetec.jalnoren.autolayout.extensions.R.styleable.BBShadowView
        )
        val config = BBShadowUiData.Config()
        //画布
        val autoScale = array.getString(R.styleable.BBShadowView_auto_scale_all)
        //单位
        val scaleUnit = AutoLayout.getUnitSize(autoScale ?: "")
        //圆角
        val round = BBShadowUiData.Round(
            leftTop = array.getInteger(
                R.styleable.BBShadowView_round_shadow_left_top,
                0
            ) * scaleUnit,
            rightTop = array.getInteger(
                R.styleable.BBShadowView_round_shadow_right_top,
                0
            ) * scaleUnit,
            rightBottom = array.getInteger(
                R.styleable.BBShadowView_round_shadow_right_bottom,
                0
            ) * scaleUnit,
            leftBottom = array.getInteger(
                R.styleable.BBShadowView_round_shadow_left_bottom,
                0
            ) * scaleUnit,
            all = array.getInteger(
                R.styleable.BBShadowView_round_shadow_all,
                0
            ) * scaleUnit
        )
        config.setRound(round)
        //内阴影
        val innerShadow = BBShadowUiData.Shadow(
            x = array.getInteger(R.styleable.BBShadowView_inner_shadow_x, 0) * scaleUnit,
            y = array.getInteger(R.styleable.BBShadowView_inner_shadow_y, 0) * scaleUnit,
            blur = array.getInteger(R.styleable.BBShadowView_inner_shadow_blur, 0) * scaleUnit,
            expand = array.getInteger(R.styleable.BBShadowView_inner_shadow_expand, 0) * scaleUnit,
            color = array.getColor(R.styleable.BBShadowView_inner_shadow_color, 0)
        )
        //外阴影
        val outerShadow = BBShadowUiData.Shadow(
            x = array.getInteger(R.styleable.BBShadowView_outer_shadow_x, 0) * scaleUnit,
            y = array.getInteger(R.styleable.BBShadowView_outer_shadow_y, 0) * scaleUnit,
            blur = array.getInteger(R.styleable.BBShadowView_outer_shadow_blur, 0) * scaleUnit,
            expand = array.getInteger(R.styleable.BBShadowView_outer_shadow_expand, 0) * scaleUnit,
            color = array.getColor(R.styleable.BBShadowView_outer_shadow_color, 0)
        )
        config.setShadow(outerShadow, innerShadow)
        config.setColor(array.getColor(R.styleable.BBShadowView_view_color, 0))
        config.isGridShow(array.getBoolean(R.styleable.BBShadowView_show_grid, false))
        config.setViewSize(
            array.getInteger(R.styleable.BBShadowView_view_width, 0) * scaleUnit,
            array.getInteger(R.styleable.BBShadowView_view_height, 0) * scaleUnit
        )
        ui = config.getUiData()
        // The TypedArray must be recycled after the last read, and it may not be read from
        // afterwards.
        array.recycle()
    }

    fun getData(): BBShadowUiData? {
        return ui
    }

    /**
     * postInvalidate may be called off the UI thread, and the new data is read on the next draw.
     */
    fun setData(ui: BBShadowUiData) {
        this.ui = ui
        postInvalidate()
    }

    /**
     * Edits the current data in place, and when no data is set only a redraw is requested.
     */
    fun setViewColor(color: Int) {
        ui?.color = color
        postInvalidate()
    }

    /**
     * Any exception from drawing is printed and swallowed, so a bad path or paint leaves the view
     * partly drawn rather than crashing the app.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        try {
            if (isDraw) {
                return
            }
            isDraw = true

            try {
                onDrawShadow(canvas)
            } finally {
                // Cleared in finally so that a throw inside onDrawShadow does not block every
                // later draw.
                isDraw = false
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun onDrawShadow(canvas: Canvas) {
        val uiData = ui ?: return
        // The size is handed over before any path is requested, so the paths follow the current
        // width and height after a resize.
        uiData.setCanvasSize(width.toFloat(), height.toFloat())
        //帮助位图抗锯齿设置，其中的Paint.FILTER_BITMAP_FLAG参数来设置是否使用位图抗锯齿功能
        canvas.drawFilter =
            PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        ui?.let { shadow ->
            //外阴影
            val shadowPath = shadow.getOuterShadowPath()
            if (shadowPath != null && shadow.outerShadow != null) {
                // reset clears the previous layer's color and mask filter, which keeps a blur from
                // leaking into the background fill.
                mPaint.reset()
                mPaint.color = shadow.outerShadow!!.color
                mPaint.style = Paint.Style.FILL
                // With a blur of 0 no mask filter is set, and the shadow is drawn with a hard
                // edge.
                if (shadow.outerShadow?.blur != 0f) {
                    mPaint.maskFilter = BlurMaskFilter(
                        shadow.outerShadow!!.blur,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                canvas.drawPath(shadowPath, mPaint)
            }
            //View背景色
            mPaint.reset()
            mPaint.color = shadow.color
            mPaint.style = Paint.Style.FILL
            canvas.drawPath(shadow.clipPath, mPaint)

            //内阴影
            canvas.clipPath(shadow.clipPath)
            val shadowPathIN = shadow.getInnerShadowPath()
            if (shadowPathIN != null && shadow.innerShadow != null) {
                // With EVEN_ODD, regions covered an even number of times by the path's contours
                // stay empty, so nested contours paint only the band between them.
                shadowPathIN.fillType = Path.FillType.EVEN_ODD
                mPaint.reset()
                mPaint.color = shadow.innerShadow!!.color
                mPaint.style = Paint.Style.FILL
                if (shadow.innerShadow?.blur != 0f) {
                    mPaint.maskFilter = BlurMaskFilter(
                        shadow.innerShadow!!.blur,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                canvas.drawPath(shadowPathIN, mPaint)
            }
        }
        if (uiData.isShowGrid) {
            onDrawGrid(canvas)
        }
    }

    /**
     * Horizontal lines start at gridStartY and step by gridSpaceY. With a start of 26, a spacing
     * of 40 and a height of 100, lines fall at 26 and 66, and 106 ends the loop. Because both
     * loops are do-while, at least one line is drawn in each direction even when the start lies
     * past the edge.
     */
    private fun onDrawGrid(canvas: Canvas) {
        ui?.let { shadow ->
            mPaint.reset()
            mPaint.style = Paint.Style.FILL
            mPaint.color = Color.parseColor("#E8F4F8")
            mPaint.strokeWidth = LayoutUtil.getUnitSize(2).toFloat()
            //抗锯齿
            mPaint.isAntiAlias = true

            // The start values live in the shared data and are advanced by the loops, so they are
            // set again here on every draw.
            shadow.gridStartX = LayoutUtil.getUnitSize(36).toFloat()
            shadow.gridStartY = LayoutUtil.getUnitSize(13).toFloat()
            //画横线
            do {
                canvas.drawLine(
                    0f,
                    shadow.gridStartY,
                    width.toFloat(),
                    shadow.gridStartY,
                    mPaint
                )
                shadow.gridStartY += shadow.gridSpaceY
            } while (shadow.gridStartY <= height)
            //画竖线
            do {
                canvas.drawLine(
                    shadow.gridStartX,
                    0f,
                    shadow.gridStartX,
                    height.toFloat(),
                    mPaint
                )
                shadow.gridStartX += shadow.gridSpaceX
            } while (shadow.gridStartX <= width)
        }
    }
}
