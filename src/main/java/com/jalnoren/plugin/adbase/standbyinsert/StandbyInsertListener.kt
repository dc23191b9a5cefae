/*
 * Callbacks to the ad host; the provider calls onFinish on failure or close.
 */
package com.jalnoren.plugin.adbase.standbyinsert

interface StandbyInsertListener {
    fun onPause()
    fun onResume()
    fun onFinish()
}
