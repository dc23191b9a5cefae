/*
 * Persists debug-system settings through the get/put helpers inherited from BaseSpUtil, under the
 * store name that getSpName supplies. Each setting pairs a key constant with accessors: switches
 * and debug visibility as booleans, the floating position as two floats, window configurations as
 * Gson JSON under a "window_" prefix, and per-group quick-action flags under a "QUICK_ACTION"
 * prefix.
 */
package com.ralbetec.jalnoren.ds.utils

import com.google.gson.Gson
import com.ralbetec.jalnoren.base.sp.BaseSpUtil
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.ui.window.DsWindowConfig

object DsSpUtil : BaseSpUtil() {
    private const val SPNAME = "debugSystemConfig"

    override fun getSpName(): String {
        return SPNAME
    }

    fun saveSwitch(key: String, value: Boolean) {
        putBoolean(key, value)
    }

    fun getSwitch(key: String, defaultValue: Boolean): Boolean {
        return getBoolean(key, defaultValue)
    }

    const val DEBUG_VISIBILITY_KEY = "DEBUG_VISIBILITY"

    @JvmStatic
    fun isDebugVisibility(): Boolean {
        // Defaults to visible when the key has never been saved.
        return getSwitch(DEBUG_VISIBILITY_KEY, true)
    }

    fun setDebugVisibility(value: Boolean) {
        saveSwitch(DEBUG_VISIBILITY_KEY, value)
    }

    const val START_APP_COUNT = "START_APP_COUNT"

    const val WINDOW_KEY = "window_"

    fun getWindowConfig(key: String): DsWindowConfig {
        val windowStr = getString(WINDOW_KEY + key, "")
        try {
            // An empty or unparsable string yields a default DsWindowConfig instead of null or an
            // exception, so a key that was never saved reads as empty.
            return Gson().fromJson(windowStr, DsWindowConfig::class.java) ?: DsWindowConfig()
        } catch (e: Exception) {
            return DsWindowConfig()
        }
    }

    fun saveWindowConfig(key: String, dsWindowConfig: DsWindowConfig) {
        putString(WINDOW_KEY + key, Gson().toJson(dsWindowConfig))
    }

    const val FLOATING_X_KEY = "FloatingX"

    var floatingX: Float
        get() = getFloat(FLOATING_X_KEY, 0f)
        set(value) {
            putFloat(FLOATING_X_KEY, value)
        }

    const val FLOATING_Y_KEY = "FloatingY"

    var floatingY: Float
        get() = getFloat(FLOATING_Y_KEY, 0f)
        set(value) {
            putFloat(FLOATING_Y_KEY, value)
        }

    const val QUICK_ACTION = "QUICK_ACTION"

    fun getQuickAction(group: PageWidgetGroup): Boolean {
        // The group's own isOuickAction value is the default until setQuickAction saves one under
        // its name.
        return getBoolean(QUICK_ACTION + group.name, group.isOuickAction)
    }

    fun setQuickAction(name: String, isOuickAction: Boolean) {
        putBoolean(QUICK_ACTION + name, isOuickAction)
    }
}
