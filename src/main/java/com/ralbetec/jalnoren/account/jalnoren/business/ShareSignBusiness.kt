/*
 * Gates shared-login lookups behind an enable flag that starts false. fetchShareAppInfo asks
 * DSUtil to fetch only when the flag is enabled, nobody is logged in, and no shared sign app is
 * known yet. isHasShareSignApp returns false whenever the flag is disabled.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.information_sharing.DSUtil
import com.ralbetec.jalnoren.account.jalnoren.data.AccountUserData
import com.ralbetec.jalnoren.account.base.interfaces.business.IShareSignBusiness
import com.ralbetec.jalnoren.base.proxy.LogUtil

object ShareSignBusiness : IShareSignBusiness {
    /**
     * 是否启用
     */
    var mEnable = false

    override fun setEnable(isEnable: Boolean) {
        mEnable = isEnable
    }

    override fun fetchShareAppInfo() {
        if (!mEnable) {
            return
        }
        if (AccountUserData.isLogin) {
            return
        }
        // Once DSUtil reports an app, later calls return here without fetching again.
        if (isHasShareSignApp()) {
            return
        }
        LogUtil.e("共享登录","fetchShareAppInfo")
        DSUtil.getDefault().fetchShareAppInfo()

    }

    override fun isHasShareSignApp(): Boolean {
        if (!mEnable) {
            return false
        }
        return DSUtil.getDefault().isHasShareSignApp()
    }
}
