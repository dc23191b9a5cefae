package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.content.Context
import android.view.View
import com.jalnoren.bean.ADMediaBean

/**
 * 描述：关机闹钟SDK
 */
interface IAdSDKShutdown {
    /**
     * 加载关机闹钟
     */
    fun loadShutdown()

    /**
     * 关机闹钟 是否加载成功
     * @return true 已成功，false 失败
     */
    fun isShutdownLoaded(): Boolean

    /**
     * 初始化广告
     * @param closeViewList
     * @param clickViewList
     */
    fun getShutdownView(
        closeViewList: List<View>,
        clickViewList: List<View>
    ): View

    /**
     * APP停留时间页面
     */
    fun getThirdShutdownView(onClick: (String) -> Unit, adText: String): View

    /**
     * 获取当前的广告内容，如：名字、MediaBean、UUID
     */
    fun getShutdownAdInfo(): ADMediaBean

    /**
     * 生命周期onPause
     */
    fun shutdownOnPause(activity: Activity?)

    /**
     * 生命周期onResume
     */
    fun shutdownOnResume(activity: Activity?)

    /**
     * 关闭
     */
    fun closeShutdown(activity: Context?, isCloseByHand: Boolean)
}
