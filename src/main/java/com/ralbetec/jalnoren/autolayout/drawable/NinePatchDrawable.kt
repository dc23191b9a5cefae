/*
 * Renders a nine-patch image as a Drawable. The source can be a bitmap, a resource id, or a bitmap
 * with explicit stretch divs. Each source is wrapped in a NinePatchHelper.NinePatchData along with
 * the current bounds and settings, then handed to NinePatchHelper.parser. The parser's
 * LoadListener callback stores the produced bitmap through refreshView, which invalidates the
 * drawable so that draw paints it. A change in bounds size makes the same data be parsed again for
 * the new size.
 */
package com.ralbetec.jalnoren.autolayout.drawable

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import com.ralbetec.jalnoren.autolayout.helper.NinePatchChunk
import com.ralbetec.jalnoren.autolayout.helper.NinePatchHelper
import java.util.ArrayList

class NinePatchDrawable : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val drawRect = Rect()
    private var drawBitmap: Bitmap? = null
    private var ninePatchData: NinePatchHelper.NinePatchData? = null
    private var unitKey:String? = null
    private var isSync = true
    /**
     * Copied into each NinePatchData when it is created, like unitKey and isSync. Changing any of
     * them afterwards has no effect until a new source is set.
     */
    private var scalingRati = 1.0f//图片缩放比例

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("", "")
    )
    /**
     * Reports TRANSLUCENT whatever the loaded bitmap contains.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    fun setScaleType(key: String?) {
        unitKey = key
    }

    fun setSync(isOpen: Boolean) {
        isSync = isOpen
    }

    fun setSrcScale(scale: Float) {
        scalingRati = scale
    }

    fun setNinePatchBitmap(bitmap: Bitmap?) {
        // Setting the bitmap already held by the current data is ignored, so it is not parsed
        // twice. A null bitmap with no current data also returns here.
        if (ninePatchData?.srcBitmap == bitmap) return

        if (bitmap != null) {
            ninePatchData = NinePatchHelper.NinePatchData(
                srcBitmap = bitmap,
                rect = bounds,
                unitKey = unitKey,
                isSync = isSync
            ).apply {
                scalingRati = this@NinePatchDrawable.scalingRati
            }
            // The result arrives through the listener rather than as a return value, and
            // refreshView replaces whatever bitmap was drawn before.
            NinePatchHelper.parser(ninePatchData!!, object : NinePatchHelper.LoadListener{
                override fun onResult(drawBitmap: Bitmap?) {
                    refreshView(drawBitmap)
                }
            })
        } else {
            ninePatchData = null
            drawBitmap = null
            invalidateSelf()
        }
    }
    /**
     * Stores the flag before delegating, so the new NinePatchData is built with it.
     */
    fun setNinePatchBitmap(resId: Int,isSync:Boolean) {
        this.isSync = isSync
        setNinePatchBitmap(resId)
    }
    fun setNinePatchBitmap(resId: Int) {
        // A repeat of the current resource id is skipped.
        if (ninePatchData?.resId == resId) return

        // -1 means no resource and clears the data and the drawn bitmap.
        if (resId != -1) {
            ninePatchData = NinePatchHelper.NinePatchData(
                resId = resId,
                rect = bounds,
                unitKey = unitKey,
                isSync = isSync
            ).apply {
                scalingRati = this@NinePatchDrawable.scalingRati
            }
            NinePatchHelper.parser(ninePatchData!!, object : NinePatchHelper.LoadListener{
                override fun onResult(drawBitmap: Bitmap?) {
                    refreshView(drawBitmap)
                }
            })
        } else {
            ninePatchData = null
            drawBitmap = null
            invalidateSelf()
        }
    }
    fun setNinePatchBitmap(
        bitmap: Bitmap?,
        xDivs: ArrayList<NinePatchChunk.Div>?,
        yDivs: ArrayList<NinePatchChunk.Div>?
    ) {
        // As in the bitmap-only overload, the equality check looks only at the bitmap, so a call
        // with the same bitmap but new divs is ignored.
        if (ninePatchData?.srcBitmap == bitmap) return

        if (bitmap != null) {
            // Builds the chunk from the caller's divs, turning a null list into an empty one so
            // the chunk never holds null div lists.
            val chunk = NinePatchChunk()
            if (xDivs != null) {
                chunk.xDivs = xDivs
            } else {
                chunk.xDivs = ArrayList()
            }
            if (yDivs != null) {
                chunk.yDivs = yDivs
            } else {
                chunk.yDivs = ArrayList()
            }

            ninePatchData = NinePatchHelper.NinePatchData(
                srcBitmap = bitmap,
                rect = bounds,
                unitKey = unitKey,
                ninePatchChunk = chunk,
                isSync = isSync
            ).apply {
                scalingRati = this@NinePatchDrawable.scalingRati
            }
            NinePatchHelper.parser(ninePatchData!!, object : NinePatchHelper.LoadListener{
                override fun onResult(drawBitmap: Bitmap?) {
                    refreshView(drawBitmap)
                }
            })
        } else {
            ninePatchData = null
            drawBitmap = null
            invalidateSelf()
        }
    }


    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        val rectWidth = bounds.width()
        val rectHeight = bounds.height()
        // Zero-sized bounds are skipped, and the existing data keeps its last size.
        if (rectWidth == 0 || rectHeight == 0) return
        ninePatchData?.apply {
            // Only a change in width or height triggers a re-parse. A pure move, such as from
            // (0,0,100,50) to (10,10,110,60), returns here.
            if (rectWidth == this.rect.width() && rectHeight == this.rect.height()) return

            changeRect(bounds)

            NinePatchHelper.parser(this, object : NinePatchHelper.LoadListener{
                override fun onResult(drawBitmap: Bitmap?) {
                    refreshView(drawBitmap)
                }
            })
        }
    }

    private fun refreshView(drawBitmap: Bitmap?) {
        this.drawBitmap = drawBitmap
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        // Nothing is drawn until the parser has delivered a bitmap.
        val drawBitmap = drawBitmap ?: return
        val rectWidth = bounds.width()
        val rectHeight = bounds.height()
        if (rectWidth == 0 || rectHeight == 0) return

        // Only the bounds' size is used, with the rectangle anchored at 0,0. The null source rect
        // scales the whole bitmap into it.
        drawRect.set(0, 0, rectWidth, rectHeight)
        canvas.drawBitmap(drawBitmap, null, drawRect, paint)
    }
}
