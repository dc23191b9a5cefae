/*
 * Declares ad setup from config items, banner show and removal keyed by activity name, and a load
 * check.
 */
package com.jalnoren.plugins.interfaces

import com.jalnoren.bean.AdConfigItemBean

/**
 * 描述：国外广告处理
 */
interface IBannerManager {
    fun initAd(adConfigItemBeen: List<AdConfigItemBean>?)
    fun showBanner(activityName: String?)
    fun removeBanner(activityName: String?)
    fun isInternationalAdLoad(): Boolean

}
