/*
 * Builds and manages a small banner overlay for an activity. initView inflates the banner layout
 * and looks up the ad slot, plus the close button, VIP close button and edge (B3) slot, each only
 * when BannerConfig enables it. addBannerToActivity attaches the banner over the activity content
 * once, and removeBannerFromActivity empties the ad slot and detaches it. Callers put an ad view
 * into the main or edge slot, align the close button to that slot's end, and may play a flip or
 * slide-in animation whose end fires the matching callback. initView must run first, because every
 * view field starts null.
 */
package com.jalnoren.plugin.adbase.banner

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalnoren.plugin.adbase.AdVipTraceManager
import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.jalnoren.utils.ScreenUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.widgets.Rotate3dAnimation
import com.ralbetec.jalnoren.analysis.proxy.AiolosAnalysisManager
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 小banner的内部封装
 */
class BannerView(private val bannerConfig: BannerConfig) {

    // 关闭按钮
    var closeIv: ImageView? = null

    // vip关闭按钮
    var vipCloseIv: ImageView? = null

    // 父窗体
    var view: FrameLayout? = null

    // 广告内容父布局
    var adLayout: RelativeLayout? = null

    // 广告根布局
    var adRoot: RelativeLayout? = null

    // 边缘banner布局
    var b3Layout: FrameLayout? = null

    // 是否已展示过主banner
    var isAlreadyShowMainBanner = false

    // banner 动画结束回调
    var showMainBannerEndAction: (() -> Unit)? = null

    // 边缘banner 动画结束回调
    var showBanner3EndAction: (() -> Unit)? = null

    /** 初始化关闭按钮 */
    private fun initCloseIvView() {
        // 不展示关闭按钮，则不创建
        if (!bannerConfig.isShowCloseButtonForNormal && !bannerConfig.isShowCloseButtonForNative) return

        // The button is looked up when either the normal or the native flag is on; if the layout
        // has no such id, closeIv stays null and everything below is skipped.
        closeIv = view?.findViewById(R.id.closeIv)
        closeIv?.let { closeId ->
            closeId.setOnClickListener {
                // 快速点击拦截
                if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener

                // 关闭点击回调
                bannerConfig.closeClickFunction?.invoke()
            }
            // Posting defers this until after layout, when width and height are measured; before
            // that both are 0. The pivot is the right edge at half height, so scaling keeps the
            // right edge fixed: a 60x40 button gets pivot (60, 20), and a scale of 0.5 shrinks it
            // toward that point.
            closeId.post {
                closeId.pivotX = closeId.width.toFloat()
                closeId.pivotY = closeId.height / 2.0f
                closeId.scaleX = bannerConfig.closeButtonScale
                closeId.scaleY = bannerConfig.closeButtonScale
            }
        }
    }

    /**
     * Creates the VIP button only when isShowVipBtn is set and the code runs in the main process;
     * otherwise vipCloseIv stays null and later show or hide calls ignore it.
     */
    private fun initVipButton() {
        // 不展示vip关闭按钮，则不创建
        if (!bannerConfig.isShowVipBtn) return

        // 确保只在主进程展示
        if (!BBHelper.isMainProcess()) {
            LogUtil.ad().log("非主进程，不展示vip关闭按钮")
            return
        }
        vipCloseIv = view?.findViewById(R.id.vipIv)
        vipCloseIv?.let { vipId ->
            if (ScreenUtil.isOrientationLandscape() || UIUtil.isTablet()) {
                vipId.setImageResource(R.mipmap.adbase_ic_close_ad)
                // 宽高
                LayoutUtil.adapterView4RL(vipId, 177.0f, 150.0f, 15.0f, 0.0f, 0.0f, 0.0f)
            } else {
                vipId.setImageResource(R.mipmap.adbase_ic_close_ad_v)
                // 宽高
                LayoutUtil.adapterView4RL(vipId, 129.0f, 150.0f, 0.0f, 0.0f, 0.0f, 0.0f)
            }

            // Like the close button, repeated fast taps are dropped before vipClickFunction runs.
            vipId.setOnClickListener {
                // 快速点击拦截
                if (ClickUtils.isFastDoubleClick(it)) return@setOnClickListener

                // VIP点击回调
                bannerConfig.vipClickFunction?.invoke()
            }

        }
    }

