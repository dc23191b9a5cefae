/*
 * Shows a full-screen tinted ImageView over each Activity's content to act as an eye-care mask,
 * with the tint chosen by a mode string and the opacity by the hour of day. The object keeps one
 * EyeCareMaskWidget per Activity in a map keyed by the Activity's toString(). It registers
 * lifecycle callbacks when the object is first used, so resume restarts a widget's hourly refresh,
 * stop cancels it, and destroy removes the view and the map entry. Callers use show and hide, and
 * the nested widget does the drawing and scheduling. Every method first asks PatchProxy; when the
 * result reports isSupported, the method returns, using the proxy's result if it has one, without
 * running its own body.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.pc.core.manager.LoginManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import java.util.Calendar

object EyeCareModelManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Holds at most one widget per key; an entry stays until destroy(activity) or destroy()
     * removes it, even while its mask is hidden.
     */
    private val widgetMap = HashMap<String, EyeCareMaskWidget>()

    // 监听Activity生命周期
    private val activityLifecycleObserver = object : Application.ActivityLifecycleCallbacks {
        // Only resume, stop and destroy have handlers; the other callbacks are left empty.
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            resume(activity)
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            pause(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        // 监听到页面销毁时清理删除View 同时删除map中该页面的键值对内存
        override fun onActivityDestroyed(activity: Activity) {
            // Removes the map entry as well, so a later show for a new Activity instance builds a
            // fresh widget.
            destroy(activity)
        }
    }

    fun show(activity: Activity, eyeCareModel: String) {
        if (PatchProxy.proxy(arrayOf<Any>(activity, eyeCareModel),
                        this,
                        changeQuickRedirect,
                        false,
                        "show(Activity,String)",
                        arrayOf<Class<*>>(Activity::class.java, String::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        // Activity.toString() is used as the identity, so the same instance always maps to the
        // same widget.
        val key = activity.toString()
        // The first call for an Activity creates the widget, which attaches its view at once;
        // later calls reuse it and only change its colour and opacity.
        widgetMap.getOrPut(key) {
            EyeCareMaskWidget(activity)
        }.run {
            show(eyeCareModel)
        }
    }

    fun hide(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity),
                        this,
                        changeQuickRedirect,
                        false,
                        "hide(Activity)",
                        arrayOf<Class<*>>(Activity::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        val key = activity.toString()
        // Does nothing if show was never called for this Activity, and the entry stays in the map.
        widgetMap[key]?.hide()
    }

    fun pause(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity),
                        this,
                        changeQuickRedirect,
                        false,
                        "pause(Activity)",
                        arrayOf<Class<*>>(Activity::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        val key = activity.toString()
        // Cancels the pending hourly refresh while the Activity is not visible.
        widgetMap[key]?.pauseTimer()
    }

    fun resume(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity),
                        this,
                        changeQuickRedirect,
                        false,
                        "resume(Activity)",
                        arrayOf<Class<*>>(Activity::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        val key = activity.toString()
        // Reschedules the refresh on every resume; startTimer itself does nothing while the mask
        // is hidden.
        widgetMap[key]?.startTimer()
    }

    /**
     * 销毁指定页面
     */
    fun destroy(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any>(activity),
                        this,
                        changeQuickRedirect,
                        false,
                        "destroy(Activity)",
                        arrayOf<Class<*>>(Activity::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        val key = activity.toString()
        // The entry is removed before the widget is destroyed, so nothing in the map points to a
        // view that has been taken off the screen.
        widgetMap.remove(key)?.destroy()
    }

    /**
     * 销毁所有遮罩层View
     */
    fun destroy() {
        if (PatchProxy.proxy(arrayOf<Any>(),
                        this,
                        changeQuickRedirect,
                        false,
                        "destroy()",
                        arrayOf<Class<*>>(),
                        Void.TYPE).isSupported) {
            return
        }
        // Every widget is torn down first, and then the map is emptied.
        widgetMap.values.forEach { it.destroy() }
        widgetMap.clear()
    }

    // 注册Activity生命周期监听
    init {
        // Runs once, on first access to the object, so the callbacks cover every Activity resumed
        // after that point.
        val application = BBHelper.getAppContext().applicationContext as Application
        application.registerActivityLifecycleCallbacks(activityLifecycleObserver)
    }

    /**
     * Wraps a single mask view added to one Activity; that view's message queue is used to run the
     * hourly opacity refresh.
     */
    class EyeCareMaskWidget(activity: Activity) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        private val eyeCareMaskView = ImageView(activity)
            /**
             * Sets the opacity for the new hour and calls startTimer, which posts this runnable
             * again, so the refresh repeats each hour until it is cancelled.
             */
            private val runnable = Runnable {
                if (PatchProxy.proxy(arrayOf<Any>(this@EyeCareMaskWidget),
                                null,
                                changeQuickRedirect,
                                true,
                                "_init_\$lambda\$0(EyeCareModelManager\$EyeCareMaskWidget)",
                                arrayOf<Class<*>>(EyeCareMaskWidget::class.java),
                                Void.TYPE).isSupported) {
                    return@Runnable
                }
                try {
                    eyeCareMaskView.alpha = getEyeCareIntensity()
                    startTimer()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            init {
                // Adds the view on top of the existing content, filling the content area, as soon
                // as the widget is created.
                activity.addContentView(eyeCareMaskView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }

        /**
         * 获取护眼模型颜色
         */
        private fun getEyeCareModelMaskColor(eyecareModel: String): Int {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(eyecareModel),
                    this,
                    changeQuickRedirect,
                    false,
                    "getEyeCareModelMaskColor(String)",
                    arrayOf<Class<*>>(String::class.java),
                    Int::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Int
            }
            // An empty mode or a user who is not logged in always gets the recommended colour,
            // whatever the mode value is.
            return when {
                TextUtils.isEmpty(eyecareModel) -> {
                    R.color.color_eyecare_model_recommended
                }
                !LoginManager.isLogin() -> {
                    R.color.color_eyecare_model_recommended
                }
                else -> {
                    /**
                     * 没配置护眼模型时，默认是1
                     */
                    when (eyecareModel) {
                        // The mode strings "1", "2" and "3" select a colour resource; any other
                        // value falls back to the recommended colour.
                        EyeCareModel.DEFAULT_MODE -> R.color.color_eyecare_model_recommended
                        EyeCareModel.OUTDOOR_MODE -> R.color.color_eyecare_model_outdoor
                        EyeCareModel.SLEEPING_MODE -> R.color.color_eyecare_model_sleeping
                        else -> R.color.color_eyecare_model_recommended
                    }
                }
            }
        }

        fun pauseTimer() {
            if (PatchProxy.proxy(arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false,
                            "pauseTimer()",
                            arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            try {
                // Removes only this widget's runnable, so the view itself is left as it is.
                eyeCareMaskView.removeCallbacks(runnable)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun startTimer() {
            if (PatchProxy.proxy(arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false,
                            "startTimer()",
                            arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            // A hidden mask schedules nothing, so hide followed by resume stays quiet until show
            // runs again.
            if (eyeCareMaskView.visibility != View.VISIBLE) return
            try {
                eyeCareMaskView.alpha = getEyeCareIntensity()
                // Cancels any earlier post first, so repeated calls never leave more than one
                // refresh pending.
                eyeCareMaskView.removeCallbacks(runnable)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = System.currentTimeMillis()
                val min = calendar.get(Calendar.MINUTE)
                // 在下一个整点刷新透明度
                val delayMillis = (60 - min) * 60 * 1000L
                // The delay counts whole minutes and ignores seconds, for example at 14:35 it is
                // (60 - 35) * 60 * 1000 = 1,500,000 ms, so the refresh lands on or shortly after
                // 15:00.
                eyeCareMaskView.postDelayed(runnable, delayMillis)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun show(eyeCareModel: String) {
            if (PatchProxy.proxy(arrayOf<Any>(eyeCareModel),
                            this,
                            changeQuickRedirect,
                            false,
                            "show(String)",
                            arrayOf<Class<*>>(String::class.java),
                            Void.TYPE).isSupported) {
                return
            }
            try {
                // The opacity is set before the colour, and both are applied on every call, so a
                // second show with a different mode recolours the existing view.
                eyeCareMaskView.alpha = getEyeCareIntensity()
                eyeCareMaskView.setBackgroundResource(getEyeCareModelMaskColor(eyeCareModel))
                // Only undoes hide; a new ImageView is already VISIBLE.
                if (eyeCareMaskView.visibility == View.GONE) {
                    eyeCareMaskView.visibility = View.VISIBLE
                }
                // Runs after the view is made visible, because startTimer returns early for a view
                // that is not visible.
                startTimer()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun hide() {
            if (PatchProxy.proxy(arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false,
                            "hide()",
                            arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            // The refresh is cancelled before the view is hidden, and the view stays attached so
            // show can bring it back.
            pauseTimer()
            eyeCareMaskView.visibility = View.GONE
        }

        fun destroy() {
            if (PatchProxy.proxy(arrayOf<Any>(),
                            this,
                            changeQuickRedirect,
                            false,
                            "destroy()",
                            arrayOf<Class<*>>(),
                            Void.TYPE).isSupported) {
                return
            }
            pauseTimer()
            // A view that is already detached has a null parent, which fails the ViewGroup check,
            // so nothing is removed.
            eyeCareMaskView.parent.let {
                if (it is ViewGroup) {
                    it.removeView(eyeCareMaskView)
                }
            }
        }

        private fun getEyeCareIntensity(): Float {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(),
                    this,
                    changeQuickRedirect,
                    false,
                    "getEyeCareIntensity()",
                    arrayOf<Class<*>>(),
                    Float::class.java)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as Float
            }
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = System.currentTimeMillis()
            // Only the hour counts, so the opacity stays the same within an hour and changes in
            // steps when the hour changes.
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)

            // 日期 00:00 - 05:00 透明度为0.4
            // 日期 05:00 - 06:00 透明度为0.3
            // 日期 06:00 - 12:00 透明度从0.0起, 每一个小时递增0.0166
            // 日期 12:00 - 18:00 透明度从0.1起, 每一个小时递增0.0166
            // 日期 18:00 - 20:00 透明度从0.2起, 每一个小时递增0.0500
            // 日期 20:00 - 24:00 透明度从0.3起, 每一个小时递增0.0250

            return when {
                // The branches are checked in order, so each one covers the hours from the
                // previous limit up to its own limit.
                currentHour < 5 -> {
                    0.4f
                }
                currentHour < 6 -> {
                    0.3f
                }
                currentHour < 12 -> {
                    // For example, at hour 9 the value is 0.0 + 3 * 0.0166 = 0.0498, and hour 11
                    // reaches 0.083.
                    0.0f + (currentHour - 6) * 0.0166f
                }
                currentHour < 18 -> {
                    0.1f + (currentHour - 12) * 0.0166f
                }
                currentHour < 20 -> {
                    // Hour 18 gives 0.2, and hour 19 gives 0.25.
                    0.2f + (currentHour - 18) * 0.05f
                }
                else -> {
                    // Covers hours 20 to 23, for example hour 22 gives 0.3 + 2 * 0.025 = 0.35, and
                    // hour 23 gives the highest value in this range, 0.375.
                    0.3f + (currentHour - 20) * 0.025f
                }
            }.apply {
                // The value is logged and then returned as it is, because apply returns its
                // receiver.
                LogUtil.e("护眼遮罩透明度 $this")
            }
        }
    }

    /**
     * The strings passed as eyeCareModel to show are compared against these constants when the
     * mask colour is picked.
     */
    interface EyeCareModel {
        companion object {
            const val DEFAULT_MODE = "1"
            const val OUTDOOR_MODE = "2"
            const val SLEEPING_MODE = "3"
        }
    }
}
