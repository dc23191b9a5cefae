/*
 * Callbacks a splash view makes to report binding, video playback and removal.
 */
package com.jalnoren.plugin.videoview.splashview

import android.app.Activity
import android.view.View

interface SplashViewListener {
    fun onBindSplashView(view: View?)
    fun onPlaySplashVideo()
    fun onRemoveSplashView(activity: Activity?)
}