    private fun initBannerB3() {
        // 不展示，则不创建
        if (!bannerConfig.isShowBannerB3) return

        // When isShowBannerB3 is false, b3Layout stays null and every B3 method below does
        // nothing.
        b3Layout = view?.findViewById(R.id.bannerB3Fl)
    }

    /** 初始化整个窗体父布局 */
    fun initView(activity: Activity?) {
        // A null activity leaves every view field null.
        activity ?: return
        // Inflating with a null root attaches no layout params, so addBannerToActivity supplies
        // them.
        view = View.inflate(activity, R.layout.adbase_view_banner, null) as FrameLayout
        // 拦截点击，避免穿透到下层
        view?.setOnClickListener {

        }
        adRoot = view?.findViewById(R.id.adRootRl)
        adLayout = view?.findViewById(R.id.adContentRl)

        // These three read from view, so they must run after the inflate above.
        initCloseIvView()
        initVipButton()
        initBannerB3()
    }


    /** 显示小banner布局 */
    fun addBannerToActivity(activity: Activity?) {
        // The parent check keeps a second call from adding the same view again, which Android
        // rejects with an IllegalStateException.
        if (view?.parent == null) {
            // WRAP_CONTENT in both directions, pinned to the top centre of the content area.
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_HORIZONTAL or  Gravity.TOP
            }
            // 把 View 置于最上层
            view?.bringToFront()
            // addContentView appends the banner as the last child of the content area, so it draws
            // above what the activity already shows.
            activity?.addContentView(view, params)
        }
    }

    /** 从activity取消小banner布局 */
    fun removeBannerFromActivity(activity: Activity?) {
        // Only the main ad slot is emptied here; any view in the B3 slot stays inside the banner
        // as it is detached.
        removeViewFromAdLayout()
        val content = activity?.findViewById<FrameLayout?>(android.R.id.content)
        content?.removeView(view)
    }

    /** 把一个view置于广告位上 */
    fun addViewToAdLayout(view: View) {
        // The slot holds at most one ad: any earlier child is removed before the new view is
        // added, and the slot is made visible again after removeViewFromAdLayout hid it.
        if (adLayout != null) {
            adLayout?.run {
                visibility = View.VISIBLE
                removeAllViews()
                destroyDrawingCache()
                addView(view)
            }
        }
    }

    /** 移除广告上的 view*/
    fun removeViewFromAdLayout() {
        // Errors during clearing are printed and swallowed, so teardown keeps going.
        try {
            if (adLayout != null) {
                adLayout?.run {
                    visibility = View.GONE
                    removeAllViews()
                    destroyDrawingCache()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 把一个 view 置于 边缘广告 位上 */
    fun addViewToB3Layout(view: View) {
        if (b3Layout != null) {
            b3Layout?.apply {
                visibility = View.VISIBLE
                removeAllViews()
                destroyDrawingCache()
                addView(view)
            }
        }
    }

    /** 移除 边缘广告上的 view */
    fun removeViewFromB3Layout() {
        // Same hide-and-clear pattern as the main slot, with errors printed and ignored.
        try {
            b3Layout?.run {
                visibility = View.GONE
                removeAllViews()
                destroyDrawingCache()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 在广告正常显示位置 显示关闭按钮，并检测vip关闭按钮是否显示 */
    fun showCloseViewInLeftLocation(isShowCloseButton: Boolean, isReportEvent: Boolean = false) {
        // 关闭按钮
        if (closeIv != null) {
            // Hiding the close button still lets the VIP button below be shown.
            if (!isShowCloseButton) {
                closeIv!!.visibility = View.GONE
            } else {
                // The exposure event is sent only when the close button is actually shown.
                if (isReportEvent) {
                    AiolosAnalysisManager.getInstance()
                        .calculateEvent("cc5d2f7ec6804f36b7c6f7bceb5c9f74", "曝光")
                }
                // 调整关闭按钮位置，与广告位末端对齐
                val layoutParams = closeIv!!.layoutParams as RelativeLayout.LayoutParams
                // addRule replaces any earlier ALIGN_END anchor, so this undoes an alignment set
                // by showCloseViewInRightLocation and moves the button back to the main slot's
                // end.
                layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.adContentRl)
                // Setting the params back makes the view lay out again with the new rule.
                closeIv!!.layoutParams = layoutParams
                closeIv!!.visibility = View.VISIBLE
            }
        }

        // vip关闭按钮
        if (vipCloseIv != null) {
            // The VIP button is shown whenever it exists, whatever isShowCloseButton says. Its two
            // exposure reports go out only when isReportEvent is true.
            if (isReportEvent) {
                AnalysisManager.recordEvent(
                    "C5CE7DCB06DEE952B1B4F1789F8B1D55",
                    "关闭广告按钮曝光"
                )
                AdVipTraceManager.createDataByBannerEnter().sendExploreEvent()
            }
            vipCloseIv!!.visibility = View.VISIBLE
            vipCloseIv!!.requestLayout()
        }
    }

    /** 隐藏关闭按钮与vip关闭按钮 */
    fun dismissCloseView() {
        // Leaves both buttons created, so either show method can make them visible again.
        closeIv?.visibility = View.GONE
        vipCloseIv?.visibility = View.GONE
    }

    /** 在边缘广告位置 显示关闭按钮 */
    fun showCloseViewInRightLocation(isShowCloseButton: Boolean) {
        // Unlike the main position, this path sends no exposure events and does not touch the VIP
        // button.
        if (closeIv != null) {
            if (!isShowCloseButton) {
                closeIv!!.visibility = View.GONE
            } else {
                // 调整关闭按钮位置，与边缘广告位末端对齐
                val layoutParams = closeIv!!.layoutParams as RelativeLayout.LayoutParams
                layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.bannerB3Fl)
                closeIv!!.layoutParams = layoutParams
                closeIv!!.visibility = View.VISIBLE
            }
        }
    }

    /** 边缘广告 布局位移动画 */
    fun startB3LayoutAnimation() {
        b3Layout?.apply {
            visibility = View.VISIBLE

            // Moves horizontally from minus one own width to zero, so the slot slides in from the
            // left. A 300 px wide slot starts at -300 and reaches 0 after 250 ms at constant
            // speed, and fillAfter keeps it at the end position.
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                -1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
            ).apply {
                this.duration = 250L
                this.fillAfter = true
                this.interpolator = LinearInterpolator()
                this.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {

                    }

                    // Fires once the slide finishes, letting the caller start the next step after
                    // the slot is in place.
                    override fun onAnimationEnd(animation: Animation?) {
                        showBanner3EndAction?.invoke()
                    }

                    override fun onAnimationRepeat(animation: Animation?) {

                    }

                })

                startAnimation(this)
            }
        }

    }

    /** 普通广告 布局翻转动画 */
    fun startBannerAnimation() {
        // The flip runs on the whole banner root, so the close buttons and both slots turn with
        // it. Its centre uses fixed values from 185 and 25, not the banner's measured size, so it
        // does not follow changes to the banner's dimensions.
        view?.run {
            // 翻转因子
            val centerX = UIUtil.dip2Px(185)
            val centerY = UIUtil.dip2Px(25)
            val rotate3dAnimation = Rotate3dAnimation(-90f, 0f, centerX.toFloat(), centerY.toFloat())
            rotate3dAnimation.duration = 1000
            rotate3dAnimation.fillAfter = true
            rotate3dAnimation.interpolator = LinearInterpolator()
            rotate3dAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {

                }

                // Fires after the 1000 ms flip; isAlreadyShowMainBanner is not changed here.
                override fun onAnimationEnd(animation: Animation) {
                    showMainBannerEndAction?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            startAnimation(rotate3dAnimation)
        }
    }
}
