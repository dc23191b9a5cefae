/*
 * Holds the geometry for drawing a view with rounded corners and optional outer and inner shadows
 * centred inside a larger canvas, and turns it into android Path outlines. Config fills a private
 * instance through chained setters. setCanvasSize must then run before any path is read, because
 * it settles the view size and resolves the corner radii. Every rectangle is recomputed on each
 * read from canvasSize and viewSize, so later size changes show up in the next path. Shadow
 * rectangles are offset by the shadow's x and y, then grown (outer) or shrunk (inner) by expand.
 */
package com.ralbetec.jalnoren.autolayout.extensions.shadow

import android.graphics.Path
import android.graphics.RectF
import com.superdo.magina.autolayout.util.LayoutUtil
import kotlin.math.abs

/**
 * 图片展示相关信息包含宽高，圆角，阴影等信息
 */
class BBShadowUiData private constructor() {

    private var canvasSize: Size = Size(0f, 0f)//画布尺寸
    private var viewSize: Size = Size(0f, 0f)//view尺寸
    private var round: Round = Round()//圆角
    var outerShadow: Shadow? = null
    var innerShadow: Shadow? = null
    var color = 0
    /**
     * Can only be changed through Config.isGridShow.
     */
    var isShowGrid = false
        private set
    var gridStartX = LayoutUtil.getUnitSize(8)
    var gridStartY = LayoutUtil.getUnitSize(13)
    var gridSpaceX = LayoutUtil.getUnitSize(27)
    var gridSpaceY = LayoutUtil.getUnitSize(18)

    /**
     * If either view dimension is zero, the view fills the canvas. For example, canvas 200x100
     * with no view size gives view 200x100 and a radius cap of 50. restore changes the shared
     * Round in place.
     */
    fun setCanvasSize(boxWidth: Float, boxHeight: Float) {
        canvasSize = Size(boxWidth, boxHeight)
        if (viewSize.height == 0f || viewSize.width == 0f) {
            viewSize = canvasSize
        }
        round.restore(viewSize.width, viewSize.height)
    }

    private val width: Float
        get() = viewSize.width

    private val height: Float
        get() = viewSize.height

    /**
     * Centres the view horizontally: canvas 200 and view 120 give left 40 and right 160.
     */
    private val left: Float
        get() = (canvasSize.width - width) / 2

    private val top: Float
        get() = (canvasSize.height - height) / 2

    private val bottom: Float
        get() = top + height

    private val right: Float
        get() = left + width

    private val clipRect: RectF
        get() = RectF(left, top, right, bottom)

    /**
     * Reaches one view width or height past each view edge, so view x 40..160 gives -80..280. This
     * is only used as the outer ring of the inner-shadow mask.
     */
    private val canvasRect: RectF
        get() = RectF(left - width, top - height, right + width, bottom + height)


    /**
     * With x=4, expand=2 and left 40, right 160, the sides become 42 and 166: shifted by x, then
     * widened by expand on both sides.
     */
    private val outerShadowRect: RectF?
        get() {
            return if (outerShadow != null) RectF(
                left + outerShadow!!.x - outerShadow!!.expand,
                top + outerShadow!!.y - outerShadow!!.expand,
                right + outerShadow!!.x + outerShadow!!.expand,
                bottom + outerShadow!!.y + outerShadow!!.expand
            ) else null
        }
    /**
     * Same shift as the outer rect, but expand shrinks it: with x=4, expand=2, the sides become 46
     * and 162.
     */
    private val innerShadowRect: RectF?
        get() {
            return if (innerShadow != null) RectF(
                left + innerShadow!!.x + innerShadow!!.expand,
                top + innerShadow!!.y + innerShadow!!.expand,
                right + innerShadow!!.x - innerShadow!!.expand,
                bottom + innerShadow!!.y - innerShadow!!.expand
            ) else null
        }

    /**
     * A null side means no centre detours, so the clip is the plain rounded rect.
     */
    val clipPath: Path
        get() = getOutLinePath(round, clipRect, side = null)

    /**
     * lowerDraw passes a null side, so every edge is traced in full even if the shadow disables
     * some.
     */
    fun getOuterShadowPath(lowerDraw: Boolean = false): Path? {
        val outerShadowRect = outerShadowRect
        return if (outerShadowRect != null) getOutLinePath(
            round,
            outerShadowRect,
            if (lowerDraw) null else outerShadow?.side,
            true
        ) else null
    }

    fun getInnerShadowPath(lowerDraw: Boolean = false): Path? {
        val innerShadowRect = innerShadowRect
        return if (innerShadowRect != null) {
            // 反向遮罩
            val path = getOutLinePath(
                round,
                innerShadowRect,
                if (lowerDraw) null else innerShadow?.side,
                false
            )
            // The ring is added counter-clockwise while the outline runs clockwise on screen.
            // Under the default winding fill, the space between them is filled and the inner
            // outline stays empty.
            path.addRoundRect(canvasRect, 0f, 0f, Path.Direction.CCW)
            path
        } else null
    }

