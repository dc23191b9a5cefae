/*
 * Clears coupon dialog bookkeeping when an activity is destroyed, after the interface's default
 * handling has run.
 */
package com.ralbetec.jalnoren.membercenter.core.modules.coupon.manager

import android.app.Activity
import com.ralbetec.jalnoren.baseservice.interfaces.IBBActivityLifecycle

/**
 * Activity 销毁时移除以其类名记录的数据
 */
class CouponActivityLifecycle : IBBActivityLifecycle {
    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        val className = activity.javaClass.name
        // Entries are keyed by the fully qualified class name, so one destroy removes the entry
        // for that whole class. A null or empty map is skipped.
        CouponDialogManager.managersByActivity?.takeIf {
            it.isNotEmpty()
        }?.remove(className)
    }
}
