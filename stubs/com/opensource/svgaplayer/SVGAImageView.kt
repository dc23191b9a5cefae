// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls: an
// ImageView that shows an SVGADrawable and steps its frames at the movie's frame rate.
package com.opensource.svgaplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs, defStyleAttr) {

    /** Times to play the movie; 0 or less plays it without end. */
    var loops = 0

    /** Whether the picture is blanked when playback stops or finishes. */
    var clearsAfterStop = true

    /** Whether the picture is blanked when the view leaves its window. */
    var clearsAfterDetached = true

    var isAnimating = false
        private set

    private var callback: SVGACallback? = null
    private var loopsDone = 0
    // Changes whenever playback is started or stopped, so a tick can tell it was superseded.
    private var generation = 0
    private val ticker = Runnable { nextFrame() }

    fun setCallback(callback: SVGACallback?) {
        this.callback = callback
    }

    fun setVideoItem(videoItem: SVGAVideoEntity?) {
        stopTicking()
        setImageDrawable(videoItem?.let { SVGADrawable(it, SVGADynamicEntity()) })
    }

    /** Plays from the first frame. */
    fun startAnimation() {
        play(0)
    }

    fun pauseAnimation() {
        stopTicking()
        callback?.onPause()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        stopTicking()
        if (clear) svgaDrawable()?.cleared = true
    }

    /** Shows [frame]; with [andPlay] playback goes on from there. */
    fun stepToFrame(frame: Int, andPlay: Boolean) {
        val drawable = svgaDrawable() ?: return
        if (andPlay) {
            play(frame)
        } else {
            stopTicking()
            drawable.cleared = false
            drawable.currentFrame = frame.coerceIn(0, maxOf(drawable.videoItem.frames - 1, 0))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
    }

    private fun svgaDrawable(): SVGADrawable? = drawable as? SVGADrawable

    private fun play(frame: Int) {
        val drawable = svgaDrawable() ?: return
        val frames = drawable.videoItem.frames
        if (frames <= 0) return
        stopTicking()
        loopsDone = 0
        isAnimating = true
        drawable.cleared = false
        show(drawable, frame.coerceIn(0, frames - 1))
    }

    /** Shows a frame, schedules the next and reports the step. */
    private fun show(drawable: SVGADrawable, frame: Int) {
        drawable.currentFrame = frame
        removeCallbacks(ticker)
        postDelayed(ticker, frameDelay(drawable))
        // The callback may restart or stop playback; both replace the tick posted above.
        callback?.onStep(frame, (frame + 1).toDouble() / drawable.videoItem.frames)
    }

    private fun nextFrame() {
        val drawable = svgaDrawable()
        if (drawable == null) {
            stopTicking()
            return
        }
        val next = drawable.currentFrame + 1
        if (next < drawable.videoItem.frames) {
            show(drawable, next)
            return
        }
        loopsDone++
        if (loops in 1..loopsDone) {
            stopTicking()
            if (clearsAfterStop) drawable.cleared = true
            callback?.onFinished()
        } else {
            val current = generation
            callback?.onRepeat()
            if (current == generation) show(drawable, 0)
        }
    }

    private fun frameDelay(drawable: SVGADrawable): Long = maxOf(1L, 1000L / drawable.videoItem.fps)

    private fun stopTicking() {
        generation++
        removeCallbacks(ticker)
        isAnimating = false
    }
}
