/*
 * Shows one image inside a frame that stacks three children: a placeholder/error ImageView, a
 * normal ImageView, and a view created by a BaseImageProvider for pag and svga files. show(url)
 * first clears earlier loads, applies the config and then branches on the URL suffix: gif and webp
 * go through ImageLoaderManager, pag and svga go to a provider, and anything else goes through
 * ImageLoaderManager or straight through Glide. Unless fitType is one of four fixed values, the
 * image is first decoded at its original size so BBImageFitLogic can compute view size, scale type
 * and matrix before the real load. mUrl is the shared guard: every asynchronous callback compares
 * the url it captured against mUrl and drops results from a superseded request. Animation
 * properties are stored here and forwarded to whichever provider is current.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralbetec.jalnoren.autolayout.imagelayout.base.BaseImageProvider
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutAnimCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutAnimation
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLoadCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLog
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.ralbetec.jalnoren.utils.UriUtils
import com.ralbetec.jalnoren.utils.view.BBViewUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * 继承AutoFrameLayout，支持适配策略，内部包含以下视图：
 *
 * mPlaceIv：占位图与错误图视图；
 *
 * mNormalIv：普通图片视图（gif、webp及其他常规图片）；
 *
 * mProviderIv：媒体资源视图（pag、svga等），由对应的BaseImageProvider创建；
 */
