/*
 * Implements the member-center customer-service interface by delegating lifecycle, unread-count
 * sync, unread-count storage and the open check to CustomServiceLogic. The page itself is opened
 * through CustomServiceWebViewActivity.
 */
package com.jalnoren.plugin.membercenter.impl

import android.app.Activity
import com.jalnoren.customerservice.CustomServiceLogic
import com.jalnoren.customerservice.CustomServiceWebViewActivity
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterCustomServiceInterface

class MemberCenterCustomServiceImpl : IMemberCenterCustomServiceInterface {
    override fun init() {
        CustomServiceLogic.init()
    }

    override fun destroy() {
        CustomServiceLogic.destroy()
    }

    override fun synUnreadCount() {
        CustomServiceLogic.synUnreadCount()
    }

    override fun setUserUnreadCount(userUnreadCount: Int) {
        CustomServiceLogic.setUserUnreadCount(userUnreadCount)
    }

    override fun getUserUnreadCount(): Int {
        return CustomServiceLogic.getUserUnreadCount()
    }

    override fun showCustomServicePage(activity: Activity?) {
        // With a null activity nothing is started and no error is raised. Otherwise the non-null
        // activity is passed to toActivity.
        activity?.let {
            CustomServiceWebViewActivity.toActivity(it)
        }
    }

    override fun isCustomServiceOpen(): Boolean {
        return CustomServiceLogic.isCustomServiceOpen()
    }
}
