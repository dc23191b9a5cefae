/*
 * Holds the size, corner and shadow settings of a view and turns them into Android Path objects
 * for clipping and for drawing inner and outer shadows. A Config builder fills one private
 * ShadowUiData, and setCanvasSize should run before any path is asked for, because it fixes the
 * canvas box and resolves the corner radii against the view size. The view rectangle is centred in
 * the canvas. Each shadow rectangle is that rectangle moved by the shadow's x and y and grown or
 * shrunk by its expand. buildShadowPath then traces a rounded outline around whichever rectangle
 * is chosen.
 */
package com.jalnoren.widget.shadow

import android.graphics.Path
import android.graphics.RectF
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.superdo.magina.autolayout.util.LayoutUtil
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so instances come only from Config.
 */
class ShadowUiData private constructor() {
    /**
     * A zero in either dimension makes viewWidth and viewHeight fall back to the whole canvas.
     */
    private var viewSize: Size = Size(0f, 0f)
    private var canvasSize: Size = Size(0f, 0f)
    private var round: Round = Round()
    var innerShadow: Shadow? = null
    var outerShadow: Shadow? = null
    var color = 0
    var gridStartX = LayoutUtil.getUnitSize(8)
    var gridStartY = LayoutUtil.getUnitSize(13)
    var gridSpaceX = LayoutUtil.getUnitSize(27)
    var gridSpaceY = LayoutUtil.getUnitSize(18)
    var isShowGrid = false
        /**
         * Written only through Config.isGridShow.
         */
        private set

    /**
     * Moved by x and y, then shrunk by expand on every side. With a 100x100 canvas and an 80x60
     * view, the offset is (10,20); x=4, y=2 and expand=3 then give (17,25,91,79).
     */
    private fun innerShadowRect(): RectF? {
        if (innerShadow != null) {
            innerShadow!!.run {
                return RectF(
                    offsetX() + x + expand,
                    offsetY() + y + expand,
                    viewRight() + x - expand,
                    viewBottom() + y - expand
                )
            }
        }
        return null
    }

    /**
     * Same move as the inner rect, but grown by expand, so the earlier example gives
     * (11,19,97,85).
     */
    private fun outerShadowRect(): RectF? {
        if (outerShadow != null) {
            outerShadow!!.run {
                return RectF(
                    offsetX() + x - expand,
                    offsetY() + y - expand,
                    viewRight() + x + expand,
                    viewBottom() + y + expand
                )
            }
        }
        return null
    }

    // View rect grown by the view size on every side; added to the inner path so it is drawn inverted
    private fun paddedViewRect(): RectF {
        // For an 80x60 view at (10,20), this gives (-70,-40,170,140).
        return RectF(
            offsetX() - viewWidth(),
            offsetY() - viewHeight(),
            viewRight() + viewWidth(),
            viewBottom() + viewHeight()
        )
    }

    private fun viewRect() = RectF(offsetX(), offsetY(), viewRight(), viewBottom())

    private fun viewRight() = offsetX() + viewWidth()

    private fun viewBottom() = offsetY() + viewHeight()

    /**
     * If either view dimension is zero, both width and height use the canvas, so the view fills it
     * and both offsets are zero.
     */
    private fun viewWidth() = if (viewSize.width == 0F || viewSize.height == 0F) canvasSize.width else viewSize.width

    private fun viewHeight() = if (viewSize.width == 0F || viewSize.height == 0F) canvasSize.height else viewSize.height

    // The view is centered inside the canvas
    private fun offsetX() = (canvasSize.width - viewWidth()) / 2

    /**
     * The offset is negative when the view is larger than the canvas.
     */
    private fun offsetY() = (canvasSize.height - viewHeight()) / 2


    /**
     * Follows the unshifted view rect with a null side, so all four edges are traced with no
     * notches.
     */
    fun getClipPath(): Path {
        return buildShadowPath(round, viewRect(), null)
    }

    fun getOuterShadowPath(lowerDraw: Boolean = false): Path? {
        return getShadowPath(lowerDraw, false)
    }

    fun getInnerShadowPath(lowerDraw: Boolean = false): Path? {
        return getShadowPath(lowerDraw, true)
    }

