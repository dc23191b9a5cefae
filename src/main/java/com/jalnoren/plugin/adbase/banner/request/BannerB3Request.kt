/*
 * BannerB3Request supplies BaseBannerRequest's hooks for placement 32: CSJ size entries, a
 * BannerB3NativeRenderView carrying bannerType, and a filter on element lists. The base class
 * reads the sizes and the filter during request and builds the view in show, so bannerType has to
 * be set before show to reach the view.
 */
package com.jalnoren.plugin.adbase.banner.request

import android.util.Pair

import com.jalnoren.plugin.adbase.banner.render.BannerB3NativeRenderView
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BaseNativeView

/**
 * @Desc: BannerB3 广告请求
 *
 */
class BannerB3Request : BaseBannerRequest() {

    /**
     * Stays -1 until a caller assigns it, and is copied into each render view when
     * getBaseNativeView runs.
     */
    var bannerType = -1

    override fun configWidthAndHeight(
        widthMap: MutableMap<Pair<AdProviderType, Int>, Int>,
        heightMap: MutableMap<Pair<AdProviderType, Int>, Int>
    ) {
        if (PatchProxy.proxy(
                arrayOf(widthMap, heightMap),
                this,
                changeQuickRedirect,
                false,
                "configWidthAndHeight(Map,Map)",
                arrayOf(MutableMap::class.java, MutableMap::class.java),
                Void.TYPE
            ).isSupported
        ) {
            return
        }

        // Only CSJ entries are written here, two keys in each map. Key 0 is 190 by 150 units and
        // key 2 is 270 wide with height 0, all before the base class converts them to dp.
        widthMap[Pair(AdProviderType.CSJ, 0)] = 190
        heightMap[Pair(AdProviderType.CSJ, 0)] = 150
        widthMap[Pair(AdProviderType.CSJ, 2)] = 270
        heightMap[Pair(AdProviderType.CSJ, 2)] = 0
    }

    override fun getBaseNativeView(): BaseNativeView {
        val result = PatchProxy.proxy(
            emptyArray(), this, changeQuickRedirect, false, "getBaseNativeView()",
            emptyArray(), BaseNativeView::class.java
        )
        if (result.isSupported) {
            return result.result as BaseNativeView
        }
        showLog("展示 BannerB3NativeRenderView")
        return BannerB3NativeRenderView().apply { bannerType = this@BannerB3Request.bannerType }
    }

    override fun isElementEnable(list: List<Int>): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(list), this, changeQuickRedirect, false, "isElementEnable(List)",
            arrayOf<Class<*>>(List::class.java), Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (CollectionUtil.isEmpty(list)) {
            return false
        }
        // Accepts a list that holds 0, 3 or 4. For example, [2, 4] passes and [1, 2] fails.
        return list.contains(0) || list.contains(3) || list.contains(4)
    }

    override fun getPlacementId(): Int {
        // Passed to BBanner.setAdPlacementId in request and included in show's log lines.
        return 32
    }

    companion object {
        /**
         * A static field passed to every PatchProxy call in this class.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
