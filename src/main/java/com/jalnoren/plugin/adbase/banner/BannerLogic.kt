/*
 * Rotates a two-part banner ad on an activity: a main banner (placement 17) and, in landscape
 * only, a companion "B3" banner (placement 32) that is shown only after the main banner's entrance
 * animation has finished. init builds the two request objects, the BannerConfig and a BannerView
 * whose animation-end callbacks drive the close button and B3 display. startRequest then runs a
 * loop: clear the views, request the main banner, show it, and start a CountTimeHelp countdown
 * whose finish re-enters the loop. Successful shows count down by the ad unit's refresh interval,
 * and failures count down by an escalating back-off schedule. pauseRequest/continueRequest gate
 * the countdown, and destory releases everything.
 */
package com.jalnoren.plugin.adbase.banner

import android.app.Activity
import android.view.View
import androidx.annotation.IntDef
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.banner.request.BannerARequest
import com.jalnoren.plugin.adbase.banner.request.BannerB3Request
import com.jalnoren.plugin.adbase.utils.AUtils
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.jalnoren.utils.ScreenUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.strategy.api.BBannerListener
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import java.lang.ref.WeakReference

internal class BannerLogic {
    /**
     * Held weakly so the activity is not retained; delayed UI tasks re-read it and skip their work
     * when it has been collected.
     */
    private var weakActivity: WeakReference<Activity?>? = null

    // 倒计时辅助类
    private var mCountTimeHelp: CountTimeHelp? = null

    // banner 配置
    lateinit var bannerConfig: BannerConfig

    // banner 为 view 的逻辑管理类
    var bannerViewLogic: BannerView? = null

    // banner 主体请求逻辑
    private var bannerARequest: BannerARequest? = null

    // b3 banner 请求逻辑
    private var bannerB3Request: BannerB3Request? = null

    // 请求失败次数，对应列表时间
    private val failTimeArray = arrayListOf<Long>(15000, 30000, 60000, 90000, 120000, 120000, 120000, 120000, 120000, 120000)

    // 默认失败次数
    private val failTimesIndexDefault = -1

    // 当前失败次数
    private var mFailTimesIndex = failTimesIndexDefault

    // 当前 banner 是否失败
    private var isBannerAFail = false

    // 当前 bannerB3 是否渲染失败
    private var isBannerB3RenderFail = false

    // 展示广告类型，默认为标准
    @BannerShowType
    private var bannerShowType = BannerShowType.BANNER_NORMAL

    // 当前是否是小米标准
    var isXiaomiStandardAd = false

    // 是否显示关闭按钮
    private var isShowCloseButton = false

    // 是否暂停
    private var isPause = false

    /**
     * Returns early without building anything when activity is null or placement 17 has no config,
     * so startRequest later finds bannerARequest null and does nothing.
     */
    fun init(activity: Activity?) {
        if (activity == null) return
        weakActivity = WeakReference(activity)
        val bannerAConfig = AdBaseManager.getBPlacementConfig(17) ?: return
        // B3 is configured only in landscape; in portrait bannerB3Request stays null and
        // requestBannerB3 returns immediately.
        val bannerB3Config = if (ScreenUtil.isOrientationLandscape()) {
            AdBaseManager.getBPlacementConfig(32)
        } else {
            null
        }
        val bannerA = BannerARequest()
        bannerA.init(activity)
        bannerARequest = bannerA
        if (bannerB3Config != null) {
            val bannerB3 = BannerB3Request()
            bannerB3.init(activity)
            bannerB3Request = bannerB3
        }
        // banner 配置
        bannerConfig = BannerConfig(bannerAConfig, bannerB3Config)
        // Both callbacks run when BannerView finishes an animation; they consult isBannerAFail
        // because the main request may have failed while the animation was running.
        bannerViewLogic = BannerView(bannerConfig).apply {
            initView(activity)
            // 展示 banner 主体动画结束点
            showMainBannerEndAction = b@{
                showLog("展示bannerA动画结束， isBannerAFail：$isBannerAFail")
                if (isBannerAFail) {
                    removeBannerView()
                    return@b
                }
                // After a 500 ms pause, the main banner is marked as shown, which unblocks
                // showBannerB3; the background is painted white only for standard ads, not native
                // ones.
                UIUtil.postTaskDelay({
                    if (bannerShowType == BannerShowType.BANNER_NORMAL) {
                        adLayout?.setBackgroundColor(UIUtil.getColor(com.jalnoren.plugin.adbase.R.color.white))
                    }
                    isAlreadyShowMainBanner = true
                    showCloseViewInLeftLocation(isShowCloseButton, true)
                    // The B3 ad may already have loaded before this point; showBannerB3 is called
                    // from here and from B3's onLoad, so whichever happens second actually
                    // displays it.
                    showBannerB3()
                }, 500)
            }
            // 展示 banner三 动画结束点
            showBanner3EndAction = b3@{
                showLog("展示banner3动画结束， isBannerAFail：$isBannerAFail")
                if (isBannerAFail) {
                    removeBannerView()
                    return@b3
                }
                // The right-hand close button is placed only when B3 rendered; on B3 render
                // failure, the B3 fail handler has already put it on the left.
                if (!isBannerB3RenderFail) {
                    showCloseViewInRightLocation(isShowCloseButton)
                }
            }
        }
    }

