/*
 * Runs a 60-second countdown for a send-code button by reposting one Runnable on a Handler each
 * second. Each step is reported to a single (enabled, text) callback. startCountdown installs the
 * callback and restarts from MAX_TIME, stopCountdown makes the next step end the countdown, and
 * release cancels pending steps and drops the callback. Because this state is shared, starting a
 * second countdown replaces the first caller's callback.
 */
package com.ralbetec.jalnoren.account.core.utils

import android.os.Handler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 用于处理发送验证码按钮状态的工具类
 *
 */
object SendCodeUtil {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private const val MAX_TIME = 60
    private var time = MAX_TIME
    private var changeCodeText: ((Boolean, String) -> Unit)? = null
    /**
     * Handler() attaches to the Looper of the thread that first initialises SendCodeUtil, and
     * every countdown step runs on that thread.
     */
    private val handler = Handler()
    private val runnable: Runnable = Runnable { countDown() }

    private fun countDown() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false,
                "countDown()", arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        // When changeCodeText is null, the step does nothing and is not posted again, which is how
        // release ends the loop.
        changeCodeText?.apply {
            // A full run reports 60 s down to 1 s, one step per second. It then reports enabled
            // with 获取验证码 and resets time to 60, for 61 callbacks in all.
            if (time == 0) {
                this.invoke(true, "获取验证码")
                time = MAX_TIME
            } else {
                this.invoke(false, "${time} s")
                time--
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    //开启倒计时
    fun startCountdown(changeCodeText: (Boolean, String) -> Unit) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(changeCodeText), this, changeQuickRedirect, false,
                "startCountdown(Function2)", arrayOf<Class<*>>(Function2::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        this.changeCodeText = changeCodeText
        time = MAX_TIME
        // Removing pending steps first means a restart cannot leave two runnables posted, which
        // would double the tick rate.
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    //手動停止倒计时
    fun stopCountdown() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false,
                "stopCountdown()", arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        time = 0
        handler.removeCallbacks(runnable)
        handler.post(runnable)
    }

    //销毁资源
    fun release() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false,
                "release()", arrayOf<Class<*>>(), Void.TYPE
            ).isSupported
        ) {
            return
        }
        if (changeCodeText != null) {
            handler.removeCallbacks(runnable)
            changeCodeText = null
        }
    }
}
