/*
 * Renders a native interstitial ad that shows either a video or an image inside a bordered,
 * rounded frame, with a close button and a bottom action button. The base class drives it:
 * getLayout inflates the binding that every other member reads, and showNative picks the media
 * type and fills in the views. For image ads, the ad image is loaded asynchronously and sized from
 * the loaded drawable. WeMedia ads also register a click callback under place "16". The content's
 * own click callback forwards to whatever is registered there.
 */
package com.jalnoren.plugin.adbase.pcinsert

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.bean.WeMediaData
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseInsertRenderView
import com.jalnoren.plugin.adbase.constant.AdConst
import com.jalnoren.plugin.adbase.databinding.AdbaseWeMediaParentInsertBinding
import com.jalnoren.plugin.adbase.utils.AdBaseUtil
import com.jalnoren.plugin.adbase.wemedia.NormalWeMediaClickCallbackImpl
import com.jalnoren.plugin.adbase.wemedia.WeMediaClickCallbackManager
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.UIUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.MediaInterface
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Description：point interstitial ad
 */
class PCInsertNativeRenderView(private val placeId: Int) : BaseInsertRenderView(placeId) {
    /**
     * Assigned only in getLayout. Any member that reads it before getLayout runs throws, because
     * the property is lateinit.
     */
    private lateinit var mBinding: AdbaseWeMediaParentInsertBinding

    //The default type is a normal picture
    private var type: Int = AdConst.AdPcInsertResourceType.NORMAL_IMAGE
    /**
     * Hold the computed video frame size. They stay 0 until the video branch of showNative sets
     * them, so getVideoLayout sizes videoLl to 0×0 if it runs earlier.
     */
    private var curVideoWidth = 0
    private var curVideoHeight = 0


    /**
     * Strokes borderView with a white BORDER_WIDTH outline at radius 42. It then passes
     * BORDER_WIDTH on all four sides of the RectF for the framed view. Only video ads and normal
     * images get this frame; irregular images do not.
     */
    private fun showBorderView(view: View) {
        val shapeBuilder = ShapeBuilder.create()
            .stroke(BORDER_WIDTH.toFloat(), R.color.white)
            .radius(42F)
        shapeBuilder.build(mBinding.borderView)
        BBCommonHelp.adapterViewForAutoLayout(
            view, 0f, 0f,
            RectF(
                BORDER_WIDTH,
                BORDER_WIDTH,
                BORDER_WIDTH,
                BORDER_WIDTH
            )
        )
    }

    override fun adapterUI(rootView: ViewGroup) {
        // All sizing here is skipped when the root has no layout params.
        if (rootView.layoutParams != null) {

            // The close container is a CLOSE_PARENT_VIEW_SIZE square. The third RectF value is
            // negative half that size, and the icon inside gets half the size.
            BBCommonHelp.adapterViewForAutoLayout(
                mBinding.closeRl,
                CLOSE_PARENT_VIEW_SIZE,
                CLOSE_PARENT_VIEW_SIZE,
                RectF(
                    0f,
                    0f,
                    -CLOSE_PARENT_VIEW_SIZE / 2,
                    0f
                )
            )
            BBCommonHelp.adapterViewForAutoLayout(
                mBinding.closeIv,
                (CLOSE_PARENT_VIEW_SIZE / 2),
                (CLOSE_PARENT_VIEW_SIZE / 2)
            )
            BBCommonHelp.adapterViewForAutoLayout(
                mBinding.bottomIv,
                -2f,
                BOTTOM_BUTTON_VIEW_HEIGHT,
                RectF(0f, 4f, 0f, 0f)
            )

            // This fixed size holds for video ads, where adIv is hidden. For image ads,
            // onResourceReady later overwrites adIv's width and height with values computed from
            // the loaded drawable.
            BBCommonHelp.adapterViewForAutoLayout(
                mBinding.adIv,
                1283f,
                626f
            )
        }

    }

    /**
     * The whole image is clickable only when the placement config exists and nativeFullScreenClick
     * is true. A missing config or false leaves the bottom button as the only click target.
     */
    override fun getClickViewList() = if (AdBaseManager.getBPlacementConfig(placeId)?.nativeFullScreenClick == true) {
        mutableListOf(
            mBinding.adIv,
            mBinding.bottomIv
        )
    } else {
        mutableListOf(
            mBinding.bottomIv
        )
    }

