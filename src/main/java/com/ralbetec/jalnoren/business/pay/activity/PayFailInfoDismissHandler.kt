/*
 * Failure callback that hides the loading indicator and then shows the failure info through
 * showPayFail, always with first argument 2.
 */
package com.ralbetec.jalnoren.business.pay.activity

import com.ralbetec.jalnoren.business.pay.base.bean.BBPayFailInfo

class PayFailInfoDismissHandler(private val activity: PayMethodActivity) : (BBPayFailInfo) -> Unit {
    override fun invoke( it:BBPayFailInfo){
        activity.dismissLoading()
      activity.showPayFail(2, it)
    }
}
