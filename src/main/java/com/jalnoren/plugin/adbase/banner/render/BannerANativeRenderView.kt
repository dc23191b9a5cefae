/*
 * Renders a banner-style native ad into an inflated layout and decides which of its views count as
 * clicks. showNative runs the base setup, records whether the ad is a Xiaomi hybrid one, then
 * handleContent picks one visual path. A video keeps the icon area and text. A first image URL
 * goes through renderBigImage, which shows it full width only at a 20:3 ratio and otherwise moves
 * it to the icon slot. An icon alone goes through renderIcon, and anything else gets text only.
 * The click-list getters read placement config 17 and set every view they return to VISIBLE, and
 * destroyNative stops the button's pulse animation.
 */
package com.jalnoren.plugin.adbase.banner.render

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.InterruptTouchLinearLayout
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.utils.ActivityUtil
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.android.base.BBModuleManager
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BAdInfo
import com.ralbetec.jalnoren.ad.core.CoreErrorCode
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.BitmapLoaderListener
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout
import com.superdo.magina.autolayout.widget.AutoTextView

import java.util.ArrayList

/**
 * Banner广告A
 *
 * 图标+标题 或 图标+描述 或 图标
 *         按钮
 */
class BannerANativeRenderView : BaseBannerNativeRenderView() {
    /**
     * Hidden or shown by setClickBtn, which also sets its text from isDownloadApp; it is the
     * button used by most click-area choices below.
     */
    private var clickTv: TextView? = null //右侧按钮内容 下载/查看详情

    var bigImageIv: ImageView? = null //大图区域

    private var iconParentRl: AutoRelativeLayout? = null //图标区域

    private var iconIv: ImageView? = null //图标
    /**
     * Height in design units; fixIconBitmap converts it with LayoutUtil.getUnitSize and derives
     * the icon width from the bitmap's aspect ratio.
     */
    private val iconHeight = 134 // 图标高度

    /**
     * Gets a rounded dark background on every handleShakeLayout call, but is made visible only
     * when isSupportShake is true.
     */
    private var shakeParentLayout: AutoLinearLayout? = null //摇一摇 抖动图的容器

    private var shakeIv: ImageView? = null //抖动图

    private var shakeTv: AutoTextView? = null //摇一摇文案
    private var titleTv: TextView? = null //标题

    private var desTv: TextView? = null //描述

    //单个广告点击事件作用区域 如果为自建类型广告 则设置一个控件的点击为有效点击
    private var parentRl: RelativeLayout? = null

    private var adTipIv: ImageView? = null //logo布局

    /**
     * Its enableDispatcherTouch is switched on in getClickViewList and off when only the button
     * may be clicked in fillDownViewList; it is also what getVideoLayout returns.
     */
    private var llVideo: InterruptTouchLinearLayout? = null //视频播放的容器

    /**
     * Created only when bannerClickButtonType is 1, so it stays null otherwise; destroyNative
     * checks for that.
     */
    private var clickScaleAnim: AnimatorSet? = null //点击按钮动画

    //合规广告信息文案显示控件
    private var llAdDescription: ViewGroup? = null //合规的相关正文内容布局

    /**
     * These compliance views are exposed through the getComplianceApp* overrides; in this class
     * only tvDescTitle and tvDescCompany have their visibility set, in renderText.
     */
    private var tvDescTitle: TextView? = null //标题

    private var tvDescCompany: TextView? = null //公司名称

    private var tvDescVersion: TextView? = null //版本号

    private var tvDescPrivacy: TextView? = null //开发者隐私

    private var tvDescPermission: TextView? = null //权限列表

    private var tvDescFunction: TextView? = null //功能介绍

    // 是否为小米Native广告，点击逻辑需要特殊处理
    private var isXiaomiNativeAd = false

    var mBAdInfo: BAdInfo? = null

