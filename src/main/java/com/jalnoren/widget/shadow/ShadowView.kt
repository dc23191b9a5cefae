/*
 * Draws a CSS-style box inside a relative layout: an optional blurred outer shadow, a filled body,
 * an inner shadow kept inside the body, and optional grid lines over the top. When the view is
 * inflated from XML, the constructor reads its attributes into a ShadowUiData through a Config
 * builder, and setData can replace that snapshot later. On each onDraw, drawShadows first passes
 * the current width and height to the data and only then asks it for paths, so the shapes follow
 * the measured size. A single Paint is shared by every layer and is reset before each use.
 */
package com.jalnoren.widget.shadow

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.util.AttributeSet
import com.jalnoren.R
import com.jalnoren.app.App
import com.superdo.magina.autolayout.AutoLayout
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * 类似CSS盒子阴影效果的View
 */
class ShadowView : AutoRelativeLayout {

    /**
     * Stays null until the XML attributes are parsed or setData is called; while it is null,
     * onDraw draws nothing beyond what super draws.
     */
    private var uiData: ShadowUiData? = null
    /**
     * Re-entrancy guard: it is set around drawShadows, so a nested onDraw returns at once, and it
     * is cleared again if drawing throws.
     */
    private var isDrawing: Boolean = false
    /**
     * Reused for every layer; each use starts with reset() so a mask filter or color left by the
     * previous layer does not carry over.
     */
    private val paint: Paint

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ){
        // 要想自定义 view 的 onDraw 被调用, 必须设置为 false
        setWillNotDraw(false)
        // 使用软件绘制层
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Only views inflated from XML get attributes; a view built in code keeps a null uiData
        // until setData is called.
        attributeSet?.let { parseAttributes(it) }
    }

    private fun parseAttributes(atts: AttributeSet) {
        val typedArray =
            context.obtainStyledAttributes(atts, R.styleable.ShadowView)

        val config = ShadowUiData.Config()

        // Every integer attribute below is multiplied by this unit, so XML values are given in
        // design units; e.g. an attribute of 10 with a unit of 1.5 becomes 15.
        val defaultUnit = AutoLayout.getUnitSize(App.get().getString(R.string.home_scale_2x_key))

        // The radii are passed in the order left-top, right-top, right-bottom, left-bottom,
        // followed by the all-corners value; any missing attribute counts as 0.
        val round = ShadowUiData.Round(defaultUnit * typedArray.getInteger(R.styleable.ShadowView_round_shadow_left_top,0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_round_shadow_right_top,0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_round_shadow_right_bottom,0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_round_shadow_left_bottom,0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_round_shadow_all,0))

        config.setRound(round)

        val shadowInner = ShadowUiData.Shadow(
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_inner_shadow_x, 0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_inner_shadow_y, 0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_inner_shadow_blur, 0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_inner_shadow_expand, 0),
            typedArray.getColor(R.styleable.ShadowView_inner_shadow_color,0)
        )


        val shadowOuter = ShadowUiData.Shadow(
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_outer_shadow_x, 0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_outer_shadow_y, 0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_outer_shadow_blur, 0),
            defaultUnit * typedArray.getInteger(R.styleable.ShadowView_outer_shadow_expand, 0),
            typedArray.getColor(R.styleable.ShadowView_outer_shadow_color,0)
        )
        // The outer shadow is passed first and the inner shadow second.
        config.setShadow(shadowOuter,shadowInner)
        // A missing color defaults to 0, which is fully transparent in ARGB.
        config.setColor(typedArray.getColor(R.styleable.ShadowView_view_color,0))
        config.isGridShow(typedArray.getBoolean(R.styleable.ShadowView_show_grid,false))
        config.setViewSize(defaultUnit * typedArray.getInteger(R.styleable.ShadowView_view_width,0), defaultUnit * typedArray.getInteger(R.styleable.ShadowView_view_height,0))

        // The snapshot is taken after every setter has run; the TypedArray is recycled only
        // afterwards because it must not be read once returned.
        uiData = config.getUiData()
        typedArray.recycle()
    }

    private fun drawShadows(canvas: Canvas) {
        val ui = uiData
        if (ui != null) {
            // The size is pushed on every draw, before any path is requested, so paths track
            // resizes.
            ui.setCanvasSize(width.toFloat(),height.toFloat())
            // The draw filter clears no flags and adds anti-aliasing and bitmap filtering to
            // everything drawn on this canvas.
            canvas.drawFilter =
                PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        }
        ui?.let {
            val outerShadowPath = it.getOuterShadowPath()
            // The outer shadow is painted first so that the body fill covers the part lying under
            // it.
            if (outerShadowPath != null && it.outerShadow != null) {
                // 外阴影
                this.paint.reset()
                this.paint.color = it.outerShadow!!.color
                this.paint.style = Paint.Style.FILL
                // BlurMaskFilter does not accept a zero radius, so a blur of 0 leaves the paint
                // without a mask filter and the shadow gets hard edges.
                if (it.outerShadow?.blur != 0f) { // 有blur则绘制，否则没有
                    this.paint.maskFilter = BlurMaskFilter(
                        it.outerShadow!!.blur,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                canvas.drawPath(outerShadowPath, this.paint)
            }

            // block
            this.paint.reset()
            this.paint.color = it.color
            this.paint.style = Paint.Style.FILL
            // The body is filled with the same path that is used as the clip below.
            canvas.drawPath(it.getClipPath(), this.paint)

            // 内阴影
            canvas.clipPath(it.getClipPath())
            // The clip applied just above limits the inner shadow to the body, and it also stays
            // in force for the grid, because the canvas is never restored in this method.
            val innerShadowPath = it.getInnerShadowPath()
            if (innerShadowPath != null && it.innerShadow != null) {
                // With even-odd filling, areas covered by an even number of the path's contours
                // stay unfilled.
                innerShadowPath.fillType = Path.FillType.EVEN_ODD
                this.paint.reset()
                this.paint.color = it.innerShadow!!.color
                this.paint.style = Paint.Style.FILL
                if (it.innerShadow?.blur != 0f) { // 有blur则绘制，否则没有
                    this.paint.maskFilter = BlurMaskFilter(
                        it.innerShadow!!.blur,
                        BlurMaskFilter.Blur.NORMAL
                    )
                }
                canvas.drawPath(innerShadowPath, this.paint)
            }
        }


        // The grid is drawn last, on top of everything else, and only when isShowGrid is exactly
        // true.
        val isGrid = ui?.isShowGrid
        ui?.takeIf { isGrid == true }?.let {

            drawGrid(canvas)


        }
    }

    private fun drawGrid(canvas: Canvas) {
        val ui = uiData
        if (ui != null) {
            val cellPaint = paint
            cellPaint.reset()
            cellPaint.style = Paint.Style.FILL
            cellPaint.color = Color.parseColor("#E8F4F8")
            cellPaint.strokeWidth = LayoutUtil.getUnitSize(2).toFloat()
            cellPaint.isAntiAlias = true
            // The start positions are reset on every draw because the loops below advance these
            // same fields on ui, which are left past the edge when drawing ends.
            ui.gridStartX = LayoutUtil.getUnitSize(36).toFloat()
            ui.gridStartY = LayoutUtil.getUnitSize(13).toFloat()
            // A line is drawn before the bound is checked, so at least one line is always drawn;
            // e.g. with a start of 13, spacing 20 and height 60, lines fall at 13, 33 and 53, and
            // 73 ends the loop.
            while (true) {
                canvas.drawLine(
                    0f,
                    ui.gridStartY,
                    width.toFloat(),
                    ui.gridStartY,
                    paint
                )
                ui.gridStartY += ui.gridSpaceY
                if (ui.gridStartY > height)
                    break
            }
            // Vertical lines follow the same draw-then-advance pattern, stopping once the x
            // position passes the width.
            while (true) {
                canvas.drawLine(
                    ui.gridStartX,
                    0f,
                    ui.gridStartX,
                    height.toFloat(),
                    paint
                )
                ui.gridStartX += ui.gridSpaceX
                if (ui.gridStartX > width) {
                    break
                }
            }
        }
    }

    fun getData(): ShadowUiData? = uiData

    /**
     * Replaces the whole snapshot; postInvalidate may be called from any thread and schedules a
     * redraw for a later frame.
     */
    fun setData(ui: ShadowUiData) {
        uiData = ui
        postInvalidate()
    }

    /**
     * 绘制 shadow
     */
    override fun onDraw(canvas: Canvas) {
        // Called first so the background is drawn beneath the shadows.
        super.onDraw(canvas)
        try {
            if (isDrawing) {
                return
            }
            isDrawing = true
            drawShadows(canvas)
            isDrawing = false
        } catch (e: Exception) {
            isDrawing = false
            e.printStackTrace()
        }
    }

    /**
     * When uiData is null the color is dropped, but the view is still invalidated.
     */
    fun setViewColor(color: Int){
        uiData?.color = color
        postInvalidate()
    }

}
