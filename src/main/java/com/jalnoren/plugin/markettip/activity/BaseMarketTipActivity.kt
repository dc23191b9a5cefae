/*
 * Shows a full-screen install guide for the app named by the intent extras, then either opens the
 * market for it or reports the user's choice through a WeMediaData handler. initData reads the
 * extras, records an open event and binds views. initViewByOrientation then picks assets and a
 * layout by channel code, scaling every size from a 1080 (portrait) or 1920 (landscape) design
 * width. About 200 ms later the entrance runs: both masks fade in, an SVGA character is parsed off
 * the UI thread and plays once, and the character slides toward the install button, which then
 * brings up a gesture hint and a delayed sound. The paused flag stops animations and sound from
 * starting while in the background, and actionHandled lets only the first click or next action
 * take effect.
 */
package com.jalnoren.plugin.markettip.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Bitmap
import android.graphics.drawable.AnimationDrawable
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.analytics.AiolosAnalytics
import com.jalnoren.app.App
import com.jalnoren.app.C
import com.jalnoren.base.BaseAppActivity
import com.jalnoren.bean.WeMediaData
import com.jalnoren.channel.ChannelUtil
import com.jalnoren.plugin.markettip.R
import com.jalnoren.plugin.markettip.constant.MarketTipLog
import com.jalnoren.plugins.pao.AdBasePao
import com.jalnoren.plugins.pao.BBAdSystemPao
import com.jalnoren.plugins.pao.ShutdownPao
import com.jalnoren.plugins.pao.WelcomeWeMediaPao
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.jalnoren.utils.BBLogUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.BusinessMarketUtil
import com.jalnoren.utils.ScreenUtil
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.base.proxy.AnalysisManager
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.base.proxy.ThreadManager
import kotlin.jvm.internal.Ref
import java.util.Locale

/**
 * 安装引导弹窗（包含奇奇动画）
 */
open class BaseMarketTipActivity : BaseAppActivity(), View.OnClickListener {

    companion object {

        // SVGA动画资源路径
        private const val SVGA_ASSET_PATH = "svga/market_tip_qiqi_writhe.svga"

        // 日志TAG
        private const val LOG_TAG = "PluginMarketTip"
    }

    // WeMediaData参数
    private var appKey: String? = ""
    /**
     * Shown in appNameText and copied into every WeMediaData sent.
     */
    private var appName: String? = ""
    /**
     * initData overwrites this default with the extra when it is present.
     */
    private var adPlace: String? = "0"
    /**
     * When non-empty it overrides the build channel and sends the next action through
     * sendWeMediaEvent instead of opening the market.
     */
    private var channel: String? = ""

    // SVGA解析器
    private var svgaParser: SVGAParser? = null
    // 顶部遮罩（淡入）
    private var topMaskView: ImageView? = null
    /**
     * Created lazily in startEntranceAnimations and nulled by releaseAnimations, so each replay
     * builds a fresh fade.
     */
    private var topFadeIn: AlphaAnimation? = null
    // 底部遮罩（淡入）
    private var bottomMaskView: ImageView? = null
    /**
     * Same lifecycle as topFadeIn, for the bottom mask.
     */
    private var bottomFadeIn: AlphaAnimation? = null
    // 标记是否已处理下一步动作（防止重复）
    private var actionHandled = false
    // Activity是否暂停
    private var paused = false
    // 标记是否由返回键关闭
    private var backPressed = false

    private var rootLayout: RelativeLayout? = null
    // 安装引导弹窗屏幕底部“手势” 动画View
    private var guideGestureView: ImageView? = null
    /**
     * Screen width divided by the design width, set before any layout call; e.g. a 720 px portrait
     * screen gives 0.667, so a 212-unit icon becomes 141 px.
     */
    private var scale: Float = 0f // 界面等比缩放因子，用以适配各个尺寸的手机
    private var bgImage: ImageView? = null
    private var appIconView: ImageView? = null
    private var appNameText: TextView? = null
    private var bottomFrame: RelativeLayout? = null
    private var installButton: ImageView? = null

    /**
     * Receives the parsed SVGA video in SvgaLoadCallback and plays it once.
     */
    private var qiqiSvgaView: SVGAImageView? = null
    private var qiqiLayout: RelativeLayout? = null
    /**
     * Built once per release cycle, so it keeps the start and end values read when it was created.
     */
    private var qiqiAnimator: ObjectAnimator? = null
    /**
     * Created on the first playTipSound call and released in onPause and onDestroy.
     */
    private var tipPlayer: MediaPlayer? = null
    /**
     * Start values are the left offset set in adapterQiQiAndGuideGesture; end values come from
     * computeQiqiPosition; startQiqiAnimation reads all four.
     */
    private var qiqiStartX = 0f
    private var qiqiStartY = 0f
    private var qiqiEndX = 0f
    private var qiqiEndY = 0f

