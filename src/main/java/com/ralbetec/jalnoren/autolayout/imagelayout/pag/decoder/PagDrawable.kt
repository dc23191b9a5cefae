/*
 * Wraps a loaded PAGFile as an Android Drawable so Glide can hand it to views. The intrinsic size
 * comes from the composition's own width and height, falling back to its bounds when those are not
 * positive. The nested PagState lets the framework clone the drawable: each clone gets a fresh
 * copy of the original file but shares the same state object.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import org.libpag.PAGFile

class PagDrawable(
    val pagFile: PAGFile,
    private val state: ConstantState = PagState(pagFile)
) : Drawable() {


    /**
     * For example, if width() returns 0 and the bounds are 320.7 wide, the result is 320, because
     * toInt() truncates.
     */
    override fun getIntrinsicWidth(): Int {
        val w = pagFile.width()        // 返回合成的宽
        return if (w > 0) w else pagFile.bounds.width().toInt()  // RectF.width() 返回 float
    }

    override fun getIntrinsicHeight(): Int {
        val h = pagFile.height()       // 返回合成的高
        return if (h > 0) h else pagFile.bounds.height().toInt()
    }


    override fun getConstantState(): ConstantState? {
        return state
    }

    override fun draw(canvas: Canvas) {
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("android.graphics.PixelFormat.TRANSLUCENT", "android")
    )
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    class PagState(private val pagFile: PAGFile) : ConstantState() {
        override fun newDrawable(res: Resources?): Drawable {
            return newDrawable()
        }

        override fun newDrawable(): Drawable {
            return PagDrawable(pagFile.copyOriginal(), this)
        }

        override fun getChangingConfigurations(): Int {
            return 0
        }

    }
}
