/*
 * Holds one process-wide refresh flag. It starts false, is set from outside through isRefresh, is
 * read back by isRefreshUserInfo, and is reset by cleanRefreshState.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.jalnoren.account.base.interfaces.business.IRefreshUserInfoBusiness

object RefreshUserInfoBusiness : IRefreshUserInfoBusiness {
    /**
     * 是否执行刷新操作
     */
    var isRefresh = false
    override fun cleanRefreshState() {
        isRefresh = false
    }

    override fun isRefreshUserInfo(): Boolean = isRefresh
}
