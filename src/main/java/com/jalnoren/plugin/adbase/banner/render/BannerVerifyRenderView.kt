/*
 * Shows a banner ad made of one large image and an optional close-button image, then fades the
 * whole layout in. setViews lets the base classes bind the ad first, then looks up the child views
 * from rootView. It loads the close image before the big image, places the ad-tip icon and shifts
 * the widget container on notched screens. Only a missing or failed big image is reported through
 * onAdRenderFail; close-image problems are just logged.
 */
package com.jalnoren.plugin.adbase.banner.render

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.jalnoren.app.App
import com.jalnoren.plugin.adbase.R
import com.jalnoren.utils.ActivityUtil
import com.ralbetec.jalnoren.utils.BBCollectionUtil as CollectionUtil
import com.ralbetec.jalnoren.ad.core.AdParam
import com.ralbetec.jalnoren.ad.core.CoreErrorCode
import com.ralbetec.jalnoren.ad.core.IBaseNativeViewListener
import com.ralbetec.jalnoren.ad.core.bean.AdNativeBean
import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageLayout
import com.ralbetec.jalnoren.autolayout.imagelayout.BBImageLoadConfig
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import java.util.ArrayList

/**
 * Description:Banner 自渲染大图广告视图
 */
class BannerVerifyRenderView : BaseBannerNativeRenderView() {

    /**
     * All these stay null until setViews looks them up from rootView, so any method that uses them
     * must run after that.
     */
    private var parentRl: RelativeLayout? = null
    private var bigImageIv: BBImageLayout? = null
    private var adTipIv: ImageView? = null
    private var closeImageIv: BBImageLayout? = null
    private var widgetContainerRl: RelativeLayout? = null

    override fun getImageViewList() = null

    /**
     * Changes layout only when NotchScreenUtil reports a positive unit size; zero or below leaves
     * the container as inflated.
     */
    private fun adapterNotchUpdate() {
        val unitSize = NotchScreenUtil.getNotchUnitSize(App.get())
        if (unitSize > 0) {
            widgetContainerRl?.let {
                LayoutUtil.adapterView4RL(
                    it, 0f, 0f, 0f, 0f, unitSize.toFloat(), 0f
                )
            }
        }
    }

    /**
     * Looks the image up by id on every call instead of reading the bigImageIv field, so the
     * result does not depend on setViews having run; the list always holds exactly one entry.
     */
    override fun getClickViewList(): MutableList<View> {
        val arrayList: MutableList<View> = ArrayList()
        val view = rootView.findViewById<View>(R.id.bigImageIv)
        arrayList.add(view)
        return arrayList
    }

    /**
     * Built the same way as the click list, from the close image's id, giving a one-entry list.
     */
    override fun getCloseViewList(): MutableList<View> {
        val arrayList: MutableList<View> = ArrayList()
        val view = rootView.findViewById<View>(R.id.closeImageIv)
        arrayList.add(view)
        return arrayList
    }

    /**
     * This layout has no title, description, icon, dislike or video views, so these overrides
     * return null.
     */
    override fun getTitleView() = null

    override fun getDescView() = null

    override fun getIconView() = null

    override fun getDislikeView() = null

    override fun getVideoLayout() = null

    override fun getLayoutRes(): Int {
        return R.layout.adbase_banner_verify
    }

    override fun getLogoView(): ImageView? {
        return adTipIv
    }

    override fun getSecondTag(): String {
        return "BannerVerifyRenderView"
    }

    /**
     * No extra UI adaptation is done here; notch handling happens in adapterNotchUpdate during
     * setViews.
     */
    override fun adapterUI(rootView: ViewGroup) {
    }

    override fun setViews(
        context: Context?,
        adNativeBean: AdNativeBean?,
        param: AdParam.Native?,
        nativeViewCallback: IBaseNativeViewListener?
    ) {
        // Base setup runs first; the lookups below read rootView, and setImage and setLogo need
        // the fields they assign.
        super.setViews(context, adNativeBean, param, nativeViewCallback)
        bigImageIv = rootView.findViewById(R.id.bigImageIv)
        adTipIv = rootView.findViewById(R.id.adTipIv)
        closeImageIv = rootView.findViewById(R.id.closeImageIv)
        widgetContainerRl = rootView.findViewById(R.id.widgetContainerRl)
        parentRl = rootView.findViewById(R.id.parentRl)
        setImage(adNativeBean, nativeViewCallback)
        setLogo(adNativeBean)
        // Runs after widgetContainerRl is assigned; the fade-in comes last, once content has been
        // requested.
        adapterNotchUpdate()
        showAnim()
    }

