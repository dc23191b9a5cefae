/*
 * Contract for an error overlay: show, hide, query visibility, set retry callback.
 */
package com.jalnoren.plugin.matrixvideobase.video

interface IVideoErrorViewInterface {
    fun hideLayout()

    fun showLayout()

    fun setRetryFunction(retryFun: (() -> Unit)?)

    fun isShow(): Boolean

}
