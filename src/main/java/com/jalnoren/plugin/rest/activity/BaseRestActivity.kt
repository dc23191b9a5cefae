/*
 * Runs a landscape rest screen that counts down the remaining rest time and leaves rest when the
 * count reaches zero or when an exit verification succeeds. onResume reloads the remaining seconds
 * from either the night or the day rest source, and a self-posting handler ticks once a second
 * until onPause. Subclasses supply the parent-center entry views and the countdown label, and they
 * call the bind methods to wire clicks and analytics. Both verification dialogs share the
 * ad-listener switch in needAdVerify. Every exit path goes through exitRest, which clears the
 * stored start flag, the banner and the rest flag before finishing the screen.
 */
package com.jalnoren.plugin.rest.activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.plugin.rest.PluginRest
import com.jalnoren.plugin.rest.bean.RestResourcesBean
import com.jalnoren.plugin.rest.manager.RestDataManager
import com.jalnoren.plugin.rest.manager.StoryPlayer
import com.ralbetec.jalnoren.autolayout.widget.AutoStrokeTextView
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.ParentCenterInsertPao
import com.jalnoren.plugins.pao.ParentCenterPao
import com.jalnoren.plugins.pao.TimerPao
import com.jalnoren.umeng.UmengAnalytics
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.pc.core.utils.SpUtil
import com.ralbetec.jalnoren.account.base.manager.LoginAnalyticsManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.utils.RxBus
import java.io.IOException

/**
 * 休息页面基类，提供公共配置、初始化、事件处理能力，继承自 [BaseAppActivity]
 *
 * 主要功能：
 * - 休息时间倒计时和UI更新
 * - 家长中心验证和入口
 * - 网络类型统计上报
 * - 横竖屏切换适配
 *
 */
abstract class BaseRestActivity : BaseAppActivity() {

    /**
     * Created lazily on the first onResume and reused afterwards; onPause stops it without
     * discarding it.
     */
    private var countDownTicker: CountDownTicker? = null

    /** 休息页面资源包（时间配置） */
    private var restResources: RestResourcesBean? = null

    /**
     * Callers should set this before the screen's initView and onResume run, because the night
     * checks in hideTimerIfNight, checkAndStartCountDown and initCountDownSecond read it then.
     */
    fun getRestResources(): RestResourcesBean? = restResources

    fun setRestResources(resources: RestResourcesBean?) {
        restResources = resources
    }

    /**
     * Reloaded from the rest source on every onResume, so a value set here is overwritten when the
     * screen comes back.
     */
    private var countDownSecond = 0
    private var needAdVerify = false

    /**
     * This affects only dialogs built after the call, because the flag is read when each verify
     * builder is created.
     */
    fun enableAdVerify() {
        needAdVerify = true
    }

    // region 抽象方法（由子类实现）
    /** 获取家长中心入口视图 */
    abstract fun getParentCenterEnTryView(): View

    /** 获取家长中心特殊入口视图 */
    abstract fun getParentCenterEnTrySuperView(): View

    /** 获取倒计时文本 */
    abstract fun getCountDownTextView(): AutoStrokeTextView
    // endregion

    override fun registerOrientationEventListener(): Boolean = true

    override fun setScreenRotation() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    /**
     * Shifts both parent-center entries left by the right cutout inset, so they stay clear of the
     * notch.
     */
    override fun onNotchUpdate(left: Int, top: Int, right: Int, bottom: Int) {
        getParentCenterEnTryView().translationX = -right.toFloat()
        getParentCenterEnTrySuperView().translationX = -right.toFloat()
    }

    @Throws(IOException::class)
    override fun initView() {
        getCountDownTextView().setTextUnitSize(28 + 8)
        hideTimerIfNight()
        LoginAnalyticsManager.inRest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the rest flag is already true for anything the base class
        // runs during creation.
        PluginRest.isInRest = true
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        AiolosAnalytics.get().viewActivating("休息页面")
        // Recomputes the remaining time on each resume instead of continuing from the last tick,
        // so time spent paused is taken from the shared rest source.
        checkAndStartCountDown()
    }

