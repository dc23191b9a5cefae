/*
 * Sets up the ad platform once at startup, then fetches the per-position placement configs and
 * caches them for the rest of the ad code. init builds an AdConfig and wires it with callbacks for
 * parent verification, web, mini-program and deep-link navigation, analytics, VIP data, device
 * identifiers and WeMedia. It hands that config to BBAdPlatformStrategy.init and then calls
 * requestAdConfig(true). requestAdConfig fills the shared adMap and adPlacementMap, which
 * isAdCanLoad, the hot-splash getters, getBPlacementConfig and getAdPlacement read. Both maps are
 * null until a request succeeds, and they are reset to null on failure or when error data is
 * flagged.
 */
package com.jalnoren.plugin.adbase

import android.app.Activity
import android.content.Context
import androidx.annotation.AnyThread
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.helper.BBPayHelper
import com.jalnoren.managers.CrashExtraInfoManager
import com.jalnoren.managers.DeviceInfoManager
import com.jalnoren.managers.GetInstallAppListLogic
import com.jalnoren.managers.verify.BaseVerifyManager
import com.jalnoren.plugin.adbase.core.AppActivateManager
import com.jalnoren.plugin.adbase.interstitial.InterstitialHelp
import com.jalnoren.plugin.adbase.pcaccounoperation.PcAccountOperationHelper
import com.jalnoren.plugin.adbase.rest.RestHelper
import com.jalnoren.plugin.adbase.rewardvideo.RewardVideoHelper
import com.jalnoren.plugin.adbase.shutdown.ShutdownAdHelper
import com.jalnoren.plugin.adbase.splash.SplashHelper
import com.jalnoren.plugin.adbase.standbyinsert.StandbyInsertHelp
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugin.adbase.videopatch.VideoPatchHelper
import com.jalnoren.plugin.adbase.vipactivityentry.VipActivityEntryHelper
import com.jalnoren.plugin.adbase.vipbanner.VipBannerHelper
import com.jalnoren.plugin.adbase.vipbannerdown.VipBannerDownHelper
import com.jalnoren.plugin.adbase.welcomeactivity.WelcomeActivityHelper
import com.jalnoren.plugin.adbase.welcomeinsert.WelcomeInsertHelper
import com.jalnoren.plugin.adbase.welcomere.WelcomeReAdHelper
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.LittleFriendPao
import com.jalnoren.plugins.pao.ParentCenterPao
import com.jalnoren.plugins.pao.StartupViewPao
import com.jalnoren.plugins.pao.UnionConfigPao
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.route.BBRouteUtil
import com.jalnoren.utils.ApkUtil
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BusinessAdUtil
import com.jalnoren.utils.IntegerUtil
import com.jalnoren.utils.UserUtil
import com.ralbetec.jalnoren.account.base.AccountManager
import com.ralbetec.jalnoren.ad.core.AdConfig
import com.ralbetec.jalnoren.ad.core.AdError
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.ExtraConfig
import com.ralbetec.jalnoren.ad.core.IAnalyticsEventRecorder
import com.ralbetec.jalnoren.ad.core.OwnCallbackInfo
import com.ralbetec.jalnoren.ad.core.bean.AdMediaBean
import com.ralbetec.jalnoren.ad.core.bean.AdPlacement
import com.ralbetec.jalnoren.ad.core.bean.UserVipData
import com.ralbetec.jalnoren.ad.strategy.api.BAdConfigsListener
import com.ralbetec.jalnoren.ad.strategy.api.BBAdPlatformStrategy
import com.ralbetec.jalnoren.ad.strategy.api.BPlacementConfig
import com.ralbetec.jalnoren.ad.uiimpl.dialog.AdSixElementsDialogLogic
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.JsonUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import com.ralbetec.jalnoren.baseservice.AppModuleManager
import com.ralbetec.jalnoren.baseservice.BBAppHelper

/**
 * Describe：## 广告
 *
 * - 发起广告配置请求
 * - 初始化广告SDK
 */
object AdBaseManager {