    /**
     * 开始请求逻辑
     */
    fun startRequest() {
        // No-op until init has succeeded.
        if (bannerARequest == null) return
        loopStartRequest()
    }

    /**
     * 暂停请求
     */
    fun pauseRequest() {
        // Stops the running countdown. startCountDown also checks isPause, so a countdown set up
        // while paused is configured but not started.
        isPause = true
        mCountTimeHelp?.stop()
        showLog("暂停请求")
    }

    /**
     * 继续循环请求
     */
    fun continueRequest() {
        // Restarts the existing countdown, if any; nothing is requested immediately.
        isPause = false
        mCountTimeHelp?.start()
        showLog("继续请求")
    }


    /**
     * 根据广告类型（标准或原生）判断是否显示关闭按钮
     * @param bAdInfo BAdInfo?
     * @return Boolean
     */
    private fun handleShowCloseBtn(bAdInfo: BAdInfo?): Boolean {
        // Picks the close-button setting by hybridType: 0 or 2 use the normal-ad setting, 1 uses
        // the native setting, and a null or any other value gives false.
        if (bAdInfo == null) {
            return false
        }
        val adUnit = bAdInfo.adUnit
        val hybridType = adUnit?.hybridType
        var showCloseBtn = false
        if (hybridType == 0 || hybridType == 2) {
            showCloseBtn = bannerConfig.isShowCloseButtonForNormal
        } else if (hybridType == 1) {
            // 原生
            showCloseBtn = bannerConfig.isShowCloseButtonForNative
        }
        return showCloseBtn
    }

    /**
     * 倒计时循环播放
     */
    private fun loopStartRequest() {
        // Each cycle resets both failure flags and clears old views before requesting, so a new ad
        // never appears over a stale one. The countdown's onFinish calls this.
        if (bannerARequest != null) {
            isBannerAFail = false
            isBannerB3RenderFail = false
            removeBannerView()
            requestBannerA()
        }
    }

    /**
     * 移除 banner 里的所有视图
     */
    private fun removeBannerView() {
        showLog("移除banner里的所有视图")
        // The flag is cleared immediately, but the views are removed later on the UI thread, so
        // showBannerB3 is blocked at once.
        bannerViewLogic?.isAlreadyShowMainBanner = false
        UIUtil.postTaskSafely {
            bannerViewLogic?.apply {
                removeViewFromB3Layout()
                removeViewFromAdLayout()
                dismissCloseView()
            }
        }
    }

