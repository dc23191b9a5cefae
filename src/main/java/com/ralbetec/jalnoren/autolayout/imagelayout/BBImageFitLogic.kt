/*
 * Sizes an image view and picks its ImageView scale type from the config's fit type string. fit
 * reads the parent's scale key once. For each recognised fit type it works out the view width and
 * height and hands them to setViewMP, which sizes the parent layout, the image view and the
 * provider view together, and gives the parent negative margins when the view exceeds
 * config.parentW or parentH. After the switch, fit applies the scale type and any matrix to the
 * image view and returns them with the final size in a Data, or returns null when a size it needs
 * is zero.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.widget.ImageView
import com.ralbetec.jalnoren.utils.view.BBViewUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog

class BBImageFitLogic(private val secondLogTag: String) : IImageLayoutLog {


    /**
     * Returns null when a mode that derives the size from the source gets a zero view or source
     * size; the other modes keep viewW and viewH unchanged. An unknown fit type skips setViewMP
     * entirely and only switches the image view to CENTER_CROP.
     */
    fun fit(
        parentLayout: View,
        normalView: ImageView?,
        providerView: View?,
        viewW: Int,
        viewH: Int,
        sourceWidth: Int,
        sourceHeight: Int,
        config: BBImageLoadConfig
    ): Data? {
        var newViewW = viewW
        var newViewH = viewH

        val fitType = config.fitType
        var newScaleType = ImageView.ScaleType.FIT_XY
        var newMatrix: Matrix? = null

        showLog("fit: fitType=$fitType, viewW=$viewW, viewH=$viewH, sourceWidth=$sourceWidth, sourceHeight=$sourceHeight")
        // The same key is passed to every getUnitSize call here and in setViewMP, so source sizes
        // and parent limits are converted alike.
        val key = LayoutUtil.getScaleAllKey(parentLayout)

        when (config.fitType) {
            "widthHeightFromSource" -> {
                if (sourceWidth == 0 || sourceHeight == 0) {
                    return null
                }

                // Source pixel sizes are converted through getUnitSize and truncated to Int; the
                // scale type stays at its FIT_XY default in this mode.
                newViewW = LayoutUtil.getUnitSize(sourceWidth.toFloat(), key).toInt()
                newViewH = LayoutUtil.getUnitSize(sourceHeight.toFloat(), key).toInt()
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                showLog("fit: titType=$fitType, 最后, 控件w=$newViewW, h=$newViewH")
            }
            "fixHeightFlexWidth" -> {
                if (viewH == 0 || sourceWidth == 0 || sourceHeight == 0) {
                    return null
                }

                // Height stays viewH and the width is derived from the source's width and height
                // by BBViewUtil; a zero result returns before any view is resized.
                newViewW = BBViewUtil.getViewWWithSource(viewH, sourceWidth, sourceHeight)
                if (newViewW == 0) {
                    showLog("fit: titType=$fitType, 计算后, 控件w=0, h=$viewH")
                    return null
                }

                showLog("fit: titType=$fitType, 最后, 控件w=$newViewW, h=$viewH")
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.FIT_XY
            }
            "fixWidthFlexHeight" -> {
                if (viewW == 0 || sourceWidth == 0 || sourceHeight == 0) {
                    return null
                }

                // Mirror of the case above: the width stays viewW and only the height is derived
                // from the source.
                newViewH = BBViewUtil.getViewHWithSource(viewW, sourceWidth, sourceHeight)
                if (newViewH == 0) {
                    showLog("fit: titType=$fitType, 计算后, 控件w=$viewW, h=0")
                    return null
                }

                showLog("fit: titType=$fitType, 最后, 控件w=$newViewW, h=$newViewH")
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.FIT_XY
            }
            "centerCrop" -> {
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.CENTER_CROP
            }
            "centerInside" -> {
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            "fitCenter" -> {
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.FIT_CENTER
            }
            "fitXY" -> {
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.FIT_XY
            }
            "matrix" -> {
                setViewMP(config, key, parentLayout, normalView, providerView, newViewW.toFloat(), newViewH.toFloat())
                newScaleType = ImageView.ScaleType.MATRIX
                // The matrix is built from the final view size and the source size; it stays null
                // when the config has no imageMatrix.
                newMatrix = config.imageMatrix?.getMatrix(newViewW, newViewH, sourceWidth, sourceHeight)
            }
            else -> {
                newScaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        if (normalView != null) {
            normalView.scaleType = newScaleType
            // Set only when not null, so every mode but matrix leaves the image view's current
            // matrix in place.
            if (newMatrix != null) {
                normalView.imageMatrix = newMatrix
            }
        }

        return Data().apply {
            this.viewW = newViewW
            this.viewH = newViewH
            this.scaleType = newScaleType
            this.matrix = newMatrix
        }
    }


    private fun setViewMP(
        config: BBImageLoadConfig,
        key: String,
        parentLayout: View,
        normalView: ImageView?,
        providerView: View?,
        viewW: Float,
        viewH: Float
    ) {
        // A view larger than its parent gets negative margins so that it stays centered
        var marginLeft = 0f
        val parentW = config.parentW
        if (parentW > 0) {
            // The parent width is converted with the same key as the view size and truncated to
            // whole units before the comparison. Example: unit width 300 and view width 400 give
            // marginLeft (300 - 400) * 0.5 = -50.
            val unitSize = LayoutUtil.getUnitSize(config.parentW.toFloat(), key).toInt().toFloat()
            if (viewW > unitSize) {
                marginLeft = (unitSize - viewW) * 0.5f
            }
        }

        var marginTop = 0f
        val parentH = config.parentH
        if (parentH > 0) {
            val unitSize = LayoutUtil.getUnitSize(config.parentH.toFloat(), key).toInt().toFloat()
            if (viewH > unitSize) {
                marginTop = (unitSize - viewH) * 0.5f
            }
        }

        // The left offset is reused for the right and the top offset for the bottom; null means no
        // margin when the view fits the parent both ways.
        val margin: RectF? = if (marginLeft == 0f && marginTop == 0f) null else RectF(marginLeft, marginTop, marginLeft, marginTop)
        // Only the parent layout receives the margin; the image and provider views get just the
        // size.
        BBViewUtil.setViewMP(parentLayout, viewW, viewH, margin)
        normalView?.let { BBViewUtil.setViewMP(it, viewW, viewH) }
        providerView?.let { BBViewUtil.setViewMP(it, viewW, viewH) }
    }

    /**
     * Result of fit: the final view size, the scale type applied, and the matrix, which is null
     * outside the matrix mode.
     */
    data class Data(
        var viewW: Int = 0,
        var viewH: Int = 0,
        var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
        var matrix: Matrix? = null
    )

    /**
     * A blank secondLogTag gives just the class name; otherwise the tag is prefixed with an
     * underscore, e.g. "feed" gives "feed_BBImageFitLogic".
     */
    override fun subTag(): String {
        return "${if (secondLogTag.isBlank()) {
            ""
        } else {
            "${secondLogTag}_"
        }}${javaClass.simpleName}"
    }
}
