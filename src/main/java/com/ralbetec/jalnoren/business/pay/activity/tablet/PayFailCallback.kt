/*
 * On payment failure, hides the loading indicator first, then passes the failure info to the
 * activity's onPayFailed with code 2.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo

class PayFailCallback(private val activity: TabletPayMethodActivity) : Function1<BBPayFailInfo, Unit> {
    override fun invoke(it: BBPayFailInfo) {
        activity.hideLoading()
        activity.onPayFailed(2, it)
    }
}