    /**
     * 获取可点击的控件（自建或小米广告时点击都加在parentRl上）
     */
    override fun getClickViewList(): List<View?>? {
            // Decides in order: own or Xiaomi ads use parentRl alone, download apps defer to
            // fillDownViewList, and all others follow the click-area value of placement config 17.
            showLog("Banner点击逻辑，getClickViewList")
            // The !! throws if setViews did not find R.id.parentRl.
            if (isOWN || isXiaomiNativeAd) {
                return mutableListOf(parentRl!!)
            }
            val clickViews: MutableList<View?> = ArrayList()
            // Runs before every branch except the own/Xiaomi one, so video touches are passed on
            // unless fillDownViewList later turns them off.
            llVideo?.enableDispatcherTouch = true
            if (isDownloadApp) {
                return fillDownViewList(false)
            }
            // A missing config falls back to 2, the whole root view. Example: a value of 1 yields
            // clickTv, the video container if present, and iconIv.
            var nativeClickAvailableView = AdBaseManager.getBPlacementConfig(17)?.nativeClickAvailableView ?: 2
            when (nativeClickAvailableView) {
                0 -> {
                    // 用户已选择仅点击按钮跳转
                    val clickBtn = rootView.findViewById<View>(R.id.clickTv)
                    clickViews.add(clickBtn)
                }
                1 -> {
                    // 用户已选择点击按钮和图片进行跳转
                    val clickBtn = rootView.findViewById<View>(R.id.clickTv)
                    clickViews.add(clickBtn)
                    if (null != llVideo) {
                        clickViews.add(llVideo)
                    }
                    val clickTitle: View = rootView.findViewById<View>(R.id.iconIv)
                    clickViews.add(clickTitle)
                }
                else -> {
                    // 整体可点击
                    clickViews.add(rootView)
                }
            }
            showLog("Banner点击逻辑，非下载类App，仅区分点击区域 nativeClickAvailableView = $nativeClickAvailableView clickViews = $clickViews")
            // Every chosen view is set to VISIBLE, whatever visibility it had before.
            setVisibility(clickViews)
            return clickViews
        }

    /**
     * 获取可点击跳转落地页详情页的view（下载类App时按点击配置获取）
     */
    override fun getToLandingPageClickViewList(): List<View?>? {
            // Only own ads and download apps get landing-page views; every other ad gets an empty
            // list.
            showLog("Banner点击逻辑，getToLandingPageClickViewList")
            if (isOWN) {
                return mutableListOf(parentRl!!)
            }
            val clickViews: MutableList<View?> = ArrayList()
            if (isDownloadApp) {
                return fillDownViewList(true)
            }
            return clickViews
        }