    /**
     * Empty override, so the base class rotation handling is not run for this screen.
     */
    override fun setScreenRotation() {
    }

    override fun initData() {
        super.initData()
        val bundle = intent.extras
        appKey = bundle?.getString("app_key")
        appName = bundle?.getString("app_name")
        // A missing extra keeps the current value ("0" at first), so place below is non-null.
        adPlace = bundle?.getString("ad_place") ?: adPlace
        channel = bundle?.getString("channel")
        // Brand label for the channel code; null and unlisted codes give the same empty label.
        val channelName: String? = channelBrandName
        val place = adPlace
        // Records the open event under a fixed id with the brand label and the placement
        // description.
        AnalysisManager.recordEvent(
            "4E0CF68EB3F07A3FDE03F8AEB49945C1",
            channelName,
            getPlaceDescription(place!!)
        )

        // Each cast throws if the id is missing or the view is of another type.
        rootLayout = findView(R.id.markettip_rl_root) as RelativeLayout
        bgImage = findView(R.id.iv_bg) as ImageView
        appIconView = findView(R.id.iv_icon) as ImageView
        appNameText = findView(R.id.tv_app_name) as TextView
        topMaskView = findView(R.id.iv_top_view_mask) as ImageView
        bottomFrame = findView(R.id.rl_bottom_frame) as RelativeLayout
        installButton = findView(R.id.iv_install) as ImageView
        bottomMaskView = findView(R.id.iv_bottom_view_mask) as ImageView
        guideGestureView = findView(R.id.iv_guide_Gesture) as ImageView

        // 奇奇
        qiqiLayout = findView(R.id.qiqiSvgaRl) as RelativeLayout
        qiqiSvgaView = findView(R.id.qiqiSvgaIV) as SVGAImageView
    }

    override fun initView() {
        super.initView()
        val iconBitmap = appIconBitmap
        // The icon file may be absent, in which case the layout's own image stays.
        if (iconBitmap != null) {
            appIconView!!.setImageBitmap(iconBitmap)
        }
        appNameText!!.text = appName
        // false means a first layout, which also schedules the entrance animations.
        initViewByOrientation(false)
    }

    override fun onResume() {
        super.onResume()
        AiolosAnalytics.get().viewActivating("安装引导页面")
        // Returning from the background stops the animations and replays the entrance.
        if (paused) {
            paused = false
            releaseAnimations()
            startEntranceAnimations()
        }
    }