    /**
     * 设置图片
     */
    private fun setImage(
        adNativeBean: AdNativeBean?, nativeViewCallback: IBaseNativeViewListener?
    ) {
        // A null bean or content makes both URLs null; an empty or null imgList gives an empty
        // big-image URL, which renderBigImage reports as a render failure. With two images in
        // imgList, only the first is shown.
        val adNativeContentBean = adNativeBean?.content
        //获取本地或大图地址
        val bigImageUrl = when {
            CollectionUtil.isEmpty(adNativeContentBean?.imgList) -> {
                ""
            }
            else -> {
                adNativeContentBean?.imgList?.get(0)
            }
        }
        //获取关闭按钮图片地址
        val closeImageUrl = adNativeContentBean?.closeBtnPic
        //设置关闭按钮图片
        renderCloseImage(closeImageUrl)
        //设置大图
        renderBigImage(bigImageUrl, nativeViewCallback)
    }

    private fun renderBigImage(
        imageUrl: String?, nativeViewCallback: IBaseNativeViewListener?
    ) {
        // A null context or destroyed activity stops here without calling the callback, so no
        // failure is reported in that case.
        val context = bigImageIv?.context
        //context 为空或 activity 已销毁
        if (context == null || (context is Activity && ActivityUtil.isDestroy(
                context
            ))
        ) {
            showLog("renderBigImage, context is null")
            return
        }
        // Null and empty URLs both go to the callback with code 50004 before returning, and no
        // load is started.
        if (TextUtils.isEmpty(imageUrl)) {
            val errorMessage = CoreErrorCode.getErrorMessage(50004, "图片地址为空")
            if (nativeViewCallback != null) {
                nativeViewCallback.onAdRenderFail(50004, errorMessage)
            }
            showLog("renderBigImage, imageUrl is null")
            return
        }
        val config = BBImageLoadConfig()
        config.fitType = "widthHeightFromSource"
        bigImageIv?.show(imageUrl, config, object : ImageLoaderListener {
            override fun onSuccess() {
                showLog("renderBigImage, imageUrl is success")
            }

            // Load failures arrive later through this listener and are reported with the same code
            // as a missing URL; success is only logged.
            override fun onError() {
                showLog("renderBigImage, imageUrl is error")
                if (nativeViewCallback != null) {
                    nativeViewCallback.onAdRenderFail(
                        50004, CoreErrorCode.getErrorMessage(50004, "图片加载失败")
                    )
                }
            }
        })
    }

    /**
     * Unlike the big image, every problem with the close image is only logged, so the ad can still
     * display without a close picture.
     */
    private fun renderCloseImage(imageUrl: String?) {
        val context = closeImageIv?.context
        //context 为空或 activity 已销毁
        if (context == null || (context is Activity && ActivityUtil.isDestroy(
                context
            ))
        ) {
            showLog("renderCloseImage, context is null")
            return
        }
        if (TextUtils.isEmpty(imageUrl)) {
            showLog("renderCloseImage, imageUrl is null")
            return
        }
        val config = BBImageLoadConfig()
        config.fitType = "widthHeightFromSource"
        closeImageIv?.show(imageUrl, config, object : ImageLoaderListener {
            override fun onSuccess() {
                showLog("renderCloseImage, imageUrl is success")
            }

            override fun onError() {
                showLog("renderCloseImage, imageUrl is error")
            }
        })
    }

    /**
     * 设置Logo
     */
    private fun setLogo(adNativeBean: AdNativeBean?) {
        // With a null bean, adTipIv keeps its inflated layout; otherwise it gets fixed values
        // through LayoutUtil.
        if (adNativeBean == null) {
            return
        }
        LayoutUtil.adapterView4RL(
            adTipIv, 108f, 39f, 0f, 0f, 34f, 18f
        )
    }

    private fun showAnim() {
        // Alpha is reset to 0 first so the 700 ms fade always starts fully transparent, even on a
        // second setViews.
        parentRl?.alpha = 0f
        parentRl?.animate()?.alpha(1f)?.setDuration(700)?.start()
    }
}