class BBImageLayout @JvmOverloads constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet? = null,
    private val mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr), IImageLayoutAnimation, IImageLayoutLog {

    /**
     * Compared in showProviderIv so that a provider view of the same type is reused instead of
     * being recreated.
     */
    private var mImageProviderType: String? = null                      //视图类型
    /**
     * Holds the request in progress; callbacks whose captured url differs from it are ignored. It
     * is set to "" for a null url and by the Bitmap overload of show.
     */
    internal var mUrl = ""                                              //数据源
    /**
     * Replaced only when show receives a non-null config, so a call without config reuses the
     * previous settings.
     */
    internal var mLoadConfig = BBImageLoadConfig()                      //逻辑加载配置参数
    /**
     * Rebuilt only from a non-null config; otherwise the previous library options stay in effect.
     */
    private var mImageLoadConfig = ImageLoadConfig.Builder().build()    //图片加载库配置参数
    internal var mSecondLogTag = ""                                     //二级日志标记
    /**
     * Forwarded to the current provider, if one exists; initConfig also overwrites it from
     * mLoadConfig on every show.
     */
    override var animCallback: IImageLayoutAnimCallback? = null         //动画回调
        set(value) {
            field = value
            mImageProvider?.animCallback = value
        }
    /**
     * Set only when losing window focus paused a running animation, so regaining focus resumes
     * only what the focus change paused, not an animation that was paused on purpose.
     */
    private var isFocusChangePause = false                              //是否因焦点改变而暂停动画

    //Normal类型属性
    internal var mNormalIv: ImageView? = null                           //Normal视图
    /**
     * May hold a pixel size converted by LayoutUtil, or the WRAP_CONTENT (-2) or MATCH_PARENT (-1)
     * constant copied unchanged from the config.
     */
    internal var mViewW = 0                                             //适配后的布局宽度（本库对布局宽度的适配逻辑）
    internal var mViewH = 0                                             //适配后的布局高度（本库对布局高度的适配逻辑）

    //私有视图，不允许外界直接访问
    private var mPlaceIv: ImageView? = null                             //占位视图
    private var mProviderIv: View? = null                               //媒体资源视图
    /**
     * Created by BBImageDataLoader for the current provider type; replaced when a different type
     * is shown.
     */
    private var mImageProvider: BaseImageProvider? = null

    //动画属性
    override var repeatCount: Int = -1//动画循环次数
        set(value) {
            field = value
            mImageProvider?.repeatCount = value
        }
    override var isAutoPlay: Boolean = true//动画自动播放开关
        set(value) {
            field = value
            mImageProvider?.isAutoPlay = value
        }
    override var isPaused: Boolean = false//动画暂停的开关
        set(value) {
            field = value
            mImageProvider?.isPaused = value
        }

    /**
     * This runs after the property initializers declared above it (repeatCount, isAutoPlay,
     * isPaused), because Kotlin runs initializers in declaration order. mImageProvider is still
     * null here, so their setters only store the field.
     */
    init {
        init()
    }

    /**
     * 构造函数中调用，主要做初始化操作
     */
    private fun init() {
        // Hardware layer applied once, at construction, when the manager flag is set.
        if (BBImageLayoutManager.needHardware) {
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        // Attributes are applied only when present in XML, so absent ones keep the property
        // defaults; the TypedArray is recycled after reading.
        context.obtainStyledAttributes(mAttrs, R.styleable.BBImageLayout).apply {
            if (hasValue(R.styleable.BBImageLayout_image_auto_play)) {
                isAutoPlay = getBoolean(R.styleable.BBImageLayout_image_auto_play, true)
            }
            if (hasValue(R.styleable.BBImageLayout_image_repeat_count)) {
                repeatCount = getInt(R.styleable.BBImageLayout_image_repeat_count, -1)
            }
            recycle()
        }
        context.obtainStyledAttributes(mAttrs, R.styleable.AutoView).apply {
            // The XML auto_width stays in effect until a config with a nonzero viewW overrides it
            // in initConfig.
            if (hasValue(R.styleable.AutoView_auto_width)) {
                val width = getInt(R.styleable.AutoView_auto_width, 0)
                mViewW = LayoutUtil.getUnitSize(width, this@BBImageLayout).toInt()
            }
            if (hasValue(R.styleable.AutoView_auto_height)) {
                val height = getInt(R.styleable.AutoView_auto_height, 0)
                mViewH = LayoutUtil.getUnitSize(height, this@BBImageLayout).toInt()
            }
            recycle()
        }

        // Both image views get the layout's attrs and fill the frame. The placeholder is added
        // first, so later children, including the provider view, draw above it.
        mPlaceIv = ImageView(mContext, mAttrs, mDefStyleAttr).apply {
            addCustomView(this)
        }
        mNormalIv = ImageView(mContext, mAttrs, mDefStyleAttr).apply {
            addCustomView(this)
        }
    }

    /**
     * @param url：图片地址
     * @param config：配置
     * @param listener：请求结果监听
     */
    fun show(url: String?, config: BBImageLoadConfig? = null, listener: ImageLoaderListener? = null) {
        //释放资源
        release()
        // A null url is stored as "" so that the stale-result checks still compare two strings.
        this.mUrl = url ?: ""
        // With a null config, neither mLoadConfig nor mImageLoadConfig is touched.
        config?.let {
            this.mLoadConfig = it

            //初始化图片加载库配置参数
            val builder = ImageLoadConfig.Builder()
            // Placeholder and error resource ids reach the library config only when
            // isShowHolderResOnLoad is set.
            if (it.isShowHolderResOnLoad) {
                builder.setPlaceHolderResId(it.placeHolderResId)
                builder.setErrorResId(it.errorResId)
            }
            // "centerCrop" maps to crop type 0; every other fitType, including "fitXY" and "none",
            // maps to 1.
            builder.setCropType(if (it.fitType == "centerCrop") {
                0
            } else {
                1
            })
            builder.setSkipMemoryCache(it.isSkipMemoryCache)
            this.mImageLoadConfig = builder.build()
        }

        //初始化配置
        initConfig()

        showLog("show: url=$url")
        // An empty or null url shows the error image and calls listener.onError without starting
        // any request.
        if (url.isNullOrEmpty()) {
            showOnError(this, listener)
            return
        }

        //视图类型
        val type = UriUtils.getUrlSuffix(url)
        type?.let {
            when (it) {
                ".gif" -> {
                    // The size fit runs first; only after it succeeds is the gif loaded, and the
                    // normal view is shown as soon as that load starts.
                    showLoadNormal(url, listener) {
                        ImageLoaderManager.getInstance().loadGif(mNormalIv, url, mImageLoadConfig, listener)
                        showNormalIv()
                    }
                    return
                }
                ".webp" -> {
                    showLoadNormal(url, listener) {
                        ImageLoaderManager.getInstance().loadWebp(mNormalIv, url, mImageLoadConfig, listener)
                        showNormalIv()
                    }
                    return
                }
                ".pag" -> {
                    // The string passed here also becomes mImageProviderType and selects the
                    // provider implementation.
                    showLoadProvider(listener, "pag", url)
                    return
                }
                ".svga" -> {
                    showLoadProvider(listener, "svga", url)
                    return
                }
                else -> {}
            }
        }

        //常规使用mNormalIv作为视图类型的逻辑
        showLoadNormal(url, listener) {
            // With needLimitMemoryUsage, Glide is used directly so the image can be decoded as
            // RGB_565 into mNormalIv.
            if (mLoadConfig.needLimitMemoryUsage) {
                //限制图片内存占用
                Glide.with(BBHelper.getAppContext())
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .skipMemoryCache(mLoadConfig.isSkipMemoryCache)
                    .listener(object : RequestListener<Drawable> {

                        // Returning false in both callbacks lets Glide go on updating mNormalIv
                        // itself; a stale url only skips this layout's error handling.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            //如果请求链接已经改变，直接回调
                            if (url != mUrl) {
                                return false
                            }
                            showOnError(this@BBImageLayout, listener)
                            return false
                        }

                        // The caller is notified first, then the placeholder is hidden and the
                        // normal view shown.
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            //如果请求链接已经改变，直接回调
                            if (url != mUrl) {
                                return false
                            }
                            listener?.onSuccess()
                            showNormalIv()
                            return false
                        }

                    })
                    .run {
                        var request: RequestBuilder<Drawable> = this
                        //占位图与失败图
                        if (mLoadConfig.isShowHolderResOnLoad) {
                            // Only positive resource ids are applied; 0 or a negative id leaves
                            // the request without that drawable.
                            if (mLoadConfig.placeHolderResId > 0) {
                                request = request.placeholder(mLoadConfig.placeHolderResId)
                            }
                            if (mLoadConfig.errorResId > 0) {
                                request = request.error(mLoadConfig.errorResId)
                            }
                        }

                        //占位图尺寸类型
                        when (mLoadConfig.placeScaleType) {
                            ImageView.ScaleType.CENTER_CROP -> {
                                request = request.centerCrop()
                            }
                            ImageView.ScaleType.FIT_CENTER -> {
                                request = request.fitCenter()
                            }
                            else -> {}
                        }

                        mNormalIv?.let { request.into(it) }
                    }
            } else {
                //使用ImageLoaderManager加载图片
                ImageLoaderManager.getInstance().loadImage(mNormalIv, url, mImageLoadConfig, listener)
                showNormalIv()
            }
        }
    }

    /**
     * 显示占位图并获取图片宽高，成功后执行success
     */
    private fun showLoadNormal(url: String?, listener: ImageLoaderListener?, success: () -> kotlin.Unit) {
        // The placeholder becomes visible before measuring, and success runs only if the url is
        // still current when sizing finishes.
        showPlace()
        loadNormalWH(url, object : ImageLoaderListener {

            override fun onSuccess() {
                //如果请求链接已经改变，直接回调
                if (url != mUrl) {
                    return
                }
                success.invoke()
            }

            override fun onError() {
                if (url != mUrl) {
                    return
                }
                // Sizing failures show the error image and pass onError to the caller's listener.
                showOnError(this@BBImageLayout, listener)
            }

        })
    }

    /**
     * 使用mProviderIv加载媒体资源（pag、svga等）
     */
    private fun showLoadProvider(listener: ImageLoaderListener?, type: String, url: String) {
        // showPlace hides the provider view, and showProviderIv then makes it visible again. Both
        // views stay visible, with the provider on top, until isAutoHidePlace hides the
        // placeholder.
        showPlace()
        showProviderIv(type)
        val loadListener = object : ImageLoaderListener {

            override fun onSuccess() {
                //如果请求链接已经改变，直接回调
                if (url != mUrl) {
                    return
                }
                if (mLoadConfig.isAutoHidePlace) {
                    hidePlaceIv()
                }
                listener?.onSuccess()
            }

            override fun onError() {
                if (url != mUrl) {
                    return
                }
                showOnError(this@BBImageLayout, listener)
            }

        }
        // The provider may have been created after initConfig ran, when the property setters had
        // nothing to forward to, so the current values are copied in before loading.
        mImageProvider?.let {
            it.isAutoPlay = isAutoPlay
            it.repeatCount = repeatCount
            it.animCallback = animCallback
            it.loadDrawable(url, object : IImageLayoutLoadCallback {

                // This url parameter shadows the outer one; the provider's own reported url is
                // checked against mUrl.
                override fun onSuccess(url: String?, resource: Drawable) {
                    if (url != mUrl) {
                        return
                    }
                    loadProvider(resource, loadListener)
                }

                // When the provider cannot load the file, the url is decoded through Glide as an
                // ordinary drawable and passed to the same fit logic.
                override fun onError(url: String?) {
                    if (url != mUrl) {
                        return
                    }
                    //由provider加载失败时，改用Glide加载
                    loadProvider(url, loadListener)
                }

            })
        }
    }

    /**
     * 加载失败，显示错误图并回调
     */
    private fun showOnError(layout: BBImageLayout, listener: ImageLoaderListener?) {
        // The error image is shown before the listener hears onError, so the view already shows
        // the error when the caller reacts.
        layout.showError()
        listener?.onError()
    }

    /**
     * 使用加载器bitmap方式加载图片
     *
     * @param b：加载到的bitmap
     * @param config： 配置
     */
    fun show(b: Bitmap, config: BBImageLoadConfig? = null) {
        // This overload calls release() and clears mUrl, so pending url loads are cancelled or
        // their results are dropped.
        release()
        this.mUrl = ""
        config?.let { mLoadConfig = it }

        //初始化配置
        initConfig()

        // The bitmap's own size replaces the Glide measuring step; no placeholder is shown on this
        // path.
        val bW = b.width
        val bH = b.height
        showLog("loadNormalWH: 宽高=${bW}_$bH")
        showNormalIv()

        mNormalIv?.let {
            // If fitting fails, the bitmap is not set and the normal view stays visible but
            // unchanged.
            val data = BBImageFitLogic(mSecondLogTag).fit(this, it, null, mViewW, mViewH, bW, bH, mLoadConfig)
            if (data == null) {
                showLog("loadNormalWH: 图片适配失败")
                return
            }

            //设置宽高与位移
            it.scaleType = data.scaleType
            data.matrix?.let { matrix ->
                it.imageMatrix = matrix
            }

            //设置图
            it.setImageBitmap(b)

            //回调适配后的宽高
            mLoadConfig.sizeCallback?.onResult(data.viewW, data.viewH)
        }
    }

    /**
     * 提供外层显示宽高的设置方法
     */
    fun setSize(width: Int, height: Int) {
        // Resizes the frame, the normal view and the provider view, but not the placeholder view,
        // which showPlaceIv sizes from mViewW/mViewH.
        BBViewUtil.setViewMP(this, width.toFloat(), height.toFloat())
        mNormalIv?.let {
            BBViewUtil.setViewMP(it, width.toFloat(), height.toFloat())
        }
        mProviderIv?.let {
            BBViewUtil.setViewMP(it, width.toFloat(), height.toFloat())
        }
    }

    /**
     * 加载前的配置初始化操作
     */
    private fun initConfig() {
        // WRAP_CONTENT and MATCH_PARENT are kept as constants and other nonzero values are
        // converted through LayoutUtil. For example, viewW = 0 leaves the XML auto_width or the
        // previous size in place.
        if (mLoadConfig.viewW == ViewGroup.LayoutParams.WRAP_CONTENT || mLoadConfig.viewW == ViewGroup.LayoutParams.MATCH_PARENT) {
            mViewW = mLoadConfig.viewW
        } else if (mLoadConfig.viewW != 0) {
            mViewW = LayoutUtil.getUnitSize(mLoadConfig.viewW, this@BBImageLayout).toInt()
        }
        if (mLoadConfig.viewH == ViewGroup.LayoutParams.WRAP_CONTENT || mLoadConfig.viewH == ViewGroup.LayoutParams.MATCH_PARENT) {
            mViewH = mLoadConfig.viewH
        } else if (mLoadConfig.viewH != 0) {
            mViewH = LayoutUtil.getUnitSize(mLoadConfig.viewH, this@BBImageLayout).toInt()
        }

        // A radius of 0 is skipped, so it does not remove a radius set by an earlier show.
        if (mLoadConfig.radius != 0) {
            BBViewUtil.setViewRadius(this, LayoutUtil.getUnitSize(mLoadConfig.radius, this@BBImageLayout))
        }
        // These go through the property setters, so an existing provider receives them as well.
        isAutoPlay = mLoadConfig.isAutoPlay
        repeatCount = mLoadConfig.repeatCount
        animCallback = mLoadConfig.animCallback
        mSecondLogTag = mLoadConfig.secondLogTag
        // Applies the resolved size to the whole layout, which may be a WRAP_CONTENT or
        // MATCH_PARENT constant.
        BBViewUtil.setViewMP(this, mViewW.toFloat(), mViewH.toFloat())
    }

    /**
     * 重新加载前的资源释放操作
     */
    fun release() {
        // Clears Glide requests bound to the child views and hides them. The provider is released,
        // but its view is kept so showProviderIv can reuse it for the same type.
        mPlaceIv?.let {
            Glide.with(BBHelper.getAppContext()).clear(it)
        }
        mNormalIv?.let {
            Glide.with(BBHelper.getAppContext()).clear(it)
        }
        hidePlaceIv()
        hideNormalIv()

        mImageProvider?.release()
        mProviderIv?.let {
            Glide.with(BBHelper.getAppContext()).clear(it)
        }
        hideProviderIv()
    }

    /**
     * 显示占位图
     */
    private fun showPlace() {
        showLog("showPlace")
        // A resource id of 0 still shows the placeholder view, which is then left empty.
        loadPlaceOrError(mLoadConfig.placeHolderResId)
    }

    /**
     * 显示错误图
     */
    private fun showError() {
        showLog("showError")
        loadPlaceOrError(mLoadConfig.errorResId)
    }

    /**
     * 加载mNormalIv
     */
    private fun loadNormalWH(url: String?, listener: ImageLoaderListener) {
        showLog("loadNormalWH")
        // For "fitXY", "fitCenter", "none" and "centerCrop", no measurement is made. Only
        // "centerCrop" gives CENTER_CROP; the other three all use FIT_CENTER, and success is
        // reported at once.
        if (!isNeedLoadWH()) {
            mNormalIv?.scaleType = if (mLoadConfig.fitType == "centerCrop") {
                ImageView.ScaleType.CENTER_CROP
            } else {
                ImageView.ScaleType.FIT_CENTER
            }

            listener.onSuccess()
            return
        }

        //显示占位图
        showPlace()
        // Target.SIZE_ORIGINAL keeps Glide from downsampling, so the intrinsic size is the source
        // size.
        val options = RequestOptions().run {
            //按原始尺寸加载，以获取图片宽高
            override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
        Glide.with(BBHelper.getAppContext())
                .load(url)
                .apply(options)
                .format(if (mLoadConfig.needLimitMemoryUsage) {
                    DecodeFormat.PREFER_RGB_565
                } else {
                    DecodeFormat.PREFER_ARGB_8888
                })
                .into(object : CustomViewTarget<BBImageLayout, Drawable>(this) {

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        showLog("loadNormalWH: onLoadFailed")
                        if (url != mUrl) {
                            return
                        }

                        // onError is posted to the normal view's message queue instead of being
                        // called inside the Glide callback.
                        mNormalIv?.post {
                            listener.onError()
                        }
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (url != mUrl) {
                            return
                        }

                        // For example, a 400x300 source is passed with mViewW/mViewH to
                        // BBImageFitLogic, which returns the view size, scale type and optional
                        // matrix for mNormalIv.
                        val width = resource.intrinsicWidth
                        val height = resource.intrinsicHeight
                        showLog("loadNormalWH: 宽高=${width}_$height")
                        mNormalIv?.let {
                            val data = BBImageFitLogic(mSecondLogTag).fit(this@BBImageLayout, it, null, mViewW, mViewH, width, height, mLoadConfig)
                            if (data == null) {
                                showLog("loadNormalWH: 图片适配失败")
                                listener.onError()
                                return
                            }

                            //设置宽高与位移
                            it.scaleType = data.scaleType
                            data.matrix?.let { matrix ->
                                it.imageMatrix = matrix
                            }

                            // The caller's success callback, which starts the real load, runs
                            // before sizeCallback reports the fitted size.
                            listener.onSuccess()

                            //回调适配后的宽高
                            mLoadConfig.sizeCallback?.onResult(data.viewW, data.viewH)
                        }
                    }
                })
    }

    /**
     * 加载mProviderIv
     */
    private fun loadProvider(url: String?, listener: ImageLoaderListener) {
        showLog("loadProvider")
        // Fallback loading for provider files that the provider itself could not handle.
        val options = RequestOptions()
        //磁盘缓存策略
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        //指定图片是否缓存在内存中
        options.skipMemoryCache(mLoadConfig.isSkipMemoryCache)
        //适配策略
        options.fitCenter()

        Glide.with(BBHelper.getAppContext())
                .load(url)
                .apply(options)
                .format(if (mLoadConfig.needLimitMemoryUsage) {
                    DecodeFormat.PREFER_RGB_565
                } else {
                    DecodeFormat.PREFER_ARGB_8888
                })
                .listener(object : RequestListener<Drawable> {

                    // This listener only logs; returning false leaves delivery to the
                    // CustomViewTarget below.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                        showLog("loadProvider: onLoadFailed")
                        e?.printStackTrace()
                        return false
                    }

                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        return false
                    }
                })
                .into(object : CustomViewTarget<BBImageLayout, Drawable>(this){

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (url != mUrl) {
                            return
                        }

                        //回调数据
                        listener.onError()
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {}

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        if (url !=  mUrl) {
                            return
                        }

                        // Glide's decoded drawable goes through the same fitting and setDrawable
                        // path as a provider result.
                        loadProvider(resource, listener)
                    }

                })
    }

    /**
     * 单独处理Drawable加载逻辑
     */
    private fun loadProvider(drawable: Drawable, listener: ImageLoaderListener) {
        val drawableW = drawable.intrinsicWidth
        val drawableH = drawable.intrinsicHeight
        // Unlike the bitmap and sizing paths, the provider view is passed to the fit logic along
        // with the normal view.
        val data = BBImageFitLogic(mSecondLogTag).fit(this, mNormalIv, mProviderIv, mViewW, mViewH, drawableW, drawableH, mLoadConfig)
        if (data == null) {
            showLog("loadProvider: 图片适配失败")
            listener.onError()
            return
        }

        showLog("loadProvider: viewW=${data.viewW}, viewH=${data.viewH}")
        showLog("loadProvider: sourceWidth=${drawable.intrinsicWidth}, sourceHeight=${drawable.intrinsicHeight}")

        //初始化媒体资源视图（svga、pag等）
        mImageProvider?.setDrawable(drawable, data.viewW, data.viewH, data.scaleType, data.matrix)
        listener.onSuccess()

        //回调适配后的宽高
        mLoadConfig.sizeCallback?.onResult(data.viewW, data.viewH)
    }

    /**
     * 加载ImageView级别的占位图与错误图
     */
    private fun loadPlaceOrError(resId: Int) {
        // showPlaceIv runs even for ids of 0 or less, so the other two views are hidden
        // regardless.
        showPlaceIv()
        if (resId <= 0) {
            return
        }

        mPlaceIv?.let {
            // With needLimitMemoryUsage, the resource is set through Glide as both placeholder and
            // error drawable, decoded as RGB_565, with a transformation chosen from the view's
            // scale type, which showPlaceIv has just set from placeScaleType.
            if (mLoadConfig.needLimitMemoryUsage) {
                //限制图片内存占用
                Glide.with(BBHelper.getAppContext())
                    .load("")
                    .format(DecodeFormat.PREFER_RGB_565)
                    .run {
                        //占位图与失败图
                        var request: RequestBuilder<Drawable> = placeholder(resId).error(resId)

                        //占位图尺寸类型
                        when (it.scaleType) {
                            ImageView.ScaleType.CENTER_CROP -> {
                                request = request.centerCrop()
                            }
                            ImageView.ScaleType.FIT_CENTER -> {
                                request = request.fitCenter()
                            }
                            else -> {}
                        }

                        mPlaceIv?.let { imageView -> request.into(imageView) }
                    }
            } else {
                //默认占位图与失败图
                it.setImageResource(resId)
            }
        }
    }

    /**
     * 是否需要先获取图片宽高再进行适配
     */
    private fun isNeedLoadWH(): Boolean {
        // false means the scale type is known without decoding the image; any other fitType value,
        // including null, requires the size first.
        return when (mLoadConfig.fitType) {
            "fitXY",
            "fitCenter",
            "none",
            "centerCrop" -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * 显示占位图
     */
    private fun showPlaceIv() {
        // Hides the other two children, then sizes the placeholder to mViewW/mViewH with
        // placeScaleType.
        hideNormalIv()
        hideProviderIv()

        mPlaceIv?.run {
            scaleType = mLoadConfig.placeScaleType
            BBViewUtil.setViewMP(this, mViewW.toFloat(), mViewH.toFloat())
            visibility = View.VISIBLE
        }
    }

    /**
     * 显示mNormalIv
     */
    internal fun showNormalIv() {
        // Hides the placeholder and the provider view; the normal view keeps the size set by
        // fitting or setSize.
        hidePlaceIv()
        hideProviderIv()

        mNormalIv?.run {
            visibility = View.VISIBLE
        }
    }

    /**
     * 显示mProviderIv
     */
    private fun showProviderIv(type: String) {
        // Reuse needs both the view and the provider plus a matching type. The reused provider is
        // unpaused and resized to the current mViewW/mViewH.
        if (mProviderIv != null && mImageProvider != null && mImageProviderType == type) {
            //视图复用逻辑
            mImageProvider?.isPaused = false
            mProviderIv?.run {
                BBViewUtil.setViewMP(this, mViewW.toFloat(), mViewH.toFloat())
                visibility = View.VISIBLE
            }
            return
        }

        // On a type change, the old view is removed from the layout before the new provider
        // creates its replacement.
        mProviderIv?.let { removeView(it) }
        mImageProviderType = type

        mImageProvider = BBImageDataLoader.loadImageProvider(type)
        mProviderIv = mImageProvider?.createView(mContext, mAttrs, mDefStyleAttr)
        mProviderIv?.run {
            // Added last, so it draws above both image views.
            addCustomView(this)
            BBViewUtil.setViewMP(this, mViewW.toFloat(), mViewH.toFloat())
            visibility = View.VISIBLE
        }
    }

    /**
     * 隐藏占位图
     */
    internal fun hidePlaceIv() {
        mPlaceIv?.run {
            visibility = View.GONE
        }
    }

    /**
     * 隐藏mNormalIv
     */
    private fun hideNormalIv() {
        mNormalIv?.run {
            visibility = View.GONE
        }
    }

    /**
     * 隐藏mProviderIv
     */
    private fun hideProviderIv() {
        mProviderIv?.run {
            visibility = View.GONE
        }
    }

    /**
     * 添加新视图
     */
    private fun addCustomView(view: View) {
        // Every child fills the frame and is centered; actual sizes come later from setViewMP.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        addView(view, params)
    }

    /**
     * 提供外层获取动画是否正在播放方法
     */
    override fun animating(): Boolean {
        // While the provider view is visible, its provider decides. Otherwise the normal view
        // counts as animating whenever it holds a drawable, and for a BitmapDrawable only when its
        // bitmap is not null.
        val animating = if (null != mImageProvider && mProviderIv?.visibility == View.VISIBLE) {
            mImageProvider?.animating()
        } else {
            val drawable = mNormalIv?.drawable
            if (drawable is BitmapDrawable) {
                drawable.bitmap != null
            } else {
                drawable != null
            }
        }
        // A null provider result counts as not animating.
        return animating ?: false
    }

    /**
     * 提供外层播放动画方法
     */
    override fun playAnim() {
        // Does nothing until a provider has been created by a pag or svga show.
        mImageProvider?.playAnim()
    }

    /**
     * 提供外层暂停动画方法
     */
    override fun pauseAnim() {
        mImageProvider?.pauseAnim()
    }

    /**
     * 提供外层停止动画方法
     */
    override fun stopAnim(clear: Boolean) {
        mImageProvider?.stopAnim(clear)
    }

    /**
     * 提供外层获取二级日志标签方法
     */
    override fun subTag(): String {
        // For example, mSecondLogTag "home" gives "home_BBImageLayout", and a blank tag gives just
        // "BBImageLayout".
        return "${if (mSecondLogTag.isBlank()) {
            ""
        } else {
            "${mSecondLogTag}_"
        }}${javaClass.simpleName}"
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)

        // Without a provider, focus changes have no animation to pause or resume.
        val loadProvider = mImageProvider?:return
        if (hasWindowFocus) {
            //重新获得焦点，恢复因失去焦点而暂停的动画
            if (isFocusChangePause) {
                isFocusChangePause = false
                loadProvider.playAnim()
            }
        } else {
            // An animation already paused, for example by the caller, is left alone and not
            // marked, so it is not resumed on focus return.
            if (!loadProvider.isPaused) {
                //失去焦点时动画未暂停，则暂停动画并记录
                isFocusChangePause = true
                loadProvider.pauseAnim()
            }
        }
    }
}