    /**
     * 下载类App按点击区域（0 仅按钮 1 按钮和图片 2 整个banner）和点击行为
     * （0 可点击下载、可点击详情  1 仅跳详情页  2 仅下载）设置点击区域
     * @param isToLandingPage       是否获取跳转详情页的view
     * @return 设置点击区域view
     */
    private fun fillDownViewList(isToLandingPage: Boolean): List<View?>? {
        // Unlike getClickViewList, a missing config returns null here instead of defaulting.
        val bPlacementConfig = AdBaseManager.getBPlacementConfig(17) ?: return null
        val nativeClickAvailableView = bPlacementConfig.nativeClickAvailableView
        val nativeClickAction = bPlacementConfig.nativeClickAction
        // Both lists are built for every call, and isToLandingPage decides which one is returned.
        // Area values other than 0, 1 or 2 leave both lists empty.
        var clickDownViews: MutableList<View?> = ArrayList()
        var clickDetailViews: MutableList<View?> = ArrayList()
        if (nativeClickAvailableView == 0) {
            val clickBtn = rootView.findViewById<View>(R.id.clickTv)

            // 1. 仅按钮可点击，屏蔽视频点击
            llVideo?.enableDispatcherTouch = false

            // 如果点击行为为0或1，按钮作为详情页点击区域
            if (nativeClickAction == 0 || nativeClickAction == 1) {
                clickDetailViews.add(clickBtn)
            }

            // 如果点击行为为2，按钮作为下载点击区域
            if (nativeClickAction == 2) {
                clickDownViews.add(clickBtn)
            }
            // The download list is never left empty here; a plain View created from the module
            // context, which sits outside the layout, fills it. Example: area 0 with action 1 puts
            // clickTv in the detail list and only that placeholder in the download list.
            if (clickDownViews.isEmpty()) {
                clickDownViews.add(View(BBModuleManager.getContext()))
            }
        }
        // Area 1 follows area 0 but adds the video container and iconIv to whichever list the
        // action selects.
        if (nativeClickAvailableView == 1) {
            if (nativeClickAction == 0 || nativeClickAction == 1) {
                val clickBtn = rootView.findViewById<View>(R.id.clickTv)
                val clickTitle: View = rootView.findViewById<View>(R.id.iconIv)
                clickDetailViews.add(clickBtn)
                if (null != llVideo) {
                    clickDetailViews.add(llVideo)
                }
                clickDetailViews.add(clickTitle)
            }
            if (nativeClickAction == 2) {
                val clickBtn = rootView.findViewById<View>(R.id.clickTv)
                val clickTitle: View = rootView.findViewById<View>(R.id.iconIv)
                clickDownViews.add(clickBtn)
                if (null != llVideo) {
                    clickDownViews.add(llVideo)
                }
                clickDownViews.add(clickTitle)
            }
            if (clickDownViews.isEmpty()) {
                clickDownViews.add(View(BBModuleManager.getContext()))
            }
        }
        // For the whole banner, action 0 splits the views: button, video and icon download, while
        // parentRl opens the detail page. Action 1 sends parentRl to detail with a placeholder for
        // download. Action 2 makes parentRl download and leaves the detail list empty.
        if (nativeClickAvailableView == 2) {
            if (nativeClickAction == 0) {
                val clickBtn = rootView.findViewById<View>(R.id.clickTv)
                clickDownViews.add(clickBtn)
                if (null != llVideo) {
                    clickDownViews.add(llVideo)
                }
                val clickTitle: View = rootView.findViewById<View>(R.id.iconIv)
                clickDownViews.add(clickTitle)
                val clickWhole = rootView.findViewById<View>(R.id.parentRl)
                clickDetailViews.add(clickWhole)
            }
            if (nativeClickAction == 1) {
                val clickWhole = rootView.findViewById<View>(R.id.parentRl)
                clickDetailViews.add(clickWhole)
                clickDownViews.add(View(BBModuleManager.getContext()))
            }
            if (nativeClickAction == 2) {
                val clickWhole = rootView.findViewById<View>(R.id.parentRl)
                clickDownViews.add(clickWhole)
            }
        }
        showLog("Banner点击逻辑，下载类app = $isDownloadApp，当前获取跳转详情view = $isToLandingPage 点击区域 = " + getClickAvailableString(nativeClickAvailableView) + " 点击行为 = " + getClickActionString(nativeClickAction) + " ")
        // With isToLandingPage the detail list replaces the download list, so area 2 with action 2
        // returns an empty list here.
        if (isToLandingPage) {
            clickDownViews = clickDetailViews
        }
        setVisibility(clickDownViews)
        return clickDownViews
    }

    /**
     * 根据是否远程图URL加载大图
     */
    private fun renderBigImage(adNativeContentBean: AdNativeContentBean?, imageUrl: String?, isOwnType: Boolean, nativeViewCallback: IBaseNativeViewListener?) {
        // A view with no context, or one whose Activity is destroyed, is skipped without calling
        // nativeViewCallback.
        if (bigImageIv?.context == null) {
            // 视图已经销毁 不渲染
            return
        }
        if (bigImageIv?.context is Activity && ActivityUtil.isDestroy(bigImageIv?.getContext() as Activity)) {
            return
        }
        showLog("大图，url: $imageUrl")
        // An empty URL is reported as render failure 50004 through onAdRenderFail.
        if (TextUtils.isEmpty(imageUrl)) {
            onAdRenderFail(nativeViewCallback, "图片地址为空")
            showLog("图片地址为空")
            return
        }
        // Own-type ads skip the size check and the icon fallback; a load error hides the image and
        // reports a render failure.
        if (isOwnType) {
            //自建类型的广告直接加载原始素材
            bigImageIv?.visibility = View.VISIBLE
            BBImageLoader.loadImage(bigImageIv, imageUrl!!, object : ImageLoaderListener {
                override fun onSuccess() {}
                override fun onError() {
                    bigImageIv?.visibility = View.GONE
                    showLog("直客，加载失败")
                    onAdRenderFail(nativeViewCallback, "图片加载失败")
                }
            })
            return
        }
        //加载大图处理
        BBImageLoader.loadImageWithWH(imageUrl, { whPair ->
            showLog("大图 w:" + whPair.first + ", h:" + whPair.second)
            // This is an exact float comparison. A 1200×180 image divides to the same float as
            // 20/3 and is shown large, while 1200×200 (6.0) goes to the icon slot.
            if (whPair.first / (whPair.second * 1f) == 20 / 3f) {
                //宽高比为 20:3 时按大图显示
                showLog("大图，开始加载")
                bigImageIv?.visibility = View.VISIBLE
                BBImageLoader.loadImage(bigImageIv, imageUrl!!, object : ImageLoaderListener {
                    override fun onSuccess() {}
                    override fun onError() {
                        bigImageIv?.visibility = View.GONE
                        showLog("大图，加载失败")
                        // A failed load after a matching size falls back to the icon, or to text
                        // when there is no icon, instead of reporting failure.
                        renderBigImageHandleLoadFail(adNativeContentBean, this@BannerANativeRenderView, nativeViewCallback)
                    }
                })
            } else {
                showLog("非大图，将图片渲染在小图位置")
                // The text appears at once, before the bitmap arrives; renderIcon's load callback
                // runs renderText again once loading ends.
                renderIcon(adNativeContentBean, imageUrl, nativeViewCallback)
                renderText(adNativeContentBean)
            }
        }) {
            // A failure to read the size takes the same icon-or-text fallback as a load error.
            showLog("大图，宽高加载失败")
            renderBigImageHandleLoadFail(adNativeContentBean, this@BannerANativeRenderView, nativeViewCallback)
        }
    }

