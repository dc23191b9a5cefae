/*
 * Forwards banner ad setup, display and removal, plus a query for whether the international ad has
 * loaded, to the plugin named "BannerManager". Every member first asks the Robust PatchProxy
 * whether a patch handles its signature, and returns the patch result if one does. Otherwise it
 * resolves the plugin afresh through getPlugin on each call. Unlike the other wrappers, it looks
 * the plugin up through PluginUtil directly rather than through BasePao. A missing plugin turns
 * the void calls into no-ops and makes the query return false.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.bean.AdConfigItemBean
import com.jalnoren.plugins.interfaces.IBannerManager
import com.jalnoren.utils.PluginUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 描述：banner 管理
 */
object BannerManagerPao {
    private const val PLUGIN_NAME = "BannerManager"

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun getPlugin(): IBannerManager? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                        "getPlugin()", arrayOf<Class<*>>(),
                        IBannerManager::class.java)
        if (result.isSupported) {
            return result.result as IBannerManager?
        }
        var plugin: IBannerManager? = null
        // The cast sits inside the try. A lookup failure, or a plugin of another type, is
        // therefore printed and yields null instead of throwing to the caller.
        try {
            plugin = PluginUtil.getPlugin(PLUGIN_NAME) as IBannerManager?
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return plugin
    }

    /**
     * 初始化
     */
    fun initAd(adConfigItemList: List<AdConfigItemBean>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(adConfigItemList), this, changeQuickRedirect,
                        false, "initAd(List)", arrayOf<Class<*>>(List::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        getPlugin()?.initAd(adConfigItemList)
    }

    /**
     * 是否已加载出国际广告
     */
    val isInternationalAdLoad: Boolean
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                            "isInternationalAdLoad()", arrayOf<Class<*>>(),
                            java.lang.Boolean.TYPE)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Stays false when the plugin cannot be resolved; the plugin's answer replaces it only
            // when a plugin exists.
            var flag = false
            getPlugin()?.apply {
                flag = isInternationalAdLoad()
            }

            return flag
        }

    fun showBanner(activityName: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activityName), this, changeQuickRedirect, false,
                        "showBanner(String)", arrayOf<Class<*>>(String::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        getPlugin()?.showBanner(activityName)
    }

    fun removeBanner(activityName: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activityName), this, changeQuickRedirect, false,
                        "removeBanner(String)", arrayOf<Class<*>>(String::class.java),
                        Void.TYPE).isSupported) {
            return
        }
        getPlugin()?.removeBanner(activityName)
    }
}
