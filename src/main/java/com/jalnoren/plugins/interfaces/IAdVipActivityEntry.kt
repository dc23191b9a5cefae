package com.jalnoren.plugins.interfaces

import android.app.Activity
import android.view.ViewGroup

/**
 * 描述：VIP 活动入口
 */
interface IAdVipActivityEntry {

    /**
     * VIP 活动入口 加载
     */
    fun loadVipActivityEntry()

    /**
     * VIP 活动入口 是否加载成功
     * @return true = 已加载，false = 未加载或无广告信息
     */
    fun isVipActivityEntryLoaded(): Boolean

    /**
     * VIP 活动入口 展示
     * @param activity
     * @param adGroup 根视图
     */
    fun showVipActivityEntry(activity: Activity?, adGroup: ViewGroup?)

    /**
     * VIP 活动入口 关闭
     * @param activity
     */
    fun closeVipActivityEntry(activity: Activity?)
}
