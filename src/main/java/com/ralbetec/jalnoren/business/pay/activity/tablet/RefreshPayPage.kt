/*
 * Hides the loading indicator, then has the activity refresh the pay page.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

class RefreshPayPage(private val activity: TabletPayMethodActivity) : Function0<Unit> {
    override fun invoke() {
        activity.hideLoading()
        activity.refreshPage()
    }
}
