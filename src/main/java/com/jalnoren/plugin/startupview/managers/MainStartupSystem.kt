/*
 * Controller for the cold start, with type 1. When its activity is destroyed, it sets
 * isCompleteMainStart. That lets HotLoadingLogic.onForeground proceed and makes these pause and
 * resume overrides skip the base handling from then on.
 */
package com.jalnoren.plugin.startupview.managers

import com.jalnoren.utils.BBLogUtil

/**
 * Desc: 主启动管理
 */
class MainStartupSystem(
    // 冷启动dismiss监听
    closeListen: () -> Unit
) : StartupController(closeListen) {

    private val closeListener = closeListen

    init {
        BBLogUtil.startupFlow("MainStartupSystem#init")
    }

    override var startupType: Int = 1

    override fun onActivityPause() {
        // After the main start completes, pause and resume never reach StartupController.
        if (HotLoadingLogic.isCompleteMainStart) {
            return
        }
        super.onActivityPause()
    }
    override fun onActivityResume() {
        if (HotLoadingLogic.isCompleteMainStart) {
            return
        }
        super.onActivityResume()
    }
    override fun onActivityDestroy() {
        super.onActivityDestroy()
        HotLoadingLogic.isCompleteMainStart = true
    }
}