    override fun getCloseViewList() = mutableListOf(
        mBinding.closeRl
    )

    override fun getImageViewList() = mutableListOf(mBinding.adIv)

    override fun getLayout(): ViewGroup {
        mBinding = AdbaseWeMediaParentInsertBinding.inflate(LayoutInflater.from(App.get()))
        return mBinding.root
    }

    override fun getLogoView(): ImageView {
        // The result depends on the current type, so it reflects whatever showNative last
        // assigned.
        return if (type == AdConst.AdPcInsertResourceType.VIDEO) {
            mBinding.adTipIvVideo
        } else {
            mBinding.adTipIv
        }
    }

    override fun getMediaInterface(): MediaInterface {
        return object : MediaInterface {
            /**
             * The replay overlay is hidden while a video is prepared and shown again when it
             * completes.
             */
            override fun onPrepared(duration: Int, remainDuration: Int) {
                showLog("onPrepared")
                mBinding.videoRestartMarkRl.visibility = View.GONE
            }

            override fun onUpdated(remainDuration: Int) {
                showLog("onUpdated")
            }

            /**
             * On a playback error, the player views are removed and the default background fills
             * the video container.
             */
            override fun onError(what: Int, extra: Int) {
                showLog("onError")
                mBinding.videoLl.removeAllViews()
                mBinding.videoLl.background =
                    UIUtil.getDrawable(R.mipmap.adbase_pc_insert_default_bg)
            }

            override fun onComplete(duration: Int) {
                showLog("onComplete")
                mBinding.videoRestartMarkRl.visibility = View.VISIBLE
            }

        }
    }

    override fun getReplayView(): View {
        return mBinding.videoRestartRl
    }

    override fun getSecondTag(): String {
        return "PCInsertNativeRenderView"
    }

    override fun getTag(): String {
        return "pc_insert_tag"
    }

    /**
     * Applies the last size that showNative computed for video ads before the container is
     * returned.
     */
    override fun getVideoLayout(): ViewGroup {
        BBCommonHelp.adapterViewMarginPadding(
            mBinding.videoLl,
            curVideoWidth.toFloat(),
            curVideoHeight.toFloat(),
            null,
            null
        )
        return mBinding.videoLl
    }

