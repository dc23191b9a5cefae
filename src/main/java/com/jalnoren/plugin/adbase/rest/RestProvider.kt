/*
 * Loads a native ad for the rest placement and turns its native beans into carousel items whose
 * media is ready to play. load builds a BNative with preload parameters, and its onLoad callback
 * stores the BAdInfo and calls downloadAudio. That call rebuilds mShowList and mShowNativeList
 * side by side. show(activity, listener) works only after a load that yielded material: it posts
 * UI work that installs a RestNativeRenderView for own ads, renders each matched bean into a new
 * LinearLayout and passes the items to the listener. getAdNativeBeanList narrows the beans to one
 * when memory is limited, using the shared RestPao position.
 */
package com.jalnoren.plugin.adbase.rest

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import com.jalnoren.app.App
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.base.BaseProvider
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.jalnoren.plugins.pao.RestPao
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.PathUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.apibase.util.VideoUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.own.internal.util.OwnUtil
import com.ralbetec.jalnoren.ad.strategy.api.BNative
import com.ralbetec.jalnoren.ad.strategy.api.BNativeListener
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.download.DownloadManager
import com.ralbetec.jalnoren.utils.BBCollectionUtil
import kotlin.jvm.internal.Ref

/**
 * 描述：休息广告
 */
class RestProvider : BaseProvider<BNative>() {

    /**
     * Set only in onLoad; while null, show(activity, listener) reports onFail.
     */
    private var mBAdInfo: BAdInfo? = null
    /**
     * Kept parallel with mShowNativeList: index i of both lists refers to the same ad, because
     * downloadAudio appends a native bean only when it has just appended its carousel bean here.
     */
    private var mShowList: MutableList<AdCarouselBean> = ArrayList()
    private var mShowNativeList: MutableList<AdNativeBean> = ArrayList()

    override fun getTag(): String {
        return RestHelper.getTag()
    }

    override fun getPlacementId(): Int {
        return 10
    }

    override fun load() {
        // With no current activity the load is skipped silently and the previous ad state stays in
        // place.
        val activity = App.get().curAct ?: return
        // 广告参数
        val param = AdParam.Native().apply {
            isPreloadRes = true
            isForcePreloadResReady = true
            isDisableOwnAudioAutoPlay = true
            isLandscape = !App.get().isScreenVertical
        }

        val nativeAd = BNative().apply {
            this.param = param
            setAdPlacementId(mPlacementId)
            listener = object : BNativeListener() {
                override fun onLoad(bAdInfo: BAdInfo?) {
                    showLog("onLoad")
                    mBAdInfo = bAdInfo
                    // Rebuilds the show lists right away, so a later show sees only material from
                    // this ad.
                    downloadAudio()
                }

                override fun onFail(adError: AdError?) {
                    showLog("onFail:" + adError?.toString())
                }

                override fun onShow(adInfo: BAdInfo?) {
                    showLog("onShow")
                    AdVipTraceManager.sendExploreEvent(mPlacementId, adInfo)
                }

                override fun onClick(adInfo: BAdInfo?) {
                    showLog("onClick")
                }

                override fun onClose(adInfo: BAdInfo?) {
                    showLog("onClose")
                }

            }

        }
        // Stored in the base field so that isLoaded, both show methods and close act on this
        // instance.
        bAd = nativeAd
        bAd?.load(activity)
    }

