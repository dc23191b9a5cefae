/*
 * Landscape startup screen that puts itself back into sensor landscape whenever the configuration
 * turns portrait.
 */
package com.jalnoren.plugin.startupview.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration

class LandscapeStartupActivity : BaseStartupActivity() {
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // 横版跳转竖版处理
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ) {
            // Clearing first makes the following landscape request a real change.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
