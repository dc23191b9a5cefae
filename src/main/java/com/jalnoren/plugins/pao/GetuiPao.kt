/*
 * Starts the splash screen through the plugin registered as "Getui", passing the launching intent
 * along unless a Robust patch handles the call first.
 */
package com.jalnoren.plugins.pao

import android.content.Intent
import com.jalnoren.plugins.interfaces.IGetui
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * 个推插件
 */
class GetuiPao : BasePao() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * 闪屏页面
         */
        fun startSplashAct(intent: Intent?) {
            if (PatchProxy.proxy(arrayOf<Any?>(intent), this, changeQuickRedirect, false,
                            "startSplashAct(Intent)", arrayOf<Class<*>>(Intent::class.java),
                            Void.TYPE).isSupported) {
                return
            }
            // The plugin is resolved inline, with no separate patchable lookup. The elvis return
            // makes the call a no-op when the plugin is missing.
            val plugin = BasePao.getPlugin("Getui") as IGetui?
                ?: return
            plugin.startSplashAct(intent)
        }
    }
}