    /**
     * 请求 banner 主体
     */
    private fun requestBannerA() {
        showLog("BannerA 开始请求")
        bannerARequest?.request(object : BBannerListener {
            override fun onLoad(bAdInfo: BAdInfo?) {
                showLog("BannerA 请求成功")
                // The flag is reset on every load and set again only for a non-own standard ad
                // whose provider index matches the XIAOMI entry; showBannerA reads it to resize
                // the layout.
                isXiaomiStandardAd = false
                // If bAdInfo or its adUnit is null, nothing is shown and no countdown starts from
                // this callback.
                bAdInfo?.let {
                    it.adUnit?.let { adUnit ->
                        if (adUnit.adProviderType.index == AdProviderType.OWN.index) {
                            showLog("BannerA 当前请求到直客")
                            // 直客逻辑处理
                            showBanner()
                        } else {
                            // 替补逻辑处理
                            if (adUnit.hybridType == 1) {
                                showLog("BannerA 当前请求到原生")
                                showBanner()
                                requestBannerB3()
                            } else {
                                showLog("BannerA 当前请求到标准")
                                isXiaomiStandardAd = adUnit.adProviderType.index == AdProviderType.XIAOMI.index
                                showBanner()
                                requestBannerB3()
                            }
                        }
                    }
                }
            }

            override fun onShow(bAdInfo: BAdInfo?) {
                AdVipTraceManager.sendExploreEvent(JsonUtil.toJson(AdVipTraceManager.createEventData(17, bAdInfo)))
                isShowCloseButton = handleShowCloseBtn(bAdInfo)
                // A successful show ends the failure streak.
                mFailTimesIndex = failTimesIndexDefault
                bannerARequest?.mBAdInfo = bAdInfo
                // 获取当前刷新时间
                var refreshTime = 30000L
                // Falls back to 30000 ms when no ad unit is present.
                if (bAdInfo != null && bAdInfo.adUnit != null) {
                    refreshTime = bAdInfo.adUnit!!.refreshInterval.toLong()
                }
                // 刷新时间相等
                if (bannerConfig.bannerRefreshTime == refreshTime) {
                    BannerHelper.showLog("广告展示成功 banner 新刷新时间和当前一致")
                } else {
                    bannerConfig.bannerRefreshTime = refreshTime
                    startCountDown(CountDownType.SHOW)
                    BannerHelper.showLog("广告展示成功 banner 新刷新时间和当前不一致：${bannerConfig.bannerRefreshTime} 毫秒")
                }
            }

            override fun onFail(adError: AdError?) {
                if (adError != null && !adError.isRenderError) {
                    showLog("BannerA 请求失败")
                } else {
                    showLog("BannerA 渲染失败")
                }
                AUtils.printStack("17")
                // Set before removeBannerView so any pending animation callback or delayed show
                // sees the failure and skips display.
                isBannerAFail = true
                // 移除广告直客以及标准图标层
                removeBannerView()
                // The countdown is started only while the back-off schedule still has an entry for
                // this failure.
                handleFail { startCountDown(CountDownType.FAIL) }
            }

            override fun onClose(bAdInfo: BAdInfo?) {
                // The activity's toString is used as the key for removing its banner.
                AdBasePao.removeBanner(weakActivity?.get()?.toString())
            }

            override fun onClick(bAdInfo: BAdInfo?) {}
        })
    }

    /**
     * 展示b3 banner ，这里必须依赖 banner 主体。 banner 主体请求到之后才会请求
     */
    private fun requestBannerB3() {
        // Runs only when init created a B3 request, which means landscape with a placement 32
        // config.
        val b3Request = bannerB3Request ?: return
        b3Request.request(object : BBannerListener {
            override fun onLoad(bAdInfo: BAdInfo?) {
                showBannerB3()
            }

            override fun onShow(bAdInfo: BAdInfo?) {
                AdVipTraceManager.sendExploreEvent(32, bAdInfo)
            }

            override fun onFail(adError: AdError?) {
                // A null error counts as a render failure. Plain request failures are only logged
                // and leave isBannerB3RenderFail false.
                if (adError == null || adError.isRenderError) {
                    b3Request.showLog("BannerB3 渲染失败")
                    isBannerB3RenderFail = true
                    UIUtil.postTaskSafely {
                        bannerViewLogic?.apply {
                            removeViewFromB3Layout()
                            // If the main banner failed too, the close button is hidden instead of
                            // being moved.
                            if (isBannerAFail) {
                                dismissCloseView()
                                return@postTaskSafely
                            }
                            // With B3 gone, the close button goes to the left position; the false
                            // second argument differs from the animation-end call.
                            showCloseViewInLeftLocation(isShowCloseButton, false)
                        }
                    }
                    return
                }
                b3Request.showLog("BannerB3 请求失败")
            }

            override fun onClick(bAdInfo: BAdInfo?) {

            }

            override fun onClose(bAdInfo: BAdInfo?) {

            }
        })
    }

