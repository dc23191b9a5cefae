/*
 * Works as a no-argument callback that waits 500 ms through HandlerUtil and then hides the tablet
 * pay activity's loading state and refreshes its page.
 */
package com.ralbetec.jalnoren.business.pay.activity.tablet

import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

internal class DelayedRefreshAction(
    private val activity: TabletPayMethodActivity
) : Function0<Unit> {
    override fun invoke() {
        scheduleRefresh()
    }

    private fun scheduleRefresh() {
        HandlerUtil.postTaskDelay(
            { refreshPayState(activity) },
            500L
        )
    }

    companion object {
        private fun refreshPayState(activity: TabletPayMethodActivity) {
            activity.dismissLoading()
            activity.refreshPage()
        }
    }
}
