package com.jalnoren.plugins.interfaces

/**
 *描述：激励视频
 */
interface IAdSDKRewordVideo {

    /**
     * 激励视频 加载
     */
    fun loadRewordVideo()

    /**
     * 判断激励视频是否已加载
     * @return true表示已加载，false表示未加载
     */
    fun isRewordVideoLoaded(): Boolean

    /**
     * 不调用load，判断当前激励视频是否可以用
     */
    fun isRewordVideoLoadedWithoutLoad(): Boolean

    /**
     * 判断激励视频是否可以加载
     * @return true 可以加载，false 不能加载
     */
    fun isRewordVideoCanLoad(): Boolean

    /**
     * 激励视频 播放
     * @param isCheckNetwork            是否检验有网络
     * @param isCheckTraffic            是否检验流量
     */
    fun showRewordVideo(
        isCheckNetwork: Boolean,
        isCheckTraffic: Boolean
    )

    /**
     * 激励视频 停止
     */
    fun stopRewardVideoSound()
}
