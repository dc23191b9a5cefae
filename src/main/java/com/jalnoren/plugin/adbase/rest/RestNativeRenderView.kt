/*
 * Renders a native ad inside the rest-screen layout and fills its background and button images.
 * getLayout inflates the binding that every other view accessor reads. The base class gets the
 * button image as its only click and creative view and the tip image as its logo. showNative first
 * lets the base class handle the ad, then loads the first ad image into the full-screen background
 * and the ad's button picture into the button. The base class's calling order therefore has to run
 * getLayout before any accessor or showNative touches mBinding.
 */
package com.jalnoren.plugin.adbase.rest

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseProjectRenderView
import com.jalnoren.plugin.adbase.databinding.AdbaseWeMediaRestBinding
import com.jalnoren.plugin.adbase.rest.ui.FullScreenImageView
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.UIUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener

/**
 * Describe：休息时原生广告展示控件
 */
class RestNativeRenderView(var mContext: Context) : BaseProjectRenderView() {

    /**
     * Assigned only in getLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AdbaseWeMediaRestBinding
    override fun getTag(): String {
        return RestHelper.getTag()
    }

    override fun getSecondTag(): String {
        return "RestNativeRenderView"
    }

    /**
     * Returns a new empty list on each call, so no views are registered for audio playback.
     */
    override fun getPlayAudioViewList(): MutableList<View> {
        return mutableListOf()
    }

    /**
     * Only the button image is registered as clickable, so taps elsewhere on the layout are not
     * handed to the base class as ad clicks.
     */
    override fun getClickViewList(): MutableList<View> {
        return mutableListOf(
            mBinding.btnIv
        )
    }

    override fun getCreativeView(): View? {
        return mBinding.btnIv
    }

    override fun getLogoView(): ImageView {
        return mBinding.adTipIv
    }

    /**
     * Inflates a fresh binding on each call, so the views the accessors return are those of the
     * most recent layout.
     */
    override fun getLayout(): ViewGroup {
        mBinding = AdbaseWeMediaRestBinding.inflate(LayoutInflater.from(mContext))
        return mBinding.root
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        super.showNative(param, adNativeBean, container, nativeViewCallback)
        // Background and button are loaded independently; a missing background view does not stop
        // the button from loading.
        dealBg(adNativeBean, container, nativeViewCallback)
        dealBtn(adNativeBean, container)
    }

    private fun dealBg(
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        val imgList = adNativeBean?.content?.imgList
        // Returns without loading anything when the container is null or has no bgIv.
        val bgIv = container?.findViewById<FullScreenImageView>(R.id.bgIv) ?: return
        showLog("dealBg 图片: ${imgList?.size}")
        // Fallback image shown when the background fails to load, chosen by ad mode
        var defaultImgId = 0
        // Only modes 4 and 7 pick a fallback; any other mode, or a null bean, leaves 0, so the
        // request gets neither an error image nor an original-size override.
        when (adNativeBean?.mode) {
            4 -> {
                defaultImgId = R.drawable.adbase_rest_video_type_bg
            }

            7 -> {
                defaultImgId = R.drawable.rest_night_bg
            }
        }
        // Uses only the first image; with a null or empty list an empty string is requested
        // instead.
        val bgImg = if (!imgList.isNullOrEmpty()) {
            imgList[0]
        } else {
            ""
        }
        val requestOptions = RequestOptions()
        if (defaultImgId != 0) {
            // The original-size override is tied to having a fallback, e.g. mode 7 loads at full
            // source size while mode 5 uses Glide's default target sizing.
            requestOptions.error(defaultImgId).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        Glide.with(App.get()).load(bgImg).apply(requestOptions)
            .into(object : SimpleTarget<Drawable>() {
                // errorDrawable is the mode's fallback, or null when none was set, in which case
                // the background is cleared.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    showLog("onLoadFailed 图片")
                    UIUtil.postTaskSafely {
                        BBCommonHelp.restBgImageAdapter(bgIv) {
                            bgIv.setImageDrawable(errorDrawable)
                        }
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    showLog("onResourceReady 图片: ${resource.intrinsicWidth}*${resource.intrinsicHeight}")
                    UIUtil.postTaskSafely {
                        // post queues the work behind pending layout, so the logged width and
                        // height are the view's laid-out size when the drawable is set.
                        bgIv.post {
                            showLog("bgIv w: ${bgIv.width}*${bgIv.height}")
                            BBCommonHelp.restBgImageAdapter(bgIv) {
                                bgIv.setImageDrawable(resource)
                            }
                        }
                    }

                }
            })
    }

    private fun dealBtn(adNativeBean: AdNativeBean?, container: ViewGroup?) {
        val btnPic = adNativeBean?.content?.btnPic
        val view = container?.findViewById<ImageView>(R.id.btnIv) ?: return
        // With a null or empty btnPic nothing is loaded and the button keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(btnPic)) {
            BBImageLoader.loadImage(mBinding.btnIv, btnPic, object : ImageLoaderListener {
                // The button is hidden on load failure so an empty clickable area is not shown; on
                // success it is made visible again.
                override fun onError() {
                    UIUtil.postTaskSafely {
                        view.visibility = View.GONE
                    }
                }

                override fun onSuccess() {
                    UIUtil.postTaskSafely {
                        view.visibility = View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * No extra UI adjustment is made for this layout.
     */
    override fun adapterUI(rootView: ViewGroup) {

    }

    override fun destroyNative() {
        super.destroyNative()
    }
}
