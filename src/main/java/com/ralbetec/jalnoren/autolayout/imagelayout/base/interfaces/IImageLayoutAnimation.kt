/*
 * Playback state and controls of an image provider; stopAnim clears by default.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

interface IImageLayoutAnimation {
    var isAutoPlay: Boolean
    var animCallback: IImageLayoutAnimCallback?
    var repeatCount: Int
    var isPaused: Boolean
    fun playAnim()
    fun pauseAnim()
    fun stopAnim(clear: Boolean = true)
    fun animating(): Boolean
}
