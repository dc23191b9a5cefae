/*
 * Singleton entry point for the video-patch ad, tagged "VideoPatch_TAG" (placement 27 in
 * getADPositionLogTag). It owns a VideoPatchProvider created in initProvider and forwards close,
 * first-play recording and view creation to it. isLoaded adds the provider's time gate to the base
 * check, and getView returns null whenever isCanLoad is false.
 */
package com.jalnoren.plugin.adbase.videopatch

import android.content.Context
import android.view.View
import com.jalnoren.plugin.adbase.base.BaseHelper
import com.jalnoren.plugins.interfaces.IAdVideoPatchListener
import com.ralbetec.jalnoren.ad.strategy.api.BVideoPatch

object VideoPatchHelper : BaseHelper<BVideoPatch, VideoPatchProvider>() {
    override fun getTag(): String {
        return "VideoPatch_TAG"
    }

    override fun initProvider() {
        provider = VideoPatchProvider()
    }

    /**
     * Always reports true.
     */
    override fun isNeedReload(): Boolean {
        return true
    }

    override fun isLoaded(): Boolean {
        if (!super.isLoaded()) return false
        return provider.isCanShow()
    }

    /**
     * 关闭
     */
    fun close(context: Context) {
        provider.close(context)
    }

    /**
     * 记录第一次播放MV的时间
     */
    fun recordFirstPlayMvTime() {
        provider.recordFirstPlayMvTime()
    }

    /**
     * 获取View
     */
    fun getView(iAdVideoPatchListener: IAdVideoPatchListener? = null): View? {
        if (!isCanLoad()) {
            return null
        }
        return provider.getView(iAdVideoPatchListener)
    }
}