    /**
     * Position-to-config map from the latest successful fetch, or from the cached last config
     * during a cold start. While it is null every lookup returns null and isAdCanLoad returns
     * false. It is mutable so the cold-start path can patch in entry 10001 before the full swap.
     */
    private var adMap: MutableMap<Int, BPlacementConfig>? = null
    /**
     * Placement details keyed by ad position. The getAds success paths replace it together with
     * adMap, but the cached getLastAds path never sets it.
     */
    private var adPlacementMap: Map<Int, AdPlacement>? = null

    /**
     * 初始化广告插件
     */
    fun init() {
        // Every setting below must be on config before BBAdPlatformStrategy.init consumes it at
        // the end of this method.
        val config = AdConfig()
        // A test suite map with the TOPON provider switched on is attached only when the
        // debug-tool flag is on.
        if (DebugHelper.isOpenTopOnDebugTool()) {
            val testSuiteMap = HashMap<Any, Any>()
            testSuiteMap[AdProviderType.TOPON] = true
            BBLogUtil.ad("testSuiteMap:${JsonUtil.toJson(testSuiteMap)}")
            config.setTestSuiteMap(testSuiteMap)
        }
        // When the app contains the module named Cocos2dxPack, multi-process support is switched
        // on for two providers. This goes through the global ExtraConfig objects, not through
        // config.
        if (AppModuleManager.get().containModuleInApp("Cocos2dxPack")) {
            ExtraConfig.Csj.enableMultiProcess = true
            ExtraConfig.Honor.enableMultiProcess = true
        }
        // Interstitial margins are disabled when the screen is vertical and kept in landscape.
        ExtraConfig.Interstitial.disableInterstitialMargin = App.get().isScreenVertical
        ExtraConfig.Own.disableBlurImageBackgroud = true
        // The lambda is stored rather than a value, so the OAID is read from AiolosAnalytics each
        // time the SDK asks for it.
        config.setOaidCallBack { AiolosAnalytics.get().getOaid() }
        config.setJointBusiness(UnionConfigPao.isUnion())
        BBLogUtil.ad("UnionConfigPao.isUnion():${UnionConfigPao.isUnion()}")
        // 家长验证是否正在展示
        var isShowVerify = false
        config.setEnableCollectInstalledApps(GetInstallAppListLogic.get().isEnableToGetInstallAppList)
        config.setDownloadComplianceDialogView(AdSixElementsDialogLogic.get())
        config.setApiClickCallBack(object : AdConfig.IApiClickCallBack {

            // Tells the SDK that no app market is available.
            override fun hasAppMarket(): Boolean {
                return false
            }

            override fun showParentCheck(
                placementId: Int,
                adID: Int,
                dialogCallBack: AdConfig.IDialogCallBack?,
            ) {
                // isShowVerify is a local captured by this anonymous object, so it guards every
                // showParentCheck call. While a verification is open, further requests return
                // without touching their dialogCallBack. Both listeners reset it so that a later
                // request can show again.
                if (isShowVerify) return
                isShowVerify = true
                BBLogUtil.ad("showParentCheck")

                // Opens the verification with title kind 1, no voice and request code 8101 on the
                // current activity. Success tells the SDK to confirm with true, and failure calls
                // onDismiss.
                BaseVerifyManager.verify().setTitleKind(1)
                    .setRequestVoice(false)
                    .setRequestCode(8101)
                    .addSuccessListener { isTriggerByFeedback ->
                        BBLogUtil.ad("showParentCheck.onSuccess()")
                        dialogCallBack?.onConfirm(true)
                        isShowVerify = false
                    }
                    .addFailListener { isTriggerByFeedback ->
                        BBLogUtil.ad("showParentCheck.onFailed()")
                        dialogCallBack?.onDismiss()
                        isShowVerify = false
                    }.show(App.get().getCurrentAct())

            }

            override fun showDownloadDialog(placementId: Int) {
            }

            override fun closeDownloadDialog(placementId: Int) {
            }

            // Records the URL with AdVipTraceManager under the placement id parsed by
            // IntegerUtil.str2Int, then opens the ad web view using the callback's own landscape
            // and title flags.
            override fun toWebView(ownCallbackInfo: OwnCallbackInfo?) {
                ownCallbackInfo?.let {
                    BBLogUtil.ad("toWebView")
                    AdVipTraceManager.handleUrl(
                            IntegerUtil.str2Int(it.getPlacementId()),
                            it.getDotTag(),
                            it.getUrl()
                    )
                    BBAdSystemPao.openAdWebView(
                        it.getTitle(), it.getUrl(), "", "",
                        "0", it.isLandscape(), it.isShowTitle()
                    )
                }
            }

            // Unlike toWebView, no trace is recorded. Landscape comes from the app's orientation
            // (not vertical means landscape); it.isLandscape() is only logged.
            override fun toCommonWebView(ownCallbackInfo: OwnCallbackInfo?) {
                ownCallbackInfo?.let {
                    BBLogUtil.ad("toCommonWebView: title: ${it.getTitle()} isLandscape: ${it.isLandscape() } isShowTitle: ${it.isShowTitle()}")
                    BBAdSystemPao.openAdWebView(
                        it.getTitle(), it.getUrl(), "", "",
                        "0", !App.get().isScreenVertical, it.isShowTitle()
                    )
                }
            }

            override fun toApplet(
                ownCallbackInfo: OwnCallbackInfo?,
                toAppletCallBack: AdConfig.IToAppletCallBack?,
            ) {
                BBLogUtil.ad("toApplet")
                ownCallbackInfo?.let {
                    // onCancel is called only when openMiniProgram returns false. A null
                    // ownCallbackInfo produces no callback at all.
                    if (!BusinessAdUtil.openMiniProgram(
                            it.getMiniprogramType(), it.getMiniprogramID(),
                            it.getMiniprogramPath()
                        )
                    ) {
                        toAppletCallBack?.onCancel()
                    }
                }
            }

            override fun toAppBusiness(
                deepLinkBean: AdConfig.DeepLinkBean, deepLinkBack: AdConfig.IDeepLinkBack?,
            ) {
                BBLogUtil.ad("toAppBusiness")
                // Deep links containing both "openModule" and "business" are dropped for every
                // placement except 4, which the log message ties to the welcome page. For example,
                // placement 7 with the link from the log returns here, while placement 4 with the
                // same link is routed.
                if (deepLinkBean.placementId != 4) {
                    if (deepLinkBean.deepLink.contains("openModule") && deepLinkBean.deepLink.contains("business")) {
                        BBLogUtil.ad("不执行该路由，因为是非欢迎页插屏位置，路由是：ababybus://business/openModule")
                        return
                    }
                }
                // The link is passed through AdVipTraceManager.handleProtocol before routing, so
                // tracing can alter the protocol that is opened.
                BBRouteUtil.openProtocol(AdVipTraceManager.handleProtocol(deepLinkBean))
            }

            override fun getAdMediaBean(placementId: Int): AdMediaBean? {
                return null
            }

        })
        initAnalyticsEventRecorder(config)
        config.setUserVipDataListener(object : AdConfig.IUserVipDataListener {
            // A fresh UserVipData is built from AccountManager's member data on every call, so the
            // SDK always sees the current VIP state and times.
            override fun getUserVipData(): UserVipData {
                return UserVipData().apply {
                    isVip = AccountManager.getMemberData().isMembers
                    vipStartTime = AccountManager.getMemberData().vipStartTime
                    vipEndTime = AccountManager.getMemberData().vipEndTime
                }
            }

            // The SDK's flag is stored in AdBaseErrorDataLogic. The getAds success path in
            // requestAdConfig reads isErrorData and discards both cached maps when it is set.
            override fun existThirdAdDataForVip(exist: Boolean) {
                AdBaseErrorDataLogic.getInstance().setErrorData(exist)
            }
        })

        config.setDeviceCallBack(object : AdConfig.DeviceCallBack() {
            // The three can-use checks return false, while the matching getters still delegate to
            // AiolosAnalytics or DeviceInfoManager.
            override fun canUseOaid(): Boolean {
                return false
            }

            override fun getOaid(): String {
                return AiolosAnalytics.get().getOaid()
            }

            override fun canUsePhoneState(): Boolean {
                return false
            }

            override fun getImei(): String {
                return DeviceInfoManager.get().getImei()
            }

            override fun canUseMacAddress(): Boolean {
                return false
            }

            override fun getMacAddress(): String {
                return DeviceInfoManager.get().getMac()
            }

            override fun getAndroidId(): String {
                return DeviceInfoManager.get().getAndroidID()
            }

            override fun getImeis(): Array<String> {
                return DeviceInfoManager.get().getTwoCardImeiInfo()
            }
        })
        config.setScreenVertical(App.get().isScreenVertical)
        config.setChannel(BBAppHelper.getChannel())
        // The business id is read from the manifest meta-data key APP_BUSINESS_ID.
        config.setBusinessId(App.getMetaData().getInt("APP_BUSINESS_ID"))
        // The place list and default data file and resource paths all come from the WeMediaHelper
        // singleton. updateUiData later writes back into that same helper.
        val weMediaConfig = AdConfig.WeMediaConfig()
        weMediaConfig.setPlaceConfigList(WeMediaHelper.getInstance().getPlaceConfigList())
        weMediaConfig.setDefaultDataJsonFilePath(WeMediaHelper.getInstance().defaultDataJsonFilePath)
        weMediaConfig.setDefaultDataResourcePath(WeMediaHelper.getInstance().defaultDataResourcePath)
        config.setWeMediaConfig(weMediaConfig)
        config.setWeMediaCallBack(object : AdConfig.WeMediaCallBack {
            override fun getAdAge(): String {
                return UserUtil.getAge4SelfAd()
            }

            override fun updateUiData(map: MutableMap<String, String>?) {
                WeMediaHelper.getInstance().setGlobalUiData(map)
            }

            override fun getAiolosSessionId(): String {
                return AiolosAnalysisManager.getInstance().getCurrentSessionId()
            }

            override fun toMarket(
                placementId: Int, marketTag: String?,
                toMarketCallBack: AdConfig.IToMarketCallBack?,
            ) {

            }

        })
        // 是否是开发版本
        val isDebug = BBHelper.isDebugApp()
        // Demo ids are considered only on debug builds. They are read from the "test" preferences
        // under test_ad_enable_demoid, which defaults to false.
        config.setDebug(isDebug)
        if (isDebug) {
            config.setUseDemoIdForApp(
                App.get().getSharedPreferences(
                    "test", Context.MODE_PRIVATE
                ).getBoolean("test_ad_enable_demoid", false)
            )
        }


        // Both flags are inverted, so an enabled personalization state in ParentCenterPao means
        // personal data is not disabled.
        config.setDisablePersonalData(!ParentCenterPao.getAdPersonalizedState())
        config.setDisableWeMediaPersonalData(!ParentCenterPao.getMediaPersonalizedState())

        /*** 根据当前环境配置产品ID */
        val advertiseSyncDataKey =
            when {
                // The checks run in order, so a build that is both international and speakers gets
                // the google product id key.
                ApkUtil.isInternationalApp() || ApkUtil.isDomesticChannelInternationalApp() -> {
                    "and_aiolos_google_productid"
                }

                ApkUtil.isSpeakersApp() -> {
                    "and_aiolos_speakers_productid"
                }

                else -> {
                    "and_aiolos_productid"
                }
            }
        // The product id is read from METADATA under the chosen key.
        val productId: Int = App.get().METADATA.getInt(advertiseSyncDataKey)
        config.setProductId(productId)
        // The SDK is initialized before the first request. Passing true selects the cold-start
        // path that may load the splash from the cached config.
        BBAdPlatformStrategy.init(App.get(), config)
        requestAdConfig(true)
    }

