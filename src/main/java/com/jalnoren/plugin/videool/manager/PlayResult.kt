/*
 * Models a playback state as loading, success, or an error with an optional message.
 */
package com.jalnoren.plugin.videool.manager

open class PlayResult {
    class PlayLoading : PlayResult()
    class PlaySuccess : PlayResult()
    data class PlayError(var error: String?) : PlayResult()
}