    /**
     * Traces clockwise from the top-left corner, adding an arc only where that corner's radius is
     * positive. The radii are used as restore left them for the view, even when rectF is a larger
     * or smaller shadow rect. A null side is treated as all edges shown, because each check looks
     * for an explicit false.
     */
    private fun getOutLinePath(
        round: Round,
        rectF: RectF,
        side: Side? = Side(),
        isOuter: Boolean = true
    ): Path {
        val path = Path()
        path.reset()
        path.moveTo(rectF.left, rectF.top + round.leftTop)
        if (round.leftTop > 0) {
            path.arcTo(
                RectF(
                    rectF.left,
                    rectF.top,
                    rectF.left + round.leftTop * 2,
                    rectF.top + round.leftTop * 2
                ), 180f, 90f
            )
        }
        // For a disabled edge, an outer path dips to the rect centre, pulling that edge of the
        // shadow inward. An inner path goes half a height beyond the edge, pushing it outward.
        if (side?.top == false) {
            path.lineTo(
                rectF.left + rectF.width() / 2,
                rectF.top + if (isOuter) rectF.height() / 2 else -rectF.height() / 2
            )
        }
        path.lineTo(rectF.right - round.rightTop, rectF.top)
        if (round.rightTop > 0) {
            path.arcTo(
                RectF(
                    rectF.right - round.rightTop * 2,
                    rectF.top,
                    rectF.right,
                    rectF.top + round.rightTop * 2
                ),
                270f,
                90f
            )
        }
        if (side?.right == false) {
            path.lineTo(
                rectF.right + if (isOuter) -rectF.width() / 2 else rectF.width() / 2,
                rectF.top + rectF.height() / 2
            )
        }
        path.lineTo(rectF.right, rectF.bottom - round.rightBottom)
        if (round.rightBottom > 0) {
            path.arcTo(
                RectF(
                    rectF.right - round.rightBottom * 2,
                    rectF.bottom - round.rightBottom * 2,
                    rectF.right,
                    rectF.bottom
                ),
                0f,
                90f
            )
        }
        if (side?.bottom == false) {
            path.lineTo(
                rectF.left + rectF.width() / 2,
                rectF.bottom + if (isOuter) -rectF.height() / 2 else rectF.height() / 2
            )
        }
        path.lineTo(rectF.left + round.leftBottom, rectF.bottom)
        if (round.leftBottom > 0) {
            path.arcTo(
                RectF(
                    rectF.left,
                    rectF.bottom - round.leftBottom * 2,
                    rectF.left + round.leftBottom * 2,
                    rectF.bottom
                ),
                90f,
                90f
            )
        }
        if (side?.left == false) {
            path.lineTo(
                rectF.left + if (isOuter) rectF.width() / 2 else -rectF.width() / 2,
                rectF.top + rectF.height() / 2
            )
        }
        // Returns to the starting point below the top-left arc.
        path.lineTo(rectF.left, rectF.top + round.leftTop)
        return path
    }

    class Shadow(
        val x: Float = 0f,
        val y: Float = 0f,
        val blur: Float = 0f,
        val expand: Float = 0f,
        var color: Int = 0,
        val side: Side = Side()
    ) {
        /**
         * The furthest the shadow can reach past the view. For x=4, y=-6, expand=2, blur=5 it is
         * max(6, 8, 5) = 8.
         */
        val radius: Float
            get() = maxOf(
                maxOf(
                    abs(x) + abs(expand),
                    abs(y) + abs(expand)
                ), abs(blur)
            )

        /**
         * Colour and side are ignored, so a shadow that only sets colour counts as unset.
         */
        fun isInit(): Boolean {
            return x != 0f || y != 0f || blur != 0f || expand != 0f
        }
    }

    class Config {
        /**
         * The constructor is private, so this is the only way to build the data. getUiData hands
         * back this same object, so later setter calls change it.
         */
        private val ui: BBShadowUiData = BBShadowUiData()

        fun setShadow(
            outer: Shadow? = null,
            inner: Shadow? = null
        ): Config {
            ui.run {
                // A null shadow, or one whose offsets, blur and expand are all zero, clears that
                // shadow.
                innerShadow = if (inner?.isInit() == true) inner else null
                outerShadow = if (outer?.isInit() == true) outer else null
            }
            return this
        }

        fun setRound(round: Round): Config {
            // Kept by reference, so the in-place changes made by restore affect the caller's Round
            // too.
            ui.round = round
            return this
        }

        fun setColor(color: Int): Config {
            ui.color = color
            return this
        }

        fun isGridShow(value: Boolean): Config {
            ui.isShowGrid = value
            return this
        }

        fun setViewSize(width: Float, height: Float): Config {
            // Set this before setCanvasSize; otherwise the view takes the canvas size.
            ui.viewSize = Size(width, height)
            return this
        }

        fun getUiData(): BBShadowUiData {
            return ui
        }
    }

    class Round(
        var leftTop: Float = 0f,
        var rightTop: Float = 0f,
        var rightBottom: Float = 0f,
        var leftBottom: Float = 0f,
        var all: Float = 0f
    ) {
        /**
         * Zero corners take the value of all, then every corner is capped at half the smaller
         * side. For 100x60 with leftTop 0, rightTop 10 and all 40, the cap is 30, leftTop becomes
         * 40 then 30, and rightTop stays 10.
         */
        fun restore(width: Float, height: Float) {
            val maxRadius = minOf(width, height) / 2
            leftTop = if (leftTop == 0f) all else leftTop
            rightTop = if (rightTop == 0f) all else rightTop
            rightBottom = if (rightBottom == 0f) all else rightBottom
            leftBottom = if (leftBottom == 0f) all else leftBottom
            leftTop = if (leftTop > maxRadius) maxRadius else leftTop
            rightTop = if (rightTop > maxRadius) maxRadius else rightTop
            rightBottom = if (rightBottom > maxRadius) maxRadius else rightBottom
            leftBottom = if (leftBottom > maxRadius) maxRadius else leftBottom
        }
    }

    class Size(val width: Float, val height: Float)

    /**
     * A false flag makes getOutLinePath detour through or beyond the centre on that edge.
     */
    class Side(
        val left: Boolean = true,
        val top: Boolean = true,
        val right: Boolean = true,
        val bottom: Boolean = true,
    )
}
