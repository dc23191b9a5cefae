/*
 * Records when the app was first activated, kept across launches, and when the current launch
 * began. InterstitialProvider measures its first-show and first-load delays from appLaunchTime.
 */
package com.jalnoren.plugin.adbase.core

import com.jalnoren.plugin.adbase.utils.AdBaseSpUtils

/**
 * Description：App激活信息管理
 */
object AppActivateManager {

    var appFirstActivateTime: Long = 0
        private set

    var appLaunchTime: Long = 0
        private set

    fun activate() {
        // -1 marks a missing stored value, so the time is written only when none was saved before.
        // Until activate() runs, both fields stay 0.
        appFirstActivateTime = AdBaseSpUtils.getLong("SP_KEY_APP_FIRST_ACTIVATE_TIME", -1)
        if (appFirstActivateTime == -1L) {
            appFirstActivateTime = System.currentTimeMillis()
            AdBaseSpUtils.putLong("SP_KEY_APP_FIRST_ACTIVATE_TIME", appFirstActivateTime)
        }
        appLaunchTime = System.currentTimeMillis()
    }

}
