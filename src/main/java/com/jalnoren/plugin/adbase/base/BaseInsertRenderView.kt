/*
 * Base for interstitial ad render views: it centres the root in a RelativeLayout parent, fits an
 * image into a share of the screen while keeping its aspect ratio, and picks the image for the
 * bottom button. The button image comes from the ad content for OWN-type ads and from
 * WeMediaHelper UI data for placeId otherwise, with a bundled mipmap as the fallback.
 */
package com.jalnoren.plugin.adbase.base

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.managers.BBImageLoader
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.WeMediaHelper
import com.jalnoren.utils.BitmapUtil
import com.ralbetec.jalnoren.ad.core.AdProviderType
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.superdo.magina.autolayout.util.LayoutUtil

abstract class BaseInsertRenderView(private val placeId: Int) : BaseProjectRenderView() {

    /**
     * Only RelativeLayout params get the centring rule, and other params are left as they are; the
     * params are assigned back so the view picks up the new rule.
     */
    override fun adapterUI(rootView: ViewGroup) {
        val layoutParams = rootView.layoutParams
        if (null != layoutParams && layoutParams is RelativeLayout.LayoutParams) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
            rootView.layoutParams = layoutParams
        }
    }

    /**
     * 屏幕比例计算插屏宽高
     * isScreenVertical 是否竖屏
     * intrinsicWidth 图片原始宽度
     * intrinsicHeight 图片原始高度
     */
    fun computeWHByRadio(isScreenVertical: Boolean, intrinsicWidth: Int, intrinsicHeight: Int): Pair<Int, Int> {
        // In landscape the phoneConf width and height units swap, so the box follows the current
        // orientation; it is then capped at 90% by 36% of the screen in portrait and 68% by 70% in
        // landscape.
        var screenWidth = if (isScreenVertical) App.phoneConf.widthUnit else App.phoneConf.heightUnit
        var screenHeight = if (isScreenVertical) App.phoneConf.heightUnit else App.phoneConf.widthUnit
        showLog("onResourceReady 屏幕: $screenWidth*$screenHeight")

        //最大宽高
        screenWidth = ((if (isScreenVertical) 0.9f else 0.68f) * screenWidth).toInt()
        screenHeight = ((if (isScreenVertical) 0.36f else 0.70f) * screenHeight).toInt()

        var width: Int
        var height: Int

        //图片是横图还是竖图
        if (intrinsicWidth >= intrinsicHeight) {
            //等比例的同时，看看是否满足最大高度的宽要求
            width = screenWidth
            // Example: with a portrait box of 972 by 691, a 1200 by 600 image gets 972 by 486,
            // which fits, while a 600 by 1200 image takes the else branch and gets 691 high and
            // 345 wide. Integer division truncates, and both intrinsic sizes must be positive to
            // avoid division by zero.
            height = screenWidth * intrinsicHeight / intrinsicWidth
            if (height > screenHeight) {
                width = screenHeight * intrinsicWidth / intrinsicHeight
                height = screenHeight
            }
        } else {
            //等比例的同时，看看是否满足最大宽度的高要求
            height = screenHeight
            width = screenHeight * intrinsicWidth / intrinsicHeight
            if (width > screenWidth) {
                width = screenWidth
                height = screenWidth * intrinsicHeight / intrinsicWidth
            }
        }
        // Each fitted side is passed through LayoutUtil.getUnitSize and truncated to Int.
        width = LayoutUtil.getUnitSize(width).toInt()
        height = LayoutUtil.getUnitSize(height).toInt()

        showLog("onResourceReady 计算图片最终: $width*$height")

        return Pair(width, height)
    }

    /**
     * 适用于动态缩放的数据
     */
    val CLOSE_PARENT_VIEW_SIZE = 98f

    /**
     * 固定高宽的数据
     */
    val BOTTOM_BUTTON_VIEW_HEIGHT = 160f
    val BORDER_WIDTH = 14f

    /**
     * 处理下载引导按钮的入口
     */
    open fun handleBottomBtn(adNativeBean: AdNativeBean?, iv: ImageView) {
        // A null bean fails this match and goes on to the image choice, where its null provider
        // type takes the WeMediaHelper branch.
        if (TextUtils.equals(adNativeBean?.content?.invokeTypeCode, "NoOperate")) {
            showLog("底部按钮，不展示")
            iv.visibility = View.GONE
            return
        }
        val btnPicUrl = if (adNativeBean?.adProviderType?.index == AdProviderType.OWN.index) {
            adNativeBean?.content?.btnPic ?: ""
        } else {
            WeMediaHelper.getInstance().getUiData(placeId, "btnPath")
        }

        if (!btnPicUrl.isNullOrBlank()) {
            showLog("底部按钮，展示网络图片")
            iv.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Paths under res/img/ are decoded from assets straight away; other URLs load through
            // BBImageLoader, which shows the default button image on error.
            if (btnPicUrl.startsWith("res/img/")) {
                iv.setImageBitmap(BitmapUtil.getBitmapFromAssets(btnPicUrl))
            } else {
                BBImageLoader.loadImage(
                    iv,
                    btnPicUrl,
                    ImageLoadConfig.Builder().apply {
                        setCropType(1)
                        setErrorResId(R.mipmap.adbase_pc_insert_bottom_btn)
                    }.build(),
                    null,
                )

            }
        } else {
            // The scale type is left unchanged on this fallback path.
            iv.setImageResource(R.mipmap.adbase_pc_insert_bottom_btn)
        }
    }

}