    /**
     * 展示 banner
     */
    private fun showBanner() {
        // Does nothing unless init completed.
        if (bannerViewLogic == null) return
        if (bannerARequest == null) return
        // The activity is captured here, before the delay of bannerShowDelayTime ms.
        weakActivity?.get()?.let {
            UIUtil.postTaskDelay({
                bannerViewLogic?.addBannerToActivity(it)
                // Reads the request's available ad rather than the callback's argument; without
                // one the banner container is added to the activity but left empty and no
                // countdown starts.
                val aBAdInfo = bannerARequest?.availableBAdInfo ?: return@postTaskDelay
                val adUnit = aBAdInfo.adUnit ?: return@postTaskDelay
                // Stores the ad unit's refresh interval; onShow compares against this value.
                bannerConfig.bannerRefreshTime = adUnit.refreshInterval.toLong()
                BannerHelper.showLog("广告加载成功 banner 刷新时间：${bannerConfig.bannerRefreshTime} 毫秒")
                // 直客
                if (adUnit.adProviderType.index == AdProviderType.OWN.index) {
                    showLog("当前展示直客")
                    showBannerA()
                } else {
                    if (adUnit.hybridType == 1) {
                        showLog("当前展示原生")
                        bannerShowType = BannerShowType.BANNER_NATIVE
                        showBannerA()
                    } else {
                        showLog("当前展示标准")
                        bannerShowType = BannerShowType.BANNER_NORMAL
                        showBannerA()
                    }
                }
                // If the ad failed during the delay, onFail has already started the FAIL
                // countdown, so none is started here.
                if (!isBannerAFail) {
                    // 只有广告展示成功之后才会执行banner刷新倒计时
                    startCountDown(CountDownType.SHOW)
                    bannerViewLogic?.startBannerAnimation()
                }
            }, bannerConfig.bannerShowDelayTime.toLong())
        }
    }

    /**
     * Extension function on BannerLogic, declared and only callable inside the class.
     */
    private fun BannerLogic.showBannerA() {
        bannerViewLogic?.adLayout?.let {
            it.visibility = View.VISIBLE
            showLog("showBannerA_isXiaomiStandardAd=$isXiaomiStandardAd")
            // The provider-specific standard ad gets fixed sizes in layout units (root and close
            // icon 180 high, layout 1080 wide, close icon 212 and B3 layout 223 wide), converted
            // with LayoutUtil.unit2Px.
            if (isXiaomiStandardAd) {
                bannerViewLogic?.adRoot?.layoutParams?.height = LayoutUtil.unit2Px(180f)
                it.layoutParams.width = LayoutUtil.unit2Px(1080f)
                bannerViewLogic?.vipCloseIv?.layoutParams?.height = LayoutUtil.unit2Px(180f)
                bannerViewLogic?.vipCloseIv?.layoutParams?.width = LayoutUtil.unit2Px(212f)
                bannerViewLogic?.b3Layout?.layoutParams?.height = LayoutUtil.unit2Px(180f)
                bannerViewLogic?.b3Layout?.layoutParams?.width = LayoutUtil.unit2Px(223f)
            }
            bannerARequest?.show(it)
        }
    }

    /**
     * Every guard must pass: main banner shown, no main failure, B3 not yet visible, activity
     * alive and a B3 ad available.
     */
    private fun showBannerB3() {
        // banner 还没有显示时不展示 bannerb3 的图标
        if (bannerViewLogic == null) return
        if (!bannerViewLogic!!.isAlreadyShowMainBanner) return
        if (isBannerAFail) return
        // b3 已经被 add 时不做处理
        if (bannerViewLogic?.b3Layout?.visibility == View.VISIBLE) return
        // 找不到 activity 时不做处理
        if (weakActivity?.get() == null) return
        // 无广告展示时不做处理
        if (bannerB3Request?.availableBAdInfo == null) return
        UIUtil.postTaskSafely {
            bannerViewLogic?.b3Layout?.let {
                // Clears any leftover child before showing, in case the layout was hidden but not
                // emptied.
                bannerViewLogic?.removeViewFromB3Layout()
                it.visibility = View.VISIBLE
                // Tells B3 whether the main banner is native or standard.
                bannerB3Request?.bannerType = bannerShowType
                // 展示 b3
                bannerB3Request?.show(it)
                bannerViewLogic?.startB3LayoutAnimation()
            }
        }
    }

    /**
     * 处理请求失败逻辑
     * @param function Function0<Unit>?
     */
    private fun handleFail(function: (() -> Unit)?) {
        // Example: on the first failure the index moves from -1 to 0, which selects 15000 ms.
        mFailTimesIndex += 1
        // When checkIndex rejects the incremented index for failTimeArray, every banner is removed
        // and the retry loop stops.
        if (!CollectionUtil.checkIndex(failTimeArray, mFailTimesIndex)) {
            AdBasePao.removeAllBanner()
            return
        }
        showLog("第 ${mFailTimesIndex + 1} 次失败")
        function?.invoke()
    }

