/*
 * Keeps the native ad entries that carry self-media data for one placement, loaded through a
 * BNative, and exposes them as MagicView4LogoBean items. load builds the request and listener;
 * onLoad fills two parallel lists; onClose and onFail empty them. show then binds caller views to
 * one loaded entry, and click finds an entry by appKey and runs the listener stored on its first
 * click view. Call load before show or click, because those two only read what onLoad stored.
 */
package com.jalnoren.plugin.adbase.welcomere

import android.app.Activity
import android.util.Pair
import android.view.View
import com.jalnoren.app.App
import com.jalnoren.bean.MagicView4LogoBean
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.WeMediaHelper
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.INativeElementLimit
import com.ralbetec.jalnoren.ad.core.R
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener

class WelcomeReProvider : BaseProvider<BNative>() {

    /**
     * Kept in step with curAdNativeBeanList: index i in both comes from the same ad entry. Only
     * setCurWeMediaList adds to them, and they are cleared together.
     */
    private var curList = ArrayList<MagicView4LogoBean>()
    private var curAdNativeBeanList = ArrayList<AdNativeBean>()

    private fun clearCurList() {
        showLog("clearCurList111")
        curList.clear()
        curAdNativeBeanList.clear()
        showLog("clearCurList222")
    }

    /**
     * 设置自媒体数据
     */
    private fun setCurWeMediaList(adNativeList: List<AdNativeBean>) {
        // Both lists are cleared first so that old and new entries never mix. Entries whose
        // content or weMediaMap is null or empty are skipped, so the lists can be shorter than
        // adNativeList.
        curAdNativeBeanList.clear()
        curList.clear()
        adNativeList.forEach continuing@{
            it.content?.weMediaMap?.takeIf { map -> map.isNotEmpty() }?.let { weMediaMap ->
                showLog("add data 11111")
                var bean = MagicView4LogoBean().apply {
                    localImagePath =
                        it.content.weMediaMap["localImagePath"] as String?
                    tag = (it.content.weMediaMap["tag"] as Int?).toString()
                    appKey = it.content.weMediaMap["appKey"] as String?
                    appName = it.content.weMediaMap["appName"] as String?
                }
                showLog("add data 22222")
                // The callback reads bean.mIWeMediaClickCallback each time it runs, so whatever
                // handler is set on the bean later is the one that gets the click state.
                it.content.setWeMediaClickCallback(object :
                    AdNativeContentBean.IWeMediaClickCallback {
                    override fun actionState(
                        state: Int,
                        map: MutableMap<String, String>?,
                        runnable: Runnable,
                        cancelRunnable: Runnable
                    ) {
                        bean.mIWeMediaClickCallback.actionState(state, map, runnable, cancelRunnable)
                    }

                    override fun filterCallback(): Boolean {
                        return bean.mIWeMediaClickCallback.filterCallback()
                    }
                })
                curList.add(bean)
                curAdNativeBeanList.add(it)
                showLog("add data3333")
                showLog("add data3333:${curList.size}")
                showLog("add data3333:${curAdNativeBeanList.size}")
            }
        }
    }

    /**
     * Only the first entry whose weMediaMap "appKey" equals str is handled. Any exception is
     * caught and logged, for example indexing an empty clickViewList or a failed View cast.
     */
    fun click(str: String) {
        try {
            if (!curList.isNullOrEmpty()) {
                showLog("click：${curList.size}")
                showLog("click：${curAdNativeBeanList.size}")
                curList.forEach continuing@{
                    if (it.localImagePath == str) {
                        return@continuing
                    }
                }
                if (!curAdNativeBeanList.isNullOrEmpty()) {
                    curAdNativeBeanList.forEach continuing@{
                        if (str == it.content.weMediaMap["appKey"]) {
                            // 点击 第三方按钮实现
                            val v = it.clickViewList[0] as View
                            // The listener is read from the view's tag under the key
                            // R.drawable.ad_close. The as? cast gives null when no such tag
                            // exists, and then nothing is clicked.
                            val weMediaClickListener: View.OnClickListener? = v.getTag(R.drawable.ad_close) as? View.OnClickListener
                            if (null != weMediaClickListener) {
                                weMediaClickListener.onClick(it.clickViewList[0] as View)
                            }
                            return
                        }
                    }
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showLog("click：error$Unit")
        }
    }

    override fun getPlacementId(): Int {
        return 10001
    }

    fun close(activity: Activity?) {
        bAd?.close(activity)
    }

    override fun getTag(): String {
        return WelcomeReAdHelper.getTag()
    }

    /**
     * Returns the live list, not a copy, so a later close, fail or reload changes what the caller
     * holds.
     */
    fun getWeMediaWelcomeReData(): List<MagicView4LogoBean> {
        showLog(this.toString())
        return curList
    }

    override fun load() {

        // With no current activity, nothing is loaded and the old data stays.
        val curAct = App.get().curAct ?: return

        val param: AdParam.Native = AdParam.Native()
        param.isPreLoadNextApiPriority = true
        param.isPreLoadNext = true
        param.weMediaAdParam = WeMediaHelper.getInstance().getWelcomeReConfig()
        //自定义曝光控制
        param.setNativeElementLimit(object : INativeElementLimit {
            // Worked example: [1, 3] gives true, [1, 2] gives false, and an empty or null-like
            // list gives false.
            override fun isAvailable(list: List<Int>): Boolean {
                if (CollectionUtil.isEmpty(list)) {
                    return false
                }
                // 仅当元素类型包含 3 时可用
                return if (list.contains(3)) {
                    true
                } else false
            }

            override fun isAvailableCustom(adNativeContentBean: AdNativeContentBean): Pair<Boolean, String>? {
                return null
            }
        })

        val bn = BNative().apply {
            this.param = param
            setAdPlacementId(mPlacementId)
            this.listener = object : BNativeListener() {
                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick")
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose")
                    // Clearing here and in onFail makes getWeMediaWelcomeReData return an empty
                    // list after the ad ends or fails.
                    clearCurList()
                }

                override fun onFail(adError: AdError?) {
                    showLog("onFail:${adError?.toString()}")
                    clearCurList()
                }

                override fun onLoad(bAdInfo: BAdInfo?) {
                    showLog("onLoad")
                    var adNativeList = bAdInfo?.adNativeList
                    // A null or empty result leaves the lists from the previous load in place.
                    if (!adNativeList.isNullOrEmpty()) {

                        showLog("onLoad:11111")

                        setCurWeMediaList(adNativeList)

                        showLog("onLoad:22222")
                    } else {
                        showLog("adNativeList数据为空")
                    }
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow")
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                }
            }
        }

        // Each load replaces bAd, so close and show act on the most recent BNative only.
        bAd = bn

        bAd?.load(curAct)
    }

    /**
     * 显示自媒体
     */
    fun show(clickViewList: List<View>, activity: Activity) {
        // Binds clickViewList to the first entry that has no views yet and shows only that entry.
        // Each call therefore uses up one entry, and once every entry has views, show does
        // nothing.
        if (!curAdNativeBeanList.isNullOrEmpty()) {
            curAdNativeBeanList.forEach continuing@{
                if (it.clickViewList.isNullOrEmpty()) {
                    it.clickViewList = clickViewList
                    bAd?.show(activity, null, it)
                    return
                }
            }
        }
    }

}