    /**
     * Every render failure from this class uses code 50004, with msg passed to
     * CoreErrorCode.getErrorMessage.
     */
    fun onAdRenderFail(nativeViewCallback: IBaseNativeViewListener?, msg: String) {
        nativeViewCallback?.onAdRenderFail(50004, CoreErrorCode.getErrorMessage(50004, msg))
    }

    /**
     * The root view must still be attached to a live context. Text is rendered whether the bitmap
     * loads or not, so a failed icon never reports a render failure.
     */
    private fun renderIcon(adNativeContentBean: AdNativeContentBean?, iconUrl: String?, nativeViewCallback: IBaseNativeViewListener?) {
        if (rootView?.context == null) {
            //视图已经销毁 不渲染
            return
        }
        if (rootView?.context is Activity && ActivityUtil.isDestroy((rootView?.getContext() as Activity))) {
            return
        }
        showLog("小图，url: $iconUrl")
        handleShakeLayout()
        ImageLoaderManager.getInstance().loadBitmap(rootView?.getContext(), iconUrl, object : BitmapLoaderListener {
            override fun onSuccess(bitmap: Bitmap) {
                showLog("小图，加载成功")
                renderIconBitmap(bitmap)
                renderText(adNativeContentBean)
            }

            override fun onError() {
                showLog("小图，加载失败")
                renderText(adNativeContentBean)
            }
        })
    }

    /**
     * A null bitmap leaves the icon area and icon as they were.
     */
    private fun renderIconBitmap(bitmap: Bitmap?) {
        if (null != bitmap) {
            iconParentRl?.visibility = View.VISIBLE
            // The width is set from the bitmap's aspect ratio before the image is assigned.
            fixIconBitmap(iconIv, bitmap)
            iconIv?.visibility = View.VISIBLE
            iconIv?.setImageBitmap(bitmap)
        }
    }

    /**
     * The title comes from AdBaseUtil.getAdTitle of title and description. Download apps only
     * reveal compliance views and position llAdDescription; other ads write into titleTv and
     * desTv.
     */
    private fun renderText(adNativeContentBean: AdNativeContentBean?) {
        handleShakeLayout()
        //设置标题
        val adTitle = AdBaseUtil.getAdTitle(adNativeContentBean?.title, adNativeContentBean?.description)
        showLog("标题：$adTitle")
        if (!TextUtils.isEmpty(adTitle)) {
            if (isDownloadApp) {
                tvDescTitle?.visibility = View.VISIBLE
                // With both title and description present, llAdDescription is positioned twice;
                // the rules added are the same both times.
                renderTextHandleViewLocation(this, llAdDescription)
            } else {
                titleTv?.let {
                    it.text = adTitle
                    it.visibility = View.VISIBLE
                }
                renderTextHandleViewLocation(this, titleTv)
            }
        }
        val desTxt = adNativeContentBean?.description
        showLog("描述：$desTxt")
        if (!TextUtils.isEmpty(desTxt)) {
            if (isDownloadApp) {
                tvDescCompany?.visibility = View.VISIBLE
                renderTextHandleViewLocation(this, llAdDescription)
            } else {
                desTv?.let {
                    it.text = desTxt
                    it.visibility = View.VISIBLE
                }
                renderTextHandleViewLocation(this, desTv)
            }
        }
    }

