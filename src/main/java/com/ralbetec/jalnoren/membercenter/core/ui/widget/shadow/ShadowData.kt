/*
 * Holds the settings for one shadowed shape: optional outer and inner shadows, body color,
 * debug-grid spacing, the design and view sizes, and per-corner radii. It also builds the rounded
 * outline that the view fills, clips to and uses for its shadows. The view reads these fields on
 * each draw and writes viewSize and the resolved radii back into them.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget.shadow

import android.graphics.Path
import android.graphics.RectF
import com.superdo.magina.autolayout.util.LayoutUtil

class ShadowData {

    var innerShadow: Shadow? = null
    var outerShadow: Shadow? = null
    var color = 0
    var showGrid = false
    var viewSize =
        Size(0f, 0f)
    var designSize =
        Size(0f, 0f)
    var cornerRadii =
        CornerRadii()
    /**
     * Start offsets and steps of the debug grid lines. Drawing resets both starts on every pass,
     * so these starting values are overwritten before use.
     */
    var gridStartX = LayoutUtil.getUnitSize(8)
    var gridStartY = LayoutUtil.getUnitSize(13)
    val gridStepX = LayoutUtil.getUnitSize(27)
    val gridStepY = LayoutUtil.getUnitSize(18)

    class Shadow(val x: Float, val y: Float, val blur: Float, val spread: Float, val color: Int, val sides: Sides = Sides()) {
        // Color is ignored here, so a shadow whose offsets, blur and spread are all zero counts as
        // absent even when it has a color.
        fun isVisible(): Boolean {
            return x != 0F || y != 0F || blur != 0F || spread != 0F
        }
    }

    class Size(val width: Float, val height: Float)

    class Sides(val left: Boolean = true, val top: Boolean = true, val right: Boolean = true, val bottom: Boolean = true)

    /**
     * The corners are mutable because drawing replaces any zero corner with all and caps it at
     * half the shorter side, writing the result back in place.
     */
    class CornerRadii(var topLeft: Float, var topRight: Float, var bottomRight: Float, var bottomLeft: Float, val all: Float) {

        constructor() : this(0f, 0f, 0f, 0f, 0f)
    }

    companion object {
        /**
         * Traces the rect clockwise, starting on the left edge just below the top-left corner.
         * Each corner gets a 90-degree arc when its radius is above zero, and a sharp corner
         * otherwise. For each side that sides turns off, the path detours through a point on the
         * center line: the rect's center when outline is true, or half the rect's size beyond that
         * edge when it is false. For example, rect 0,0,100,50 with top off passes through 50,25
         * with outline and through 50,-25 without.
         */
        @JvmStatic
        fun buildPath(radii: CornerRadii, rect: RectF, sides: Sides?, outline: Boolean): Path {
            val path = Path()
            path.reset()
            path.moveTo(rect.left, rect.top + radii.topLeft)
            if (radii.topLeft > 0.0f) {
                path.arcTo(RectF(rect.left, rect.top, rect.left + radii.topLeft * 2.0f, rect.top + radii.topLeft * 2.0f), 180.0f, 90.0f)
            }
            if (sides != null && !sides.top) {
                path.lineTo(rect.left + rect.width() / 2.0f, rect.top + (if (outline) rect.height() else -rect.height()) / 2.0f)
            }
            path.lineTo(rect.right - radii.topRight, rect.top)
            if (radii.topRight > 0) {
                path.arcTo(RectF(rect.right - radii.topRight * 2.0f, rect.top, rect.right, rect.top + radii.topRight * 2.0f), 270.0f, 90.0f)
            }
            if (sides != null && !sides.right) {
                path.lineTo(rect.right + (if (outline) -rect.width() else rect.width()) / 2, rect.top + rect.height() / 2)
            }
            path.lineTo(rect.right, rect.bottom - radii.bottomRight)
            if (radii.bottomRight > 0) {
                path.arcTo(RectF(rect.right - radii.bottomRight * 2, rect.bottom - radii.bottomRight * 2, rect.right, rect.bottom), 0.0f, 90.0f)
            }
            if (sides != null && !sides.bottom) {
                path.lineTo(rect.left + rect.width() / 2, rect.bottom + (if (outline) -rect.height() else rect.height()) / 2)
            }
            path.lineTo(rect.left + radii.bottomLeft, rect.bottom)
            if (radii.bottomLeft > 0) {
                path.arcTo(RectF(rect.left, rect.bottom - radii.bottomLeft * 2, rect.left + radii.bottomLeft * 2, rect.bottom), 90.0f, 90.0f)
            }
            if (sides != null && !sides.left) {
                path.lineTo(rect.left + (if (outline) rect.width() else -rect.width()) / 2, rect.top + rect.height() / 2)
            }
            // Returns to the start point without close(); filling and clipping still treat the
            // contour as closed.
            path.lineTo(rect.left, rect.top + radii.topLeft)
            return path
        }
    }
}
