/*
 * BaseBannerRequest wraps a BBanner around an Activity that it holds weakly, and subclasses supply
 * the placement id, size tables, element filter and native view. Calls are expected in this order:
 * init stores the Activity; request destroys any earlier banner, fills the shared adParam and
 * starts a load; show puts the subclass view into adParam and displays the banner in a container
 * once it reports isLoaded. close and destory act on the current banner, and destory also drops
 * both references. request, show and close skip their work when the Activity is gone or was never
 * set. Each method first offers its call to PatchProxy and skips its body when that reports
 * isSupported.
 */
package com.jalnoren.plugin.adbase.banner.request

import android.app.Activity
import android.util.Pair
import android.view.ViewGroup

import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.AdHelper
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.UIUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BBanner
import com.ralbetec.jalnoren.ad.strategy.api.BBannerListener
import com.superdo.magina.autolayout.util.LayoutUtil

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * @Desc: Banner广告位
 *
 */
abstract class BaseBannerRequest {

    /**
     * Held weakly so this object does not keep the Activity alive. Each use calls get() again and
     * skips its work on null.
     */
    private var weakActivity: WeakReference<Activity>? = null
    /**
     * A single param object is reused by every request and show. Both mutate it and hand it to the
     * current banner.
     */
    private var adParam = AdParam.Banner()
    /**
     * The banner from the latest request. It is replaced on each request and set to null by
     * destory.
     */
    private var bBanner: BBanner? = null

    abstract fun getPlacementId(): Int