    override fun onPause() {
        super.onPause()
        stopCountDown()
    }

    override fun onDestroy() {
        LoginAnalyticsManager.outRest()
        super.onDestroy()
        // 释放倒计时 Handler 引用
        countDownTicker = null
    }

    // region 倒计时相关
    /**
     * 检查休息资源并启动倒计时
     */
    private fun checkAndStartCountDown() {
        val res = restResources
        // A night rest whose night period has already ended exits at once instead of counting
        // down.
        if (res != null && res.isNight && !RestDataManager.isNightRest()) {
            exitRest(false)
        } else {
            startCountDown()
        }
    }

    /**
     * Handler 倒计时任务类
     */
    private inner class CountDownTicker : Handler(), Runnable {

        /**
         * Pending posts are removed first, so repeated resumes never leave two tick chains
         * running.
         */
        fun startTicking() {
            stopTicking()
            post(this)
        }

        fun stopTicking() {
            removeCallbacksAndMessages(null)
        }

        /**
         * Each tick schedules the next tick before checking the count. If the count is at or below
         * zero, exitRest stops the handler, which removes that scheduled tick. The rest of run
         * still executes after that. Trace with 2 seconds left: the label shows 2 and the count
         * becomes 1, then the label shows 1 and the count becomes 0, then exitRest is called, the
         * label shows 00:00:00 and the count becomes -1.
         */
        override fun run() {
            logDebug("CountDownTimer start " + getCountDownSecond())
            postDelayed(this, 1000)
            if (getCountDownSecond() <= 0) {
                exitRest(false)
            }
            updateCountDownText()
            setCountDownSecond(getCountDownSecond() - 1)
            logDebug("CountDownTimer end " + getCountDownSecond())
        }
    }

    private fun startCountDown() {
        if (countDownTicker == null) {
            countDownTicker = CountDownTicker()
        }
        initCountDownSecond()
        countDownTicker?.startTicking()
    }

    private fun stopCountDown() {
        countDownTicker?.stopTicking()
    }

    fun getCountDownSecond(): Int = countDownSecond

    fun setCountDownSecond(second: Int) {
        countDownSecond = second
    }

    private fun hideTimerIfNight() {
        val res = restResources
        if (res != null && res.isNight) {
            getCountDownTextView().visibility = View.INVISIBLE
        }
    }

    /**
     * 显示验证，退出休息页面时调用
     */
    private fun showExitVerify() {
        showVerify(1, 8403, "休息")
    }

    /**
     * Skipped while the label is not visible, so a night rest hidden by hideTimerIfNight never has
     * its text changed. Hours are not capped, and a value above 9 is written without padding.
     * Example: 3725 seconds gives hours 1, minutes 62 % 60 = 2 and seconds 5, which displays as "
     * 01:02:05 ".
     */
    private fun updateCountDownText() {
        if (getCountDownTextView().visibility == View.VISIBLE && getCountDownSecond() >= 0) {
            val text = StringBuilder(" ")
            val hours = getCountDownSecond() / 3600
            if (hours in 1..9) {
                text.append("0").append(getCountDownSecond() / 3600)
            } else if (hours == 0) {
                text.append("00")
            } else {
                text.append(getCountDownSecond() / 3600)
            }
            text.append(":")

            val minutes = getCountDownSecond() / 60 % 60
            if (minutes in 1..9) {
                text.append("0").append(getCountDownSecond() / 60 % 60)
            } else if (minutes == 0) {
                text.append("00")
            } else {
                text.append(getCountDownSecond() / 60 % 60)
            }
            text.append(":")

            val seconds = getCountDownSecond() % 60
            if (seconds in 1..9) {
                text.append("0").append(getCountDownSecond() % 60)
            } else if (seconds == 0) {
                text.append("00")
            } else {
                text.append(getCountDownSecond() % 60)
            }
            text.append(" ")
            getCountDownTextView().text = text.toString()
        }
    }