    /**
     * 初始化aiolos事件统计回调
     */
    private fun initAnalyticsEventRecorder(config: AdConfig) {
        // Own statistics are enabled. Every recorder call is forwarded unchanged to
        // AiolosAnalysisManager, except reportEventDataToSharjah, which goes to
        // AnalysisManager.sharjah().
        config.setEnableOwnStat(true)
        config.setAnalyticsEventRecorder(object : IAnalyticsEventRecorder {
            override fun recordEvent(eventId: String) {
                AiolosAnalysisManager.getInstance().recordEvent(eventId)
            }

            override fun recordEvent(eventId: String, value: String) {
                AiolosAnalysisManager.getInstance().recordEvent(eventId, value)
            }

            override fun recordEvent(eventId: String, value1: String, value2: String) {
                AiolosAnalysisManager.getInstance().recordEvent(eventId, value1, value2)
            }

            override fun startTrack(eventId: String, map: Map<String, String>) {
                AiolosAnalysisManager.getInstance().startTrack(eventId, map)
            }

            override fun calculateEvent(eventId: String) {
                AiolosAnalysisManager.getInstance().calculateEvent(eventId)
            }

            override fun calculateEvent(eventId: String, msg: String) {
                AiolosAnalysisManager.getInstance().calculateEvent(eventId, msg)
            }

            override fun calculateEvent(eventId: String, tag: String, msg: String) {
                AiolosAnalysisManager.getInstance().calculateEvent(eventId, tag, msg)
            }

            override fun reportEventDataToSharjah(
                eventCode: String?, map: Map<String, String>?,
            ) {
                AnalysisManager.sharjah().recordEvent(eventCode, map)
            }
        })
    }