    /**
     * Called by both renderIcon and renderText, so the background is rebuilt each time. The shake
     * views are only ever shown here, never hidden.
     */
    private fun handleShakeLayout() {
        ShapeBuilder.create().radius(20f).solid(R.color.black45).build(shakeParentLayout)
        if (isSupportShake) {
            iconParentRl?.visibility = View.VISIBLE
            shakeParentLayout?.visibility = View.VISIBLE
        }
    }

    override fun showNative(param: AdParam.Native?,
                             adNativeBean: AdNativeBean?,
                             container: ViewGroup?,
                             nativeViewCallback: IBaseNativeViewListener?) {
        // The base showNative runs first. isXiaomiNativeAd is recomputed on every call, so a
        // reused instance does not keep the previous ad's value, and it must be set before click
        // lists are requested.
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        // 判断当前是否是小米NativieAD接入形式
        isXiaomiNativeAd = adNativeBean?.adProviderType == AdProviderType.XIAOMI && adUnit.hybridType == 1
        showLog("isXiaomiNativeAd=$isXiaomiNativeAd")
        handleContent(adNativeBean, nativeViewCallback)
        setLogo(adNativeBean)
        setClickBtn(adNativeBean)
    }

    /**
     * Hides the four content views first, then picks one path in priority order: video, first
     * image URL, icon, text only.
     */
    private fun handleContent(adNativeBean: AdNativeBean?, adCallback: IBaseNativeViewListener?) {
        //视频、图片、标题、描述的显示与隐藏
        bigImageIv?.visibility = View.GONE
        iconIv?.visibility =View. GONE
        titleTv?.visibility = View.GONE
        desTv?.visibility = View.GONE
        val content = adNativeBean?.content
        //判断是否为视频类型广告
        if (content != null && content.isHasVideo) {
            // For video no image is loaded; the icon area is shown so renderTextHandleViewLocation
            // places the text after it.
            showLog("视频类型")
            iconParentRl?.visibility = View.VISIBLE //调整父容器为显示状态
            renderText(content)
            return
        }
        //img_list的处理
        val imgList = content?.imgList
        // A null or empty image list gives "", and only the first URL is used. The own-type flag
        // passed to renderBigImage compares provider indexes with AdProviderType.OWN.
        val imageUrl = if (CollectionUtil.isEmpty(imgList)) {
            ""
        } else {
            imgList?.get(0)
        }
        //远程图
        if (!TextUtils.isEmpty(imageUrl)) {
            //图片的显示加载图处理：远程
            renderBigImage(content, imageUrl, adNativeBean?.adProviderType?.index == AdProviderType.OWN.index, adCallback)
            return
        }

        //只显示icon
        if (!TextUtils.isEmpty(content?.icon)) {
            // Reached only with no image URL, so the icon goes straight to the small slot.
            renderIcon(content, content?.icon, adCallback)
            return
        }

        //只显示标题 描述
        renderText(content)
    }

    /**
     * 设置点击按钮的显示、文案与缩放动画
     */
    private fun setClickBtn(adNativeBean: AdNativeBean?) {
        // When the button is not to be shown it is hidden and no animation is created.
        if (!isShowClickBtn) {
            clickTv?.visibility = View.GONE
            return
        }
        clickTv?.visibility = View.VISIBLE
        clickTv?.text = if (isDownloadApp) "点击下载" else "查看详情"
        // A missing config counts as 0, which means no animation.
        val bannerClickType = aBPlacementConfig?.bannerClickButtonType ?: 0
        if (bannerClickType == 1) {
            //按钮缩放效果
            val animateX = ObjectAnimator.ofFloat(clickTv, "scaleX", 1.0f, 0.85f)
            val animateY = ObjectAnimator.ofFloat(clickTv, "scaleY", 1.0f, 0.85f)
            // A repeat count of -1 loops forever, and REVERSE makes each cycle go 1.0 → 0.85 → 1.0
            // over two 1000 ms legs until destroyNative cancels it.
            animateX.repeatCount = -1
            animateY.repeatCount = -1
            animateX.repeatMode = ObjectAnimator.REVERSE
            animateY.repeatMode = ObjectAnimator.REVERSE
            clickScaleAnim = AnimatorSet()
            // The set's duration is applied to both child animators, so X and Y scale in step.
            clickScaleAnim?.duration = 1000
            clickScaleAnim?.playTogether(animateX, animateY)
            clickScaleAnim?.start()
        }
    }