    /**
     * 开始倒计时
     * @param type Int
     */
    @CountDownType
    internal fun startCountDown(@CountDownType type: Int) {
        // The helper is created only once, with the first call's time; later calls reuse it and
        // only replace its listener and maximum.
        if (mCountTimeHelp == null) {
            var maxTime = startCountDownGetTime(type)
            // Non-positive intervals fall back to 30000 ms, both here and below.
            if (maxTime <= 0) {
                maxTime = 30000
            }
            mCountTimeHelp = CountTimeHelp.newCountDownHelp(maxTime)
        }
        mCountTimeHelp?.apply {
            setOnCountListener(object : CountTimeHelp.OnCountListener {
                override fun onCount(time: Long, hour: Long, minute: Long, second: Float) {
                    // Whole seconds left; a log line is written when that count is a multiple of
                    // 5.
                    val surplus = time / 1000
                    // 每5s 打印一次 倒计时信息
                    if (surplus % 5 == 0L) {
                        when (type) {
                            CountDownType.FAIL -> showLog("失败等待倒计时：$surplus")
                            CountDownType.SHOW -> showLog("广告展示倒计时：$surplus")
                        }
                    }
                }

                override fun onFinish() {
                    // A finished countdown starts the next request cycle, whether it followed a
                    // show or a failure.
                    loopStartRequest()
                }
            })
            var maxTime = startCountDownGetTime(type)
            if (maxTime <= 0) {
                maxTime = 30000
            }
            setMaxCountTime(maxTime)
            // While paused the countdown is configured but not started; continueRequest starts it.
            if (isPause) return
            start()
        }
    }

    /**
     * 获取倒计时间隔
     * @param type Int
     * @return Long
     */
    @CountDownType
    private fun startCountDownGetTime(@CountDownType type: Int): Long {
        return when (type) {
            CountDownType.FAIL -> {
                // Requires mFailTimesIndex >= 0, which handleFail ensures before invoking the FAIL
                // countdown.
                failTimeArray[mFailTimesIndex]
            }
            CountDownType.SHOW -> {
                bannerConfig.bannerRefreshTime
            }
            else -> {
                bannerConfig.bannerRefreshTime
            }
        }
    }

    /**
     * 关闭所有逻辑请求
     */
    fun close() {
        // Closes both requests but keeps the countdown, the views and the references; destory
        // releases those.
        bannerB3Request?.close()
        bannerARequest?.close()
    }

    /**
     * 释放各种请求与资源
     */
    fun destory() {
        showLog("destory")
        // The countdown is destroyed first so its onFinish cannot start a new cycle during
        // teardown.
        mCountTimeHelp?.destory()
        mCountTimeHelp = null
        bannerARequest?.destory()
        bannerB3Request?.destory()
        bannerARequest = null
        bannerB3Request = null
        // The banner view can be detached only while the activity is still reachable.
        weakActivity?.get()?.let {
            bannerViewLogic?.removeBannerFromActivity(it)
        }
        weakActivity = null
        bannerViewLogic = null
    }

    private fun showLog(msg: String) {
        // Adds the "Banner_TAG, " prefix to the message text itself rather than passing it as a
        // separate tag.
        BBLogUtil.ad("Banner_TAG, $msg")
    }

    /**
     * Source-only int constants selecting the countdown length: FAIL uses the back-off schedule
     * and SHOW uses the refresh interval.
     */
    @IntDef(CountDownType.FAIL, CountDownType.SHOW)
    @Retention(AnnotationRetention.SOURCE)
    annotation class CountDownType {
        companion object {
            const val FAIL = 1
            const val SHOW = 2
        }
    }

    /**
     * Source-only int constants for the banner type passed to the B3 request. This class assigns
     * only BANNER_NORMAL and BANNER_NATIVE.
     */
    @IntDef(BannerShowType.BANNER_NORMAL, BannerShowType.BANNER_NATIVE, BannerShowType.BANNER_B)
    @Retention(AnnotationRetention.SOURCE)
    annotation class BannerShowType {
        companion object {
            const val BANNER_NORMAL = 1
            const val BANNER_NATIVE = 2
            const val BANNER_B = 3
        }
    }
}
