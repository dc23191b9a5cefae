/*
 * Logs the received VIP package and pay-channel list as JSON. All other events fall back to the
 * logging base class, and subclasses override getVipPackageAndPayChannel to use the data.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.callback

import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean
import com.ralbetec.android.account.ordercenter.mvp.interfaces.callback.IPackageAndPayChannelCallback
import com.ralbetec.jalnoren.account.jalnoren.manager.LogManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil

open class PackageAndPayChannelCallback : CommonCallback(), IPackageAndPayChannelCallback {
    override fun getVipPackageAndPayChannel(bean: VipPackageAndPayChannelListBean) {
        LogManager.logCallback("getVipPackageAndPayChannel ${JsonUtil.toJson(bean)}")
    }
}
