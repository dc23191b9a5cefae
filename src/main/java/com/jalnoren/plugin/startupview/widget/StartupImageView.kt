/*
 * Shows a splash screen that either hosts a third-party ad container or shows a default logo,
 * sizes its children for the current orientation, and closes itself when a countdown ends.
 * Start-up type 1 keeps a 1000 ms countdown. Type 2 uses 5000 ms and also sets text, logo and
 * layout during init. onShow lays out, picks the ad, then starts the countdown only while
 * adPending is still true. The finish callback runs onDestroy and then closeAd, which invokes the
 * inherited closeListen once. onPause and onResume stop and restart the same CountTimeHelp
 * instance.
 */
package com.jalnoren.plugin.startupview.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.app.C
import com.jalnoren.plugin.startupview.PluginStartupView
import com.jalnoren.plugin.startupview.R
import com.jalnoren.plugin.startupview.common.NetworkEventReporter
import com.jalnoren.plugin.startupview.databinding.ViewStartUpImageBinding
import com.jalnoren.plugin.startupview.managers.StartupHelper
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.autolayout.extensions.utils.CountTimeHelp
import com.jalnoren.utils.UIUtil
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * @des 图片开屏
 */
class StartupImageView(private val mContext: Context, private val mStartUpType: Int) : StartupView(mContext) {