    private fun setLogo(adNativeBean: AdNativeBean?) {
        // A null bean leaves adTipIv's layout untouched; otherwise fixed sizes are applied through
        // LayoutUtil.adapterView4RL.
        if (adNativeBean == null) {
            return
        }
        //所有广告均为adTipIv处理
        LayoutUtil.adapterView4RL(adTipIv, 108f, 39f, 0f, 0f, 15f, 15f)
    }


    /**
     * Null entries are skipped; this also applies to the detached placeholder views from
     * fillDownViewList.
     */
    private fun setVisibility(viewList: List<View?>) {
        for (view in viewList) {
            view?.visibility = View.VISIBLE
        }
    }


    /**
     * The base teardown runs first, then cancel and end stop the looping scale; the field is not
     * cleared.
     */
    override fun destroyNative() {
        super.destroyNative()
        if (clickScaleAnim != null) {
            clickScaleAnim!!.cancel()
            clickScaleAnim!!.end()
        }
    }

    override fun getLayoutRes(): Int = R.layout.adbase_banner_a

    override fun getSecondTag(): String = "BannerANativeRenderView"

    override fun getVideoLayout(): ViewGroup? = llVideo

    /**
     * Title, description, icon and dislike getters return null; titleTv and desTv are filled by
     * renderText instead.
     */
    override fun getTitleView(): TextView? = null

    override fun getDescView(): TextView? = null

    override fun getComplianceContainer(): ViewGroup? = llAdDescription

    override fun getIconView(): ImageView? = null

    override fun getDislikeView(): ImageView? = null

    /**
     * The logo and compliance getters hand over the views looked up in setViews.
     */
    override fun getLogoView(): ImageView? = adTipIv

    override fun getComplianceAppCompNameView(): TextView? = tvDescCompany

    override fun getComplianceAppNameView(): TextView? = tvDescTitle

    override fun getComplianceAppVersionView(): TextView? = tvDescVersion

    override fun getComplianceAppPrivacyView(): View? = tvDescPrivacy

    override fun getComplianceAppPermissionView(): View? = tvDescPermission

    override fun getComplianceAppDetailView(): View? = tvDescFunction

    /**
     * Looks iconIv up lazily if setViews has not set it; the list holds at most that one view, or
     * none when the id is absent.
     */
    override fun getImageViewList(): MutableList<ImageView> {
            if (iconIv == null) {
                iconIv = rootView.findViewById(R.id.iconIv)
            }
            val imageViews: MutableList<ImageView> = ArrayList()
            if (null != iconIv) {
                imageViews.add(iconIv!!)
            }
            return imageViews
        }

    /**
     * Every field is read from rootView after the base setViews has run; the video container's id
     * is videoLl. An id missing from the layout leaves its field null, and the ?. calls elsewhere
     * then skip that view.
     */
    override fun setViews( context: Context?,
                           adNativeBean: AdNativeBean?,
                           param: AdParam.Native?,
                           nativeViewCallback: IBaseNativeViewListener?
    ) {
        super.setViews(context, adNativeBean, param, nativeViewCallback)
        parentRl = rootView.findViewById(R.id.parentRl)
        bigImageIv = rootView.findViewById(R.id.bigImageIv)
        iconParentRl = rootView.findViewById(R.id.iconParentRl)
        iconIv = rootView.findViewById(R.id.iconIv)
        shakeParentLayout = rootView.findViewById(R.id.shakeParentLayout)
        shakeIv = rootView.findViewById(R.id.shakeIv)
        shakeTv = rootView.findViewById(R.id.shakeTv)
        llVideo = rootView.findViewById(R.id.videoLl)
        titleTv = rootView.findViewById(R.id.titleTv)
        clickTv = rootView.findViewById(R.id.clickTv)
        desTv = rootView.findViewById(R.id.desTv)
        adTipIv = rootView.findViewById(R.id.adTipIv)
        llAdDescription = rootView.findViewById(R.id.ll_ad_description)
        tvDescTitle = rootView.findViewById(R.id.tv_desc_title)
        tvDescCompany = rootView.findViewById(R.id.tv_desc_company)
        tvDescVersion = rootView.findViewById(R.id.tv_desc_version)
        tvDescPrivacy = rootView.findViewById(R.id.tv_desc_privacy)
        tvDescPermission = rootView.findViewById(R.id.tv_desc_permission)
        tvDescFunction = rootView.findViewById(R.id.tv_desc_function)
    }


