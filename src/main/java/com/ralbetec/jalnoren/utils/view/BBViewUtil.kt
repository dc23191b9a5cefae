/*
 * Sizes, scales and styles Android views and images. The ByBitmap and WithSource helpers scale one
 * side by the source aspect ratio in integer math and return 0 when an input is 0. The getFit and
 * getWH helpers build on them to pick a display size, and return null when a side comes out 0.
 * scaleImageAndAlignLeft turns getFitWHWithSourceFirstW's size into an ImageView matrix. The
 * remaining helpers convert dp, px and sp, look up resources through BBHelper.getAppContext(), set
 * layout params, clip views to rounded outlines and trace rounded rectangles into a Path.
 */
package com.ralbetec.jalnoren.utils.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Path
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ralbetec.jalnoren.base.BBHelper

class BBViewUtil {
    companion object {
        /**
         * Multiplies before dividing so that precision is lost only once, and the result is
         * truncated: a view height of 300 with a 1920x1080 bitmap gives 576000 / 1080 = 533.
         */
        fun getViewWByBitmap(viewHeight: Int, bitmap: Bitmap?): Int = kotlin.run {
            if (bitmap == null || viewHeight == 0) {
                return@run 0
            }
            viewHeight * bitmap.width / bitmap.height
        }

        /**
         * Every input is checked for 0, so the division cannot fail. For example, 200, 1920 and
         * 1080 give 384000 / 1080 = 355.
         */
        fun getViewWWithSource(viewHeight: Int, sourceWidth: Int, sourceHeight: Int): Int = kotlin.run {
            if (sourceHeight == 0 || sourceWidth == 0 || viewHeight == 0) {
                return@run 0
            }
            viewHeight * sourceWidth / sourceHeight
        }

        fun getViewHByBitmap(viewWidth: Int, bitmap: Bitmap?): Int = kotlin.run {
            if (bitmap == null || viewWidth == 0) {
                return@run 0
            }
            viewWidth * bitmap.height / bitmap.width
        }

        /**
         * Mirrors getViewWWithSource, dividing by width: 400, 1600 and 800 give 320000 / 1600 =
         * 200.
         */
        fun getViewHWithSource(viewWidth: Int, sourceWidth: Int, sourceHeight: Int): Int = kotlin.run {
            if (sourceHeight == 0 || sourceWidth == 0 || viewWidth == 0) {
                return@run 0
            }
            viewWidth * sourceHeight / sourceWidth
        }

        /**
         * 将图片缩放后左对齐，并在垂直方向居中显示
         */
        fun scaleImageAndAlignLeft(iv: ImageView, viewW: Int, viewH: Int, srcW: Int, srcH: Int, onEnd: ((Boolean) -> Unit)? = null) {
            // If no fitted size can be found, the ImageView keeps its current matrix and onEnd
            // receives false.
            val pair = getFitWHWithSourceFirstW(viewW, viewH, srcW, srcH) ?: run {
                onEnd?.invoke(false)
                return
            }

            // The fitted height is never below viewH, so this is half the vertical overflow. View
            // 400x300 with an 800x800 source fits to 400x400, which gives a baseY of 50.
            val baseY = (pair.second - viewH).toFloat() / 2

            val matrix = Matrix()
            matrix.setScale(pair.first.toFloat() / srcW, pair.second.toFloat() / srcH)
            // Shifting up by baseY centres the image vertically, and an x offset of 0 keeps its
            // left edge on the view's left edge.
            matrix.postTranslate(0f, -baseY)
            iv.imageMatrix = matrix
            // The imageMatrix only takes effect while scaleType is MATRIX.
            iv.scaleType = ImageView.ScaleType.MATRIX

            onEnd?.invoke(true)
        }

        /**
         * 根据 view 大小和资源大小求出一个适合 fitXY 的宽高
         * 优先以宽为基准计算，如果计算出的高度小于 view 高度，则改为以高算宽
         */
        fun getFitWHWithSourceFirstW(viewW: Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? = kotlin.run {
            var fitW = viewW
            var fitH = viewH

            val sW = getViewHWithSource(fitW, srcW, srcH)
            if (sW == 0) {
                return@run null
            } else if (sW < fitH) {
                fitW = getViewWWithSource(fitH, srcW, srcH)
            } else {
                fitH = sW
            }

            if (fitW == 0) {
                return@run null
            }

            return@run Pair(fitW, fitH)
        }

        /**
         * 同 [getFitWHWithSourceFirstW]，区别是优先以高算宽
         */
        fun getFitWHWithSourceFirstH(viewW: Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? = kotlin.run {
            var fitW = viewW
            var fitH = viewH

            val sH = getViewWWithSource(fitH, srcW, srcH)
            if (sH == 0) {
                return@run null
            } else if (sH < fitW) {
                fitH = getViewHWithSource(fitW, srcW, srcH)
            } else {
                fitW = sH
            }

            if (fitH == 0) {
                return@run null
            }

            return@run Pair(fitW, fitH)
        }

        /**
         * 根据资源的宽高等比获取展示宽高（图片完整展示）
         */
        fun getWHForFullShow(viewW: Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? = kotlin.run {
            var fitW = viewW
            var fitH = viewH

            val sW = getViewHWithSource(fitW, srcW, srcH)
            if (sW == 0) {
                return@run null
            } else if (sW > fitH) {
                fitW = getViewWWithSource(fitH, srcW, srcH)
            } else {
                fitH = sW
            }

            if (fitW == 0) {
                return@run null
            }

            return@run Pair(fitW, fitH)
        }


        /**
         * 根据资源的宽高等比获取展示宽高（填满裁剪）
         */
        fun getWHForCrop(viewW: Int, viewH: Int, srcW: Int, srcH: Int): Pair<Int, Int>? = kotlin.run {
            var fitW = viewW
            var fitH = viewH

            val sW = getViewHWithSource(fitW, srcW, srcH)
            if (sW == 0) {
                return@run null
            } else if (sW < fitH) {
                fitW = getViewWWithSource(fitH, srcW, srcH)
            } else {
                fitH = sW
            }

            if (fitW == 0) {
                return@run null
            }

            return@run Pair(fitW, fitH)
        }

        /**
         * 设置 view 尺寸与 margin、padding
         */
        fun setViewMP(
            v: View,
            w: Float,
            h: Float,
            marginRectF: RectF? = null,
            paddingRectF: RectF? = null
        ) {
            // Views without layout params get new wrap_content MarginLayoutParams. Margins apply
            // only when the params are MarginLayoutParams, so with any other params type they are
            // skipped.
            val lp = v.layoutParams ?: ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            // A size of 0 leaves that dimension unchanged. Fractional sizes are truncated.
            if (w != 0f) {
                lp.width = w.toInt()
            }
            if (h != 0f) {
                lp.height = h.toInt()
            }

            if (lp is ViewGroup.MarginLayoutParams && marginRectF != null) {
                lp.setMargins(
                    marginRectF.left.toInt(),
                    marginRectF.top.toInt(),
                    marginRectF.right.toInt(),
                    marginRectF.bottom.toInt()
                )
            }

            paddingRectF?.let {
                v.setPadding(
                    it.left.toInt(),
                    it.top.toInt(),
                    it.right.toInt(),
                    it.bottom.toInt()
                )
            }

            // Reassigning layoutParams makes the view request a new layout, so the new size and
            // margins apply.
            v.layoutParams = lp
        }

        /**
         * 设置控件圆角的快捷方法
         */
        fun setViewRadius(view: View?, radius: Float) {
            view?.let {
                // The outline reads the view's width and height each time it is queried, so it
                // follows later size changes.
                it.outlineProvider = object : ViewOutlineProvider() {
                    override fun getOutline(v: View?, outline: Outline?) {
                        outline?.setRoundRect(
                            0,
                            0,
                            it.width,
                            it.height,
                            radius
                        )
                    }
                }
                // Without clipToOutline, the rounded outline would not clip the view's drawing.
                it.clipToOutline = true
            }
        }


        fun px2Dp(px: Int): Int {
            // Adding 0.5 rounds non-negative results to the nearest integer: 3 px at density 2.0
            // gives 1.5 + 0.5 = 2 dp.
            return (px / BBHelper.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
        }

        fun dp2Px(dp: Int): Int {
            return (dp * BBHelper.getAppContext().resources.displayMetrics.density + 0.5f).toInt()
        }

        fun sp2px(sp: Float): Int {
            // scaledDensity also reflects the user's font-size setting, so sp values follow it.
            val fontScale = BBHelper.getAppContext().resources.displayMetrics.scaledDensity
            return (sp * fontScale + 0.5f).toInt()
        }

        fun getString(id: Int): String {
            return BBHelper.getAppContext().getString(id)
        }

        fun getColor(id: Int): Int {
            return ContextCompat.getColor(BBHelper.getAppContext(), id)
        }

        @SuppressLint("DiscouragedApi")
        fun getId(pack: String, resId: String): Int {
            // pack is passed as the resource type and resId as the name, and the lookup is made in
            // the app's own package. A name that is not found yields 0.
            return BBHelper.getAppContext().resources.getIdentifier(
                resId,
                pack,
                BBHelper.getAppContext().packageName
            )
        }

        /**
         * Traces the rectangle clockwise from its top-left corner, and each roundRect field is one
         * corner's radius: left is top-left, top is top-right, right is bottom-right and bottom is
         * bottom-left. With rect 0,0,100,50 and every radius 10, the first arc fits in 0,0,20,20
         * and ends at (10,0). The line then runs to (90,0), and the trace continues around the
         * other corners.
         */
        fun addRoundRectFForPath(path: Path, rectF: RectF, roundRect: RectF) {
            if (roundRect.left > 0) {
                path.arcTo(
                    RectF(
                        rectF.left,
                        rectF.top,
                        rectF.left + roundRect.left * 2,
                        rectF.top + roundRect.left * 2
                    ),
                    180f,
                    90f
                )
            } else if (path.isEmpty) {
                // Without a top-left arc, an empty path needs a start point. A non-empty path
                // instead continues from its last point, and arcTo likewise links to that point
                // with a straight line.
                path.moveTo(rectF.left, rectF.top)
            }
            path.lineTo(rectF.right - roundRect.top, rectF.top)
            if (roundRect.top > 0) {
                path.arcTo(
                    RectF(
                        rectF.right - roundRect.top * 2,
                        rectF.top,
                        rectF.right,
                        rectF.top + roundRect.top * 2
                    ),
                    270f,
                    90f
                )
            }
            path.lineTo(rectF.right, rectF.bottom - roundRect.right)
            if (roundRect.right > 0) {
                path.arcTo(
                    RectF(
                        rectF.right - roundRect.right * 2,
                        rectF.bottom - roundRect.right * 2,
                        rectF.right,
                        rectF.bottom
                    ),
                    0f,
                    90f
                )
            }
            path.lineTo(rectF.left + roundRect.bottom, rectF.bottom)
            if (roundRect.bottom > 0) {
                path.arcTo(
                    RectF(
                        rectF.left,
                        rectF.bottom - roundRect.bottom * 2,
                        rectF.left + roundRect.bottom * 2,
                        rectF.bottom
                    ),
                    90f,
                    90f
                )
            }
            // Ends on the left edge, where the top-left arc begins, and leaves the path open, so
            // the caller must close it.
            path.lineTo(rectF.left, rectF.top + roundRect.left)
        }
    }
}
