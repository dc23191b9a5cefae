package com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces

interface IImageLayoutAnimation {
    fun setAutoPlay(autoPlay: Boolean)
    fun isAutoPlay(): Boolean
    fun setAnimCallback(callback: IImageLayoutAnimCallback?)
    fun getAnimCallback(): IImageLayoutAnimCallback?
    fun setRepeatCount(repeatCount: Int)
    fun getRepeatCount(): Int
    fun setPaused(paused: Boolean)
    fun isPaused(): Boolean
    fun playAnim()
    fun pauseAnim()
    /**
     * Callers that leave out clear get true; an override cannot declare its own default.
     */
    fun stopAnim(clear: Boolean = true)
    fun animating(): Boolean
}
