/*
 * Keeps at most one BannerLogic per activity name and drives it through the activity lifecycle.
 * showBanner creates, initialises and starts a banner; onPause and onResume pause and continue its
 * requests; close closes it; removeBanner and removeAllBanner destroy it. The map is the only
 * shared state: showBanner and removeBanner write to it, and removeAllBanner empties it on the
 * posted task. Each show or removal on the main activity is reported to the game as
 * BANNER_SHOW_STATE "1" or "0". Every method first offers its call to the Robust PatchProxy and
 * skips its own body when a patch reports that it handled the call.
 */
package com.jalnoren.plugin.adbase.banner

import android.text.TextUtils
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdBaseErrorDataLogic
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.utils.ActivityPageUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.GameCallbackManager
import com.jalnoren.utils.UIUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * Banner 管理类
 *
 */
object BannerHelper {

    // Robust 热修复补丁入口
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Registry of live banners. showBanner stores each one under the raw activity name, while
     * checkBannerItem looks entries up by the string form of the activity object that App resolves
     * from that name.
     */
    private val map: HashMap<String, BannerLogic> = HashMap()

    /**
     * 检查 Banner 对象是否存在，并在存在时返回 BannerLogic。
     *
     * @param activityName 活动名称
     * @return 返回 BannerLogic 对象，如果 map 或 activity 为 null，则返回 null
     */
    private fun checkBannerItem(activityName: String?): BannerLogic? {
        // 检查是否存在可用的替代方法
        val patchProxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(activityName), this, changeQuickRedirect, false, "checkBannerItem(String)", arrayOf(
                String::class.java
            ), BannerLogic::class.java
        )
        // A supported result means a patch ran in place of this method, and its result is cast
        // back to the declared return type.
        if (patchProxy.isSupported) {
            // 如果有可用的替代方法，直接返回结果
            return patchProxy.result as BannerLogic?
        }

        // 检查 map 是否为 null
        val map: Map<String, BannerLogic>? = BannerHelper.map
        if (map == null) {
            return null
        }
        // 检查 activity 是否为 null
        val activityByString = App.get().getActivityByString(activityName)
        // A name that App cannot resolve to an activity yields null, so close, onPause, onResume
        // and removeBanner then do nothing.
        return if (activityByString == null) {
            null
        } else map[activityByString.toString()]

