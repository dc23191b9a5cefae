/*
 * Contract for a loading overlay that can be shown, hidden and queried.
 */
package com.jalnoren.plugin.matrixvideobase.video

interface IVideoLoadingViewInterface {
    fun hideLayout()

    fun showLayout()

    fun isShow(): Boolean
}
