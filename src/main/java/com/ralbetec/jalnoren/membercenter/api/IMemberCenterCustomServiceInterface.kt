/*
 * Declares the customer service API: storing and syncing the unread count, init and destroy, an
 * open check, and opening the service page from an Activity.
 */
package com.ralbetec.jalnoren.membercenter.api

import android.app.Activity

/**
 * 客服对外接口类
 */
interface IMemberCenterCustomServiceInterface {
    /**
     * 用户未读数
     */
    fun setUserUnreadCount(userUnreadCount: Int)

    fun getUserUnreadCount(): Int

    /**
     * 同步未读数
     */
    fun synUnreadCount()

    /**
     * 客服初始化
     */
    fun init()

    /**
     * 客服是否开启
     */
    fun isCustomServiceOpen(): Boolean

    /**
     * 打开客服界面
     */
    fun showCustomServicePage(activity: Activity?)
    fun destroy()
}
