/*
 * Decides, each time the app returns to the foreground, whether to show the hot-start splash,
 * based on how long the app was in the background. onBackground stores a timestamp in SpUtil, or
 * -1 when hot start is disabled. onForeground reads that value back, requires isCompleteMainStart
 * and a matching current activity, then sorts the elapsed time into a TimeBucket. Medium and long
 * gaps post a delayed task that rechecks isForbidStartUp and rest state before tryShowHotStartup;
 * the long case also sets isNeedRefreshData. MainStartupSystem sets isCompleteMainStart,
 * HotStartupSystem toggles isForbidStartUp, and DebugPage edits the persisted debugMode and
 * userDisabled.
 */
package com.jalnoren.plugin.startupview.managers

import android.app.Activity
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.base.BaseWebViewLogic
import com.jalnoren.managers.SchemeManager
import com.jalnoren.plugins.pao.RestPao
import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.ds.base.DebugSystemManager
import com.ralbetec.jalnoren.ds.base.page.PageWidgetGroup
import com.ralbetec.jalnoren.ds.base.widget.WidgetSwitch
import com.ralbetec.jalnoren.utils.RxBus
import java.util.concurrent.TimeUnit

/**
 * Desc: 热启动逻辑处理
 */
object HotLoadingLogic {

    // 是否需要刷新数据（后台超过1小时后展示热启动时置为true）
    var isNeedRefreshData = false

    // 是否启动完成主界面
    var isCompleteMainStart = false

    // 是否禁止启动，显示启动（比如已经显示了热启动启动页）
    var isForbidStartUp = false

    // 支付场景禁止热启动
    var isInPayment = false

    /**
     * Each switch writes the object field and the same SpUtil key that field is initialised from,
     * so a change lasts across restarts.
     */
    class DebugPage : PageWidgetGroup("开屏模块", "PluginStartupView 调试功能") {

        override fun init() {
            addWidget(DebugModeSwitch())
            addWidget(DisableSwitch())
        }

        /**
         * 调试模式
         */
        private class DebugModeSwitch : WidgetSwitch("热启动-测试模式") {
            override fun changeSwitch(isChecked: Boolean) {
                // The in-memory field takes effect at once; the SpUtil write only matters for the
                // value loaded at the next process start.
                debugMode = isChecked
                SpUtil.putBoolean(DEBUG_SP_KEY, debugMode)
            }

            override val value: Boolean
                get() = debugMode
        }

        /**
         * 禁用开关
         */
        private class DisableSwitch : WidgetSwitch("热启动-禁用") {
            override fun changeSwitch(isChecked: Boolean) {
                // Turning this on makes shouldDisableHotStart return true, so the next
                // onBackground stores -1 and onForeground returns early.
                userDisabled = isChecked
                SpUtil.putBoolean(DISABLE_SP_KEY, userDisabled)
            }

            override val value: Boolean
                get() = userDisabled
        }
    }

    const val LOG_TAG = "HotLoadingLogic_TAG"

    const val DEBUG_SP_KEY = "SP_HOT_LOADING_DEBUG_KEY"
    const val DISABLE_SP_KEY = "SP_HOT_LOADING_DISABLE_KEY"

    // 调试模式：加速时间
    var debugMode = SpUtil.getBoolean(DEBUG_SP_KEY, false)

    // 禁用开关
    var userDisabled = SpUtil.getBoolean(DISABLE_SP_KEY, false)

    /**
     * 时间类型
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class TimeBucket {
        // These are plain String constants, not an enum; timeBucket holds one of the three.
        companion object {
            // 时间 <= 5分钟
            const val LESS_5_MINUTE: String = "LESS_5_MINUTE"

            // 时间 > 5分钟 且 <= 1小时
            const val LESS_1_HOUR: String = "LESS_1_HOUR"

            // 时间 > 1小时
            const val GREATER_1_HOUR: String = "GREATER_1_HOUR"
        }
    }

    // 短时阈值：默认5分钟
    private var shortThresholdMs = TimeUnit.MINUTES.toMillis(5)

    // 长时阈值：默认1小时
    private var longThresholdMs = TimeUnit.HOURS.toMillis(1)

    // 用于记录应用处于后台的时间
    private const val BACKGROUND_TIME_KEY = "SP_IN_BACKGROUND_TIME"

    // 时间类型
    var timeBucket: String = TimeBucket.LESS_5_MINUTE

    /**
     * 记录应用处于后台的时间
     */
    fun onBackground() {
        LogUtil.printBorder().d("HotStart", "onBackground")
        if (shouldDisableHotStart()) {
            SpUtil.putLong(BACKGROUND_TIME_KEY, -1)
            return
        }
        SpUtil.putLong(BACKGROUND_TIME_KEY, System.currentTimeMillis())
    }

