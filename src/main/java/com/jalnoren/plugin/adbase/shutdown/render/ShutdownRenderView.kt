/*
 * Renders a native ad for the shutdown dialog by filling the views of a `BaseNativeView` subclass.
 * `onRootViewCreate` binds every lateinit view, so it must run before `showNative` or any view
 * getter; otherwise Kotlin throws on first access. `showNative` first hands everything to the base
 * class. It then fills the title and the image or video area, choosing a branch by provider type:
 * own, self-media or third-party. The click targets merge an externally set list with the image
 * and video areas when the placement config enables full-screen clicks. The compliance getters all
 * return children of one `AdInfoDescriptionView`.
 */
package com.jalnoren.plugin.adbase.shutdown.render

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.kotlinextend.setVisibility
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.AdInfoDescriptionView
import com.jalnoren.plugin.adbase.utils.AdBaseImageUtils
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.UriUtils
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.BaseNativeView
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.superdo.magina.autolayout.widget.AutoLinearLayout

/**
 * @Description: 关闭弹窗的广告渲染
 */
class ShutdownRenderView : BaseNativeView() {

    /**
     * Read once when the object is built and may be null; every check below treats null the same
     * as full-screen click being off.
     */
    private val placementConfig = AdBaseManager.getBPlacementConfig(2)

    private lateinit var adTipIv: ImageView
    private lateinit var titleTv: TextView
    private lateinit var adIv: ImageView
    private lateinit var videoLl: AutoLinearLayout
    private lateinit var clickInterceptFl: FrameLayout
    private lateinit var titleBgRL: RelativeLayout
    private lateinit var adDescription: AdInfoDescriptionView

    private lateinit var adTipTextView: TextView

    /**
     * Supplied from outside through `setMClickViewList`; `mCloseViewList` is only stored and
     * returned by this class.
     */
    private var mClickViewList: List<View>? = null
    private var mCloseViewList: List<View>? = null

    override fun getLayoutRes(): Int {
        // Orientation is read each time the layout is requested, so portrait and landscape use
        // separate layouts that must share the view ids looked up in `onRootViewCreate`.
        return if (App.get().isScreenVertical) R.layout.adbase_exit_portrait else R.layout.adbase_exit_landscape
    }

    override fun getVideoLayout(): ViewGroup {
        return videoLl
    }

    override fun getTitleView(): TextView {
        return titleTv
    }

    override fun getDescView(): TextView? {
        return null
    }

    override fun getIconView(): ImageView? {
        return null
    }

    override fun getLogoView(): ImageView {
        return adTipIv
    }

    override fun getDislikeView(): ImageView? {
        return null
    }

    override fun getClickViewList(): MutableList<View> {
        // A new list is built on every call, so callers never mutate the stored list. Example: two
        // external click views with full-screen click on gives four entries, those two followed by
        // `adIv` and `videoLl`.
        val views: MutableList<View> = ArrayList()
        if (!mClickViewList.isNullOrEmpty()) {
            views.addAll(mClickViewList!!)
        }
        if (placementConfig?.nativeFullScreenClick == true) {
            views.add(adIv)
            views.add(videoLl)
        }
        return views
    }

    override fun getImageViewList(): MutableList<ImageView>? {
        return null
    }

    override fun getComplianceAppPermissionView(): View {
        return adDescription.getTvDescPermission()
    }

    override fun getComplianceAppPrivacyView(): View {
        return adDescription.getTvDescPrivacy()
    }

    override fun getComplianceAppDetailView(): View {
        return adDescription.getTvDescFunction()
    }

    override fun getComplianceAppNameView(): TextView {
        return adDescription.getTvDescTitle()
    }

    override fun getComplianceAppVersionView(): TextView {
        return adDescription.getTvDescVersion()
    }

    override fun getComplianceAppCompNameView(): TextView {
        return adDescription.getTvDescCompany()
    }

    override fun getComplianceContainer(): ViewGroup {
        return adDescription
    }

    fun getMClickViewList(): List<View>? {
        return mClickViewList
    }

    fun setMClickViewList(viewList: List<View>?) {
        mClickViewList = viewList
    }

    fun getMCloseViewList(): List<View>? {
        return mCloseViewList
    }

    fun setMCloseViewList(viewList: List<View>?) {
        mCloseViewList = viewList
    }

