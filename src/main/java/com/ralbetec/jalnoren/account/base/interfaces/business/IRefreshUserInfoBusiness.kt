/*
 * Declares a query for whether user info should be refreshed and a call to clear that state.
 * DEFAULT always answers false and clears nothing.
 */
package com.ralbetec.jalnoren.account.base.interfaces.business

/**
 * Description:刷新用户信息接口
 */
interface IRefreshUserInfoBusiness {
    /**
     * 是否刷新用户信息
     */
    fun isRefreshUserInfo(): Boolean

    /**
     * 清空刷新状态
     */
    fun cleanRefreshState()

    object DEFAULT : IRefreshUserInfoBusiness {
        override fun isRefreshUserInfo(): Boolean {
            return false
        }

        override fun cleanRefreshState() {
        }
    }
}