    /**
     * 初始化倒计时剩余时间
     */
    private fun initCountDownSecond() {
        val res = restResources
        // A night rest reads its seconds from the night rest manager. A day rest, or a screen with
        // no resources, reads them from the timer.
        countDownSecond = if (res != null) {
            if (res.isNight) RestDataManager.getRestRemainingSeconds() else TimerPao.getResidualRestTime()
        } else {
            TimerPao.getResidualRestTime()
        }
        logDebug("setCountDownSecond $countDownSecond")
    }
    // endregion

    // region 家长中心
    /**
     * 绑定家长中心入口
     */
    fun bindParentCenterEntry(parentCenterEnTryView: View, parentCenterEnTrySuperView: View) {
        // When the parent center is disabled, both entries are hidden and no click or analytics
        // wiring is done.
        if (!ApkUtil.isShowParentCenter()) {
            parentCenterEnTryView.visibility = View.GONE
            parentCenterEnTrySuperView.visibility = View.GONE
            return
        }
        // Only the normal entry gets the press-scale effect. The other entry only receives a click
        // listener.
        addClickScale(parentCenterEnTryView)
        if (ApkUtil.isSuperApp4U3D()) {
            parentCenterEnTryView.visibility = View.GONE
            parentCenterEnTrySuperView.visibility = View.VISIBLE
        } else {
            parentCenterEnTryView.visibility = View.VISIBLE
            parentCenterEnTrySuperView.visibility = View.GONE
        }
        UmengAnalytics.get().sendEventWithMap("723EAF9CB939EC29E99B02742C3FD6B5", "休息页面", getNetworkType())
        parentCenterEnTryView.setOnClickListener { onParentCenterClick(it) }
        parentCenterEnTrySuperView.setOnClickListener { onSuperClick(it) }
    }

    private fun getNetworkType(): String {
        // WiFi is checked before mobile data, so a device with both connections reports WIFI.
        return when {
            NetUtil.isWiFiActive() -> "WIFI"
            NetUtil.isUseTraffic() -> "数据网络"
            else -> "无网络"
        }
    }