    /**
     * 发起广告配置请求
     */
    fun requestAdConfig(isFirstRequest: Boolean = false) {
        // Domestic-channel international builds never fetch configs, so both maps stay null and
        // isAdCanLoad is false for every position.
        if (ApkUtil.isDomesticChannelInternationalApp()) {
            BBLogUtil.ad("国内包，国际化环境下，不请求广告")
            return
        }
        //获取 placement 广告
        BBLogUtil.ad("「广告配置请求」开始")
        // Outside the main process the maps are only filled or cleared. The splash, the
        // broadcasts, the requesting state and the helper loads are all skipped.
        if (!BBHelper.isMainProcess()) {
            BBLogUtil.ad("「广告配置请求」非主进程")
            return requestAdConfigForNotMainProcess()
        }
        // Set when the getLastAds callback found position 1 loadable and started the splash. The
        // getAds success branch reads it so the splash is not loaded again.
        var isFirstGetAdsForLoadSplash = false//冷启时是否已按上次配置请求开屏广告
        if (isFirstRequest) {//说明是第一次请求
            BBLogUtil.ad("「广告配置请求」第一次加载")
            // Only adMap is taken from the cached config. isAdCanLoad(1) is then evaluated against
            // this cached map.
            BBAdPlatformStrategy.getLastAds(App.get(), object : BAdConfigsListener {
                override fun success(
                    map: MutableMap<Int, BPlacementConfig>?,
                    placementMap: MutableMap<Int, AdPlacement>?,
                ) {
                    CrashExtraInfoManager.setExtraInfo(
                        "appState",
                        "getLastAds_success"
                    )
                    adMap = map
                    if (isAdCanLoad(1)) {
                        BBLogUtil.ad("「广告配置请求」上次广告配置有开屏，开始请求开屏")
                        SplashHelper.load(null)
                        isFirstGetAdsForLoadSplash = true//上次配置中有开屏，则直接请求
                    }
                }

                override fun onFail(adError: AdError) {}
            })
        } else {
            // On a re-request, paid users trigger a broadcast that removes banners.
            if (BBPayHelper.isPaid) {
                RequestAdBroadcastReceiver.sendBroadcastForRemoveBanner()
            } else {
                BBLogUtil.ad("「广告配置请求」当前不是会员，不移除banner广告")
            }
        }
        BBLogUtil.ad("「广告配置请求」开始请求")
        // The requesting state is set true here and cleared in both success and onFail.
        AdHelper.setRequestingState(true)//正在请求广告配置
        BBAdPlatformStrategy.getAds(App.get(), object : BAdConfigsListener {
            override fun onSpUpdated() {
                // Only re-requests broadcast a new ad request when the stored config updates.
                if (!isFirstRequest) {
                    RequestAdBroadcastReceiver.sendBroadcastForRequestAd()
                }
            }

            override fun success(
                map: MutableMap<Int, BPlacementConfig>?,
                placementMap: MutableMap<Int, AdPlacement>?,
            ) {
                BBLogUtil.ad("「广告配置请求」请求成功")
                CrashExtraInfoManager.setExtraInfo(
                    "appState",
                    "getAds_success"
                )
                AdHelper.setRequestingState(false)//请求广告配置成功
                LittleFriendPao.requestLittleFriendWeMedia()
                // With error data flagged, both maps are cleared and no helper loads. Every
                // position stays unloadable until a later success arrives without the flag.
                if (AdBaseErrorDataLogic.getInstance().isErrorData) {
                    adMap?.clear()
                    adMap = null
                    adPlacementMap = null
                    return
                }
                if (isFirstRequest) {
                    // With no splash started from the cache, the new config is applied at once and
                    // the splash loads. The hot-splash interval is then updated, the welcome
                    // corner ad loads after 2 s and the other ads after 5 s.
                    if (!isFirstGetAdsForLoadSplash) {//说明上次判断请求，未向开屏获取广告，需要立即更新配置，冷启加载开屏
                        adMap = map
                        adPlacementMap = placementMap
                        SplashHelper.load(null)
                        StartupViewPao.updateHotLoadSplashIntervalTime(getHotLoadSplashIntervalTime())

                        ThreadManager.delay({
                            BBLogUtil.ad("WelcomeRe_TAG 请求左下角111")
                            //2s后加载欢迎页左下角的图片广告
                            WelcomeReAdHelper.load()
                        }, 2000L)
                        ThreadManager.delay({
                            requestAdExceptSplash()
                        }, 5000L)
                    } else {//说明上次判断请求，已向开屏获取广告，先更新开屏配置，延迟更新其余配置
                        // The splash already started from the cache, so only entry 10001 is copied
                        // into the existing adMap now, and only if both adMap and that entry
                        // exist. Other positions keep their cached values for 5 s, until the full
                        // swap, the interval update and the other helper loads run.
                        map?.get(10001)?.let {
                            adMap?.put(10001, it)
                        }

                        ThreadManager.delay({
                            BBLogUtil.ad("WelcomeRe_TAG 请求左下角222")
                            //1s后加载欢迎页左下角的图片广告
                            WelcomeReAdHelper.load()
                        }, 1000L)
                        ThreadManager.delay({
                            adMap = map
                            adPlacementMap = placementMap
                            StartupViewPao.updateHotLoadSplashIntervalTime(getHotLoadSplashIntervalTime())
                            requestAdExceptSplash()
                        }, 5000L)
                    }
                } else {
                    // A re-request swaps both maps and loads every non-splash ad immediately.
                    adMap = map
                    adPlacementMap = placementMap
                    requestAdExceptSplash()
                }
            }

            override fun onFail(adError: AdError) {
                BBLogUtil.ad("「广告配置请求」请求失败：" + adError.printStackTrace())
                AdHelper.setRequestingState(false)//请求广告配置失败
                // On failure both maps are cleared, so isAdCanLoad is false everywhere. Only
                // re-requests broadcast for another request.
                adMap = null
                adPlacementMap = null
                CrashExtraInfoManager.setExtraInfo(
                    "appState",
                    "getAds_fail"
                )
                if (!isFirstRequest) {
                    RequestAdBroadcastReceiver.sendBroadcastForRequestAd()
                }
            }

        })
    }

