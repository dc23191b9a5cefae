package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.view.ViewGroup

/**
 *描述：vip轮播广告（icon和banner底部banner）
 */

interface IAdVipBannerDown {
    /**
     * VIP_Banner底部广告 加载
     */
    fun loadVipBannerDown()

    /**
     * VIP_Banner底部广告 是否加载成功
     * @return true 已成功，false 失败
     */
    fun isVipBannerDownLoaded(): Boolean

    /**
     * VIP_Banner底部广告 展示
     * @param activity 当前Activity
     * @param adGroup 根视图
     */
    fun showVipBannerDown(
        activity: Activity?,
        adGroup: ViewGroup?
    )

    /**
     * VIP_Banner底部广告 关闭
     * @param activity
     */
    fun closeVipBannerDown(activity: Activity?)
}