    fun show(activity: Activity?, listener: IAdCarouselLoadListener?) {
        // Each guard reports onFail synchronously and returns before anything is posted; an empty
        // mShowList means no material had a usable local file.
        if (activity == null) {
            listener?.onFail()
            return
        }
        if (mBAdInfo == null) {
            listener?.onFail()
            return
        }
        if (!isLoaded()) {
            listener?.onFail()
            return
        }
        if (mShowList.isEmpty()) {
            listener?.onFail()
            return
        }
        val list = ArrayList<AdCarouselBean>()
        // The listener's onSucceed is called from inside this posted task, so it arrives after
        // show has returned.
        UIUtil.postTaskSafely {
            val ref = Ref.ObjectRef<RestNativeRenderView>()

            //参数处理
            handleParam(ref, activity, bAd)

            val adNativeList = getAdNativeBeanList()
            // Cleared only after getAdNativeBeanList runs, so the first show picks index 0 just as
            // downloadAudio did, and the two stay aligned; later calls move on with
            // getNextPosition.
            RestPao.isFirst = false

            adNativeList.forEachIndexed { index, adNativeBean ->
                val content = adNativeBean.content
                // Each native bean is matched to its own item in mShowList; beans left out of
                // mShowList are skipped.
                val showIndex = mShowNativeList.indexOfFirst { it === adNativeBean }
                // Matching is by identity, so beans that downloadAudio skipped have no carousel
                // item and are left out.
                if (showIndex == -1) return@forEachIndexed
                when (mShowList[showIndex].adContentType) {
                    "video" -> {//视频
                        addCarouselItem(activity, this, list, showIndex, adNativeBean)
                    }
                    "image" -> {//图片
                        val mediaList = content.readyImgList
                        // Image items are rendered only when the content has ready images;
                        // otherwise that ad is dropped from this show.
                        if (mediaList.isNotEmpty()) {
                            addCarouselItem(activity, this, list, showIndex, adNativeBean)
                        }
                    }
                    "audio" -> {//语音
                        addCarouselItem(activity, this, list, showIndex, adNativeBean)
                    }
                }
            }

            // Stays null when the ad had no param, because handleParam then creates no render
            // view.
            mActivationForBanner = ref.element?.getIViewChangeNotifier()

            // Called even when no item was added, with an empty list.
            listener?.onSucceed(list)
        }
    }

    /**
     * The ObjectRef hands the newly created view back to show, which needs its change notifier.
     */
    private fun handleParam(ref: Ref.ObjectRef<RestNativeRenderView>, activity: Activity, bAd: BNative?) {
        bAd?.param?.let {
            val map = mutableMapOf<AdProviderType, BaseNativeView>()
            ref.element = RestNativeRenderView(activity)
            map[AdProviderType.OWN] = ref.element as RestNativeRenderView
            it.baseNativeViewMap = map
        }
    }

    /**
     * Each bean is rendered into its own full-size LinearLayout; the layout is stored on the
     * shared AdCarouselBean, so a later show replaces the view of the same instance that is
     * returned in the list.
     */
    private fun addCarouselItem(activity: Activity, provider: RestProvider, list: MutableList<AdCarouselBean>, i: Int, bean: AdNativeBean) {
        val layout = LinearLayout(activity)
        layout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        provider.bAd?.show(activity, layout, bean)
        provider.mShowList[i].view = layout
        list.add(provider.mShowList[i])
    }

    /**
     * position indexes the full adNativeList of the loaded ad, not the filtered mShowList.
     */
    fun show(activity: Activity?, vg: ViewGroup, position: Int) {
        val adNativeList = mBAdInfo?.adNativeList ?: mutableListOf()
        val bAd = bAd
        // The return value of bAd.show is only logged.
        showLog("bAd?.show = ${bAd?.show(activity, vg, adNativeList[position])}")
    }

