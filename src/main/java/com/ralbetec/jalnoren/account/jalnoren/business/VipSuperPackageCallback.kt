/*
 * Adapts the package-and-pay-channel callback to two optional lambdas. Each override runs the base
 * handling first, then passes on the bean on success or only the error message on failure. A null
 * lambda silently drops that outcome.
 */
package com.ralbetec.jalnoren.account.jalnoren.business

import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean
import com.ralbetec.jalnoren.account.jalnoren.repository.callback.PackageAndPayChannelCallback
import com.ralbetec.jalnoren.network.bean.ErrorEntity

class VipSuperPackageCallback(
    private val funSuccess: ((VipPackageAndPayChannelListBean) -> Unit)?,
    private val funFail: ((String) -> Unit)?
) : PackageAndPayChannelCallback() {

    override fun getVipPackageAndPayChannel(bean: VipPackageAndPayChannelListBean) {
        super.getVipPackageAndPayChannel(bean)
        funSuccess?.invoke(bean)
    }

    override fun fullErrorInfo(error: ErrorEntity) {
        super.fullErrorInfo(error)
        funFail?.invoke(error.errMsg)
    }
}