    /**
     * The side switches are read from the shadow whose path is built; lowerDraw passes
     * a null side, so every side of the outline is kept.
     */
    private fun getShadowPath(lowerDraw: Boolean, isInner: Boolean): Path? {
        // The rect is null when that shadow is absent, so the method returns null.
        val rect = if (isInner) {
            innerShadowRect()
        } else {
            outerShadowRect()
        }
        if (rect != null) {
            var side: Side? = null
            if (!lowerDraw) {
                side = if (isInner) innerShadow?.side else outerShadow?.side
            }
            // Passing !isInner flips the direction of any notch drawn for a switched-off side.
            val path = buildShadowPath(round, rect, side, !isInner)
            if (isInner) {
                // The outline runs clockwise and this rect runs counter-clockwise. Under the
                // default winding fill, the two cancel inside the outline, so the filled area is
                // the band outside the shadow rect.
                path.addRoundRect(paddedViewRect(), 0f, 0f, Path.Direction.CCW)
            }
            return path
        }
        return null
    }

    fun setCanvasSize(boxWidth: Float, boxHeight: Float) {
        canvasSize = Size(boxWidth, boxHeight)
        // restore writes back into the same Round. A corner already capped by a smaller size keeps
        // that cap on later calls.
        round.restore(viewWidth(), viewHeight())
    }

    class Config {
        /**
         * getUiData returns this same object, so setters called later still change it.
         */
        private val uiData = ShadowUiData()

        fun setViewSize(width: Float, height: Float): Config {
            uiData.viewSize = Size(width, height)
            return this
        }

        fun isGridShow(value: Boolean): Config {
            uiData.isShowGrid = value
            return this
        }

        fun setColor(@ColorInt color: Int): Config {
            uiData.color = color
            return this
        }

        fun setRound(round: Round): Config {
            uiData.round = round
            return this
        }

        /**
         * A shadow whose geometry is all zero is dropped by isInit, so its path is null even if a
         * colour is set.
         */
        fun setShadow(outer: Shadow? = null, inner: Shadow? = null): Config {
            uiData.innerShadow = if (inner?.isInit() == true) {
                inner
            } else {
                null
            }
            uiData.outerShadow = if (outer?.isInit() == true) {
                outer
            } else {
                null
            }
            return this
        }

        fun getUiData() = uiData
    }

    class Size(
        val width: Float,
        val height: Float,
    )

    class Round(
        var leftTop: Float = 0f,
        var rightTop: Float = 0f,
        var rightBottom: Float = 0f,
        var leftBottom: Float = 0f,
        var all: Float = 0f,
    ) {
        // Unset corners take the value of "all", then every corner is capped at half the shorter side
        fun restore(width: Float, height: Float) {
            // Example: width 80 and height 60 give halfSize 30. With all=40 and leftTop=10,
            // leftTop stays 10 and the other three corners become 40, then 30.
            val halfSize = min(width, height) / 2
            var mLeftTop = leftTop
            if (mLeftTop == 0F) {
                mLeftTop = all
            }
            leftTop = mLeftTop
            var mRightTop = rightTop
            if (mRightTop == 0F) {
                mRightTop = all
            }
            rightTop = mRightTop
            var mRightBottom = rightBottom
            if (mRightBottom == 0F) {
                mRightBottom = all
            }
            rightBottom = mRightBottom
            var mLeftBottom = leftBottom
            if (mLeftBottom == 0F) {
                mLeftBottom = all
            }
            leftBottom = mLeftBottom
            leftTop = if (mLeftTop > halfSize) {
                halfSize
            } else {
                mLeftTop
            }
            rightTop = if (mRightTop > halfSize) {
                halfSize
            } else {
                mRightTop
            }
            rightBottom = if (mRightBottom > halfSize) {
                halfSize
            } else {
                mRightBottom
            }
            leftBottom = if (mLeftBottom > halfSize) {
                halfSize
            } else {
                mLeftBottom
            }
        }
    }

    /**
     * A false value cuts the outline of that side inward (outer shadow) or outward (inner shadow)
     * in buildShadowPath.
     */
    class Side(
        val left: Boolean = true,
        val top: Boolean = true,
        val right: Boolean = true,
        val bottom: Boolean = true
    )

