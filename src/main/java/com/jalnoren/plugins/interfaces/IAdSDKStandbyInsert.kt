package com.jalnoren.plugins.interfaces

/**
 *描述：未操作状态的插屏广告
 */
interface IAdSDKStandbyInsert {

    /**
     * 未操作状态插屏广告 加载
     *
     */
    fun loadStandbyInsert()

    /**
     * 未操作状态插屏广告 是否加载成功
     * @return true表示已加载，false表示未加载
     */
    fun isStandbyInsertLoaded(): Boolean

    /**
     * 未操作状态插屏广告 播放
     *
     */
    fun showStandbyInsert()


    /**
     * 操作会重置等待时间
     */
    fun resetStandbyTime(): Void?
    /**
     * 父类是启动页，可以展示广告
     * @param isAllow 是否允许展示
     */
    fun isAllowStandbyAd(isAllow: Boolean?)
}