        // 返回 map 中的 activity 对应的 BannerLogic 对象
    }

    /**
     * 游戏回调Banner
     */
    private fun gameCallBackBanner(activityName: String?, isShow: Boolean) {

        // Robust receives the boolean packed as a byte, 1 for true and 0 for false, with the
        // primitive boolean class given in the signature array.
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName, (if (isShow) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "gameCallBackBanner(String,boolean)",
                arrayOf(String::class.java, Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 判断是否为主界面，如果不是，直接返回
        if (!ActivityPageUtil.isMainAct(activityName)) {
            // Only the main activity reports banner state to the game; banners on other activities
            // come and go without any callback.
            return
        }

        // 回调游戏接口
        GameCallbackManager.gameCallback(
            "BANNER_SHOW_STATE",
            if (isShow) "1" else "0"
        )

    }

    /**
     * 关闭当前Banner广告
     * @param activityName 活动的名称，用于匹配是否应该关闭广告
     */
    fun close(activityName: String?) {
        // 如果PatchProxy支持此功能，则直接返回
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName), this, changeQuickRedirect, false, "close(String)", arrayOf(
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 检查Banner项是否存在，如果不存在，直接返回
        val bannerItem = checkBannerItem(activityName)
        // With no banner registered for this activity there is nothing to close, so the call is
        // silently ignored.
        if (bannerItem == null) {
            return
        }
        // 关闭Banner项的广告
        bannerItem.close()
    }

    /**
     * 判断Banner广告是否可以加载
     * @return 返回一个布尔值，表示Banner广告是否可以加载
     */
    val isCanLoad: Boolean
        get() {
            // 如果PatchProxy支持此功能，则直接返回结果
            val patchProxy: PatchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                "isCanLoad()",
                arrayOf(),
                Boolean::class.javaPrimitiveType
            )
            // The patch result is unboxed to Boolean; without a patch, the answer comes only from
            // AdBaseManager.
            if (patchProxy.isSupported) {
                return patchProxy.result as Boolean
            }

            // 检查Banner广告是否可以加载
            return AdBaseManager.isAdCanLoad(17)
        }

    /**
     * 当 Activity 暂停时调用
     * @param activityName Activity 类名
     */
    fun onPause(activityName: String?) {
        // 检查是否使用 PatchProxy 进行方法替换
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName), this, changeQuickRedirect, false, "onPause(String)", arrayOf(
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 检查是否存在 Banner，如果不存在则返回
        val bannerItem = checkBannerItem(activityName)
        // Calling onPause before any showBanner for this activity, or after its removal, changes
        // nothing.
        if (bannerItem == null) {
            return
        }

        // 暂停 Banner 的请求
        bannerItem.pauseRequest()
    }

    /**
     * 当 Activity 重新获得焦点时调用
     * @param activityName Activity 类名
     */
    fun onResume(activityName: String?) {
        // 检查是否使用 PatchProxy 进行方法替换
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName), this, changeQuickRedirect, false, "onResume(String)", arrayOf(
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 检查是否存在 Banner，如果不存在则返回
        val bannerItem = checkBannerItem(activityName)
        if (bannerItem == null) {
            return
        }

        // 继续 Banner 的请求
        bannerItem.continueRequest()
    }

    /**
     * 移除全部Banner
     */
    fun removeAllBanner() {
        // 如果PatchProxy支持此功能，则直接返回
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, "removeAllBanner()", arrayOf(), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 记录日志
        showLog("removeAllBanner")

        // 使用UIUtil将任务安全地发布到主线程中执行，移除所有Banner广告
        UIUtil.postTaskSafely {
            // The lambda body is patched as its own static method, so the proxy gets a null target
            // and true for the static flag.
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    null,
                    changeQuickRedirect,
                    true,
                    "removeAllBanner\$lambda\$1()",
                    arrayOf(),
                    Void.TYPE
                ).isSupported
            ) {
                return@postTaskSafely
            }
            // 遍历Map对象中所有的BannerLogic，并移除其中的Banner广告
            for ((key) in map) {
                // Passing false stops removeBanner from removing entries while this loop is
                // iterating the map, and the map is cleared in one step afterwards. Each entry
                // still sends "0" to the game if it belongs to the main activity.
                removeBanner(key, false)
            }
            // 清空Map对象
            map.clear()
        }
    }

    /**
     * 移除Banner
     * @param removeImmediately 是否从Map中移除该BannerLogic
     */
    fun removeBanner(activityName: String?, removeImmediately: Boolean = true) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName, (if (removeImmediately) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                "removeBanner(String,boolean)",
                arrayOf(String::class.java, Boolean::class.javaPrimitiveType),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 检查Activity名称是否有对应的BannerLogic
        val bannerItem = checkBannerItem(activityName)
        if (bannerItem == null) {
            return
        }

        // 释放BannerLogic资源
        bannerItem.destory()

        // 移除对应的BannerLogic
        if (removeImmediately) {
            // Removal uses the raw activity name as the key, matching how showBanner stored the
            // entry. destory has already run and the game callback follows, whether or not the
            // entry is removed.
            map.remove(activityName)
        }

        // 回调游戏检测是否展示banner
        gameCallBackBanner(activityName, false)
    }

    /**
     * 显示Banner广告
     * @param activityName 调用此方法的Activity名称
     */
    fun showBanner(activityName: String?) {
        // 检查是否使用PatchProxy进行代码替换
        if (PatchProxy.proxy(
                arrayOf<Any?>(activityName), this, changeQuickRedirect, false, "showBanner(String)", arrayOf(
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 判断广告是否存在错误
        if (AdBaseErrorDataLogic.getInstance().isErrorData) {
            // While the error-data flag is set, no banner is created and nothing is reported to
            // the game; the call is only logged.
            showLog("AdBaseErrorDataLogic.getInstance().isErrorData")
            return
        }

        // The name is logged before validation, so null and empty names also appear in the log.
        showLog("activityName: $activityName")

        // 检查Activity名称是否为空
        if (TextUtils.isEmpty(activityName)) {
            // Null or empty names stop here, before any activity lookup.
            return
        }

        // 检查Activity是否可用
        val activityByString = App.get().getActivityByString(activityName)
        if (activityByString == null) {
            showLog("activity is null")
            return
        }

        // 检查Activity对应的BannerLogic是否已存在
        if (null != map[activityName]) {
            // A second showBanner for the same name is ignored while the first BannerLogic is
            // registered. To recreate the banner, removeBanner must run first.
            return
        }

        // 创建新的BannerLogic对象，并初始化
        val bannerLogic = BannerLogic()
        // init receives the resolved activity before the logic is registered and before
        // startRequest, so requests always start on an initialised object.
        bannerLogic.init(activityByString)
        // 将BannerLogic对象添加到Map中
        if (activityName != null) {
            // After the TextUtils check, activityName is non-empty here, so this branch always
            // stores the logic; the null test only satisfies the nullable type.
            map[activityName] = bannerLogic
        }

        // 回调游戏检测是否展示banner
        gameCallBackBanner(activityName, true)

        // 发起Banner广告请求
        bannerLogic.startRequest()
    }

    /**
     * 显示日志
     * @param msg 日志内容
     */
    fun showLog(msg: String) {
        // 检查是否使用PatchProxy进行代码替换
        if (PatchProxy.proxy(
                arrayOf<Any?>(msg), this, changeQuickRedirect, false, "showLog(String)", arrayOf(
                    String::class.java
                ), Void.TYPE
            ).isSupported
        ) {
            return
        }

        // 调用BBLogUtil的ad方法打印日志
        BBLogUtil.ad("$TAG, $msg")
    }

    /**
     * showLog prefixes every message with this tag, so removeAllBanner is logged as "Banner_TAG,
     * removeAllBanner".
     */
    const val TAG = "Banner_TAG"
}
