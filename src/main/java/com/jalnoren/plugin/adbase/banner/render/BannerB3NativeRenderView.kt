/*
 * Renders the B3 banner ad template: setViews binds views from the layout, paints the background
 * colour chosen by bannerType, then takes either the video path (hide the image view) or the image
 * path. The image path picks a URL, loads it with Glide at a bounded size and reports failures to
 * the listener as code 50004. On success the icon is resized to fit the max box with its aspect
 * ratio kept, then aligned left when wide or centred otherwise. bannerType must be set before
 * setViews, since setBg reads it there.
 */
package com.jalnoren.plugin.adbase.banner.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.jalnoren.utils.UIUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.CoreErrorCode
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.ad.core.bean.AdNativeContentBean
import com.ralbetec.jalnoren.ad.core.internal.util.StackTraceUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoLinearLayout
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * Banner B3 模板(有图,小icon)
 */
class BannerB3NativeRenderView : BaseBannerNativeRenderView() {
    /**
     * 0-默认
     * 1-黑线
     * 2-red
     * 3-bannerb
     */
    var bannerType = -1
    /**
     * videoLl is only assigned in setViews, so this returns null before that call.
     */
    override fun getVideoLayout(): ViewGroup? {
        showLog("getVideoLayout" + videoLl)
        return videoLl
    }

    /**
     * B3 无图标，这个返回null
     */
    override fun getIconView(): ImageView? {
        return null
    }

    override fun getTitleView(): TextView? {
        showLog("getTitleView  null")
        return null
    }

    override fun getDescView(): TextView? {
        showLog("getDescView  null")
        return null
    }

    override fun getLogoView(): ImageView? {
        showLog("getLogoView  null")
        return null
    }

    override fun getDislikeView(): ImageView? {
        showLog("getDislikeView  null")
        return null
    }

    /**
     * Only the parent container is clickable; the list is empty if setViews has not run yet.
     */
    override fun getClickViewList(): List<View> {
        val clickViewList: MutableList<View> = java.util.ArrayList()
        parentRl?.let { clickViewList.add(it) }
        return clickViewList
    }

    /**
     * Looks up iconIv lazily so the image list is still filled if this is called before setViews
     * has bound the views.
     */
    override fun getImageViewList(): List<ImageView> {
        if (iconIv == null) {
            iconIv = rootView.findViewById(R.id.iconIv)
        }
        val imageViewList: MutableList<ImageView> = java.util.ArrayList()
        iconIv?.let { imageViewList.add(it) }
        return imageViewList
    }

    private var videoLl: AutoLinearLayout? = null

    //父布局
    private var parentRl: AutoRelativeLayout? = null
    private var iconIv: ImageView? = null
    private var bgIv: ImageView? = null
    override fun getLayoutRes(): Int {
        return R.layout.adbase_banner_b3
    }

    override fun setViews(
        context: Context?,
        adNativeBean: AdNativeBean?,
        nativeParam: AdParam.Native?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // The base call must run first because rootView, used by the lookups below, comes from it.
        super.setViews(context, adNativeBean, nativeParam, nativeViewCallback)
        parentRl = rootView.findViewById(R.id.parentRl)
        videoLl = rootView.findViewById(R.id.videoLl)
        iconIv = rootView.findViewById(R.id.iconIv)
        bgIv = rootView.findViewById(R.id.bgIv)
        val adNativeContentBean: AdNativeContentBean? = adNativeBean?.content
        setBg()
        // A null content bean takes the image path, which then fails with 50004 because no URL can
        // be found.
        if (adNativeContentBean != null && adNativeContentBean.isHasVideo) {
            configVideo(adNativeBean, nativeViewCallback)
        } else {
            configImage(adNativeBean, nativeViewCallback)
        }
    }

    private fun configVideo(
        adNativeBean: AdNativeBean?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        iconIv?.visibility = View.GONE
    }