    /**
     * Views are bound only when `rootView` is non-null. With a null root the lateinit fields stay
     * unset and any later getter or `showNative` throws `UninitializedPropertyAccessException`.
     */
    override fun onRootViewCreate(rootView: ViewGroup?) {
        super.onRootViewCreate(rootView)
        if (rootView != null) {
            titleTv = rootView.findViewById(R.id.titleTv)
            adTipIv = rootView.findViewById(R.id.adTipIv)
            adIv = rootView.findViewById(R.id.adIv)
            videoLl = rootView.findViewById(R.id.videoLl)
            clickInterceptFl = rootView.findViewById(R.id.clickInterceptFl)
            titleBgRL = rootView.findViewById(R.id.titleBgRL)
            adTipTextView = rootView.findViewById(R.id.adTipTextView)
            adDescription = rootView.findViewById(R.id.v_ad_description)
        }
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?,
    ) {
        // The base call runs first, and the content steps below then act on the views bound
        // earlier.
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        val adNativeContentBean = adNativeBean?.content
        // A null bean or provider yields a null index, which matches neither the own nor the
        // self-media index, so it takes the third-party branches.
        val adTpye = adNativeBean?.adProviderType?.index

        initTitle(adNativeContentBean, adTpye)

        initImageOrVideo(adNativeContentBean, adTpye, nativeViewCallback)

        if (AdProviderType.WEMEDIA.index == adTpye) {
            // Only self-media ads get the extra tag on `adTipTextView`.
            AdBaseUtil.showWeMediaAdTag(adTipTextView)
        }
    }

    private fun initTitle(adNativeContentBean: AdNativeContentBean?, adTpye: Int?) {
        val title: String?
        title = when (adTpye) {
            // 自有
            AdProviderType.OWN.index -> {
                ""
            }
            // 自媒体
            AdProviderType.WEMEDIA.index -> {
                adNativeContentBean?.title
            }
            // 三方
            else -> {
                // Third-party titles are derived by `AdBaseUtil` from both title and description,
                // so a missing title can still produce text.
                AdBaseUtil.getAdTitle(adNativeContentBean?.title, adNativeContentBean?.description)
            }
        }
        // An empty result (always the case for own ads) or a null result hides the title. In that
        // case the translucent black background on `titleBgRL` is never set either.
        titleTv.setVisibility(!TextUtils.isEmpty(title), {
            titleTv.text = title

            titleBgRL.setBackgroundColor(UIUtil.getColor(R.color.black40))
        })
    }

    private fun initImageOrVideo(
        adNativeContentBean: AdNativeContentBean?,
        adTpye: Int?,
        nativeViewCallback: IBaseNativeViewListener?,
    ) {
        when (adTpye) {
            // 自有广告
            AdProviderType.OWN.index -> {
                // Own ads pass the whole image list to the helper without changing the scale type
                // here.
                AdBaseImageUtils.loadOwnAdImage(adIv, adNativeContentBean?.imgList)
            }
            // 自媒体
            AdProviderType.WEMEDIA.index -> {
                // FIT_XY stretches the image to fill `adIv`, ignoring its aspect ratio.
                adIv.scaleType = ImageView.ScaleType.FIT_XY

                // Self-media ads need an image list with at least one entry. An empty list throws
                // on `get(0)`, and a null list or path throws at the `!!`.
                val path = adNativeContentBean?.imgList?.get(0)
                // Paths starting with `res/img/` are decoded from the app's assets synchronously;
                // every other path goes to the asynchronous image loader.
                if (path!!.startsWith("res/img/")) {
                    val bitmap: Bitmap? = BitmapUtil.getBitmapFromAssets(path)
                    adIv.setImageBitmap(bitmap)
                } else {
                    // The loader config depends only on whether the path ends in a GIF extension:
                    // GIF paths animate, and all others load as a still bitmap.
                    val loadConfig: ImageLoadConfig = if (UriUtils.isPathEndWithGif(path)) {
                        ImageLoadConfig.Builder()
                            .setAsGif(true)
                            .build()
                    } else {
                        ImageLoadConfig.Builder()
                            .setAsBitmap(true)
                            .build()
                    }
                    ImageLoaderManager.getInstance().loadImage(adIv, path, loadConfig)
                }
            }
            else -> {
                if (adNativeContentBean?.isHasVideo == true) {
                    // For video ads the static image is hidden so it does not cover the video
                    // area.
                    adIv.visibility = View.GONE


                    // When full-screen click is off or the config is absent, the intercept layer
                    // is shown with an empty listener that swallows taps on the video area. When
                    // it is on, taps reach `videoLl`, which `getClickViewList` has registered.
                    if (placementConfig == null || !placementConfig.nativeFullScreenClick) {
                        clickInterceptFl.visibility = View.VISIBLE
                        //消费点击，拦截下层的点击事件
                        clickInterceptFl.setOnClickListener { }
                    }
                } else {
                    // Non-video third-party images receive the view callback, unlike the own and
                    // self-media branches.
                    AdBaseImageUtils.loadThirdImage(
                        adIv,
                        adNativeContentBean?.imgList,
                        nativeViewCallback,
                    )
                }
            }
        }
    }
}
