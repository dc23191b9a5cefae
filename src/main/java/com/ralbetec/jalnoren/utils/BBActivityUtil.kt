/*
 * Two stateless checks on an Activity, each with a fixed answer for a null activity: isDestroy
 * treats it as destroyed, and isOrientationLandscape treats it as landscape.
 */
package com.ralbetec.jalnoren.utils

import android.app.Activity
import android.content.res.Configuration
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * @desc : BBActivity工具类
 */
object BBActivityUtil {
    /**
     * When set, each method first hands its call to PatchProxy.proxy and returns its result if
     * isSupported.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 判断Activity是否销毁
     *
     * @param activity Activity实例
     * @return 是否已销毁
     */
    fun isDestroy(activity: Activity?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false,
            "isDestroy(Activity)", arrayOf<Class<*>>(Activity::class.java), Boolean::class.java)
        // An activity counts as gone once it is finishing, which can be before onDestroy has run,
        // as well as after it is destroyed; null also counts as destroyed.
        return if (result.isSupported) {
            result.result as Boolean
        } else activity == null || activity.isFinishing || activity.isDestroyed
    }

    /**
     * 判断Activity是横屏还是竖屏
     *
     * @param activity Activity实例
     * @return 是否横屏
     */
    fun isOrientationLandscape(activity: Activity?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false,
            "isOrientationLandscape(Activity)", arrayOf<Class<*>>(Activity::class.java), Boolean::class.java)
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // Null reports landscape; otherwise only ORIENTATION_LANDSCAPE in the current resource
            // configuration gives true, so an undefined orientation gives false.
            if (activity == null) {
                true
            } else activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }
}
