package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

/**
 * onRepeat fires at the end of each loop and onComplete once at the end of the whole play.
 */
interface IImageLayoutAnimCallback {
    /**
     * when play request call onStart.
     */
    fun onStart()

    /**
     * when one loop end call onRepeat.
     */
    fun onRepeat()

    /**
     *when end of the animation play call onComplete
     */
    fun onComplete()

    /**
     *when the animation is paused call onPause
     */
    fun onPause()

    /**
     *when the animation is cancelled call onCancel
     */
    fun onCancel()

    /**
     *while the animation plays call onProgress with the current step and percent
     */
    fun onProgress(step: Int, percent: Double)
}
