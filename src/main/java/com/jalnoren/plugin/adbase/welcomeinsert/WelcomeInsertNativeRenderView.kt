/*
 * Supplies the views, layout and image sizing for a native interstitial ad to
 * BaseInsertRenderView, which calls these overrides. getLayout inflates the binding that every
 * other override reads, so it has to run before any of them. showNative first lets the base class
 * handle the ad, then fetches the first image URL at its original size. From that size it sets the
 * dimensions of the image, its parent and an optional border. It then shows the image and close
 * button, sets up the bottom button and reports an event to the callback.
 */
package com.jalnoren.plugin.adbase.welcomeinsert

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.AdBaseManager
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.base.BaseInsertRenderView
import com.jalnoren.plugin.adbase.databinding.AdbaseWeMediaWelcomeInsertBinding
import com.jalnoren.utils.BBCommonHelp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * Description：欢迎页插屏 Native
 */
class WelcomeInsertNativeRenderView(private val placeId: Int) : BaseInsertRenderView(placeId) {

    /**
     * Set only in getLayout; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: AdbaseWeMediaWelcomeInsertBinding

    override fun getCloseViewList(): MutableList<View> {
        return mutableListOf(mBinding.closeRl)
    }

    override fun getLayoutRes(): Int {
        return R.layout.adbase_we_media_welcome_insert
    }

    override fun getTag(): String {
        return WelcomeInsertHelper.getTag()
    }

    override fun getSecondTag(): String {
        return "WelcomeInsertNativeRenderView"
    }

    override fun getLogoView(): ImageView? {
        return mBinding.adTipIv
    }

    override fun getDislikeView(): ImageView {
        return mBinding.closeIv
    }

    override fun getImageViewList(): MutableList<ImageView> {
        return mutableListOf(mBinding.adIv)
    }

    override fun adapterUI(rootView: ViewGroup) {
        // The work below runs only when rootView already has layout params, so a root view that is
        // not yet attached gets no sizing at all.
        val layoutParams = rootView.getLayoutParams()
        if (layoutParams != null) {
            if (layoutParams is RelativeLayout.LayoutParams) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
                rootView.setLayoutParams(layoutParams)
            }
            // The RectF carries minus half of CLOSE_PARENT_VIEW_SIZE in its third slot. The close
            // icon below gets half the size of its container.
            BBCommonHelp.adapterViewForAutoLayout(mBinding.closeRl, CLOSE_PARENT_VIEW_SIZE.toFloat(), CLOSE_PARENT_VIEW_SIZE.toFloat(), RectF(
                0.0f, 0.0f, -CLOSE_PARENT_VIEW_SIZE / 2.0f, 0.0f
            ))
            BBCommonHelp.adapterViewForAutoLayout(mBinding.closeIv, CLOSE_PARENT_VIEW_SIZE / 2.0f,
                CLOSE_PARENT_VIEW_SIZE / 2.0f)
            BBCommonHelp.adapterViewForAutoLayout(mBinding.bottomIv, -2.0f, BOTTOM_BUTTON_VIEW_HEIGHT.toFloat())
        }
    }

    override fun getClickViewList(): MutableList<View> {
        // Only when the config for placement 4 exists and its interstitialFullViewClick is true
        // does the ad image also count as a click target. A null config or a false flag leaves the
        // bottom button as the only click target.
        return if (AdBaseManager.getBPlacementConfig(4)?.interstitialFullViewClick == true) {
            mutableListOf(mBinding.adIv, mBinding.bottomIv)
        } else {
            mutableListOf(mBinding.bottomIv)
        }
    }

    override fun getLayout(): ViewGroup {
        mBinding = AdbaseWeMediaWelcomeInsertBinding.inflate(LayoutInflater.from(App.get()))

        return mBinding.root
    }

    override fun showNative(
        param: AdParam.Native?,
        adNativeBean: AdNativeBean?,
        container: ViewGroup?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {

        super.showNative(param, adNativeBean, container, nativeViewCallback)

        val contentBean: AdNativeContentBean? = adNativeBean?.content
        val isIrregularImage: Boolean = adNativeBean?.content?.isIrregularImage ?: false
        // If there is no content or the image list is empty, the method returns here, so no image
        // loads and nativeViewCallback is never notified.
        val url: String = contentBean?.imgList?.firstOrNull()?:return
        showLog("onResourceReady 图片url:" + url)
        // SIZE_ORIGINAL keeps Glide from downscaling, so the intrinsic width and height are the
        // image's real pixel size.
        val requestOptions = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        //加载大图资源
        Glide.with(App.get()).load(url).apply(requestOptions).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                showLog("onResourceReady 图片: " + resource.getIntrinsicWidth() + "*" + resource.getIntrinsicHeight())
                val pair = computeWHByRadio(App.get().isScreenVertical, resource.getIntrinsicWidth(),  resource.getIntrinsicHeight())
                // The target size is already computed, but if rootView is gone by now, nothing is
                // resized or shown.
                if (rootView == null) {
                    return
                }
                var layoutParams = mBinding.adIv.getLayoutParams()
                layoutParams.width = pair.first
                layoutParams.height = pair.second
                val parent = rootView.parent
                if (parent != null && parent is ViewGroup) {
                    // The parent is sized to the image plus one close-area size in width. Its
                    // height is the image plus the close area plus the bottom button height, with
                    // each unit converted to pixels.
                    BBCommonHelp.adapterViewMarginPadding(parent, pair.first + LayoutUtil.unit2Px(CLOSE_PARENT_VIEW_SIZE).toFloat(),
                        pair.second + LayoutUtil.unit2Px(CLOSE_PARENT_VIEW_SIZE).toFloat() + LayoutUtil.unit2Px(BOTTOM_BUTTON_VIEW_HEIGHT).toFloat())
                }
                if (isIrregularImage) {
                    // INVISIBLE hides the frame while still keeping its layout space.
                    mBinding.borderView.visibility = View.INVISIBLE
                } else {
                    layoutParams = mBinding.borderView.layoutParams
                    // The border is the image size plus 27 layout units in each dimension, so it
                    // frames the image.
                    layoutParams.width = pair.first + LayoutUtil.unit2Px(27.0f)
                    layoutParams.height = pair.second + LayoutUtil.unit2Px(27.0f)
                    ShapeBuilder.create().stroke(15.0f, R.color.white).radius(42.0f).build(mBinding.borderView)
                }
                // The Glide resource serves only for measurement; the visible image is loaded
                // again from the same URL.
                BBImageLoader.loadImage(mBinding.adIv, url)
                mBinding.adIv.visibility = View.VISIBLE
                ShapeBuilder.create().solid(R.color.white).radius((CLOSE_PARENT_VIEW_SIZE / 2).toFloat()).build(mBinding.closeRl)
                mBinding.closeRl.visibility = View.VISIBLE
                handleBottomBtn(adNativeBean, mBinding.bottomIv)
                // The event fires only after the image has loaded and every view is sized and
                // visible.
                if (nativeViewCallback != null) {
                    nativeViewCallback.onEventCallBack(1)
                }
            }
        })
    }
}
