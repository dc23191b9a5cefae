package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.view.ViewGroup

/**
 * 描述：VIP 轮播卡片 Vip_Banner 广告
 */
interface IAdVipBanner {
    /**
     * VIP 轮播卡片 加载
     */
    fun loadVipBanner()

    /**
     * VIP 轮播卡片 是否加载成功
     * @return true 已成功，false 失败
     */
    fun isVipBannerLoad(): Boolean

    /**
     * VIP 轮播卡片 展示
     * @param activity 当前Activity
     * @param listener 回调
     */
    fun showVipBanner(
        activity: Activity?,
        width: Int,
        height: Int,
        listener: IAdVipBannerLoadListener?
    )

    /**
     * VIP 轮播卡片 关闭
     * @param activity
     */
    fun closeVipBanner(activity: Activity?)

    /**
     * VIP 轮播广告界面点击事件处理
     * @param adGroup 父容器
     */
    fun onVipBannerActivate(adGroup: ViewGroup)
}