    private fun downloadAudio() {
        showLog("downloadAudio")

        // Both lists are cleared first so repeated loads do not build up old items.
        mShowList.clear()
        mShowNativeList.clear()

        val adNativeBeanList = getAdNativeBeanList()
        if (adNativeBeanList.isEmpty()) {
            return
        }

        adNativeBeanList.forEach {
            val content = it.content

            val carouselBean = AdCarouselBean()
            // Mode 1 maps to image, 4 to video and 7 to audio; any other mode is handled as an
            // image.
            carouselBean.adContentType = when (it.mode) {
                1 -> {
                    "image"
                }
                4 -> {
                    "video"
                }
                7 -> {
                    "audio"
                }
                else -> "image"
            }

            // 是否点击后取消广告
            carouselBean.isCloseBannerInRest = content?.isCloseBannerInRest ?: false

            when (carouselBean.adContentType) {
                "image" -> {//图片

                    // The interval is taken as seconds: an interval of 2 gives 2000 ms, which is
                    // raised to 3000, while 5 gives 5000 ms.
                    val intervalTime = ((content.interval).toLong()) * 1000

                    //最小时间 3 秒
                    carouselBean.intervalTime = if (intervalTime <= 3000L) {
                        3000L
                    } else {
                        intervalTime
                    }

                    //语音提示
                    downHintAudio(content, carouselBean)
                    showLog("downloadAudio， 添加素材：${content.materialId}")
                    mShowList.add(carouselBean)
                }
                "video" -> {//视频
                    // A video is kept only if its cached file already exists; otherwise neither
                    // list gets an entry for it.
                    val path = VideoUtil.getVideoDownloadPathOkHttp(BBHelper.getAppContext(), content.materialUrl)
                    if (BBFileUtil.checkFile(path)) {
                        carouselBean.localMediaPath = "$path"
                        showLog("downloadAudio， 添加素材：${content.materialId}")
                        // The hint audio is fetched only when this is the very first item; a video
                        // that follows an image gets none.
                        mShowList.add(carouselBean)

                        //下载第一个视频素材的时候，加入语音提示
                        if (mShowList.size == 1) {
                            //语音提示
                            downHintAudio(content, carouselBean)
                        }
                    }
                }
                "audio" -> {//语音
                    // An audio item also needs its file on disk, and it copies the title and icon
                    // for display.
                    val path = OwnUtil.getAudioDownloadPath(BBHelper.getAppContext(), content.materialUrl)
                    if (BBFileUtil.checkFile(path)) {
                        carouselBean.localMediaPath = path
                        carouselBean.mediaTitle = content.title
                        carouselBean.mediaCover = content.icon
                        showLog("downloadAudio， 添加素材：${content.materialId}")
                        mShowList.add(carouselBean)

                        //下载第一个语音素材的时候，加入语音提示
                        if (mShowList.size == 1) {
                            //语音提示
                            downHintAudio(content, carouselBean)
                        }
                    }
                }
            }
            // The last item is this bean only if one of the branches above appended it.
            if (mShowList.lastOrNull() === carouselBean) {
                mShowNativeList.add(it)
            }
        }
    }

    private fun getAdNativeBeanList(): List<AdNativeBean> {
        val adNativeList = mBAdInfo?.adNativeList
        if (adNativeList.isNullOrEmpty()) {
            return ArrayList()
        }

        showLog("getAdNativeBeanList 广告素材数量：${adNativeList.size}")
        showLog("getAdNativeBeanList playPosition：${RestPao.playPosition}")
        // With limited memory a single bean is returned: on the first load subList(0, 1), later
        // the one after RestPao.playPosition; an index of -1 falls through to the full list.
        if (UIUtil.needLimitMemoryUsage()) {
            val index = if (RestPao.isFirst) {//加载广告第一次，默认从 0 开始
                0
            } else {
                BBCollectionUtil.getNextPosition(adNativeList, RestPao.playPosition)
            }
            showLog("getAdNativeBeanList 播放第n个：${index}")
            if (index != -1) {
                return adNativeList.subList(index, index + 1)
            }
        }

        return adNativeList
    }

    /**
     * Passes the close straight to the current BNative, if any.
     */
    fun close(context: Context?, isManualClose: Boolean) {
        bAd?.close(context, isManualClose)
    }


    /**
     * 下载语音提示
     */
    private fun downHintAudio(content: AdNativeContentBean?, carouselBean: AdCarouselBean) {
        // A null or empty audioLink leaves localHintAudioPath unset; otherwise the local path is
        // derived from the link under bb_ad_folder and the download is started to that path.
        content?.audioLink?.let {
            if (it.isNotEmpty()) {
                carouselBean.localHintAudioPath = PathUtil.getLocalFilePathByServicePath(
                    "bb_ad_folder", it
                )
                DownloadManager.download(it, carouselBean.localHintAudioPath)
            }
        }
    }

}