    private fun configImage(
        adNativeBean: AdNativeBean?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        val adNativeContentBean: AdNativeContentBean? = adNativeBean?.content
        // The icon URL wins; the first entry of imgList is used only when the icon is empty.
        var imgUrl = adNativeContentBean?.icon ?: ""
        if (TextUtils.isEmpty(imgUrl) && !CollectionUtil.isEmpty(adNativeContentBean?.imgList)) {
            imgUrl = adNativeContentBean?.imgList?.get(0) ?: ""
        }
        if (TextUtils.isEmpty(imgUrl)) {
            showLog("B3, 图片地址为空")
            nativeViewCallback?.onAdRenderFail(
                50004,
                CoreErrorCode.getErrorMessage(50004, "图片地址为空")
            )
            return
        }
        // Nothing is loaded when the layout has no iconIv, and no failure is reported in that
        // case.
        iconIv?.let {
            val options = RequestOptions()
                .override(
                    LayoutUtil.getUnitSize(iconMaxWidth).toInt(),
                    LayoutUtil.getUnitSize(iconMaxHeight).toInt()
                )
            // Decoding is capped at the max icon box, so a large source is not decoded at full
            // size.
            Glide.with(App.get())
                .asBitmap()
                .load(imgUrl)
                .apply(options)
                .listener(object : RequestListener<Bitmap?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap?>,
                        isFirstResource: Boolean
                    ): Boolean {
                        nativeViewCallback?.onAdRenderFail(
                            50004,
                            CoreErrorCode.getErrorMessage(
                                50004,
                                StackTraceUtil.ex2String(e)
                            )
                        )
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        bitmap: Bitmap,
                        model: Any,
                        target: Target<Bitmap?>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        adapterIcon(it, bitmap)
                        it.setImageBitmap(bitmap)
                        // Returning true stops Glide from setting the bitmap itself, so the view
                        // is resized first and then given the bitmap above.
                        return true
                    }
                })
                .into(it)
        }
    }

    private fun setBg() {
        val colorId: Int
        // -1 (the default), 0 and 1 all fall to white.
        colorId = when (bannerType) {
            1 -> R.color.white
            2 -> R.color.adbase_banner3_native_bg
            3 -> R.color.adbase_banner3_bannerb_bg
            else -> R.color.white
        }
        bgIv?.setImageDrawable(ColorDrawable(UIUtil.getColor(colorId)))
    }

    /**
     * The getter always returns 175 and the setter ignores its value, so the max width cannot be
     * changed.
     */
    override var iconMaxWidth: Int
        get() = 175
        set(value) {}
    /**
     * Left empty, so the base class's UI adaptation does nothing for B3.
     */
    override fun adapterUI(rootView: ViewGroup) {}
    /**
     * Writes straight into the existing layout params and then sets alignment rules; the caller
     * sets the bitmap after this.
     */
    fun adapterIcon(v: ImageView, resource: Bitmap) {
        val size = calculateSize(resource.width, resource.height)
        v.layoutParams.width = size[0]
        v.layoutParams.height = size[1]
        adjustIconLocation(v, size)
    }

    private fun adjustIconLocation(v: ImageView, sizeArrays: IntArray) {
        if (sizeArrays.size < 2) return
        // Wide images, with width at least 1.5 times the height, hug the left edge. Squarer ones
        // are centred. For example, 350x87 has a ratio of about 4 and aligns left, while 100x100
        // is centred.
        if (sizeArrays[0] * 1.0f / sizeArrays[1] >= 1.5f) {
            alignLeft(v)
        } else {
            center(v)
        }
    }

    private fun alignLeft(view: ImageView) {
        // The cast requires the icon's parent to be a RelativeLayout; any other parent makes it
        // throw ClassCastException.
        val params = view.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
    }

    private fun center(view: ImageView) {
        val params = view.layoutParams as RelativeLayout.LayoutParams
        // -1 is RelativeLayout.TRUE, the same value the one-argument addRule uses.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1)
    }

    /**
     * Fits the source into the max box while keeping its aspect ratio. For example, with limits
     * 350x100, a source of 800x200 has ratio 4, so the height-bound width is 400, which is over
     * 350. The height then becomes 87.5, giving [350, 87]. A 200x200 source gives width 100 within
     * the limit, so the result is [100, 100].
     */
    private fun calculateSize(sourceWidth: Int, sourceHeight: Int): IntArray {
        var width = LayoutUtil.getUnitSize(iconMaxWidth)
        var height = LayoutUtil.getUnitSize(iconMaxHeight)
        val ratio = sourceWidth * 1.0f / sourceHeight
        val calculateWidth = ratio * height
        if (calculateWidth > width) {
            height = width / ratio
        } else {
            width = calculateWidth
        }
        // toInt truncates the fractions, so sizes can be one pixel below the exact fit.
        return intArrayOf(width.toInt(), height.toInt())
    }

    /**
     * A fixed tag that identifies this template.
     */
    override fun getSecondTag(): String {
        return "BannerB3NativeRenderView"
    }
}
