/*
 * The host project decides whether a recommendation banner appears. showRecommendBanner gets the
 * fragment and the container layout to fill.
 */
package com.ralbetec.jalnoren.pc.account.callback

import androidx.fragment.app.Fragment
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

interface AccountRecommendBannerCallback {
    /**
     * 是否展示推荐入口，由项目自行判断
     */
    fun isSupportRecommendBanner(): Boolean

    /**
     * 展示推荐内容，内容由项目自行实现
     * 不支持的情况下也需要实现，但是直接return，不操作即可
     */
    fun showRecommendBanner(fragment: Fragment, recommendBannerRl: AutoRelativeLayout)
}
