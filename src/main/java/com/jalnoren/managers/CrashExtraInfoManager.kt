/*
 * Keeps a concurrent key-value map of context for crash reports, such as battery level, scene and
 * app state, and pushes the whole map to registered ExtraAnalysisListener instances whenever it
 * changes. setExtraInfo and setExtraInfos post their writes to a HandlerThreadManager tagged
 * ReportCrashData; each posted task applies the write, then notifies every listener and logs the
 * map. The battery level is read once at initialisation. After that, an Rx interval timer
 * refreshes it each minute; onAppForeground starts the timer and onAppBackground stops it.
 */
package com.jalnoren.managers

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.interfaces.ExtraAnalysisListener
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.template.HandlerThreadManager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.schedulers.Schedulers

/**
 * Description: <CrashExtraInfoManager><br>
 * Remarks:应用崩溃附带信息管理类<br>
 */
object CrashExtraInfoManager {

    private const val TAG = "CrashExtraInfoManager"

    const val KEY_BATTERY = "battery"
    const val KEY_PACKNAME = "PackName"
    const val KEY_SCENE = "Scene"
    const val KEY_ACTIVITY = "activity"
    const val KEY_APP_STATE = "appState"
    const val KEY_APP_PREVIOUS_STATE = "appPreviousState"
    /**
     * Copy-on-write list, so onListener can iterate while listeners are added or removed on other
     * threads.
     */
    private val listeners = CopyOnWriteArrayList<ExtraAnalysisListener>()
    /**
     * 预先设置的崩溃信息集合
     */
    private var extraInfo = ConcurrentHashMap<String, String>()
    private const val DEFAULT_BATTERY = -1
    /**
     * 电池电量
     */
    var battery = 0

    /**
     * Null only if construction in init threw; setExtraInfo and setExtraInfos then drop every
     * write through the safe call.
     */
    private var handlerThreadManager: HandlerThreadManager? = null
    /**
     * Non-null while the minute timer runs, and it is the guard against starting a second timer.
     */
    private var batteryObserver: Subscription? = null

    init {
        try {
            // Created before the battery write below, because setExtraInfo posts to it and would
            // do nothing while it is still null.
            handlerThreadManager = object : HandlerThreadManager() {
                override fun getThreadTag(): String {
                    return "ReportCrashData"
                }
            }
            setExtraInfo(KEY_BATTERY, getBatteryLevel().toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the live map, not a snapshot, so a listener that keeps it sees later writes.
     */
    fun getExtraInfo(): Map<String, String> {
        return extraInfo
    }

    /**
     * 获取当前电量
     * @return 0-100
     */
    internal fun getBatteryLevel(): Int {
        try {
            // Registering a null receiver for the sticky ACTION_BATTERY_CHANGED broadcast only
            // returns its last Intent, without subscribing.
            val batteryIntent = App.get().registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            if (batteryIntent != null) {
                val level = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // Scales level to a percentage: level 45 with scale 50 gives 90. A missing level
                // with scale 100 gives -1.
                battery = (level.toDouble() / scale * 100).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // If the Intent is null or a call throws, the last stored value is returned, and that
        // value is 0 before any successful read.
        return battery
    }

    /**
     * 当电量改变时做的一些操作
     */
    internal fun onBatteryLevelRefresh(battery: String) {
        setExtraInfo(KEY_BATTERY, battery)
    }

    /**
     * 给监听所有监听者发送改变通知
     */
    private fun onListener() {
        // Runs inside the posted task after each write, so listeners are called on the handler
        // thread.
        for (extraAnalysisListener in listeners) {
            extraAnalysisListener.onRefresh(getExtraInfo())
        }
        LogUtil.e(TAG, "${"应用异常附带信息"}: ${getExtraInfo()}")
    }

    /**
     * 注册电量刷新定时器
     */
    private fun registerBatteryRefreshTimer() {
        if (batteryObserver == null) {
            // The first tick comes one minute after subscribing; ticks dropped under backpressure
            // only skip a refresh, and errors are ignored.
            batteryObserver = Observable.interval(1, TimeUnit.MINUTES).subscribeOn(Schedulers.newThread())
                .onBackpressureDrop()
                .subscribe(object : Observer<Long> {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {

                    }

                    override fun onNext(t: Long?) {
                        // Each tick rereads the battery level and writes it through setExtraInfo,
                        // so listeners are notified every minute even when the level is unchanged.
                        onBatteryLevelRefresh(getBatteryLevel().toString())
                    }
                })
        }
    }

    /**
     * 取消电量刷新定时器
     */
    private fun unregisterBatteryRefreshTimer() {
        if (batteryObserver != null) {
            if (batteryObserver != null) {
                batteryObserver!!.unsubscribe()
            }
            // Clearing the field lets the next onAppForeground start a fresh timer.
            batteryObserver = null
        }
    }

    @Synchronized
    fun addListener(listener: ExtraAnalysisListener) {
        if (listeners.contains(listener)) {
            return
        }
        // The new listener gets the current map before it is added. Because both this method and
        // removeListener are @Synchronized, the contains check and the change cannot interleave,
        // and a duplicate listener is ignored.
        listener.onRefresh(getExtraInfo())
        listeners.add(listener)
    }

    /**
     * Removes only the scene and package-name entries, on the calling thread, without notifying
     * listeners.
     */
    fun clearPackInfo() {
        if (extraInfo.isNotEmpty()) {
            extraInfo.remove(KEY_SCENE)
            extraInfo.remove(KEY_PACKNAME)
        }
    }

    /**
     * 当应用切换至后台时需要做一些清楚操作，例如定时器等
     */
    fun onAppBackground() {
        unregisterBatteryRefreshTimer()
    }

    /**
     * 当应用切换至前台时需要做一些处理，例如指定定时器等
     */
    fun onAppForeground() {
        registerBatteryRefreshTimer()
    }

    @Synchronized
    fun removeListener(listener: ExtraAnalysisListener) {
        if (!listeners.contains(listener)) {
            return
        }
        listeners.remove(listener)
    }

    /**
     * 设置信息
     */
    fun setExtraInfo(key: String, value: String) {
        // Blank keys or values return before anything is posted, so this method cannot remove an
        // entry.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return
        }
        handlerThreadManager?.post {
            // For the app state key, the value being replaced is first copied to
            // KEY_APP_PREVIOUS_STATE. Setting background over foreground leaves appPreviousState
            // as foreground, and the first state set leaves no previous entry.
            if (TextUtils.equals(KEY_APP_STATE, key)) {
                LogUtil.e("AppState", "App当前状态:$value")
                extraInfo[key]?.let { extraInfo[KEY_APP_PREVIOUS_STATE] = it }
                extraInfo[key] = value
            } else {
                extraInfo[key] = value
            }
            onListener()
        }
    }

    /**
     * 设置信息列表
     */
    fun setExtraInfos(curInfo: Map<String, String>) {
        if (curInfo.isEmpty()) {
            return
        }
        try {
            // The whole map is merged in one posted task, so listeners are notified once. Unlike
            // setExtraInfo, this skips the empty-value check and the previous-state tracking.
            handlerThreadManager?.post {
                extraInfo.putAll(curInfo)
                onListener()
            }
        } catch (e: Exception) {
        }
    }
}
