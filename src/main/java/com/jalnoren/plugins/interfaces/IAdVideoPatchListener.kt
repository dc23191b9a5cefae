package com.jalnoren.plugins.interfaces

/**
 * 描述：贴片广告回调
 */
interface IAdVideoPatchListener {

    /**
     * 显示广告时
     */
    fun show()

    /**
     * 关闭广告时
     */
    fun close()
}
