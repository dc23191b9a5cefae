/*
 * Decides when the standby interstitial is shown. init registers an engine listener that starts
 * the TimerSystem countdown on entering a game and stops it on returning home, and it routes the
 * TimerSystem timeout to StandbyInsertHelp.show. startTime starts the timer only when it is not
 * already running, a game has been entered, a positive standby time has been set and showing is
 * allowed, and all of these are object-wide flags. The first valid setStandbyTime also tries to
 * start the timer, and resetTime resets the current count after an outside click.
 */
package com.jalnoren.plugin.adbase.standbyinsert.timer

import com.jalnoren.plugin.adbase.standbyinsert.StandbyInsertHelp
import com.jalnoren.utils.BBLogUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.engine.EngineListener
import com.ralbetec.jalnoren.baseservice.engine.EngineManager

/**
 * 启动待机插屏时机控制类
 * 使用方式：
 *          1.通过 setAllowShow 方法，来设置是否允许弹出待机插屏广告。
 *          2.通过 setStandbyTime 方法，来设置待机倒计时。
 *          3.通过 resetTime 方法，来在外部某些操作后重置计时
 */
object StandbyAdManager {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * True from a successful startTime until the next stopTime; it stops a second startTime from
     * starting the timer again.
     */
    private var isStartTime = false

    private var isAllowShow = true

    /**
     * -1 means the time has never been set; setStandbyTime stores only positive values, so once it
     * is set it stays positive.
     */
    private var standbyTime = -1

    private fun showLog(msg: String) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(msg), this, changeQuickRedirect, false,
                "showLog(String)", arrayOf<Class<*>>(String::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        if (BBHelper.isDebug()) BBLogUtil.d("StandbyAD_TAG", msg)
    }

    fun init() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                "init()", arrayOf<Class<*>>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        EngineManager.addListener(object : EngineListener {
            override fun intoGame() {
                super.intoGame()
                showLog("进入游戏")
                // This must be set before startTime runs, because startTime refuses to start while
                // the flag is false.
                isIntoGmae = true
                startTime()
            }

            override fun goBackToHomePage() {
                super.goBackToHomePage()
                showLog("回到休息页")
                isIntoGmae = false
                stopTime()
            }
        })
        // When the countdown runs out, the interstitial is shown through StandbyInsertHelp.
        TimerSystem.get().setOnTimeOut {
            showLog("计时结束")
            StandbyInsertHelp.show()
        }
    }

    /**
     * 外部点击重置计时
     */
    fun resetTime() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                "resetTime()", arrayOf<Class<*>>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        showLog("外部点击重置")
        // This resets only TimerSystem's current count and leaves the running and permission flags
        // untouched.
        TimerSystem.get().reSetCurTime()
    }

    /**
     * 设置是否允许展示待机插屏
     */
    fun setAllowShow(allowShow: Boolean) {
        // This flag is read only by startTime, so setting it to false leaves an already running
        // countdown going.
        this.isAllowShow = allowShow
    }

    /**
     * 设置待机时间，
     * 首次设置待机时间会自动启动倒计时，之后只会修改。
     */
    fun setStandbyTime(time: Int) {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(time), this, changeQuickRedirect, false,
                "setStandbyTime(int)", arrayOf<Class<*>>(Int::class.java), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        // Zero or negative values are rejected and leave both the stored time and the timer
        // unchanged.
        if (time <= 0) {
            showLog("设置待机时间不可小于等于0")
            return
        }
        showLog("设置待机时间 $time")
        // Example: a first setStandbyTime(30) finds standbyTime at -1, so it stores 30 and calls
        // startTime; a later setStandbyTime(60) only changes the countdown length.
        val isFirstSetTime = standbyTime < 0
        this.standbyTime = time
        TimerSystem.get().setCountDownTime(standbyTime)
        if (isFirstSetTime) {
            showLog("首次设置待机时间，触发倒计时")
            startTime()
        }
    }

    fun startTime() {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                "startTime()", arrayOf<Class<*>>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        showLog("启动计时")
        // The checks run in order: already running, not in a game, no time set, showing not
        // allowed. The first one that fails logs a message and returns.
        if (isStartTime){
            showLog("启动计时 已经启动 不重复启动")
            return
        }
        if (!isIntoGmae){
            showLog("启动计时 未进入游戏 不计时")
            return
        }
        if (standbyTime < 0){
            showLog("启动计时 未设置时间 不计时")
            return
        }
        if (!isAllowShow){
            showLog("启动计时 不允许展示 不计时")
            return
        }
        // The flag is set before TimerSystem starts, so repeated calls return early at the first
        // check.
        isStartTime = true
        TimerSystem.get().startTime()
    }

    fun stopTime(){
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false,
                "stopTime()", arrayOf<Class<*>>(), Void.TYPE)
        if (patchProxyResult.isSupported) {
            return
        }
        showLog("停止计时")
        // The flag is cleared unconditionally, so calling stopTime when the timer never started is
        // harmless.
        isStartTime = false
        TimerSystem.get().stopTime()
    }

    /**
     * This is set only by the engine listener registered in init; while it is false startTime does
     * nothing, so without init the countdown never starts.
     */
    private var isIntoGmae = false


}
