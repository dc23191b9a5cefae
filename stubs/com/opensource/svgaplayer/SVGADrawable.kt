// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls: draws
// one frame of a movie (sprite bitmaps with their alpha, layout and transform; vector shapes,
// clip paths and mattes are not drawn).
package com.opensource.svgaplayer

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class SVGADrawable(
    internal val videoItem: SVGAVideoEntity,
    @Suppress("unused") private val dynamicItem: SVGADynamicEntity
) : Drawable() {

    internal var currentFrame = 0
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    /** When set, nothing is drawn (a stopped view that clears its content). */
    internal var cleared = false
        set(value) {
            if (field != value) {
                field = value
                invalidateSelf()
            }
        }

    private val paint = Paint()
    private val matrix = Matrix()
    private val values = FloatArray(9)
    private val dst = RectF()
    private var alpha = 255
    private var colorFilter: ColorFilter? = null

    override fun getIntrinsicWidth(): Int = videoItem.videoSize.width.toInt()

    override fun getIntrinsicHeight(): Int = videoItem.videoSize.height.toInt()

    override fun draw(canvas: Canvas) {
        if (cleared || videoItem.viewBoxWidth <= 0f || videoItem.viewBoxHeight <= 0f) return
        val b = bounds
        canvas.save()
        canvas.translate(b.left.toFloat(), b.top.toFloat())
        canvas.scale(b.width() / videoItem.viewBoxWidth, b.height() / videoItem.viewBoxHeight)
        paint.isAntiAlias = videoItem.antiAlias
        paint.isFilterBitmap = videoItem.antiAlias
        paint.colorFilter = colorFilter
        for (sprite in videoItem.sprites) {
            val frame = sprite.frames.getOrNull(currentFrame) ?: continue
            if (frame.alpha <= 0f) continue
            val bitmap = videoItem.bitmaps[sprite.imageKey ?: continue] ?: continue
            val layout = frame.layout ?: continue
            canvas.save()
            frame.transform?.let {
                values[0] = it.a; values[1] = it.c; values[2] = it.tx
                values[3] = it.b; values[4] = it.d; values[5] = it.ty
                values[6] = 0f; values[7] = 0f; values[8] = 1f
                matrix.setValues(values)
                canvas.concat(matrix)
            }
            dst.set(layout.x, layout.y, layout.x + layout.width, layout.y + layout.height)
            paint.alpha = (frame.alpha.coerceAtMost(1f) * alpha).toInt()
            canvas.drawBitmap(bitmap, null, dst, paint)
            canvas.restore()
        }
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        this.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        this.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
