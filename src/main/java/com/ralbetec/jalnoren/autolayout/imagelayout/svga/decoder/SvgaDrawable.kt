/*
 * Wraps a decoded SVGA video entity in a Drawable that draws nothing itself and reports the video
 * size as its intrinsic size. Copies made through its ConstantState share the same entity, so
 * nothing is decoded again.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.svga.decoder

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import com.opensource.svgaplayer.SVGAVideoEntity

import kotlin.ReplaceWith

class SvgaDrawable(
    val videoEntity: SVGAVideoEntity,
    private val state: ConstantState = SvgaState(videoEntity)
) : Drawable() {

    override fun getIntrinsicWidth(): Int = videoEntity.videoSize.width.toInt()

    override fun getIntrinsicHeight(): Int = videoEntity.videoSize.height.toInt()

    /**
     * Glide's DrawableResource.get() calls newDrawable on this state, so each request gets a fresh
     * SvgaDrawable over the same entity.
     */
    override fun getConstantState(): ConstantState {
        return state
    }

    override fun draw(canvas: Canvas) {
        // Noop
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    @Deprecated("Deprecated in Java", ReplaceWith("android.graphics.PixelFormat.TRANSLUCENT", "android"))
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    internal class SvgaState(private val videoEntity: SVGAVideoEntity) : ConstantState() {
        override fun newDrawable(res: Resources?): Drawable {
            return newDrawable()
        }

        override fun newDrawable(): Drawable {
            return SvgaDrawable(videoEntity, this)
        }

        /**
         * Zero means no configuration change makes the shared state stale.
         */
        override fun getChangingConfigurations(): Int {
            return 0
        }
    }
}