    /**
     * 非主进程请求配置
     */
    private fun requestAdConfigForNotMainProcess() {
        // Unlike the main-process path, this success does not check the error-data flag.
        BBAdPlatformStrategy.getAds(App.get(), object : BAdConfigsListener {
            override fun success(
                map: MutableMap<Int, BPlacementConfig>?,
                placementMap: MutableMap<Int, AdPlacement>?,
            ) {
                BBLogUtil.ad("「广告配置请求」请求成功")
                adMap = map
                adPlacementMap = placementMap
            }

            override fun onFail(adError: AdError) {
                BBLogUtil.ad("「广告配置请求」请求失败：" + adError.printStackTrace())
                adMap = null
                adPlacementMap = null
            }
        })
    }

    /**
     * 判断广告是否可以加载
     *
     * @param adPosition
     */
    fun isAdCanLoad(adPosition: Int): Boolean {
        // Returns true only when a config exists, its ad source list is not empty, and the delay
        // after first activation has passed. For example, showAdAfteractivatedMinite = 30 gives a
        // timeOut of 1,800,000 ms: activation 600,000 ms ago returns false, and 2,000,000 ms ago
        // returns true. Values of 0 or less skip the time check.
        val bPlacementConfig = getBPlacementConfig(adPosition)
        val stringBuilder = StringBuilder()
        // The builder starts with the position's log tag and gets exactly one reason appended
        // before logging.
        stringBuilder.append(AdBaseUtil.getADPositionLogTag(adPosition))
        if (bPlacementConfig == null) {
            //后台未做配置
            BBLogUtil.ad(stringBuilder.append("，后台无广告配置").toString())
            return false
        }
        if (bPlacementConfig.isEmptyAdSource) {
            //后台广告列表数据为空
            BBLogUtil.ad(
                stringBuilder.append(", 后台广告列表数据为空")
                    .toString()
            )
            return false
        }
        //首次激活后的限制时间内不展示广告
        if (bPlacementConfig.showAdAfteractivatedMinite > 0) {
            val appFirstActivateTime = AppActivateManager.appFirstActivateTime
            val timeOut = bPlacementConfig.showAdAfteractivatedMinite * 60 * 1000
            if (System.currentTimeMillis() - appFirstActivateTime < timeOut) {
                //当前处于在展示限制时间内
                BBLogUtil.ad(
                    stringBuilder.append("，当前处于展示限制时间内")
                        .toString()
                )
                return false
            }
        }
        BBLogUtil.ad(
            stringBuilder.append("，后台有配置，可以加载广告")
                .toString()
        )
        return true
    }

