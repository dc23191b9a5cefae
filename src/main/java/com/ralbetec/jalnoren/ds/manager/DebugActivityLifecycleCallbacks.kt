/*
 * Shows a debug entrance overlay on each app activity while it is in the foreground. When an
 * activity resumes, addEntranceLayout looks for an EntranceLayout already attached under
 * R.id.ds_entrance. If it finds one it refreshes it; otherwise it creates a full-screen one and
 * adds it over the content. Either way it then hands the layout to DebugEntranceManager. When the
 * activity pauses, the manager's reference is dropped. Activities from the ds package, and any
 * class listed in DebugSystemConfig.filterDebugEntrys, get no overlay. The other lifecycle
 * callbacks do nothing beyond the Robust redirect check.
 */
package com.ralbetec.jalnoren.ds.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.ViewGroup

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.ui.widget.EntranceLayout

/**
 * ActivityLifecycleCallbacks 接口的实现类 用于给 Activity 添加入口
 */
class DebugActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    companion object {
        /**
         * Shared by every instance. When a Robust redirect installed here supports a callback's
         * signature, the redirect runs instead of that callback's body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onActivityResumed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "onActivityResumed(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        // Runs on each resume, including returns from other activities, so the manager is
        // re-pointed at the resumed activity's layout.
        addEntranceLayout(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "onActivityPaused(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        removeEntranceLayout(activity)
    }

    private fun addEntranceLayout(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "addEntranceLayout(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            //ds 自身的界面不添加入口
            if (activity.javaClass.name.startsWith("com.ralbetec.jalnoren.ds")) {
                return
            }
            if (DebugSystemConfig.filterDebugEntrys.contains(activity.javaClass.name)) {
                return
            }
            //防止重复添加
            var entranceLayout =
                activity.window.decorView.rootView.findViewById<EntranceLayout>(R.id.ds_entrance)
            // A later resume of the same activity finds the view added earlier, because pausing
            // leaves it in the window.
            if (null == entranceLayout) {
                LogUtil.e("DebugActivityLifecycleCallbacks", activity.javaClass.name+" 1")
                val customEntranceLayout = EntranceLayout(activity)
                customEntranceLayout.id = R.id.ds_entrance
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // addContentView places the layout over the existing content, MATCH_PARENT in both
                // directions, without replacing that content.
                activity.addContentView(customEntranceLayout, params)
                entranceLayout = customEntranceLayout
            } else {
                LogUtil.e("DebugActivityLifecycleCallbacks", activity.javaClass.name+" 2")
                entranceLayout.refreshUI()
            }
            // Also reached for a reused layout, so the manager gets it back after the pause
            // cleared its reference.
            DebugEntranceManager.setEntranceLayout(entranceLayout)
        } catch (e: Exception) {
            // Any failure here only prints the stack trace; the activity keeps running without an
            // entrance.
            e.printStackTrace()
        }
    }

    private fun removeEntranceLayout(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "removeEntranceLayout(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
        try {
            // Only the manager's reference is cleared; the view itself stays attached to the
            // activity.
            DebugEntranceManager.removeEntranceLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(activity, savedInstanceState), this, changeQuickRedirect, false, "onActivityCreated(Activity,Bundle)", arrayOf<Class<*>>(Activity::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "onActivityDestroyed(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (PatchProxy.proxy(arrayOf(activity, outState), this, changeQuickRedirect, false, "onActivitySaveInstanceState(Activity,Bundle)", arrayOf<Class<*>>(Activity::class.java, Bundle::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "onActivityStarted(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, "onActivityStopped(Activity)", arrayOf<Class<*>>(Activity::class.java), Void.TYPE).isSupported) {
            return
        }
    }


}
