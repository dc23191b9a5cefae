package com.jalnoren.customerservice

import com.jalnoren.config.ConfigConstants
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager

/**
 * 客服逻辑：客服开关、当前是否在客服页面、用户未读数量
 */
object CustomServiceLogic {
    private const val TAG = "CustomServiceLogic"

    private var isInCustomService = false
    private var unreadCount = 0

    /// 初始化
    fun init() {
        LogUtil.i(TAG, "init")
        synUnreadCount()
    }

    /// 是否开启人工客服，由线控开关决定，没有配置时关闭
    fun isCustomServiceOpen(): Boolean {
        return ConfigManager.getInstance().getConfig(ConfigConstants.PC_CUSTOMER_SERVICE_SWITCH, "enable", false)
    }

    /// 设置当前是否在客服页面，进入客服页面即已读
    fun setInCustomService(isIn: Boolean) {
        isInCustomService = isIn
        if (isIn) {
            unreadCount = 0
        }
    }

    /// 按当前状态校正未读数量（数量本身由 setUserUnreadCount 传入）：客服关闭或正在客服页面时没有未读
    fun synUnreadCount() {
        if (!isCustomServiceOpen() || isInCustomService) {
            unreadCount = 0
        }
        LogUtil.i(TAG, "synUnreadCount:$unreadCount")
    }

    fun setUserUnreadCount(unreadCount: Int) {
        this.unreadCount = if (isInCustomService) 0 else unreadCount
    }

    fun getUserUnreadCount(): Int {
        return unreadCount
    }

    fun destroy() {
        isInCustomService = false
        unreadCount = 0
    }
}
