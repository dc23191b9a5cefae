/*
 * Handles a pay failure by hiding the activity's loading state and then passing the failure info
 * to onPayFailed with code 2.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo

internal class PayFailListener(
    private val activity: TabletPayMethodActivity
) : Function1<BBPayFailInfo, Unit> {
    override fun invoke(info: BBPayFailInfo) {
        activity.dismissLoading()
        activity.onPayFailed(2, info)
    }
}
