/*
 * BannerARequest supplies the hooks that BaseBannerRequest needs for placement 17: size entries
 * for each provider and key, a render view carrying mBAdInfo, and a filter on native element
 * lists. The base class calls configWidthAndHeight while building a request and passes each
 * element list to isElementEnable through its native element limit. It calls getBaseNativeView
 * only when it shows a banner that has loaded, so mBAdInfo must be assigned before show for the
 * view to receive it.
 */
package com.jalnoren.plugin.adbase.banner.request

import android.util.Pair

import com.jalnoren.plugin.adbase.banner.render.BannerANativeRenderView
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView

/**
 * @Desc: BannerA 广告请求
 *
 */
class BannerARequest : BaseBannerRequest() {

    /**
     * Read only inside getBaseNativeView, which hands it to each new render view. Null is passed
     * on unchanged.
     */
    var mBAdInfo: BAdInfo? = null

    override fun configWidthAndHeight(
        widthMap: MutableMap<Pair<AdProviderType, Int>, Int>,
        heightMap: MutableMap<Pair<AdProviderType, Int>, Int>
    ) {
        // When PatchProxy reports isSupported, the method returns without writing anything, and
        // the base class then works with empty maps.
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
        // Values are layout units. The base class runs each one through LayoutUtil.getUnitSize and
        // px2Dip before storing it, so CSJ key 0 starts as 960 by 150 here.
        widthMap[Pair(AdProviderType.CSJ, 0)] = 960
        heightMap[Pair(AdProviderType.CSJ, 0)] = 150

        widthMap[Pair(AdProviderType.CSJ, 2)] = 960
        // A height of 0 is stored for this key and goes through the same conversion.
        heightMap[Pair(AdProviderType.CSJ, 2)] = 0

        // TOPON gets an entry only for key 0, and none is written for TOPON with key 2.
        widthMap[Pair(AdProviderType.TOPON, 0)] = 960
        heightMap[Pair(AdProviderType.TOPON, 0)] = 150
    }

    override fun getBaseNativeView(): BaseNativeView {
        val result = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,false, "getBaseNativeView()",
            emptyArray(),
            BaseNativeView::class.java
        )
        if (result.isSupported) {
            return result.result as BaseNativeView
        }
        showLog("展示 BannerANativeRenderView")
        val bannerANativeRenderView = BannerANativeRenderView()
        // Each call builds a new view and gives it mBAdInfo as it stands at that moment.
        bannerANativeRenderView.mBAdInfo = mBAdInfo
        return bannerANativeRenderView
    }

    override fun isElementEnable(list: List<Int>): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any>(list),
            this,
            changeQuickRedirect,
            false,
            "isElementEnable(List)",
            arrayOf<Class<*>>(List::class.java),
            Boolean::class.java
        )
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (CollectionUtil.isEmpty(list)) {
            return false
        }
        // Accepts a list that holds any of 1 to 4. For example, [0, 3] passes on the 3, while [0]
        // and [5] fail.
        return list.contains(1) || list.contains(2) || list.contains(3) || list.contains(4)
    }




    /**
     * The base class passes this id to BBanner.setAdPlacementId and includes it in its show log
     * lines.
     */
    override fun getPlacementId(): Int {
        return 17
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
