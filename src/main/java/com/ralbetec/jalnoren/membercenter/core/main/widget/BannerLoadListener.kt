/*
 * Fills a widget's top banner from the result of an ad load. A null or empty list, or a failure,
 * switches the widget to its image fallback. Otherwise the banner gets a page listener, a drawable
 * indicator built from two rounded shapes, and an adapter over the list, in that order. The first
 * entry's view is then reported as activated through MemberCenterAdHelper.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import android.graphics.drawable.GradientDrawable
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.vpbannerbase.config.IndicatorConfig
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.DrawableIndicator
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.api.IMemberCenterAdInterface
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAdCarouselBean
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.MemberTopBannerAdapter
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper

/**
 * Banner视图回调
 */
class BannerLoadListener(val bannerWidget: TopBannerWidget) : IMemberCenterAdInterface.IAdVipBannerLoadListener {

    override fun onSucceed(list: List<MemberAdCarouselBean>?) {
        // Null and empty lists are treated alike: the widget shows its image banner instead of the
        // carousel.
        if (list.isNullOrEmpty()) {
            bannerWidget.showImageBanner(true)
            return
        }
        bannerWidget.showImageBanner(false)
        // 初始化banner配置
        bannerWidget.banner?.setOnPageChangeListener(MemberTopBannerPageListener(bannerWidget, list))
        // The banner is read once here, so the indicator is styled only when the widget holds a
        // banner. The listener and adapter calls use safe calls and are simply skipped when it is
        // null.
        val banner = bannerWidget.banner
        if (banner != null) {
            // 指示器正常状态宽度
            banner.setIndicatorNormalWidth(19)
            // 指示器选中状态宽度
            banner.setIndicatorSelectedWidth(38)
            // 指示器高度
            banner.setIndicatorHeight(8)
            // 指示器间距
            banner.setIndicatorSpace(10)
            // 正常状态下的颜色
            val normal = ShapeBuilder.create()
                    .solid(R.color.member_top_banner_indicator_normal)
                    .radius(4F)
                    .build()
            // 选中状态下的颜色
            val selected = ShapeBuilder.create()
                    .gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                            R.color.member_top_banner_indicator_select_start,
                            R.color.member_top_banner_indicator_select_end)
                    .radius(4F)
                    .build()
            // The indicator is built after the size and spacing calls above, from the banner's
            // indicatorConfig, and then takes the two shapes as its normal and selected images.
            val drawableIndicator = DrawableIndicator(bannerWidget.hostActivity, bannerWidget.banner?.indicatorConfig)
            drawableIndicator.setNormalBitmap(normal)
            drawableIndicator.setSelectedBitmap(selected)
            banner.setIndicator(drawableIndicator)
            banner.setIndicatorMargins(
                    IndicatorConfig.Margins(0, 0, 0, 9))
        }

        val adapter = MemberTopBannerAdapter(list)
        bannerWidget.banner?.setAdapter(adapter)
        // 第一张图露出
        if (list.isNotEmpty() && list.size > 0) {
            // Only the first entry is reported from here, because it is the page visible right
            // after the adapter is set.
            val view = list[0].view
            MemberCenterAdHelper.adInterface?.onVipBannerActivate(view)
        }
    }

    /**
     * A failure gives the same image fallback as an empty result.
     */
    override fun onFail() {
        bannerWidget.showImageBanner(true)
    }

}