    private fun onSuperClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        showParentCenterVerify()
    }

    private fun onParentCenterClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        showParentCenterVerify()
    }

    /**
     * 显示家长中心验证
     */
    private fun showParentCenterVerify() {
        val currentTime = System.currentTimeMillis()
        // This 500 ms guard uses a timestamp stored on the app object, so it also blocks a second
        // verification opened from anywhere else that updates the same timestamp. This is separate
        // from the per-view double-click check.
        if (currentTime - App.get().lastTime < 500) {
            return
        }
        App.get().lastTime = currentTime
        ParentCenterInsertPao.loadParentCenterInsert("16")
        ParentCenterInsertPao.loadParentCenterInsert("73")

        UmengAnalytics.get().sendEventWithMap("22A85E02FCB8911F432EBF38FE4227C0", "休息页面", getNetworkType())

        val builder = BaseVerifyManager.verify()
            .setTitleKind(2)
            .setRequestVoice(false)
            .setRequestCode(0x110)
            .addSuccessListener { isSuccess: Boolean -> onParentCenterVerified(true) }
        if (needAdVerify) {
            builder.verifyAdListener = BaseVerifyManager.createAdListener()
        }
        builder.show(this)
    }

    /**
     * The base back handling is not called, so the back key only opens exit verification and
     * cannot close the screen by itself.
     */
    override fun onBackPressed() {
        showExitVerify()
    }
    // endregion

    /**
     * 绑定返回按钮
     */
    fun bindBackView(backView: View) {
        addClickScale(backView)
        backView.setOnClickListener {
            onCloseClick(it)
        }
    }

    /**
     * 为 View 添加点击缩放动画效果
     *
     * @param view 需要添加效果的 View
     * @param scale 缩放比例，默认 0.8f
     * @param duration 动画时长，默认 150ms
     */
    fun addClickScale(view: View, scale: Float = 0.8f, duration: Long = 150) {
        // The listener calls the view's own onTouchEvent and returns its result, so normal click
        // handling still runs after the scale animation. A cancel restores full size in the same
        // way as a release.
        view.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN ->
                    view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()

                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL ->
                    view.animate().scaleX(1f).scaleY(1f).setDuration(duration).start()
            }
            view.onTouchEvent(event)
        }
    }

    /**
     * 安排延迟显示Banner广告
     */
    fun scheduleBannerAd() {
        // The banner is keyed by this activity's toString. exitRest removes it with the same key,
        // and the one-second delay runs on the label's message queue.
        getCountDownTextView().postDelayed({
            AdBasePao.showBanner(this@BaseRestActivity.toString())
        }, 1000)
    }

    // region 关闭/退出
    private fun onCloseClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        reportCloseRest()
        showExitVerify()
    }

    /**
     * 上报关闭休息页面事件
     */
    private fun reportCloseRest() {
        // No event is sent when resources are missing, or when restType is anything other than 0
        // or 1.
        val res = restResources ?: return
        when (res.restType) {
            1 ->
                UmengAnalytics.get().sendEventWithMap(
                    "EB5977922E5D93C98A2B695EED559456",
                    "夜间休息页面",
                    "点击关闭休息页面"
                )

            0 ->
                UmengAnalytics.get().sendEventWithMap(
                    "EB5977922E5D93C98A2B695EED559456",
                    "白日休息页面",
                    "点击关闭休息页面"
                )
        }
    }

    /**
     * 退出休息模式
     *
     * @param isManualExit true 表示验证通过后手动退出，false 表示自动退出（如倒计时结束）
     */
    open fun exitRest(isManualExit: Boolean) {
        // The steps run in order: clear the persisted start flag, stop ticking, remove this
        // screen's banner, and end the sleep rest only if resources exist and it is sleep time.
        // The rest flag is cleared before finish, and a bus event then notifies the home side.
        clearRestStartFlag()
        stopCountDown()
        AdBasePao.removeBanner(this.toString())
        if (restResources != null && TimerPao.isSleepTime()) {
            TimerPao.outSleepRest()
        }
        PluginRest.isInRest = false
        // 关闭当前休息页面，回到首页
        finish()
        RxBus.get().post("StartWindowsLinksManger", "rx_bus_key_rest_for_home")
    }

    /**
     * 清除休息开始标记
     */
    private fun clearRestStartFlag() {
        // Writes the string "0" to the same preference key, rather than removing the key.
        SpUtil.putString("REST_START", "0")
    }

    /**
     * 显示家长中心验证结果回调
     */
    private fun onParentCenterVerified(isSuccess: Boolean) {
        if (!isSuccess) return
        StoryPlayer.stop()
        ParentCenterPao.showParentCenter(this, 2)
    }

    /**
     * 显示验证
     *
     * @param titleKind 标题类型
     * @param verifyIndex 验证请求码
     * @param place 场景
     */
    private fun showVerify(titleKind: Int, verifyIndex: Int, place: String) {
        // The success listener passes true whatever result it receives, so onVerifyResult acts on
        // every success callback.
        val builder = BaseVerifyManager.verify()
            .setTitleKind(titleKind)
            .setRequestCode(verifyIndex)
            .setRequestVoice(false)
            .setPlace(place)
            .addSuccessListener { isSuccess: Boolean ->
                onVerifyResult(verifyIndex, true)
            }
        if (needAdVerify) {
            builder.verifyAdListener = BaseVerifyManager.createAdListener()
        }
        builder.show(this)
    }

    /**
     * 验证结果回调
     *
     * @param verifyIndex 验证请求码
     * @param isSuccess 是否成功
     */
    private fun onVerifyResult(verifyIndex: Int, isSuccess: Boolean) {
        if (!isSuccess) return
        when (verifyIndex) {
            // Only this code is issued by showExitVerify. Passing verification stops story
            // playback and then leaves rest manually.
            8403 -> {
                StoryPlayer.stop()
                exitRest(true)
            }
            8410 -> StoryPlayer.stop()
        }
    }
    // endregion

    companion object {
        const val showPlayOperationKey = "key_show_play_operation"
    }

    /**
     * 调试日志
     */
    fun logDebug(msg: String) {
        // Messages are dropped entirely outside debug builds.
        if (BBHelper.isDebug()) {
            BBLogUtil.d("rest_activity_tag", msg)
        }
    }
}