    override fun hideNavigation() {
        // Lays content out behind the system bars and hides the status bar in sticky immersive
        // mode.
        window.decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun initListener() {
        super.initListener()
        // Only the bottom frame is clickable, so taps on the install button reach onClick through
        // it.
        bottomFrame!!.setOnClickListener(this)
    }

    public override fun initContentView(): View {
        return View.inflate(this, R.layout.markettip_activity, null)
    }

    override fun onClick(v: View?) {
        if (v === bottomFrame) {
            handleNextAction(true)
        }
    }

    /**
     * Marks the exit as a back press, sends a cancel event only when a channel was passed in, and
     * stops the animations; later calls to handleNextAction then skip the market and event.
     */
    public override fun onBackPressed() {
        super.onBackPressed()
        backPressed = true
        if (!TextUtils.isEmpty(channel)) {
            sendWeMediaEvent(backPressed)
        }
        releaseAnimations()
    }

    /**
     * Stops the sound at once; paused blocks startEntranceAnimations and playTipSound until
     * onResume replays the entrance.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
        paused = true
    }

    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
        releaseAnimations()
    }

    /**
     * 设置文本尺寸（按缩放因子换算为像素）
     * @param tv
     * @param size
     */
    private fun setTextSizeScaled(tv: TextView?, size: Int) {
        // Size is in design units; 42 at scale 0.667 gives a 28 px font.
        if (tv != null) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scale * size)
        }
    }

    /**
     * 360渠道布局
     */
    private fun applyLayout360() {
        // Layout for channel A002: icon and name side by side, bottom frame above the navigation
        // bar.
        applyViewLayoutTopLeft(appIconView, 212f, 212f, 40f, 214f)
        // -0x1000000 is 0xFF000000 as an Int, opaque black.
        appNameText!!.setTextColor(-0x1000000)
        applyViewLayoutTopLeft(appNameText, 0f, 60f, 290f, 236f)
        setTextSizeScaled(appNameText, 42)
        // Width 0 leaves the frame's width as inflated and only sets its height.
        applyBottomFrameLayout(0f, 162f)
        applyViewSize(installButton, 720f, 116f)
        adapterQiQiAndGuideGesture(true)
    }

    private fun applyLayoutSamsung() {
        // Layout for channel A022: icon and name centred horizontally with a zero left margin.
        applyViewLayoutTopLeft(appIconView, 234f, 234f, 0f, 411f)
        addRule(appIconView, RelativeLayout.CENTER_HORIZONTAL, -1)
        appNameText!!.setTextColor(-0x1000000)
        applyViewLayoutTopLeft(appNameText, 0f, 60f, 0f, 680f)
        setTextSizeScaled(appNameText, 42)
        addRule(appNameText, RelativeLayout.CENTER_HORIZONTAL, -1)
        appNameText!!.gravity = Gravity.CENTER
        // The frame is placed by a top margin, not bottom alignment, so no navigation bar space is
        // kept.
        applyViewLayoutTopLeft(bottomFrame, 0f, 152f, 0f, 874f)
        applyViewSize(installButton, 582f, 108f)
        // false clears vertical centring of the character.
        adapterQiQiAndGuideGesture(false)
    }

    private fun applyLayoutVivo() {
        applyViewLayoutTopLeft(appIconView, 212f, 212f, 46f, 188f)
        appNameText!!.setTextColor(-0x1000000)
        applyViewLayoutTopLeft(appNameText, 0f, 60f, 290f, 214f)
        setTextSizeScaled(appNameText, 42)
        applyBottomFrameLayout(0f, 152f)
        applyViewSize(installButton, 816f, 106f)
        adapterQiQiAndGuideGesture(true)
    }

    private fun applyLayoutXiaomi() {
        applyViewLayoutTopLeft(appIconView, 192f, 192f, 0f, 354f)
        addRule(appIconView, RelativeLayout.CENTER_HORIZONTAL, -1)
        appNameText!!.setTextColor(-0x1000000)
        applyViewLayoutTopLeft(appNameText, 0f, 60f, 0f, 580f)
        setTextSizeScaled(appNameText, 42)
        addRule(appNameText, RelativeLayout.CENTER_HORIZONTAL, -1)
        appNameText!!.gravity = Gravity.CENTER
        applyBottomFrameLayout(0f, 198f)
        applyViewSize(installButton, 1010f, 118f)
        // qiqiAdapterX 100 reduces the end-point offset from 506 to 406 design units, moving the
        // character 100 units right.
        adapterQiQiAndGuideGesture(true, qiqiAdapterX = 100f)
    }

    /**
     * 初始化竖屏状态下的，华为安装引导弹窗
     */
    private fun initHuaweiPortrait(changeFromConfig: Boolean) {
        // Portrait layout for codes A023 and A023_SDK.
        MarketTipLog.log("华为竖屏")
        applyViewLayoutTopLeft(appIconView, 216f, 216f, 50f, 196f)
        appNameText!!.setTextColor(-0x1000000)
        applyViewLayoutTopLeft(appNameText, 0f, 60f, 296f, 196f)
        setTextSizeScaled(appNameText, 42)
        applyBottomFrameLayout(0f, 146f)
        applyViewSize(installButton, 600f, 90f)
        adapterQiQiAndGuideGesture(true, changeFromConfig = changeFromConfig)
    }

    /**
     * 初始化横屏状态下的，华为安装引导弹窗
     */
    private fun initHuaweiLandscape(changeFromConfig: Boolean) {
        // Landscape layout for codes A023 and A023_SDK.
        MarketTipLog.log("华为横屏")
        applyViewLayoutTopLeft(appIconView, 216f, 216f, 50f, 196f)
        appNameText!!.setTextColor(-0x1000000)
        applyViewLayoutTopLeft(appNameText, 0f, 60f, 296f, 196f)
        setTextSizeScaled(appNameText, 42)
        // applyViewSize also zeroes the margins, so the frame sits flush on the bottom with no
        // navigation bar margin.
        applyViewSize(bottomFrame, 0f, 146f)
        addRule(bottomFrame, RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
        applyViewSize(installButton, 660f, 90f)
        adapterQiQiAndGuideGesture(false, changeFromConfig = changeFromConfig)
    }

    /**
     * 是否竖屏，子类可重写
     */
    open fun isPortrait(): Boolean {
        // Decides the design width, the A023 asset subfolder and the A023 layout branch.
        return true
    }

    /**
     * Order matters: scale is computed before any applyViewLayout call, and the channel layout
     * runs before animations are scheduled.
     */
    private fun initViewByOrientation(changeFromConfig: Boolean) {
        MarketTipLog.log("----开始----changeFromConfig：$changeFromConfig")
        val isP = isPortrait()

        /*
		 * 获取背景图资源
		 */
        val bitmap = backgroundBitmap
        bgImage!!.setImageBitmap(bitmap)
        installButton!!.setImageBitmap(installBitmap)
        bottomMaskView!!.setImageBitmap(bottomMaskBitmap)
        // 背景图片缩放尺寸计算
        val screenWidth = if (isP) App.getPhoneConf().width else App.getPhoneConf().height
        val screenHeight = if (isP) App.getPhoneConf().height else App.getPhoneConf().width
        // Example: 1080 px wide in portrait gives scale 1.0.
        scale = screenWidth.toFloat() / if (isP) 1080f else 1920f
        /*
		 * 背景图片按屏幕宽度等比缩放，计算缩放后图片高度与屏幕高度的差值
		 */
        val newHeight =
            screenWidth * 1.0f / bitmap.width * bitmap.height // 按比例缩放后的图片实际高度 （宽度铺满父控件）
        // Example at scale 1: a 1080x2400 background on a 2340 px tall screen gives newHeight 2400
        // and residue -60.
        var residue =
            screenHeight - newHeight // 屏幕高度与图片高度的差值
        // A background shorter than the screen gets no margin, so the bottom margin is only ever
        // zero or negative.
        if (residue > 0) {
            residue = 0f // 差值为正时恒定为0
        }
        // Values are divided by scale because applyViewLayout multiplies them back; in the example
        // the image is 2400 px tall with a -60 px bottom margin.
        applyViewLayout(bgImage, 0f, newHeight / scale, 0f, 0f, 0f, residue / scale)
        /**
         * 根据渠道来修改弹窗布局
         */
        val name = channelName
        // Unlisted codes keep the inflated layout and never call adapterQiQiAndGuideGesture, so
        // the character's start and end stay at 0.
        if (name != null) {
            when (name) {
                "A023_SDK", "A023" -> if (isP) {
                    initHuaweiPortrait(changeFromConfig)
                } else {
                    initHuaweiLandscape(changeFromConfig)
                }

                "A002" -> applyLayout360()
                "A004" -> applyLayoutXiaomi()
                "A017" -> applyLayoutVivo()
                "A022" -> applyLayoutSamsung()
            }
        }
        // The delay lets the new layout params apply before animations start.
        if (!changeFromConfig) {
            UIUtil.postTaskDelay({ startEntranceAnimations() }, 200)
        }
    }

    /**
     * Also sets all four margins to zero.
     */
    private fun applyViewSize(v: View?, w: Float, h: Float) {
        applyViewLayoutTopLeft(v, w, h, 0f, 0f)
    }

    /**
     * 设置控件尺寸以及左、上外边距
     */
    private fun applyViewLayoutTopLeft(v: View?, w: Float, h: Float, ml: Float, mt: Float) {
        // Right and bottom margins are set to zero.
        applyViewLayout(v, w, h, ml, mt, 0f, 0f)
    }

    /**
     * 按缩放因子设置控件尺寸和外边距（尺寸为0时不修改）
     */
    private fun applyViewLayout(
        v: View?, w: Float, h: Float, ml: Float,
        mt: Float, mr: Float, mb: Float
    ) {
        // All arguments are design units multiplied by scale; width or height 0 is kept, but all
        // four margins are always replaced, e.g. ml 40 at scale 0.667 gives 26 px.
        val params = v?.layoutParams as RelativeLayout.LayoutParams
        if (w != 0f) {
            params.width = (w * scale).toInt()
        }
        if (h != 0f) {
            params.height = (h * scale).toInt()
        }
        params.setMargins(
            (ml * scale).toInt(), (mt * scale).toInt(), (mr * scale).toInt(),
            (mb * scale).toInt()
        )
        // Setting the params again requests a new layout.
        v!!.layoutParams = params
    }

    /**
     * 奇奇和屏幕底部手势的布局调整
     * 设置尺寸和外边距
     */
    private fun adapterQiQiAndGuideGesture(
        isCenter: Boolean, qiqiAdapterX: Float = 0f,
        changeFromConfig: Boolean = false
    ) {
        // In RelativeLayout rules, -1 sets the rule and 0 clears it.
        if (isCenter) {
            // 垂直居中
            addRule(qiqiLayout, RelativeLayout.CENTER_VERTICAL, -1)
        } else {
            addRule(qiqiLayout, RelativeLayout.CENTER_VERTICAL, 0)
        }
        applyViewSize(qiqiLayout, 578f, 578f)
        applyViewSize(guideGestureView, 198f, 197f)
        // 先向左偏移，执行动画时再移动到目标位置
        qiqiLayout?.translationX = scale * -369f
        qiqiLayout?.translationY = 0f
        qiqiStartX = qiqiLayout?.translationX ?: 0f
        qiqiStartY = qiqiLayout?.translationY ?: 0f
        // Posted so on-screen positions are read after the layout pass with the new sizes.
        qiqiLayout?.post { computeQiqiPosition(qiqiAdapterX, changeFromConfig) }
    }

    /**
     * 依据安装按钮的位置计算奇奇的目标偏移量以及手势动画的位置
     * @param qiqiAdapterX
     */
    private fun computeQiqiPosition(qiqiAdapterX: Float, changeFromConfig: Boolean) {
        // Both positions are screen coordinates; a null view leaves its pair at (0, 0).
        val downloadButtonPosition = IntArray(2)
        if (installButton != null) {
            installButton!!.getLocationOnScreen(downloadButtonPosition) // 获取安装按钮的绝对位置
        }
        val qiqiPosition = IntArray(2)
        if (qiqiLayout != null) {
            qiqiLayout?.getLocationOnScreen(qiqiPosition)
        } // 获取奇奇的绝对位置

        // 计算奇奇相对安装按钮的位置
        qiqiEndX = (downloadButtonPosition[0] - qiqiPosition[0]).toFloat() -
                (506 - qiqiAdapterX) * scale
        // Example at scale 1 with qiqiAdapterX 0: button at (300, 1900) and character at (-369,
        // 700) give end (163, 785).
        qiqiEndY = (downloadButtonPosition[1] - qiqiPosition[1]).toFloat() - 415 * scale
        MarketTipLog.log("奇奇 qiqiEndX：" + qiqiEndX.toString())
        MarketTipLog.log("奇奇 qiqiEndY：" + qiqiEndY.toString())
        // When true the character jumps straight to its end point with no slide.
        if (changeFromConfig) {
            // 直接将奇奇放到目标位置
            MarketTipLog.log("改变奇奇的位置")
            qiqiLayout?.translationX = qiqiEndX
            qiqiLayout?.translationY = qiqiEndY
        }
        // 屏幕底部手势动画（与“安装”按钮关联）
        guideGestureView?.translationX =
            (downloadButtonPosition[0] + (installButton?.width ?: 0) -
                    (145 * scale).toInt()).toFloat()
        // The gesture sits 145 design units left of the button's right edge and 45 units above its
        // top; at scale 1 with a 600 px button at x 300 that is (755, 1855).
        guideGestureView?.translationY =
            (downloadButtonPosition[1] - (45 * scale).toInt()).toFloat()
    }

    /**
     * 底部区域布局，贴靠父控件底部并预留导航栏高度
     * @param width  目标宽度
     * @param height  目标高度
     */
    private fun applyBottomFrameLayout(width: Float, height: Float) {
        // The navigation bar height in px is divided by scale so applyViewLayout turns it back
        // into the same px, e.g. 126 px at scale 0.667 becomes 189 units, then 126 px.
        val residue = ScreenUtil.getNavigationBarHeight(this).toFloat()
        applyViewLayoutGuarded(bottomFrame, width, height, 0f, 0f, 0f, residue / scale)
        addRule(bottomFrame, RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
    }

    /**
     * Passes all arguments to applyViewLayout unchanged.
     */
    private fun applyViewLayoutGuarded(
        v: View?, w: Float,
        h: Float, ml: Float, mt: Float, mr: Float, mb: Float
    ) {
        applyViewLayout(v, w, h, ml, mt, mr, mb)
    }

    /**
     * 给相对布局中的控件增加布局规则
     */
    private fun addRule(v: View?, verb: Int, subject: Int) {
        // Unlike applyViewLayout, this returns quietly when the view is null or not in a
        // RelativeLayout.
        val params = v?.layoutParams as? RelativeLayout.LayoutParams ?: return
        params.addRule(verb, subject)
        v.layoutParams = params
    }

    /**
     * 资源目录：
     * 华为区分横竖屏资源，其他渠道按渠道号
     */
    private val resourceDir: String
        get() = if (isHuaweiChannel) {
            // Examples: A023 in portrait gives markettip/a023/vertical; channel A002 gives
            // markettip/a002.
            val name: String = if (isPortrait()) "vertical" else "transverse"
            "markettip/a023/$name"
        } else {
            "markettip/" + channelName!!.lowercase(Locale.ENGLISH)
        }

    private val isHuaweiChannel: Boolean
        get() {
            // With a channel extra, any value starting with A023 counts, including A023_SDK;
            // without one, ChannelUtil decides.
            val isHK = if (TextUtils.isEmpty(channel)) {
                ChannelUtil.isHuawei() || ChannelUtil.isHuawei4SDK()
            } else {
                channel!!.startsWith("A023")
            }
            return isHK
        }

    /**
     * 渠道号：优先使用传入的渠道
     */
    private val channelName: String?
        get() {
            // The channel extra wins; otherwise the code comes from the build channel through
            // ChannelUtil and may be null.
            return if (TextUtils.isEmpty(channel)) {
                ChannelUtil.getChannelWithFullChannelStr(ChannelUtil.getChannel())
            } else {
                channel
            }
        }

    /**
     * 渠道对应的品牌名称
     */
    private val channelBrandName: String
        get() {
            val name = channelName
            if (name != null) {
                return when (name) {
                    "A023_SDK", "A023" -> "华为"
                    "A002" -> "360"
                    "A004" -> "小米"
                    "A017" -> "vivo"
                    "A022" -> "三星"
                    else -> ""
                }
            }
            return ""
        }

    /**
     * Read from assets again on each access; the file name is the same in every resource folder.
     */
    private val backgroundBitmap: Bitmap
        get() {
            return BitmapUtil.getBitmapFromAssets(
                "$resourceDir/markettip_bg_iv.jpg"
            )
        }

    private val appIconBitmap: Bitmap?
        get() {
            // A slash is added only when missing, e.g. "/data/x" becomes
            // "/data/x/com.ralbetec.jalnoren/icons/<appKey>.png".
            var platformPath = C.Path.SELF_PATH
            if (!platformPath.endsWith("/")) {
                platformPath += "/"
            }
            val path = platformPath + "com.ralbetec.jalnoren/icons/" + appKey + ".png"
            return BitmapUtil.getBitmapFromPath(path)
        }

    private val installBitmap: Bitmap
        get() {
            return BitmapUtil.getBitmapFromAssets(
                "$resourceDir/markettip_install_btn.png"
            )
        }

    private val bottomMaskBitmap: Bitmap
        get() {
            return BitmapUtil.getBitmapFromAssets(
                "$resourceDir/markettip_bottom_mask_iv.png"
            )
        }

    /**
     * 开始入场动画
     */
    private fun startEntranceAnimations() {
        // Called 200 ms after the first layout and from onResume; it also parses the SVGA on a
        // ThreadManager thread and posts the character slide to the UI queue.
        if (paused) {
            return  // 如果页面已退到后台，直接跳过所有动画
        }

        MarketTipLog.log("开始播放动画")

        // 顶部遮罩淡入
        if (topFadeIn == null) {
            topFadeIn = AlphaAnimation(0.0f, 1.0f)
            topFadeIn!!.duration = 1000
        }
        // Cancelling first makes a repeat call restart the fade from transparent.
        topFadeIn?.cancel()
        topMaskView?.startAnimation(topFadeIn)
        // 底部遮罩淡入
        if (bottomFadeIn == null) {
            bottomFadeIn = AlphaAnimation(0.0f, 1.0f)
            bottomFadeIn!!.duration = 1000
        }
        bottomFadeIn?.cancel()
        bottomMaskView?.startAnimation(bottomFadeIn)

        // 异步加载svga动画
        ThreadManager.run { loadSvgaAsync() }
        // 执行奇奇动画
        qiqiLayout?.post { startQiqiAnimation() }
    }

    /**
     * 加载并解析SVGA动画资源
     */
    private fun loadSvgaAsync() {
        // A parse starts only while svgaParser is null; releaseAnimations nulls it so a replay
        // parses again.
        if (svgaParser == null) {
            svgaParser = SVGAParser(this@BaseMarketTipActivity)
            svgaParser!!.decodeFromAssets(
                SVGA_ASSET_PATH,
                SvgaLoadCallback(this@BaseMarketTipActivity)
            )
        }
    }

    /**
     * 启动奇奇动画
     * 进入效果
     */
    private fun startQiqiAnimation() {
        // Start and end are captured when the animator is built; a replay after releaseAnimations
        // uses the current values.
        if (qiqiAnimator == null) {
            val xPH = PropertyValuesHolder.ofFloat(
                "translationX",
                qiqiStartX,
                qiqiEndX
            )
            val yPH = PropertyValuesHolder.ofFloat(
                "translationY",
                qiqiStartY,
                qiqiEndY
            )
            qiqiAnimator = ObjectAnimator.ofPropertyValuesHolder(qiqiLayout, xPH, yPH)
                .setDuration(460)
            // The listener shows the gesture hint and schedules the sound when the slide ends.
            qiqiAnimator?.addListener(TipAnimatorListener(this@BaseMarketTipActivity))
        }

        // cancel() on a running animator also delivers onAnimationEnd to the listener before the
        // restart.
        qiqiAnimator?.cancel()
        qiqiAnimator?.start()
    }

    /**
     * 释放动画所有资源
     */
    private fun releaseAnimations() {
        // 停止遮罩动画
        topFadeIn?.cancel()
        // Called on resume before a replay, on back, on destroy, after the next action and when
        // the SVGA finishes; every field is nulled so the next entrance rebuilds it.
        topFadeIn = null

        bottomFadeIn?.cancel()
        bottomFadeIn = null

        // 清理SVGA资源
        svgaParser = null

        // 停止属性动画
        qiqiAnimator?.cancel()
        qiqiAnimator = null

        // Stops the SVGA view as well; the parser field alone holds no playback.
        qiqiSvgaView?.stopAnimation() // 停止SVGA动画
    }

    /**
     * 释放音效播放器
     */
    private fun releasePlayer() {
        // The null check makes the second call, from onPause and then onDestroy, do nothing.
        if (tipPlayer != null) {
            tipPlayer?.stop()
            tipPlayer?.release()
            tipPlayer = null
        }
    }

    /**
     * 处理下一步动作（跳转市场或通知自媒体逻辑）
     */
    private fun handleNextAction(isClickAction: Boolean) {
        // actionHandled makes only the first call per screen run; later clicks are ignored.
        LogUtil.i("WMR_日志:", "marketTip onNextAction $actionHandled")
        if (actionHandled) {
            return
        }
        actionHandled = true
        LogUtil.i("WMR_日志:", "marketTip onNextAction $isClickAction")
        if (isClickAction) {
            val channelName = channelBrandName
            // 安装引导 安装按钮被点击
            val place = adPlace
            // Click event under a fixed id, with the brand label and placement description.
            AnalysisManager.recordEvent(
                "D2730283B87D47E21C512A212336A34D",
                channelName,
                getPlaceDescription(place!!)
            )
        }
        // After a back press the cancel event has already gone out in onBackPressed, so nothing
        // more is sent.
        if (!this@BaseMarketTipActivity.backPressed) {
            // No channel extra opens the market for appKey; otherwise a non-cancel WeMediaData is
            // sent.
            if (TextUtils.isEmpty(channel)) {
                BusinessMarketUtil.jumpMarket(appKey)
            } else {
                sendWeMediaEvent(backPressed)
            }
        }
        releaseAnimations()
        this@BaseMarketTipActivity.finish()
    }

    /**
     * 根据是否取消，创建 WeMediaData 并按广告位传递
     */
    private fun sendWeMediaEvent(isCancel: Boolean) {
        LogUtil.i(
            "WMR_日志:",
            "marketTip newWeMediaLogic " + isCancel
        )
        // Routes by ad place: "10001", "2" and "7" have their own handler; every other value,
        // including the default "0", goes to AdBasePao.
        val data = WeMediaData()
        data.appKey = appKey
        data.appName = appName
        data.places = adPlace
        data.isCancel = isCancel

        // 根据广告位调用对应的处理
        when (adPlace) {
            "10001" -> WelcomeWeMediaPao.weMediaNext(data)

            "2" -> ShutdownPao.weMediaNext(data)

            "7" -> BBAdSystemPao.weMediaNext(data)

            else -> AdBasePao.weMediaNext(data)
        }
    }

    private fun logDebug(msg: String) {
        BBLogUtil.d(LOG_TAG, msg)
    }

    /**
     * "7" and "33" share one label; unlisted places give an empty label.
     */
    private fun getPlaceDescription(place: String): String {
        return when (place) {
            "2" -> "退屏"
            "7" -> "巴士车"
            "33" -> "巴士车"
            "10001" -> "左下角"
            "16" -> "父母中心插屏"
            "1" -> "开屏"
            else -> ""
        }
    }

    /**
     * SVGA解析回调
     */
    private class SvgaLoadCallback(private val activity: BaseMarketTipActivity) :
        SVGAParser.ParseCompletion {

        /**
         * frameCount starts at 1 and is updated by onStep, so onFinished can hold the last shown
         * frame.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            val frameCount = Ref.IntRef()
            frameCount.element = 1

            videoItem.antiAlias = true
            // Playback setup is handed to UIUtil.postTaskSafely rather than run in this callback.
            UIUtil.postTaskSafely {
                setupSvgaPlayback(activity, videoItem, frameCount)
            }
        }

        private fun setupSvgaPlayback(
            activity: BaseMarketTipActivity,
            videoItem: SVGAVideoEntity,
            frameCount: Ref.IntRef
        ) {
            // With no SVGA view the video is dropped and nothing plays.
            val qiqiSvgaView = activity.qiqiSvgaView
            qiqiSvgaView?.run {
                setVideoItem(videoItem)
                // One loop, then onFinished runs.
                this.loops = 1
                clearsAfterStop = true
                setCallback(SvgaFrameCallback(activity, frameCount))
                startAnimation()
            }
        }

        /**
         * Empty: on a parse error the character shows no SVGA while the fades and slide still run.
         */
        override fun onError() {
        }

        /**
         * SVGA播放回调：记录当前帧，结束时停在该帧
         */
        private class SvgaFrameCallback(
            private val activity: BaseMarketTipActivity,
            private val frameCount: Ref.IntRef
        ) : SVGACallback {
            /**
             * Steps back to the last recorded frame so the view keeps that pose after
             * clearsAfterStop, then releases all animations, which also cancels a slide still
             * running.
             */
            override fun onFinished() {
                activity.qiqiSvgaView?.stepToFrame(frameCount.element, false)
                activity.releaseAnimations()
            }

            override fun onPause() {}
            override fun onRepeat() {}
            override fun onStep(frame: Int, percentage: Double) {
                // Records each played frame for onFinished.
                frameCount.element = frame
            }
        }
    }

    /**
     * 奇奇动画回调监听器
     * 动画结束后：
     * 1. 显示手势提示
     * 2. 延迟播放音效
     */
    private class TipAnimatorListener(private val activity: BaseMarketTipActivity) :
        Animator.AnimatorListener {

        /**
         * Fades the gesture hint in over 300 ms, restarts its frame animation and plays the sound
         * 1300 ms later.
         */
        override fun onAnimationEnd(animation: Animator) {
            // 显示屏幕底部手势动画
            activity.guideGestureView?.visibility = View.VISIBLE

            AlphaAnimation(0.0f, 1.0f).apply {
                duration = 300
            }.run {
                activity.guideGestureView?.startAnimation(this)
            }

            activity.guideGestureView?.drawable

            (activity.guideGestureView?.drawable as AnimationDrawable).apply {
                // stop() before start() makes a frame animation that is already running begin
                // again, which start() alone would not do.
                stop()
                start()
            }

            // 播放提示音
            UIUtil.postTaskDelay({ playTipSound(activity) }, 1300)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

        companion object {

            /**
             * 播放音效
             */
            private fun playTipSound(activity: BaseMarketTipActivity) {
                // Checked when the delayed task fires, since the page may have gone to the
                // background during the 1300 ms.
                if (activity.paused) return // 页面已退到后台，不播放音效

                // 音频初始化
                if (activity.tipPlayer == null) {
                    // Created once and reused across replays until releasePlayer nulls it.
                    activity.tipPlayer = MediaPlayer.create(activity, R.raw.markettip_tip)
                }

                // 播放音频
                activity.tipPlayer?.apply {
                    start()
                    setOnCompletionListener { mp -> onTipSoundCompleted(mp) }
                }
            }

            /**
             * 音频播放完成
             */
            private fun onTipSoundCompleted(mp: MediaPlayer) { }
        }
    }
}