    /**
     * 加载开屏以外的广告
     */
    @AnyThread
    fun requestAdExceptSplash() {
        // Loads each non-splash helper in a fixed order without checking adMap here. It is called
        // after the config swap on the main-process success paths.
        BBLogUtil.ad("「广告配置请求」加载开屏以外的广告")
        RewardVideoHelper.load()
        ShutdownAdHelper.load()
        InterstitialHelp.load()
        StandbyInsertHelp.load()
        VideoPatchHelper.load()
        RestHelper.load()
        WelcomeInsertHelper.load()
        WelcomeActivityHelper.load()
        VipBannerHelper.load()
        VipBannerDownHelper.load()
        VipActivityEntryHelper.load()
        PcAccountOperationHelper.load()
        AdBasePao.loadAdVerifyBanner()
    }

    /**
     * topon调试工具入口
     */
    fun openToponDebugTool() {
        BBAdPlatformStrategy.openToponDebugTools()
    }

    /**
     * 热启开屏间隔时间
     */
    fun getHotLoadSplashIntervalTime(): Long {
        // Reads position 1 and clamps to 0 when the config is missing or negative. For example,
        // splashArouseTime -1 gives 0, and 300 gives 300L.
        val bPlacementConfig = getBPlacementConfig(1)
        if (bPlacementConfig == null) {
            return 0
        }
        if (bPlacementConfig.splashArouseTime < 0) {
            return 0
        }
        return bPlacementConfig.splashArouseTime.toLong()
    }

    /**
     * 热启开屏加载超时时间
     */
    fun getHotLoadSplashLoadTimeOut(): Long {
        // Same clamp as getHotLoadSplashIntervalTime, applied to splashArouseLoadTimeout of
        // position 1.
        val bPlacementConfig = getBPlacementConfig(1)
        if (bPlacementConfig == null) {
            return 0
        }
        if (bPlacementConfig.splashArouseLoadTimeout < 0) {
            return 0
        }
        return bPlacementConfig.splashArouseLoadTimeout.toLong()
    }

    /**
     * Returns null when no config has been fetched or when the position is absent. During the
     * cold-start delay it may return the cached value.
     */
    fun getBPlacementConfig(adPosition: Int): BPlacementConfig? {
        return adMap?.get(adPosition)
    }

    /**
     * Returns null until a getAds success has set adPlacementMap, even when adMap already holds
     * the cached config.
     */
    fun getAdPlacement(adPosition: Int): AdPlacement? {
        return adPlacementMap?.get(adPosition)
    }
}
