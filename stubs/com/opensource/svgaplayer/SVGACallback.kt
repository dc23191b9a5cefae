// Stand-in for the SVGA player (com.opensource.svgaplayer), written from this app's calls.
package com.opensource.svgaplayer

/**
 * Playback events of [SVGAImageView].
 */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()

    /** @param percentage of the movie shown so far, (frame + 1) / frames */
    fun onStep(frame: Int, percentage: Double)
}