    override fun showNative(
        native: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewListener: IBaseNativeViewListener?
    ) {
        super.showNative(native, adNativeBean, container, nativeViewListener)

        //To differentiate whether the advertisement is a video, a normal picture or a specially formatted picture
        if(adNativeBean?.content?.isHasVideo==true){
            type = AdConst.AdPcInsertResourceType.VIDEO
        }else if(adNativeBean?.content?.isIrregularImage == true){
            type = AdConst.AdPcInsertResourceType.IRREGULAR_IMAGE
        }
        showLog("showNative type:$type")
        handleBottomBtn(adNativeBean, mBinding.bottomIv)

        // The video path requires adNativeBean and its content to be present, because videoWidth
        // is read with !!. The computed pair is truncated to Int and reused for the restart
        // overlay.
        if (type == AdConst.AdPcInsertResourceType.VIDEO) {
            //video style
            val (width, height) = computeWHByRadio(
                false,
                adNativeBean?.content?.videoWidth!!,
                adNativeBean.content.videoHeigth
            )
            curVideoWidth = width.toInt()
            curVideoHeight = height.toInt()

            // Only one of the image view and the video container is visible at a time. The restart
            // overlay gets the same size as the video frame so it covers the whole video.
            mBinding.adIv.visibility = View.GONE
            mBinding.videoLl.visibility = View.VISIBLE
            showBorderView(mBinding.videoLl)
            BBCommonHelp.adapterViewMarginPadding(
                mBinding.videoRestartMarkRl,
                curVideoWidth.toFloat(),
                curVideoHeight.toFloat(),
            )
            BBCommonHelp.setViewRadius(mBinding.videoRestartMarkRl, 34f)
            BBCommonHelp.setViewRadius(mBinding.videoRestartRl, 60f)
            mBinding.videoLl.setRound(LayoutUtil.getUnitSize(34f))
        } else run {
            if (type == AdConst.AdPcInsertResourceType.NORMAL_IMAGE) {
                //Normal picture style
                showBorderView(mBinding.adIv)
                mBinding.adIv.setRound(LayoutUtil.getUnitSize(34f))
            }
            // Without an image URL the rest of this branch is skipped; the close button styling
            // and visibility at the end of the method are still applied.
            val url = adNativeBean?.content?.imgList?.firstOrNull()?: return@run
            showLog("onResourceReady 图片url:$url")
            // SIZE_ORIGINAL makes the drawable's intrinsic size match the source image, and the
            // layout size is derived from that. The placeholder and error images are both the
            // default background.
            Glide
                .with(App.get()) // use the application's context object
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.mipmap.adbase_pc_insert_default_bg)
                        .error(R.mipmap.adbase_pc_insert_default_bg)
                        .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                )
                .into(object : SimpleTarget<Drawable?>() {
                    override fun onResourceReady(
                        drawable: Drawable,
                        transition: Transition<in Drawable?>?
                    ) {
                        showLog("onResourceReady 图片: " + drawable.intrinsicWidth + "*" + drawable.intrinsicHeight)
                        // The size is taken from the drawable, but the drawable itself is not set
                        // on the view. The visible image comes from the BBImageLoader call below.
                        val (imageWidth, imageHeight) = computeWHByRadio(
                            false,
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                        )

                        // If the root is gone by the time the image arrives, the method returns
                        // before any layout change, tag or load event.
                        if (rootView == null) {
                            return
                        }
                        val adiv = mBinding.adIv
                        val layoutParams = adiv.layoutParams
                        // The layout params are changed in place, and no requestLayout call
                        // follows here.
                        layoutParams.width = imageWidth.toInt()
                        layoutParams.height = imageHeight.toInt()

                        BBImageLoader.loadImage(
                            mBinding.adIv,
                            url,
                            R.mipmap.adbase_pc_insert_default_bg
                        )
                        //WeMedia ads show their own ad tag and use the place 16 click callback
                        if (adNativeBean?.adProviderType?.index == AdProviderType.WEMEDIA.index) {
                            AdBaseUtil.showWeMediaAdTag(mBinding.adTipTextView)
                            val appName =
                                adNativeBean.content?.weMediaMap?.get("appName") as String?
                            val appKey =
                                adNativeBean.content?.weMediaMap?.get("appKey") as String?
                            val weMediaData = WeMediaData()
                            weMediaData.appKey = appKey
                            weMediaData.appName = appName
                            weMediaData.places = "16"
                            // Registering under "16" replaces any callback already stored under
                            // that key for every user of the manager.
                            WeMediaClickCallbackManager.getInstance().setCallback(
                                "16", NormalWeMediaClickCallbackImpl(
                                    weMediaData
                                )
                            )
                            // Both overrides look up key "16" on each call, not at creation time.
                            // So they forward to whatever was most recently registered there.
                            // filterCallback returns true when no callback is found.
                            adNativeBean.content?.weMediaClickCallback =
                                object : AdNativeContentBean.IWeMediaClickCallback {

                                    override fun actionState(
                                        acitonState: Int,
                                        extraMap: MutableMap<String, String?>?,
                                        runnable: Runnable?,
                                        runnable1: Runnable?,
                                    ) {
                                        WeMediaClickCallbackManager.getInstance()
                                            .getCallback("16")
                                            .actionState(
                                                acitonState,
                                                extraMap,
                                                runnable,
                                                runnable1
                                            )
                                    }

                                    override fun filterCallback(): Boolean {
                                        return WeMediaClickCallbackManager.getInstance()
                                            .getCallback("16")
                                            ?.filterCallback() ?: true
                                    }

                                }
                        }
                        //image loaded appear
                        nativeViewListener?.onEventCallBack(1)
                    }
                })
        }
        // The close button is a white circle with radius half its size. This runs for every media
        // type, after either branch.
        ShapeBuilder.create()
            .solid(R.color.white)
            .radius(CLOSE_PARENT_VIEW_SIZE / 2)
            .build(mBinding.closeRl)

        //make sure to make the interstitial cancellable status visible
        mBinding.closeRl.visibility = View.VISIBLE

    }
}