    class Shadow(
        val x: Float = 0f,
        val y: Float = 0f,
        val blur: Float = 0f,
        val expand: Float = 0f,
        var color: Int = 0,
        val side: Side = Side(),
    ) {
        @ColorInt
        fun getLightColor(@ColorInt backgroundColor: Int): Int {
            // Keeps 20% of the shadow colour and takes 80% from the background.
            return ColorUtils.blendARGB(color, backgroundColor, 0.8f)
        }

        /**
         * The larger of the offset plus expand on each axis, compared with the blur. Example:
         * x=-4, y=2, expand=3 and blur=5 give abs1=7 and abs2=5, so the result is 7.
         */
        fun getRadius(): Float {
            val abs1: Float = abs(x) + expand.absoluteValue
            val abs2: Float = abs(y) + expand.absoluteValue
            return max(max(abs1, abs2), blur.absoluteValue)
        }

        /**
         * Colour is ignored, so a shadow with only a colour counts as not set.
         */
        fun isInit(): Boolean {
            return x != 0f || y != 0f || blur != 0f || expand != 0F
        }
    }

    // Rounded rect path; for each side that is switched off a line is drawn to the middle of the rect
    private fun buildShadowPath(
        round: Round,
        rectF: RectF,
        side: Side? = Side(),
        isOuter: Boolean = true,
    ): Path {
        // The trace starts on the left edge just below the top-left corner and goes clockwise.
        val p = Path()
        p.reset()
        p.moveTo(rectF.left, rectF.top + round.leftTop)
        // A zero radius skips the arc, so the lines meet in a square corner.
        if (round.leftTop > 0) {
            p.arcTo(
                RectF(
                    rectF.left,
                    rectF.top, rectF.left + round.leftTop * 2,
                    rectF.top + round.leftTop * 2
                ), 180F, 90F
            )
        }
        // For rect (0,0,100,60), the outer path goes down to the centre (50,30) and back up to the
        // top edge, which leaves out the top strip. The inner path reaches out to (50,-30)
        // instead.
        if (side?.top == false) {
            val sign = if (isOuter) 1 else -1
            p.lineTo(
                rectF.left + rectF.width() / 2,
                rectF.top + (sign * rectF.height()) / 2
            )
        }
        p.lineTo(rectF.right - round.rightTop, rectF.top)
        if (round.rightTop > 0) {
            p.arcTo(
                RectF(
                    rectF.right - round.rightTop * 2,
                    rectF.top,
                    rectF.right,
                    rectF.top + round.rightTop * 2
                ),
                270F,
                90F
            )
        }
        if (side?.right == false) {
            // The outer path turns back to the centre x, while the inner path goes out to half the
            // width beyond the right edge.
            val sign = if (isOuter) -1 else 1
            p.lineTo(
                rectF.right + (sign * rectF.width()) / 2,
                rectF.top + rectF.height() / 2
            )
        }
        p.lineTo(rectF.right, rectF.bottom - round.rightBottom)
        if (round.rightBottom > 0) {
            p.arcTo(
                RectF(
                    rectF.right - round.rightBottom * 2,
                    rectF.bottom - round.rightBottom * 2,
                    rectF.right,
                    rectF.bottom
                ), 0F, 90F
            )
        }
        // This mirrors the top case: the outer path turns up to the centre, while the inner path
        // goes half the height below the bottom edge.
        if (side?.bottom == false) {
            val sign = if (isOuter) -1 else 1
            p.lineTo(
                rectF.left + rectF.width() / 2,
                rectF.bottom + (sign * rectF.height()) / 2
            )
        }
        p.lineTo(rectF.left + round.leftBottom, rectF.bottom)
        if (round.leftBottom > 0) {
            p.arcTo(
                RectF(
                    rectF.left,
                    rectF.bottom - round.leftBottom * 2,
                    rectF.left + round.leftBottom * 2,
                    rectF.bottom
                ), 90F, 90F
            )
        }
        // This mirrors the right case: the outer path goes in to the centre, while the inner path
        // goes half the width past the left edge.
        if (side?.left == false) {
            val sign = if (isOuter) 1 else -1
            p.lineTo(
                rectF.left + (sign * rectF.width()) / 2,
                rectF.top + rectF.height() / 2
            )
        }
        // Returns to the start point, which completes the outline before the path is handed back.
        p.lineTo(rectF.left, rectF.top + round.leftTop)
        return p
    }

}
