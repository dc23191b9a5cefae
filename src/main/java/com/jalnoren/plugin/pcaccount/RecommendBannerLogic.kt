/*
 * Fills the account recommendation area with an ad carousel or, when no ad data comes back, a
 * fallback image that opens the member center. setupBanner inflates the layout into the container
 * at once, then requests data. Success with items goes to configureBanner, while failure or an
 * empty list shows the fallback as a posted UI task and sends an exposure event. configureBanner
 * sets the indicator look, per-page loop timing and ad activation. It also ties the carousel's
 * start and stop to the fragment's resume and pause through fragment lifecycle callbacks.
 */
package com.jalnoren.plugin.pcaccount

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalnoren.analysis.PurchaseTraceData
import com.jalnoren.app.ConstTag
import com.jalnoren.bean.AdCarouselBean
import com.jalnoren.plugin.pcaccount.databinding.PcAccountRecommendBannerBinding
import com.jalnoren.plugins.interfaces.IAdCarouselLoadListener
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.MemberCenterPao
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.utils.BBCollectionUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.DrawableIndicator
import com.ralbetec.jalnoren.autolayout.vpbannerbase.indicator.Indicator
import com.ralbetec.jalnoren.autolayout.vpbannerbase.listener.OnPageChangeListener
import com.ralbetec.jalnoren.base.BBHelper
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * Description: 推荐 Banner 逻辑封装
 * 负责请求 Banner 数据、配置指示器以及上报埋点
 */
internal class RecommendBannerLogic {

    /**
     * 设置主推荐区域的轮播
     */
    fun setupBanner(fragment: Fragment, recommendBannerRl: AutoRelativeLayout) {
        // The view is added before the request, so both the carousel and the fallback image live
        // in the same inflated layout.
        val binding = PcAccountRecommendBannerBinding.inflate(LayoutInflater.from(recommendBannerRl.context))
        recommendBannerRl.addView(binding.root)

        AdBasePao.showPcAccountOperation(fragment.activity, object : IAdCarouselLoadListener {
            override fun onSucceed(data: List<AdCarouselBean>) {
                // An empty list is treated as a failure, so the fallback image is shown instead of
                // an empty carousel.
                if (data.isEmpty()) {
                    onFail()
                    return
                }
                configureBanner(binding, fragment, data)
            }

            override fun onFail() {
                // The fallback's visibility and click listener are applied inside a task posted
                // through UIUtil rather than directly in the callback.
                UIUtil.postTaskSafely {
                    bindVisible(binding, fragment)
                }
            }
        })
    }

    private fun bindVisible(
            binding: PcAccountRecommendBannerBinding,
            fragment: Fragment
    ) {
        binding.defaultIv.visibility = View.VISIBLE
        // The same trace data is sent as the exposure event and passed on click, so both events
        // share one source label.
        val purchaseTrace = PurchaseTraceData("直客-家长中心-大banner", "家长中心")
        purchaseTrace.sendExploreEvent()
        binding.defaultIv.setOnClickListener {
            openMemberCenter(fragment, purchaseTrace, it)
        }
    }

    fun configureBanner(
            binding: PcAccountRecommendBannerBinding,
            fragment: Fragment,
            data: List<AdCarouselBean>
    ) {
        val banner = binding.adBanner
        // Corners are rounded by 20; indicators are 20 wide normally, 38 wide when selected, 8
        // high and 10 apart.
        banner.addBannerLifecycleObserver(fragment)
        banner.setBannerRound(20f)
        banner.setIndicatorNormalWidth(20)
        banner.setIndicatorSelectedWidth(38)
        banner.setIndicatorHeight(8)
        banner.setIndicatorSpace(10)
        banner.indicator = createIndicator(binding)
        binding.adBanner.setOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                log("onPageScrollStateChanged state=$state")
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Each page sets its own dwell time: the selected bean's intervalTime becomes loopTime
            // and the carousel restarts, so a page with 5000 waits 5000 while the next page may
            // use another value.
            override fun onPageSelected(position: Int) {
                log("onPageSelected position=$position")
                activateBannerAt(data, position)
                val intervalTime = data[position].intervalTime
                log("onPageSelected 间隔时间=$intervalTime")
                binding.adBanner.loopTime = intervalTime
                binding.adBanner.start()
            }
        })
        val adapter = AdCarouselPagerAdapter(data).apply {
            // The click listener is empty, so taps on carousel pages do nothing here.
            setOnBannerListener { _, _ -> }
        }
        binding.adBanner.setAdapter(adapter)
        banner.scrollTime = 300
        banner.setTouchSlop(0)
        // With a single item the bean is activated here, right after the adapter is set; with more
        // items, activation comes from onPageSelected.
        if (data.size == 1) {
            activateBannerAt(data, 0)
        }
        // 添加 Fragment 生命周期监听，处理 Banner 的启动和停止
        fragment.activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    if (f !== fragment) return
                    log("adBanner.start()")
                    binding.adBanner.start()
                }

                override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                    super.onFragmentPaused(fm, f)
                    if (f !== fragment) return
                    log("adBanner.stop()")
                    binding.adBanner.stop()
                }

                // The callback removes itself when this fragment's view is destroyed, so it does
                // not stay attached after the banner's view is gone.
                override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentViewDestroyed(fm, f)
                    if (f !== fragment) return
                    f.activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                }
            },
            true
        )

    }

    private fun openMemberCenter(fragment: Fragment, data: PurchaseTraceData, view: View) {
        // Rapid repeat taps on the same view are dropped before the member center is opened.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        MemberCenterPao.toMemberCenter(fragment.activity, data)
    }

    private fun createIndicator(binding: PcAccountRecommendBannerBinding): Indicator {
        // Both shapes use radius 4, which is half the indicator height of 8, so the indicators
        // have fully rounded ends.
        val normal = ShapeBuilder.create()
            .solid(R.color.pc_account_recommend_banner_indicator_normal)
            .radius(4f)
            .build()
        // The selected indicator is a three-colour gradient running left to right.
        val select = ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                R.color.pc_account_recommend_banner_indicator_select_start,
                R.color.pc_account_recommend_banner_indicator_select_middle,
                R.color.pc_account_recommend_banner_indicator_select_end
            )
            .radius(4f)
            .build()
        return DrawableIndicator(
            binding.adBanner.context,
            binding.adBanner.indicatorConfig
        ).apply {
            setNormalBitmap(normal)
            setSelectedBitmap(select)
        }
    }

    private fun activateBannerAt(
            data: List<AdCarouselBean>,
            position: Int
    ) {
        // Out-of-range positions are ignored instead of reaching the index lookup.
        if (!BBCollectionUtil.checkIndex(data, position)) {
            return
        }
        val bean = data[position]
        AdBasePao.onRestBannerActivate(bean.view)
    }

    private fun log(msg: String) {
        // Messages are logged only in debug builds.
        if (BBHelper.isDebug()) {
            ConstTag.log("bb_pc_tag", msg, "帐号运营推荐")
        }
    }
}
