/*
 * Drives the top area of the member center, switching between a static image banner and a carousel
 * pager. When attached, it asks the ad interface for a VIP banner sized for the screen and passes
 * it a BannerLoadListener that holds this widget. If there is no ad interface, or it reports the
 * banner as not loadable, the image banner is shown instead. Resume and pause start and stop the
 * carousel. Destroy releases the carousel, then closes the VIP banner only when
 * ScreenHelper.cachedSize is zero or less. The host activity is reached by casting to
 * MemberCenterActivity, so the widget must live there.
 */
package com.ralbetec.jalnoren.membercenter.core.main.widget

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.ralbetec.jalnoren.autolayout.vpbanner1.BBVpBanner1
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.constant.MemberCenterLogTag
import com.ralbetec.jalnoren.membercenter.core.bean.MemberAdCarouselBean
import com.ralbetec.jalnoren.membercenter.core.main.MemberCenterActivity
import com.ralbetec.jalnoren.membercenter.core.ui.adapter.MemberTopBannerAdapter
import com.ralbetec.jalnoren.membercenter.helper.MemberCenterAdHelper
import com.ralbetec.jalnoren.membercenter.helper.ScreenHelper
import com.ralbetec.jalnoren.membercenter.helper.UiSizeHelper
import com.superdo.magina.autolayout.util.LayoutUtil

//首屏上 Banner
class TopBannerWidget(mActivity: AppCompatActivity) : BaseWidget2<View>() {
    private var bannerImage: ImageView? = null
    /**
     * Exposed as a plain field so Java callers can reach the carousel directly.
     */
    @JvmField
    var banner: BBVpBanner1<MemberAdCarouselBean, MemberTopBannerAdapter>? = null
    /**
     * Kept from the constructor and used only to release the carousel; ad calls use the activity
     * resolved through MemberCenterActivity instead.
     */
    val hostActivity: AppCompatActivity = mActivity
    //true 展示图片 Banner 并隐藏轮播，false 相反
    fun showImageBanner(isShowImageBanner: Boolean) {
        if (isShowImageBanner) {
            bannerImage?.visibility = View.VISIBLE
            banner?.visibility = View.GONE
            // Resizes the image to the large-screen size of 1786x286 each time it is shown, the
            // same size onAttached requests for the ad.
            if (UiSizeHelper.getInstance().largeScreen) {
                LayoutUtil.adapterView4RL(bannerImage, 1786f, 286f)
            }
        } else {
            bannerImage?.visibility = View.GONE
            banner?.visibility = View.VISIBLE
        }
    }

    override fun getWidgetId(): Int {
        return R.id.topArea
    }

    override fun initView(contentView: View) {
        bannerImage = contentView.findViewById(R.id.ivBanner)
        banner = contentView.findViewById(R.id.vpBanner)
        // Sizes the image once at init too, so it is right even if showImageBanner is never
        // called.
        if (UiSizeHelper.getInstance().largeScreen) {
            LayoutUtil.adapterView4RL(bannerImage, 1786f, 286f)
        }
    }

    fun log(message: String) {
        if (BBHelper.isDebug()) {
            MemberCenterLogTag.showLog(message, "TopBannerWidget")
        }
    }


    /**
     * Left empty; what is shown is decided by the ad outcome in onAttached.
     */
    override fun refresh() {

    }

    override fun onAttached() {
        val adInterface = MemberCenterAdHelper.adInterface
        if (adInterface != null && adInterface.isVipBannerLoad()) {
            // Large screen gives 1786x286; any other screen gives 1608x256.
            val bannerWidth = if (UiSizeHelper.getInstance().largeScreen) 1786 else 1608
            val bannerHeight = if (UiSizeHelper.getInstance().largeScreen) 286 else 256
            val mActivity = (activity as MemberCenterActivity).activity
            // The listener gets this widget so the load result can act on it.
            val bannerLoadListener: BannerLoadListener = BannerLoadListener(this@TopBannerWidget)
            MemberCenterAdHelper.adInterface?.showVipBanner(mActivity, bannerWidth, bannerHeight, bannerLoadListener)
        } else {
            // Fallback when no VIP banner can be loaded: show the image and hide the carousel.
            showImageBanner(true)
        }
    }


    override fun onResume() {
        log("onResume")
        banner?.start()
    }

    override fun onPause() {
        log("onPause")
        banner?.stop()
    }

    override fun onDestroy() {
        log("onDestroy")
        banner?.onDestroy(hostActivity)
        // The VIP banner is closed only while cachedSize is zero or less; otherwise it is left
        // open.
        if (ScreenHelper.cachedSize <= 0) {
            //关闭会员页banner
            log("closeVipBanner")
            val mActivity = (activity as MemberCenterActivity).activity
            val adInterface = MemberCenterAdHelper.adInterface
            adInterface?.closeVipBanner(mActivity)
        }
    }
}
