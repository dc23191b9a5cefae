package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.content.Context
import android.view.View

/**
 * 描述：MV 视频贴片广告SDK
 */
interface IAdSDKVideoPatch {

    /**
     * 视频贴片广告 加载
     */
    fun loadVideoPatch()

    /**
     * 视频贴片广告 是否加载成功
     * @return true 已成功，false 失败
     */
    fun isVideoPatchLoaded(): Boolean

    /**
     * 视频贴片广告 获取 View
     * @param iAdVideoPatchListener 回调
     */
    fun getVideoPatchView(iAdVideoPatchListener: IAdVideoPatchListener? = null): View

    /**
     * 页面关闭
     */
    fun closeVideoPatch(context: Context?)

    /**
     * 视频贴片广告 生命周期onPause
     */
    fun videoPatchOnPause(activity: Activity?)

    /**
     * 视频贴片广告 生命周期onResume
     */
    fun videoPatchOnResume(activity: Activity?)

    /**
     * 视频贴片广告 生命周期onDestroy
     */
    fun videoPatchOnDestroy(activity: Activity?)

    /**
     * 当前视频播放开始
     */
    fun recordFirstPlayMvTime()
}
