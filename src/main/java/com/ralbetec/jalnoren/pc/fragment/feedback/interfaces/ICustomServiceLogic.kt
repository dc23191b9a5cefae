/*
 * Declares the contract for a custom-service controller: setup and teardown, whether its page is
 * showing, and syncing and storing the user's unread count.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.interfaces

interface ICustomServiceLogic {

    /// 初始化
    fun init()

    /// 设置当前是否在客服页面
    fun setIsInCustomService(isIn: Boolean)

    /// 同步全部会话未读数量
    fun synUnreadCount()

    fun setUserUnreadCount(unreadCount: Int)

    fun getUserUnreadCount(): Int

    fun destroy()

    /// 是否开启人工客服
    fun isCustomServiceOpen():Boolean

}
