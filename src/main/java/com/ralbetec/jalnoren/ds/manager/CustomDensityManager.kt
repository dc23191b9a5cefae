/*
 * Rescales an activity's DisplayMetrics so that a 640-pixel-wide design fills the screen width,
 * and puts the original values back on request. setCustomDensity must run first. Its first call
 * records the application's density, scaled density and dpi into the sNoncompat fields, and
 * registers a callback that refreshes the scaled density when the font scale changes.
 * restoreCustomDensity copies those saved values back. Separately, the physical screen size is
 * measured once and cached for getPhoneHeight and getPhoneWidth.
 */
package com.ralbetec.jalnoren.ds.manager

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object CustomDensityManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Zero means the original metrics have not been captured yet; setCustomDensity tests this to
     * run its one-time setup.
     */
    private var sNoncompatDensity: Float = 0.toFloat()
    var sNoncompatScaledDensity: Float = 0.toFloat()
    private var sNoncompatDensityDpi: Int = 0

    /**
     * -1 marks the size as not yet measured; countPhoneHighWidth fills both fields.
     */
    private var phoneHeight = -1
    private var phoneWidth = -1

    fun setCustomDensity(activity: Activity, application: Application) {
        if (PatchProxy.proxy(arrayOf(activity, application), this, changeQuickRedirect, false, "setCustomDensity(Activity,Application)", arrayOf<Class<*>>(Activity::class.java, Application::class.java), Void.TYPE).isSupported) {
            return
        }
        val appDisplayMetrics = application.resources.displayMetrics
        if (sNoncompatDensity == 0f) {
            sNoncompatDensity = appDisplayMetrics.density
            sNoncompatScaledDensity = appDisplayMetrics.scaledDensity
            sNoncompatDensityDpi = appDisplayMetrics.densityDpi
            // Registered only once, so later calls don't stack callbacks. It keeps
            // sNoncompatScaledDensity in step with system font size changes, so the next
            // setCustomDensity uses the new ratio.
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override fun onConfigurationChanged(newConfig: Configuration) {
                    if (PatchProxy.proxy(arrayOf(newConfig), this, changeQuickRedirect, false, "onConfigurationChanged(Configuration)", arrayOf<Class<*>>(Configuration::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    if (newConfig.fontScale > 0) {
                        sNoncompatScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }

                override fun onLowMemory() {

                }
            })
        }
        // 按 640 的设计宽度计算密度
        val targetDensity = appDisplayMetrics.widthPixels / 640f
        // Keeps the user's font scale by applying the original scaled-to-plain density ratio to
        // the new density. Example: widthPixels 1080 gives 1080 / 640 = 1.6875. With original
        // density 3.0 and scaled density 3.45 (font scale 1.15), the scaled density becomes 3.45 /
        // 3.0 * 1.6875 = 1.940625, and densityDpi becomes (160 * 1.6875).toInt() = 270.
        val targetScaleDensity = sNoncompatScaledDensity / sNoncompatDensity * targetDensity
        val targetDensityDpi = (160 * targetDensity).toInt()

        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaleDensity
        activityDisplayMetrics.densityDpi = targetDensityDpi
    }

    fun restoreCustomDensity(activity: Activity, application: Application) {
        if (PatchProxy.proxy(arrayOf(activity, application), this, changeQuickRedirect, false, "restoreCustomDensity(Activity,Application)", arrayOf<Class<*>>(Activity::class.java, Application::class.java), Void.TYPE).isSupported) {
            return
        }
        val appDisplayMetrics = activity.resources.displayMetrics
        // If this is called before setCustomDensity has captured anything, it writes the zero
        // defaults.
        appDisplayMetrics.density = sNoncompatDensity
        appDisplayMetrics.scaledDensity = sNoncompatScaledDensity
        appDisplayMetrics.densityDpi = sNoncompatDensityDpi
    }


    private fun countPhoneHighWidth(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, "countPhoneHighWidth(Context)", arrayOf<Class<*>>(Context::class.java), Void.TYPE).isSupported) {
            return
        }
        // Measured once per process; later calls reuse the cached size.
        if (phoneHeight > 0 && phoneWidth > 0) {
            return
        }
        try {
            val metrics = DisplayMetrics()
            (context.getSystemService("window") as WindowManager)
                .defaultDisplay
                .getRealMetrics(metrics)
            phoneHeight = metrics.heightPixels
            phoneWidth = metrics.widthPixels
        } catch (e: Exception) {
            e.printStackTrace()
            // When getRealMetrics throws, getSize is used instead, which may report a smaller area
            // than the full physical display.
            val point = Point()
            (context.getSystemService("window") as WindowManager)
                .defaultDisplay
                .getSize(point)
            phoneHeight = point.y
            phoneWidth = point.x
        }

    }

    fun getPhoneHeight(context: Context): Int {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, "getPhoneHeight(Context)", arrayOf<Class<*>>(Context::class.java), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        countPhoneHighWidth(context)
        return phoneHeight
    }

    fun getPhoneWidth(context: Context): Int {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, "getPhoneWidth(Context)", arrayOf<Class<*>>(Context::class.java), Int::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Int
        }
        countPhoneHighWidth(context)
        return phoneWidth
    }

}