    override fun adapterUI(rootView: ViewGroup) {

    }

    /**
     * 修复图标尺寸
     */
    private fun fixIconBitmap(iv: ImageView?, resource: Bitmap) {
        if (iv != null) {
            // Width equals the bitmap's aspect ratio times the unit size of 134. Example: a
            // 200×100 bitmap gets twice that unit size as its width.
            val unitSize = LayoutUtil.getUnitSize(iconHeight)
            //图片的宽度，按比例计算出来
            val rw = resource.width * 1f / resource.height * unitSize
            val lp: ViewGroup.LayoutParams = iv.getLayoutParams()
            lp.width = rw.toInt()
        }
    }

    /**
     * 获取点击区域的具体信息，方便输入log
     * @param type
     * @return
     */
    private fun getClickAvailableString(type: Int): String {
        // Used only to build the log line in fillDownViewList.
        when (type) {
            0 -> return "仅按钮"
            1 -> return "按钮和图片"
            2 -> return "整个banner"
            else -> return "其他"
        }
    }

    /**
     * 获取点击行为的具体信息，方便打印log
     * @param action
     * @return
     */
    private fun getClickActionString(action: Int): String {
        when (action) {
            0 -> return "点击有效区域跳转下载app、点击非有效区域跳转详情页"
            1 -> return "跳转详情页"
            2 -> return "下载app"
            else -> return "其他"
        }
    }

    /**
     * These helpers take the render view as a parameter and call its private renderIcon and
     * renderText.
     */
    companion object {

        /**
         * 处理大图的情况失败
         */
        private fun renderBigImageHandleLoadFail(adNativeContentBean: AdNativeContentBean?, view: BannerANativeRenderView?, nativeViewCallback: IBaseNativeViewListener?) {
            // Prefers the icon slot when an icon URL exists, otherwise text only; the !! throws
            // when view is null.
            if (!TextUtils.isEmpty(adNativeContentBean?.icon)) {
                view!!.renderIcon(adNativeContentBean, adNativeContentBean?.icon, nativeViewCallback)
            } else {
                view!!.renderText(adNativeContentBean)
            }
        }

        /**
         *  处理控件的位置问题
         */
        private fun renderTextHandleViewLocation(view: BannerANativeRenderView, textView: View?) {
            // A null view leaves the layout unchanged.
            if (textView == null) {
                return
            }
            // The cast requires textView to sit in a RelativeLayout. Rules are only ever added, never
            // removed, so a rule from an earlier call stays in place.
            val layoutParams = textView.getLayoutParams() as RelativeLayout.LayoutParams
            //图片是否有显示 有的话 直接靠在图片的后面
            if (view.iconParentRl != null && view.iconParentRl!!.visibility == View.VISIBLE) {
                // The visibility is read at call time. When renderIcon's bitmap arrives,
                // renderIconBitmap shows the icon area before renderText, so the text is then
                // placed after it.
                layoutParams.addRule(RelativeLayout.END_OF, R.id.iconParentRl)
            }
            // Text ends before the button when it is shown, otherwise before the ad logo.
            if (view.isShowClickBtn) {
                //按钮是否有显示 有的话 直接靠在按钮的前面
                layoutParams.addRule(RelativeLayout.START_OF, R.id.clickTv)
            } else {
                layoutParams.addRule(RelativeLayout.START_OF, R.id.adTipIv)
            }
            // Setting the params back applies the added rules to the layout.
            textView.setLayoutParams(layoutParams)
        }

    }

}