    /**
     * Gathers the subclass sizes, converts them and stores them on the param. adParamBanner must
     * be non-null, because the height map is set through !!.
     */
    private fun configWidthAndHeight(adParamBanner: AdParam.Banner?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(adParamBanner),
                this,
                changeQuickRedirect,
                false,
                "configWidthAndHeight(AdParam\$Banner)",
                arrayOf(AdParam.Banner::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // New maps are created on each call, so no entries carry over from an earlier request.
        val widthMap = HashMap<Pair<AdProviderType, Int>, Int>()
        val heightMap = HashMap<Pair<AdProviderType, Int>, Int>()
        this.configWidthAndHeight(widthMap, heightMap)
        // Convert the layout unit sizes into dp values
        for (entry in widthMap.entries) {
            // setValue rewrites each value in place while iterating, and the keys are left
            // untouched. A subclass value of 960 goes through getUnitSize, is truncated by toInt,
            // and is then passed to px2Dip.
            entry.setValue(UIUtil.px2Dip(LayoutUtil.getUnitSize(entry.value).toInt()))
        }
        for (entry in heightMap.entries) {
            entry.setValue(UIUtil.px2Dip(LayoutUtil.getUnitSize(entry.value).toInt()))
        }
        adParamBanner?.setWidthMap(widthMap)
        adParamBanner!!.setHeightMap(heightMap)
    }



    /**
     * Subclasses fill both maps, keyed by provider type and an Int, with layout-unit values. The
     * private overload above converts these values later.
     */
    abstract fun configWidthAndHeight(
        widthMap: MutableMap<Pair<AdProviderType, Int>, Int>,
        heightMap: MutableMap<Pair<AdProviderType, Int>, Int>
    )

    /**
     * Passes true to BBanner.close. Unlike destory, this keeps bBanner and the Activity reference.
     */
    fun close() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                "close()",
                emptyArray(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val curActivity = if (weakActivity != null) weakActivity!!.get() else null
        if (curActivity != null) {
            bBanner?.close(curActivity, true)
        }
    }

    /**
     * Destroys the banner only while the Activity is alive, then clears both references either
     * way. After that, request and show do nothing until init stores a new Activity.
     */
    fun destory() {
        if (PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                "destory()",
                emptyArray(),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val curActivity = if (weakActivity != null) weakActivity!!.get() else null
        if (curActivity != null) {
            bBanner?.destroy(curActivity)
        }
        bBanner = null
        weakActivity = null
    }

    /**
     * Called by show for each loaded banner, and the result becomes adParam's default native view.
     */
    abstract fun getBaseNativeView(): BaseNativeView?

    val availableBAdInfo: BAdInfo?
        get() {
            val result = PatchProxy.proxy(
                emptyArray(),
                this,
                changeQuickRedirect,
                false,
                "getAvailableBAdInfo()",
                emptyArray(),
                BAdInfo::class.java
            )
            // Null when no request has created a banner yet, and also after destory.
            return if (result.isSupported) {
                result.result as BAdInfo?
            } else bBanner?.getAvailableBAdInfo()
        }

    /**
     * Called through the INativeElementLimit that request installs, with the list passed to
     * isAvailable.
     */
    abstract fun isElementEnable(list: List<Int>): Boolean

    fun init(activity: Activity?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(activity),
                this,
                changeQuickRedirect,
                false,
                "init(Activity)",
                arrayOf(Activity::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // A null activity leaves any earlier reference in place instead of clearing it.
        if (activity != null) {
            weakActivity = WeakReference(activity)
        }
    }

    fun request(bBannerListener: BBannerListener?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(bBannerListener),
                this,
                changeQuickRedirect,
                false,
                "request(BBannerListener)",
                arrayOf(BBannerListener::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val curActivity = if (weakActivity != null) weakActivity!!.get() else null
        if (curActivity != null) {
            // Each request builds a new BBanner. The earlier instance is destroyed here, and
            // bBanner is then overwritten.
            bBanner?.destroy(curActivity)
            val banner = BBanner()
            adParam.setWidth(AdHelper.getDp(320)) // 设置广告尺寸
            adParam.setHeight(AdHelper.getDp(50)) // 设置广告尺寸
            adParam.setRefreshInterval(30)
            // Cleared on each request, because show sets the subclass view only once the banner
            // has loaded.
            adParam.setDefaultBaseNativeView(null)
            // Landscape is true whenever App reports that the screen is not vertical, read at
            // request time.
            adParam.setLandscape(!App.get().isScreenVertical)


            // Resolves to the private overload that takes AdParam.Banner, which in turn calls the
            // subclass overload that fills the maps.
            configWidthAndHeight(adParam)
            // A new limit object is made per request, and it forwards each list to the subclass's
            // isElementEnable.
            adParam.setNativeElementLimit(object : INativeElementLimit {
                override fun isAvailable(list: List<Int>): Boolean {
                    val result = PatchProxy.proxy(
                        arrayOf<Any>(list),
                        this,
                        changeQuickRedirect,
                        false,
                        "isAvailable(List)",
                        arrayOf(MutableList::class.java),
                        Boolean::class.java
                    )
                    return if (result.isSupported) {
                        result.result as Boolean
                    } else isElementEnable(list)
                }

                override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean?): Pair<Boolean, String>? {
                    // Returns null for every bean, so only the list-based check is supplied.
                    return null
                }

                // This field belongs to the anonymous object and shadows the companion's field, so
                // the PatchProxy call in isAvailable passes this one.
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            })
            // The scene is the Activity's simple class name, for example MainActivity.
            adParam.setScene(curActivity.javaClass.simpleName)
            banner.setParam(adParam)
            banner.setAdPlacementId(getPlacementId())
            banner.setListener(bBannerListener)
            // The param, placement id and listener are all set before load is called, and the
            // banner is stored only after that.
            banner.load(curActivity)
            bBanner = banner
        }
    }

    fun show(container: ViewGroup?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(container),
                this,
                changeQuickRedirect,
                false,
                "show(ViewGroup)",
                arrayOf(ViewGroup::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        val curActivity = if (weakActivity != null) weakActivity!!.get() else null
        if (curActivity != null && container != null) {
            // A null Activity or container skips the call without a log line, while a banner that
            // is missing or not loaded is logged.
            if (bBanner != null && bBanner!!.isLoaded()) {
                showLog("${getPlacementId()}, show， 广告加载成功")
                // A new subclass view goes into the shared adParam, which is sent to the banner
                // again before show.
                adParam.setDefaultBaseNativeView(getBaseNativeView())
                bBanner?.setParam(adParam)
                bBanner?.show(curActivity, container)
            } else {
                showLog("${getPlacementId()}, show， 广告加载失败")
            }
        }
    }

    fun showLog(msg: String) {
        if (PatchProxy.proxy(
                arrayOf<Any>(msg),
                this,
                changeQuickRedirect,
                false,
                "showLog(String)",
                arrayOf(String::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }
        // Every message is prefixed with TAG, as in "Banner_TAG, 17, show…".
        BBLogUtil.ad("$TAG, $msg")
    }

    companion object {
        const val TAG: String = "Banner_TAG"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