    /**
     * 根据应用在后台的时间进行逻辑处理
     */
    fun onForeground() {
        LogUtil.printBorder().d("HotStart", "onForeground")
        // 禁用热启动时不处理
        if (shouldDisableHotStart()) {
            return
        }
        // 标识位重置
        isNeedRefreshData = false
        // 主启动未完成时不执行热启动逻辑
        if (!isCompleteMainStart) {
            return
        }
        // 时间判断
        val backgroundTime = SpUtil.getLong(BACKGROUND_TIME_KEY, -1)
        // -1 is both the value written while hot start is disabled and the default when nothing
        // was ever stored.
        if (backgroundTime == -1L) {
            return
        }
        // This goes negative if the system clock moved back while in the background, and that case
        // is skipped.
        val inBackgroundTime = System.currentTimeMillis() - backgroundTime
        if (inBackgroundTime < 0L) {
            return
        }
        val curActivity: Activity? = App.get().getCurAct()
        // localClassName must contain ".jalnoren."; a null activity also counts as not a BB page.
        if (!isBbPage(curActivity)) {
            BBLogUtil.d(LOG_TAG, "不是BB页面，不执行热启动逻辑")
            return
        }
        // Debug mode uses 3s and 6s for this foreground event only.
        val shortMs = if (debugMode) TimeUnit.SECONDS.toMillis(3) else shortThresholdMs
        val longMs = if (debugMode) TimeUnit.SECONDS.toMillis(6) else longThresholdMs
        if (debugMode) {
            BBLogUtil.d(LOG_TAG, "当前为热启动测试模式")
        }
        // Worked example outside debug mode: 300000 ms gives LESS_5_MINUTE, 300001 gives
        // LESS_1_HOUR, 3600000 is still LESS_1_HOUR, and 3600001 gives GREATER_1_HOUR. With
        // debugMode on, the cut points are 3000 and 6000 ms. The labels stay the same even when
        // the thresholds differ.
        timeBucket = when {
            inBackgroundTime <= shortMs -> {
                TimeBucket.LESS_5_MINUTE
            }

            // After the first branch the value is already above shortMs, so this range test only
            // checks the upper bound longMs.
            inBackgroundTime in (shortMs + 1)..longMs -> {
                TimeBucket.LESS_1_HOUR
            }

            else -> {
                TimeBucket.GREATER_1_HOUR
            }
        }
        // The else branch cannot match, because timeBucket was just set to one of the three
        // constants.
        when (timeBucket) {
            TimeBucket.LESS_5_MINUTE -> {
                // 应用在后台时间 <= 5分钟
                BBLogUtil.d(LOG_TAG, "app在后台时间类型：时间 <= 5分钟")
                // This path only reports through StartupHelper and neither posts a task nor calls
                // tryShowHotStartup.
                startHotStartImmediately()
            }

            TimeBucket.LESS_1_HOUR -> {
                // 应用在后台时间 > 5分钟 && <= 1小时
                BBLogUtil.d(LOG_TAG, "app在后台时间类型：5分钟 < 时间 <= 1小时")
                scheduleShowAfterDelay()
            }

            TimeBucket.GREATER_1_HOUR -> {
                // 应用在后台时间 > 1小时，展示开屏并标记需要刷新数据
                BBLogUtil.d(LOG_TAG, "app在后台时间类型：时间 > 1小时")
                scheduleRefreshAfterDelay()
            }

            else -> {}
        }
    }

    /**
     * 休息中时延迟300毫秒执行，否则不延迟
     */
    private fun getStartupPriority(): Int {
        // The return value is used as a delay in milliseconds by both scheduling methods.
        return if (RestPao.isInRest()) 300 else 0
    }

    /**
     * 判断当前Activity是否是BabyBus页面
     */
    private fun isBbPage(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        val path = activity.localClassName
        // localClassName is empty-checked before the substring test, so an empty name counts as
        // not matching.
        return !TextUtils.isEmpty(path) && path.contains(".jalnoren.")
    }

