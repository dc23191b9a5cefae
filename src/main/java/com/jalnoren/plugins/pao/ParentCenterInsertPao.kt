/*
 * Controls the parent-centre interstitial ad through the plugin registered as
 * "ParentCenterInsert": loading, checking, showing, pausing, resuming and stopping its audio.
 * Every function first offers its call to the Robust PatchProxy and returns the patch result when
 * a patch handles it. The load, check and show calls take the place id from the caller. The pause,
 * resume and audio-release calls always act on the two fixed place ids "73" and "16", in that
 * order. A missing plugin is logged on every lookup, turns void calls into no-ops and makes the
 * boolean calls return false.
 */
package com.jalnoren.plugins.pao

import android.app.Activity
import com.jalnoren.plugins.interfaces.IParentCenterInsert
import com.jalnoren.utils.BBLogUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import kotlin.jvm.functions.Function0

/**
 * 描述：家长中心插屏广告
 *
 */
class ParentCenterInsertPao : BasePao() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun getPlugin(): IParentCenterInsert? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                        "getPlugin()", arrayOf<Class<*>>(),
                        IParentCenterInsert::class.java)
            if (result.isSupported) {
                return result.result as IParentCenterInsert?
            }
            // The plugin is looked up again on each call, so a missing plugin produces one log
            // line per lookup, not just once.
            var plugin = BasePao.getPlugin("ParentCenterInsert") as IParentCenterInsert?
            if (plugin == null) {
                BBLogUtil.ad("ParentCenterInsert 插件不存在")
            }
            return plugin
        }

        /**
         * 家长中心插屏是否加载出广告
         */
        fun isParentCenterInsertLoad(placeId: String): Boolean {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(placeId), this, changeQuickRedirect, false,
                        "isParentCenterInsertLoad(String)",
                        arrayOf<Class<*>>(String::class.java),
                        java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // A missing plugin reads as not loaded.
            return getPlugin()?.isParentCenterInsertLoad(placeId) ?: false
        }

        /**
         * 加载家长中心插屏广告
         */
        fun loadParentCenterInsert(placeId: String) {
            if(PatchProxy.proxy(arrayOf<Any?>(placeId), this, changeQuickRedirect, false,
                        "loadParentCenterInsert(String)", arrayOf<Class<*>>(String::class.java),
                        Void.TYPE).isSupported) {
                return
            }
            getPlugin()?.loadParentCenterInsert(placeId)
        }

        /**
         * 页面 pause
         */
        fun onPauseParentCenterInsert(activity: Activity?) {
            if(PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false,
                        "onPauseParentCenterInsert(Activity)", arrayOf<Class<*>>(Activity::class.java),
                        Void.TYPE).isSupported) {
                return
            }
            // getPlugin runs separately for each place id. The lookup, and any missing-plugin log,
            // therefore happen twice per pause.
            getPlugin()?.onPauseParentCenterInsert(activity, "73")
            getPlugin()?.onPauseParentCenterInsert(activity, "16")
        }

        /**
         * 页面 resume
         */
        fun onResumeParentCenterInsert(activity: Activity?) {
            if(PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false,
                        "onResumeParentCenterInsert(Activity)", arrayOf<Class<*>>(Activity::class.java),
                        Void.TYPE).isSupported) {
                return
            }
            // Same order as pause: "73" first, then "16", each with its own lookup.
            getPlugin()?.onResumeParentCenterInsert(activity, "73")
            getPlugin()?.onResumeParentCenterInsert(activity, "16")
        }

        /**
         * 停止播放当前广告存在的音频
         */
        fun parentCenterInsertReleaseAudio() {
            if(PatchProxy.proxy(arrayOf<Any?>(), this,
                        changeQuickRedirect, false,
                        "parentCenterInsertReleaseAudio()", arrayOf<Class<*>>(),
                        Void.TYPE).isSupported) {
                return
            }
            // Releases audio for both fixed place ids, in the same order as pause and resume.
            getPlugin()?.parentCenterInsertReleaseAudio("73")
            getPlugin()?.parentCenterInsertReleaseAudio("16")
        }

        /**
         * 展示家长中心插屏
         */
        fun showParentCenterInsert(activity: Activity?, placeId: String, onClose: (() -> Unit)?): Boolean {
            // The close callback is passed to the patch as a Function0, which matches the Kotlin
            // lambda type. It reaches the plugin unchanged.
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, placeId, onClose), this,
                            changeQuickRedirect, false, "showParentCenterInsert(Activity,String,Function0)",
                            arrayOf<Class<*>>(Activity::class.java, String::class.java, Function0::class.java),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // False covers both a plugin that did not show the ad and a missing plugin.
            return getPlugin()?.showParentCenterInsert(activity, placeId, onClose) ?: false
        }
    }

}