    companion object {
        const val DEFAULT_DELAY = 1000L
        const val LONG_DELAY = 5000L

        //三方广告是否填充
        private fun isThirdPartyAdAvailable() =
            if (StartupHelper.isInternationalChannel().not()) {  //非国际版
                StartupHelper.isSplashLoaded()
            } else {
                false
            }

        private fun onCountTick(
            second: Float,
            startUpImageView: StartupImageView
        ) { //倒计时回调
            // toInt truncates toward zero, so any second in (-1, 1), e.g. 0.7, counts as 0. In
            // that last second the click view's listener is replaced by an empty one.
            val count = second.toInt()
            if (count < 0) return
            when (count) {
                0 -> {
                    try {
                        // getClickView uses !! on binding, so a null binding throws here and is
                        // caught.
                        startUpImageView.getClickView().setOnClickListener { }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                else -> {
                }
            }
        }

        //倒计时时间到
        private fun onCountFinished(
            startupImageView: StartupImageView
        ) {
            // onDestroy runs first so the listener swap and helper teardown happen before closeAd
            // notifies closeListen.
            startupImageView.onDestroy()
            startupImageView.closeAd()
        }
    }

    private var binding: ViewStartUpImageBinding? = null

    /**
     * Overwritten in init for types 1 and 2; any other type keeps 1000. It is read only when the
     * helper is created.
     */
    private var countDownTime: Long = 1000

    private var countDownHelper: CountTimeHelp? = null
    private var isPaused = false
    /**
     * Set by closeAd so closeListen is not invoked again on later calls.
     */
    private var closed = false
    /**
     * A single lazily created container. showThirdPartyAd checks its parent so it is never added
     * twice.
     */
    private val thirdPartyAdView: FrameLayout by lazy {
        FrameLayout(mContext)
    }

    //广告是否在加载，true，表示正在加载默认的广告
    private var adPending = true

    /**
     * Receives the container to fill. If null, the container is still added but stays empty.
     */
    var showThirdPartAdAction: ((FrameLayout) -> Unit)? = null

    init {
        binding = ViewStartUpImageBinding.inflate(LayoutInflater.from(mContext), this, true)
        when (mStartUpType) {
            1 -> countDownTime = DEFAULT_DELAY
            2 -> {
                countDownTime = LONG_DELAY
                setupSkipButton()
                setupLogo()
                adjustLayout()
            }
        }

        // Records the type with PluginStartupView before any onShow call.
        PluginStartupView.setStartUpType(mStartUpType)
        adPending = true
    }

    override fun onShow() {
        showSplash()
    }

    private fun showSplash() {
        adPending = true
        adjustLayout()

        // If the container already has a parent, showThirdPartyAd returns before clearing
        // adPending, so the countdown below still starts.
        if (isThirdPartyAdAvailable()) {
            showThirdPartyAd() //展示第三方广告
        } else {
            showDefaultAd() //展示默认广告
            BBLogUtil.ad("StartupImageView，展示默认广告")
            adPending = true
        }
        setupSkipButton()
        if (adPending) {
            BBLogUtil.ad("StartupImageView，使用开屏默认图倒计时")
            startCountDown()
        }
    }

    /**
     * 配置底部版权文字
     */
    private fun setupSkipButton() {
        binding?.copyRightTv?.apply {
            text = StartupHelper.getCopyright()
            // A click listener, even an empty one, makes the view clickable, so taps on the text
            // are consumed here.
            setOnClickListener(::ignoreClick)
        }
        if (UIUtil.deviceIsNightModel()) {
            binding?.copyRightTv?.setTextColor(UIUtil.getColor(R.color.base_black))
        }
    }

    /**
     * 忽略点击事件
     */
    private fun ignoreClick(view: View) {
    }

    /**
     * 初始化倒计时
     */
    private fun initCountDown() {
        // The helper is built once and reused until onDestroy nulls it. A new one is then created
        // with the current countDownTime.
        if (countDownHelper == null) {
            countDownHelper = CountTimeHelp.newCountDownHelp(countDownTime)
            countDownHelper?.setOnCountListener(object : CountTimeHelp.OnCountListener {
                override fun onCount(time: Long, hour: Long, minute: Long, second: Float) {
                    UIUtil.postTaskSafely {
                        onCountTick(second, this@StartupImageView)
                    }
                }

                override fun onFinish() { //倒计时时间到
                    UIUtil.postTaskSafely {
                        onCountFinished(this@StartupImageView)
                    }
                }
            })
        }
    }

    private fun layoutPortrait() {
        val haveMargin = App.getPhoneConf().marginLRUnit >= 84

        val splashWidth = App.getPhoneConf().heightUnit * 1f
        // The splash keeps a 1920:900 ratio on heightUnit. For example, heightUnit 1920 gives
        // splashHeight 900.
        val splashHeight = 900 * splashWidth / 1920f
        var floatImageWidth: Float

        if (haveMargin) {
            // floatImageWidth is half of the width left beside the splash. For example, widthUnit
            // 1080 and splashHeight 900 give 90. That is below 168, so the width becomes 168 with
            // 44 margins. Width 1500 gives 300, and the margin is (300-80)/2 = 110.
            val screenMargin = App.getPhoneConf().widthUnit * 1f - splashHeight
            floatImageWidth = screenMargin / 2
            val defaultMargin = 2 * 44f + 80f
            val floatImageMarginLR: Float
            if (floatImageWidth > defaultMargin) {
                floatImageMarginLR = (floatImageWidth - 80f) / 2
            } else {
                floatImageWidth = defaultMargin
                floatImageMarginLR = 44f
            }
            binding?.bbsLL?.visibility = View.VISIBLE
            var logoRes = R.drawable.plugin_startupre_top_logo
            val bbsWidth = if (UIUtil.getLanguage() == "zh") 660.0f else 298.0f
            if (TextUtils.equals(UIUtil.getLanguage(), "zh")) {
                logoRes = R.drawable.plugin_startupre_top_logo_zh
            }
            binding?.bbsIv?.setImageResource(logoRes)

            LayoutUtil.adapterView4LL(
                binding?.bbsIv, bbsWidth, 80f,
                64f,
                floatImageMarginLR,
                0f, 0f
            )

        } else {
            binding?.bbsLL?.visibility = View.INVISIBLE
            floatImageWidth = 0f
        }

        // floatImageWidth is passed as the second margin, reserving room for the logo strip when
        // haveMargin holds.
        LayoutUtil.adapterView4RL(
            binding?.adParentRl, splashWidth, splashHeight,
            0f, floatImageWidth, 0f, 0f
        )

        // 适配开屏图片的logo
        if (binding?.logoIv != null) {
            LayoutUtil.adapterView4RL(
                binding?.logoIv, 825f, 335f
            )
        }

        val screenRate =
            (App.getPhoneConf().heightUnit * 1.0f / 1920)
        LayoutUtil.adapterTextSize(binding?.copyRightTv, 42)

        var marginBottom = 54 * screenRate
        // The space left after the splash and the logo strip. For example, 1080 - 900 - 168 = 12.
        val epcotWidth = App.getPhoneConf().widthUnit - splashHeight - floatImageWidth
        if (marginBottom > epcotWidth) {//小于间距

            // When 54 * screenRate exceeds the leftover, e.g. 54 > 12, the tip uses the full
            // bottom margin. The shared constant then gets only the excess, 42, or all 54 when the
            // leftover is zero or negative.
            LayoutUtil.adapterView4RL(
                binding?.adTipIv,
                77f,
                42f,
                0f,
                0f,
                20f,
                marginBottom
            )

            C.UI.SPLASH_AD_TIP_MARGIN_BOTTOM = if (epcotWidth <= 0) {
                marginBottom
            } else {
                marginBottom - epcotWidth
            }
        } else {
            LayoutUtil.adapterView4RL(
                binding?.adTipIv,
                77f,
                42f,
                0f,
                0f,
                20f,
                0f
            )

            C.UI.SPLASH_AD_TIP_MARGIN_BOTTOM = 0f
            marginBottom = epcotWidth
        }

        val marginRight = 0f
        LayoutUtil.adapterView4RL(
            binding?.copyRightTv,
            0f,
            marginBottom,
            marginRight,
            0f,
            0f,
            0f
        )

        if (StartupHelper.isFirstPublish()) {
            var logoHeight = 180 * screenRate
            // CENTER is chosen when a 180 * screenRate logo fits in marginBottom.
            val paraLayoutGravity = if (logoHeight <= marginBottom) "CENTER" else "LEFT"

            val bitmap = StartupHelper.getLogoBitmap(App.get(), paraLayoutGravity)

            if (bitmap != null) {
                binding?.channelLogoIv?.apply {
                    setImageBitmap(bitmap)
                    visibility = View.VISIBLE
                }
            }

            if (binding?.channelLogoIv != null) {
                if (logoHeight <= marginBottom) {
                    // In the centred case the logo grows to about 234 * screenRate but is capped
                    // at marginBottom.
                    logoHeight = screenRate * 233.99998f
                    if (marginBottom < logoHeight) {
                        logoHeight = marginBottom
                    }
                }
                var imageMarginBottom =
                    0.5f * (marginBottom - logoHeight)
                var imageMarginRight = 0f
                // The logo is centred in marginBottom. If it is taller, e.g. 180 in 100 giving
                // -40, it sits at the bottom with a 100 right margin instead.
                if (imageMarginBottom < 0) {
                    imageMarginRight = 100f
                    imageMarginBottom = 0f
                }
                // Width is 1.56 times the logo height.
                LayoutUtil.adapterView4RL(
                    binding?.channelLogoIv,
                    logoHeight * 1.56f,
                    logoHeight,
                    imageMarginRight,
                    0f,
                    0f,
                    imageMarginBottom
                )
            }
        }
    }

    /**
     * 加载logo信息
     */
    private fun setupLogo() {
        var logoRes = R.drawable.plugin_startupre_logo
        if (TextUtils.equals(UIUtil.getLanguage(), "zh")) {
            logoRes = R.drawable.plugin_startupre_logo_zh
        }
        binding?.logoIv?.apply {
            setImageResource(logoRes)
            visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        startCountDown()
    }

    /**
     * 获取点击的视图
     */
    private fun getClickView(): View {
        return binding?.bgIv!!
    }

    private fun getMThirdPartyAdView(): FrameLayout {
        return thirdPartyAdView
    }

    private fun layoutLandscape() {
        val paraWidth = App.getPhoneConf().widthUnit.toFloat()
        val screenRate =
            (App.getPhoneConf().heightUnit * 1.0f / 1920)
        // Without a loaded splash, the 1520-wide container overflows evenly. At rate 1 and width
        // 1080, both side margins are -(1520-1080)/2 = -220.
        val paraSpace: Float = if (StartupHelper.isSplashLoaded()) {
            0f
        } else {
            -(1520 * screenRate - paraWidth) / 2
        }

        val splashHeight = 1800 * screenRate
        LayoutUtil.adapterView4RL(
            binding?.adParentRl,
            1520 * screenRate,
            splashHeight,
            paraSpace, 0f, paraSpace, 0f
        )
        if (binding?.logoIv != null) {
            LayoutUtil.adapterView4RL(
                binding?.logoIv, 676f, 356f
            )
        }

        if (binding?.adTipIv != null) {
            // Subtracting the negative paraSpace, e.g. 25 + 220, moves the tip back inside the
            // visible width.
            LayoutUtil.adapterView4RL(
                binding?.adTipIv,
                96f,
                52f,
                0f, 0f,
                25f - paraSpace, 25f
            )
        }

        val titleHeight = 120 * screenRate
        LayoutUtil.adapterTextSize(binding?.copyRightTv, 36)
        LayoutUtil.adapterView4RL(binding?.copyRightTv, paraWidth, titleHeight)

        if (StartupHelper.isFirstPublish()) {
            val bitmap = StartupHelper.getLogoBitmap(
                App.get(),
                "LEFT"
            )

            if (bitmap != null) {
                binding?.channelLogoIv?.apply {
                    setImageBitmap(bitmap)
                    visibility = View.VISIBLE
                }
            }

            if (binding?.channelLogoIv != null) {
                val gap = App.getPhoneConf().heightUnit - splashHeight
                // The channel logo's bottom margin is the larger of the space under the splash and
                // the title height.
                val marginBottom = if (gap < titleHeight) {
                    titleHeight
                } else {
                    gap
                }

                LayoutUtil.adapterView4RL(
                    binding?.channelLogoIv,
                    412f,
                    264f,
                    27f,
                    0f,
                    0f,
                    marginBottom
                )
            }
        }
    }

    /**
     * 开始倒计时
     */
    private fun startCountDown() {
        initCountDown()
        countDownHelper?.start()
    }

    /**
     * 关闭广告
     */
    private fun closeAd() {
        //防重复处理
        if (closed) return
        closeListen?.invoke()
        closed = true
    }

    /** 展示第三方广告 */
    private fun showThirdPartyAd() {
        BBLogUtil.ad("StartupImageView，展示广告")
        // Already attached from an earlier show, so the ad action is not repeated.
        if (getMThirdPartyAdView().parent != null)
            return

        adPending = false
        val params = RelativeLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        getMThirdPartyAdView().layoutParams = params
        binding?.adParentRl?.addView(getMThirdPartyAdView())

        showThirdPartAdAction?.let {
            BBLogUtil.ad("StartupImageView，展示广告，成功")
            it(getMThirdPartyAdView())
        }

        // The logo is shown over the third-party container as well as in the default path.
        setupLogo()
    }

    /** 展示默认广告 */
    private fun showDefaultAd() {
        // Only the default path sends these reports. The second argument to reportStartup is
        // always 1.
        NetworkEventReporter.reportNetworkEvent()
        setupLogo()
        StartupHelper.reportStartup(mStartUpType, 1)
    }

    override fun onResume() {
        //页面恢复时重新开始计时
        if (isPaused) {
            // Restarts only a helper stopped by onPause. Without an earlier pause, this call does
            // nothing.
            countDownHelper?.start()
        }
        isPaused = false
    }

    override fun onPause() {
        //页面暂停时停止计时
        isPaused = true
        countDownHelper?.stop()
    }

    override fun onDestroy() {
        try {
            // The click view gets the empty onAdClick handler. A failure here is caught so the
            // countdown teardown below still runs.
            getClickView().setOnClickListener(::onAdClick)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        countDownHelper?.destory()
        // Clearing the reference makes a later startCountDown build a fresh helper.
        countDownHelper = null
    }

    override fun adjustLayout() {
        val app = App.get()
        // When isScreenVertical is true, the landscape sizing is applied; otherwise the portrait
        // sizing is used.
        if (app.isScreenVertical) {
            layoutLandscape()
        } else {
            layoutPortrait()
        }
    }

    private fun onAdClick(view: View) {
    }
}