    /**
     * 应用是否禁用热启动
     */
    private fun shouldDisableHotStart(): Boolean {
        if (userDisabled) {
            BBLogUtil.d(LOG_TAG, "禁用热启动-测试模式")
            return true
        }
        if (isInPayment) {
            BBLogUtil.d(LOG_TAG, "禁用热启动-在支付中")
            return true
        }
        // International and Dueros builds always disable hot start, whatever the switches say.
        return ApkUtil.isInternationalApp() || ApkUtil.isDuerosApp()
    }

    /**
     * 显示热启动开屏
     */
    private fun tryShowHotStartup(): Boolean {
        // The Boolean result is ignored by both callers; false only means nothing was shown.
        if (BaseWebViewLogic.isInBaseWebViewActivity) {
            return false
        }
        // 判断是否从SchemeManager打开的,并且无广告
        // 不展示热启动广告，直接进入APP
        if (SchemeManager.get().isSplashNoAd) {
            BBLogUtil.d(LOG_TAG, "scheme方式打开app，要求开屏无广告，故不展示热启动开屏")
            return false
        }
        // In the u3d case the show is posted 100 ms later, but the log and RxBus event below still
        // fire immediately.
        if (App.get().u3d) {
            // U3D环境下延迟100毫秒展示
            UIUtil.postTaskDelay({ StartupViewPao.showHotStartupActivity() }, 100)
        } else {
            StartupViewPao.showHotStartupActivity()
        }
        BBLogUtil.d(LOG_TAG, "显示开屏")
        // The event is posted on every successful path, before any delayed u3d show has run.
        RxBus.get().post("HOT_LOADING_JALNOREN_CLOSE_AD_PAGE", true)
        return true
    }

    /**
     * 时间在 <= 5分钟内的处理
     */
    private fun startHotStartImmediately() {
        // Passes 2, the same value HotStartupSystem uses as startupType.
        StartupHelper.reportStartup(2, 0)
    }

    // ----------------------------------初始化----------------------------------

    /**
     * 热启动debug页面调试界面
     */
    fun registerDebugPage() {
        // The page is added even when the disable switch is saved as on, so it can be turned off.
        if (isInPayment || ApkUtil.isInternationalApp() || ApkUtil.isDuerosApp()) {
            return
        }
        // A new DebugPage instance is added on each call.
        val debugPage = DebugPage()
        DebugSystemManager.getInstance().addPage(debugPage)
    }

    /**
     * Ignores values of zero or below. A value at or above longThresholdMs is clamped to 1000 ms
     * under it, keeping the middle bucket non-empty; for example, 4000000 becomes 3599000. Debug
     * mode ignores this threshold.
     */
    fun setShortThreshold(thresholdMs: Long) {
        if (thresholdMs <= 0) {
            return
        }
        if (thresholdMs >= longThresholdMs) {
            shortThresholdMs = longThresholdMs - 1000
            return
        }
        shortThresholdMs = thresholdMs
    }

    /**
     * 延迟后展示热启动开屏
     */
    private fun scheduleShowAfterDelay() {
        // Even a delay of 0 posts the task, so it runs later rather than inside onForeground.
        UIUtil.postTaskDelay({ onScheduledShow() }, getStartupPriority().toLong())
    }

    /**
     * 延迟到达后展示热启动开屏
     */
    private fun onScheduledShow() {
        // 已禁止启动时不处理
        if (isForbidStartUp) {
            return
        }
        // If the rest state caused the 300 ms delay and is still active now, nothing is shown.
        if (RestPao.isInRest()) {
            return
        }
        // 展示宝宝开屏
        tryShowHotStartup()
    }

    /**
     * 延迟后标记刷新数据并展示热启动开屏
     */
    private fun scheduleRefreshAfterDelay() {
        UIUtil.postTaskDelay({ onScheduledRefresh() }, getStartupPriority().toLong())
    }

    /**
     * 延迟到达后标记刷新数据并展示热启动开屏
     */
    private fun onScheduledRefresh() {
        // 已禁止启动时不处理
        if (isForbidStartUp) {
            return
        }
        if (RestPao.isInRest()) {
            return
        }
        // The flag is set before tryShowHotStartup and stays true even if that returns false; only
        // the next onForeground clears it.
        isNeedRefreshData = true
        BBLogUtil.d(LOG_TAG, "isNeedRefreshData：$isNeedRefreshData")
        // 展示宝宝开屏
        tryShowHotStartup()
    }
}
