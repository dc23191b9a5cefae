package com.ralbetec.jalnoren.pc.base

import android.app.Activity

/**
 * 家长中心基础SDK对外能力，由登记在 SDK_PARENT_CENTER_BASE 下的模块实现
 */
interface IParentCenter {

    /**
     * 是否处于家长中心
     */
    fun isInParentCenter(): Boolean

    /**
     * 是否支持家长中心
     */
    fun isSupport(): Boolean

    /**
     * 显示家长中心
     */
    fun showParentCenter(activity: Activity, info: EnterInfo)
}
