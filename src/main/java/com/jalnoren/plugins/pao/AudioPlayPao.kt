/*
 * Opens the audio playback page for an album by passing the album id to the plugin registered as
 * "AudioPlay". Each entry point first offers its call to the Robust PatchProxy. Only when no patch
 * handles the call does the code look up the plugin and forward to it.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IAudioPlay
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 描述：音频播放页面
 */
class AudioPlayPao : BasePao() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun getPlugin(): IAudioPlay? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                        "getPlugin()", arrayOf<Class<*>>(),
                        IAudioPlay::class.java)
            if (result.isSupported) {
                return result.result as IAudioPlay?
            }
            return BasePao.getPlugin("AudioPlay") as IAudioPlay?
        }

        /**
         * 打开音频播放页面
         */
        fun openAudioPlayPage(albumId: Int) {
            if(PatchProxy.proxy(arrayOf<Any?>(albumId), this, changeQuickRedirect, false,
                        "openAudioPlayPage(int)", arrayOf<Class<*>>(Int::class.java),
                        Void.TYPE).isSupported) {
                return
            }
            // If the plugin is missing, this call does nothing.
            getPlugin()?.openAudioPlayPage(albumId)
        }

    }

}
