/*
 * Controller for the hot start, with type 2. Removing its view sets isForbidStartUp, so pending
 * scheduled shows are skipped until onActivityDestroy clears the flag.
 */
package com.jalnoren.plugin.startupview.managers

/**
 * Desc: 热启动
 */
class HotStartupSystem(
    // 热启动dismiss监听
    closeListen: () -> Unit
) : StartupController(closeListen) {
    private val closeListener = closeListen

    override var startupType: Int = 2

    override fun removeView() {
        super.removeView()
        HotLoadingLogic.isForbidStartUp = true
    }

    override fun onActivityDestroy() {
        super.onActivityDestroy()
        HotLoadingLogic.isForbidStartUp = false
    }
}
