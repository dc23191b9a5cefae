/*
 * Implements the member-center ad interface by forwarding each overridden call to one of three
 * static helpers. Banner and activity-entry calls go to AdBasePao. Pay-success recommendation and
 * ad web-view calls go to BBAdSystemPao. Recommendation checks, show-time checks and mini-program
 * calls go to BusinessAdUtil. Where the member-center and helper sides use different listener or
 * bean types, the class wraps the listener in an adapter or copies the recommendation bean into
 * the config bean type before delegating. It holds no state of its own.
 */
package com.jalnoren.plugin.membercenter.impl

import android.app.Activity
import android.view.ViewGroup
import com.jalnoren.config.bean.RecommendBean as ConfigRecommendBean
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.utils.BusinessAdUtil
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface
import com.ralbetec.jalnoren.membercenter.core.bean.RecommendBean
import com.ralbetec.jalnoren.membercenter.core.listeners.IShowQrCodeListener
import com.ralbetec.jalnoren.membercenter.core.listeners.IWeMediaGetDataListener

/**
 * 描述：完成广告接口实现
 */
class MemberCenterAdImpl: IMemberCenterAdInterface {
    /**
     * 显示二维码
     */
    private fun showQrCode(listener: IShowQrCodeListener?, qrCodeImage: String?) {
        // Used only as the QR-code callback from clickRecommend. A null listener silently drops
        // the image string.
        listener?.show(qrCodeImage)
    }

    override fun isVipBannerDownLoaded(): Boolean {
        return AdBasePao.isVipBannerDownLoaded()
    }

    override fun loadVipBannerDown() {
        AdBasePao.loadVipBannerDown()
    }

    override fun showVipBannerDown(activity: Activity?, rootView: ViewGroup?) {
        AdBasePao.showVipBannerDown(activity, rootView)
    }

    override fun closeVipBannerDown(activity: Activity?) {
        AdBasePao.closeVipBannerDown(activity)
    }

    override fun showVipActivityEntry(activity: Activity?, rootView: ViewGroup?) {
        AdBasePao.showVipActivityEntry(activity, rootView)
    }

    override fun closeVipActivityEntry(activity: Activity?) {
        AdBasePao.closeVipActivityEntry(activity)
    }

    override fun isVipActivityEntryLoaded(): Boolean {
        return AdBasePao.isVipActivityEntryLoaded()
    }

    override fun showPaySuccessRecommend() {
        BBAdSystemPao.showPaySuccessRecommend()
    }

    override fun clickPaySuccessRecommend(appKey: String?) {
        BBAdSystemPao.clickPaySuccessRecommend(appKey)
    }

    override fun openAdWebView(adPlace: String?, url: String?, advertiser: String?, position: String?,
                               isSystemBrowser: String?, isLandscape: Boolean, isShowTopBar: Boolean) {
        BBAdSystemPao.openAdWebView(
            adPlace,
            url,
            advertiser,
            position,
            isSystemBrowser,
            isLandscape,
            isShowTopBar
        )
    }

    override fun loadPaySuccessRecommend(listener: IWeMediaGetDataListener?, isOrientationLandscape: Boolean) {
        // The member-center listener is wrapped so that WeMediaData results are converted to
        // WeMediaBean before they reach it. The listener itself may be null.
        BBAdSystemPao.loadPaySuccessRecommend(WeMediaDataCallbackAdapter(listener), isOrientationLandscape)
    }

    override fun isErrorParamsRecommend(bean: RecommendBean?): Boolean {
        // The bean is first copied into the config RecommendBean type that the utility expects. A
        // null bean is passed on as null.
        return BusinessAdUtil.isErrorParamsRecommend(toConfigBean(bean))
    }

    override fun clickRecommend(
        activity: Activity?, bean: RecommendBean?, listener: IShowQrCodeListener?
    ) {
        // The trailing lambda receives the QR-code string from BusinessAdUtil and hands it to the
        // caller's listener through showQrCode. The recommendation bean is converted the same way
        // as in isErrorParamsRecommend.
        BusinessAdUtil.clickRecommend(activity, toConfigBean(bean)) { qrCodeUrl ->
            showQrCode(listener, qrCodeUrl)
        }
    }

    override fun isInShowTime(startTime: Long, endTime: Long): Boolean {
        return BusinessAdUtil.isInShowTime(startTime, endTime)
    }

    override fun openMiniProgram(type: Int, miniId: String?, miniPath: String?): Boolean {
        return BusinessAdUtil.openMiniProgram(type, miniId, miniPath)
    }

    override fun isOpenMiniProgram(appKey: String?): Boolean {
        return BusinessAdUtil.isOpenMiniProgram(appKey)
    }

    override fun isVipBannerLoad(): Boolean {
        return AdBasePao.isVipBannerLoad()
    }

    override fun showVipBanner(
        activity: Activity?, width: Int, height: Int, listener: IMemberCenterAdInterface.IAdVipBannerLoadListener?
    ) {
        // Results arrive through AdVipBannerLoadCallbackAdapter, which rebuilds each carousel item
        // as a MemberAdCarouselBean for the member-center listener.
        AdBasePao.showVipBanner(activity, width, height, AdVipBannerLoadCallbackAdapter(listener))
    }

    override fun onVipBannerActivate(vg: ViewGroup) {
        AdBasePao.onVipBannerActivate(vg)
    }

    override fun closeVipBanner(activity: Activity?) {
        AdBasePao.closeVipBanner(activity)
    }

    /**
     * Copies each recommendation field one by one into a new config bean, and returns null when
     * the input is null. A field added to either bean type must also be added here, or it will not
     * reach BusinessAdUtil.
     */
    private fun toConfigBean(bean: RecommendBean?): ConfigRecommendBean? {
        return bean?.let {
            ConfigRecommendBean().apply {
                mark = bean.mark
                imageType = bean.imageType
                image = bean.image
                buttonImage = bean.buttonImage
                userType = bean.userType
                showNum = bean.showNum
                openType = bean.openType
                openUrl = bean.openUrl
                webIsLandscape = bean.webIsLandscape
                isSystemBrowser = bean.isSystemBrowser
                miniprogramPath = bean.miniprogramPath
                localImagePath = bean.localImagePath
                localQrCodeImagePath = bean.localQrCodeImagePath
                configId = bean.configId
                miniType = bean.miniType
                miniId = bean.miniId
                startTime = bean.startTime
                endTime = bean.endTime
                qrCodeImage = bean.qrCodeImage
            }
        }
    }
}
