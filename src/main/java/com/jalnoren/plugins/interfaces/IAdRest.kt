package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.view.ViewGroup

/**
 * 描述：APP在线游戏多，定时跳转休息模块
 */
interface IAdRest {
    /**
     * APP在线游戏多 跳转休息模块 加载
     */
    fun loadAdRest()

    /**
     * APP在线游戏多 跳转休息模块 是否加载成功
     * @return true 已成功，false 失败
     */
    fun isAdRestLoaded(): Boolean

    /**
     * APP在线游戏多 跳转休息模块 展示
     * @param activity 当前Activity
     * @param rootView 父容器
     * @param position 展示到第几个位置
     */
    fun showAdRest(activity: Activity?, rootView: ViewGroup, position: Int)

    /**
     * APP在线游戏多 跳转休息模块 关闭元素（释放资源）
     * @param activity 当前Activity
     * @param isManual 是否为手动关闭
     */
    fun closeAdRest(activity: Activity?, isManual: Boolean)

    /**
     * APP在线游戏多 跳转休息模块 点击处理
     * @param adGroup 父容器
     */
    fun onRestBannerActivate(adGroup: ViewGroup)

    /**
     * APP在线游戏多 展示轮播 生命周期onPause
     * @param activity
     */
    fun restOnPause(activity: Activity)

    /**
     * APP在线游戏多 展示轮播 生命周期onResume
     * @param activity
     */
    fun restOnResume(activity: Activity)

    /**
     * 展示跳转休息模块
     * @param activity
     * @param listener
     */
    fun showAdRest(
        activity: Activity?,
        listener: IAdCarouselLoadListener?
    )
}
