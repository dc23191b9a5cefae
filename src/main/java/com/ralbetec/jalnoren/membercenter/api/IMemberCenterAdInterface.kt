/*
 * Declares the member center's advertising calls. These cover time-window and parameter checks,
 * opening ad pages or mini programs, recommend-slot clicks, pay-success recommendations, and
 * several VIP entry and banner placements. Most placements come as a set of calls: load or show, a
 * loaded check, and a close that takes the host Activity. The VIP banner reports its load result
 * through the nested IAdVipBannerLoadListener instead of a return value.
 */
package com.ralbetec.jalnoren.membercenter.api

import android.app.Activity
import android.view.ViewGroup

import com.ralbetec.jalnoren.membercenter.core.bean.MemberAdCarouselBean
import com.ralbetec.jalnoren.membercenter.core.bean.RecommendBean
import com.ralbetec.jalnoren.membercenter.core.listeners.IShowQrCodeListener
import com.ralbetec.jalnoren.membercenter.core.listeners.IWeMediaGetDataListener

interface IMemberCenterAdInterface {
    /**
     * 判断是否在展示时间内
     *
     * @param startTime 广告位的开始时间
     * @param endTime   广告位的结束时间
     */
    fun isInShowTime(startTime: Long, endTime: Long): Boolean

    /**
     * 判断参数是否错误
     */
    fun isErrorParamsRecommend(bean: RecommendBean?): Boolean

    /**
     * 是否开启跳小程序
     */
    fun isOpenMiniProgram(appID: String?): Boolean

    /**
     * 打开广告的网页
     *
     * @param advertiser      广告商
     * @param isSystemBrowser 是否打开系统的网页
     */
    fun openAdWebView(
        adPlace: String?, uri: String?,
        advertiser: String?, position: String?, isSystemBrowser: String?,
        isLand: Boolean, isShowTopBar: Boolean
    )

    /**
     * 打开小程序
     */
    fun openMiniProgram(type: Int, miniId: String?, miniPath: String?): Boolean

    /**
     * 点击推荐位
     */
    fun clickRecommend(
        mActivity: Activity?,
        bean: RecommendBean?,
        listener: IShowQrCodeListener?
    )

    /**
     * Data is delivered through the listener, which may be null. Showing and click reporting are
     * separate calls.
     */
    fun loadPaySuccessRecommend(
        listener: IWeMediaGetDataListener?,
        isLand: Boolean
    )

    fun showPaySuccessRecommend()

    fun clickPaySuccessRecommend(appKey: String?)
    fun showVipActivityEntry(mActivity: Activity?, parent: ViewGroup?)
    fun closeVipActivityEntry(activity: Activity?)
    fun isVipActivityEntryLoaded(): Boolean
    /**
     * The result arrives through the listener, and isVipBannerLoad can be checked afterwards.
     */
    fun showVipBanner(
        activity: Activity?,
        maxWidth: Int,
        maxHeight: Int,
        listener: IAdVipBannerLoadListener?
    )

    fun isVipBannerLoad(): Boolean

    /**
     * 关闭广告位banner
     */
    fun closeVipBanner(activity: Activity?)

    //广告位banner激活
    fun onVipBannerActivate(layout: ViewGroup)

    /**
     * The lower banner has its own load, loaded check, show and close calls, separate from the
     * main VIP banner.
     */
    fun loadVipBannerDown()

    fun isVipBannerDownLoaded(): Boolean

    fun showVipBannerDown(activity: Activity?, parent: ViewGroup?)

    fun closeVipBannerDown(activity: Activity?)

    /**
     * onSucceed may receive a null list, and onFail gives no reason.
     */
    interface IAdVipBannerLoadListener {
        fun onSucceed(adCarouselBeanList: List<MemberAdCarouselBean>?)
        fun onFail()
    }
}
