/*
 * Shows a view through one callback, then hides it through another after a two-second delay posted
 * on a Handler. cancelAutoHide drops a pending hide so the view stays shown.
 */
package com.jalnoren.plugin.videool.manager

import android.os.Handler

class AutoHideTimer(
    var showView: () -> Unit,
    var hideView: () -> Unit
) {
    // Shows the view and schedules hiding it after delayMillis.
    fun show() {
        showView()
        // Clearing first keeps at most one hide pending, so each show restarts the full countdown.
        removeHideCallbacks()
        handler.postDelayed(hideRunnable, delayMillis)
    }

    fun cancelAutoHide() {
        handler.removeCallbacks(hideRunnable)
    }

    fun removeHideCallbacks() {
        handler.removeCallbacks(hideRunnable)
    }

    private val delayMillis: Long = 2000
    private val handler = Handler()
    private val hideRunnable = Runnable { hideView() }

}
