/*
 * Shows one image URL or resource inside a frame layout by routing it, by file suffix, to one of
 * three child views inflated on demand from view stubs: a plain ImageView for gif, webp and other
 * formats, an SVGAImageView, or a PAGView. Each path can show a placeholder, read the source size,
 * size the target view through BBImageFitLogic according to mFitType, and let mIOnCustomMatrix
 * override the result before playback. Network SVGA and PAG files are first downloaded into a
 * folder named by mSelfSecondaryFolderTag. Gif, webp and other images go to ImageLoaderManager
 * after their size is read with Glide. Results travel back through ImageLoaderListener callbacks,
 * and on failure the configured error resource takes the content's place. Most methods first pass
 * changeQuickRedirect to PatchProxy.proxy and return at once when the result is supported.
 */
package com.jalnoren.widgets.image

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.app.ConstTag
import com.jalnoren.databinding.BbLayoutImageBinding
import com.jalnoren.utils.BBCommonHelp
import com.jalnoren.utils.BBFileUtil
import com.jalnoren.utils.BitmapUtil
import com.jalnoren.utils.PathUtil
import com.jalnoren.utils.ScreenAdapterUtil
import com.jalnoren.utils.UIUtil
import com.jalnoren.utils.UriUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import java.io.FileInputStream
import org.libpag.PAGComposition
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * Adds the inflated binding root as a child in the constructor; the three content views live under
 * that root and are switched with visibility rather than removed.
 */
class BBImageLayout : AutoFrameLayout {

    companion object {
        /**
         * Starts as null; each PatchProxy.proxy call in this class receives it, and when the
         * returned result is supported the calling method skips its own body.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Setting an implementation makes isNeedLoadWH true, so source sizes are always read; fit then
     * sets the returned matrix on the normal or SVGA view, and playPag uses it on the PAG file in
     * place of its own scaling.
     */
    interface IOnCustomMatrix {

        /**
         * 获取图片最终的矩阵
         *
         * @param viewW 显示图片宽度
         * @param viewH 显示图片高度
         * @param sourceWidth 原图片宽度
         * @param sourceHeight 原图片高度
         */
        fun getMatrix(viewW: Int, viewH: Int, sourceWidth: Int, sourceHeight: Int): Matrix
    }

    /**
     * Constructor arguments kept as given; init receives the same context and attributes.
     */
    private val mViewContext: Context
    private val mAttrs: AttributeSet?
    private val mDefStyleAttr: Int

    /**
     * 日志二级标签
     */
    var secondLogTag = ""

    //绑定实体类
    private lateinit var mBinding: BbLayoutImageBinding

    //自己的子文件夹名 bb_image
    private var mSelfSecondaryFolderTag = "bb_image"

    //普通图片(含 gif webp)显示控件
    internal var mNormalIv: ImageView? = null
    /**
     * SVGA animation view, null until showSvgaIv first inflates its stub; every use goes through a
     * safe call.
     */
    internal var mSvgaIv: SVGAImageView? = null

    //pag 动画显示控件
    private var mPagIv: PAGView? = null
    /**
     * Read at fit and PAG playback time on each load, so a change affects the next load that
     * reaches those steps.
     */
    var mIOnCustomMatrix: IOnCustomMatrix? = null

    //图片控件的缩放类型
    private var mScaleType = ImageView.ScaleType.CENTER_CROP

    //适配类型, 如 none, fitCenter
    var mFitType = "none"

    /**
     * Both shorter constructors delegate down to the three-argument one, so the binding is
     * inflated and added once per instance.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        mViewContext = context
        mAttrs = attrs
        mDefStyleAttr = defStyle

        secondLogTag = ""
        // Inflated without a parent and attached by addView below; the stubs for the three content
        // views stay unresolved until a show method needs them.
        mBinding = BbLayoutImageBinding.inflate(LayoutInflater.from(context))
        mSelfSecondaryFolderTag = "bb_image"
        mScaleType = ImageView.ScaleType.CENTER_CROP
        mFitType = "none"

        addView(mBinding.root)

        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
    }

    /**
     * 待适配View初始化完成后再执行适配
     *
     * 适配方式由 [mFitType] 决定, 设置了 [mIOnCustomMatrix] 时再应用自定义矩阵
     */
    internal fun fit(view: ImageView?, sourceWidth: Int, sourceHeight: Int, onEnd: ((Boolean) -> Unit)? = null) {
        // A supported proxy result ends the call here, before the null check, so onEnd is not
        // invoked on that path.
        if (PatchProxy.proxy(arrayOf(view, sourceWidth, sourceHeight, onEnd), this, changeQuickRedirect, false, "fit(ImageView,int,int,Function1)", arrayOf(ImageView::class.java, Int::class.java, Int::class.java, Function1::class.java), Void.TYPE).isSupported) {
            return
        }
        // A missing view is reported as a failed fit right away, on the calling thread, with no
        // post.
        if (view == null) {
            onEnd?.invoke(false)
            return
        }

        // 通过 post 来确保 View 的测量和布局已经完成
        view.post {
            // 获取 ImageView 的宽高
            if (BBImageFitLogic(secondLogTag).fit(view, mFitType, view.width, view.height, sourceWidth, sourceHeight) == null) {
                onEnd?.invoke(false)
                return@post
            }
            // Without a custom matrix the fit logic's sizing is final; with one, a second post
            // applies the matrix afterwards, reading width and height again at that later point.
            // Android draws imageMatrix only while the scale type is ScaleType.MATRIX, and this
            // block does not change the scale type.
            if (mIOnCustomMatrix == null) {
                onEnd?.invoke(true)
            } else {
                view.post {
                    view.imageMatrix = mIOnCustomMatrix?.getMatrix(view.width, view.height, sourceWidth, sourceHeight)
                    onEnd?.invoke(true)
                }
            }
        }
    }

    /**
     * 按资源图片的原始宽高适配后显示资源图片
     */
    private fun fitResource(resId: Int, onEnd: (Boolean) -> Unit) {
        // Called with a placeholder or error resource id that is greater than zero.
        if (PatchProxy.proxy(arrayOf(resId, onEnd), this, changeQuickRedirect, false, "fitResource(int,Function1)", arrayOf(Int::class.java, Function1::class.java), Void.TYPE).isSupported) {
            return
        }
        // When no fitting is configured the bitmap is never decoded; the resource is set straight
        // away and onEnd reports true.
        if (!isNeedLoadWH()) {
            mNormalIv?.setImageResource(resId)
            onEnd.invoke(true)
            return
        }
        // Decoded only to read its pixel size for fit; the view later receives the resource id,
        // not this bitmap.
        val bitmap = BitmapUtil.getBitmapFromResId(App.get(), resId)
        // The fit result is ignored: the resource is set and onEnd receives true whether the fit
        // succeeded or not.
        fit(mNormalIv, bitmap.width, bitmap.height) {
            mNormalIv?.setImageResource(resId)
            onEnd.invoke(true)
        }
    }

    /**
     * This and the two hide methods below set GONE, so hidden views take no layout space; each
     * does nothing if its view was never inflated.
     */
    private fun hideNormalIv() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "hideNormalIv()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        mNormalIv?.visibility = GONE
    }

    private fun hidePagIv() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "hidePagIv()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        mPagIv?.visibility = GONE
    }

    private fun hideSvgaIv() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "hideSvgaIv()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        mSvgaIv?.visibility = GONE
    }

    private fun isNeedLoadWH(): Boolean {
        // When the result is supported, the proxied Boolean replaces the computed answer.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "isNeedLoadWH()", arrayOf(), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Sizes are needed whenever a custom matrix exists or mFitType is anything but "none"; for
        // example "fitCenter" returns true and triggers measurement, while the default "none" with
        // no matrix returns false.
        if (mIOnCustomMatrix != null) {
            return true
        }
        return mFitType != "none"
    }

    /**
     * 加载图片的原始宽高
     */
    private fun loadNormalWH(
        url: String,
        config: ImageLoadConfig?,
        listener: ImageLoaderListener? = null
    ) {
        if (PatchProxy.proxy(arrayOf(url, config, listener), this, changeQuickRedirect, false, "loadNormalWH(String,ImageLoadConfig,ImageLoaderListener)", arrayOf(String::class.java, ImageLoadConfig::class.java, ImageLoaderListener::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("loadNormalWH")
        // With nothing to fit, success is reported at once, with no placeholder and no Glide size
        // request; the caller then loads the image itself.
        if (!isNeedLoadWH()) {
            listener?.onSuccess()
            return
        }
        // The size request starts only after the placeholder step ends; showNormalIv re-shows the
        // normal view, which showPlace hides when there is no placeholder.
        showPlace(config) {
            showNormalIv()
            //获取图片原始宽高
            Glide
                .with(App.get())
                .load(url)
                .apply(RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE))
                .into(object : SimpleTarget<Drawable>() {
                    // A failed size request reports onError through UIUtil.postTaskSafely, and the
                    // caller's onError then shows the error resource.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (PatchProxy.proxy(arrayOf(errorDrawable), this, changeQuickRedirect, false, "onLoadFailed(Drawable)", arrayOf(Drawable::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        super.onLoadFailed(errorDrawable)
                        showLog("fitGifWebp, onLoadFailed")
                        UIUtil.postTaskSafely {
                            listener?.onError()
                        }
                    }

                    // Both override dimensions are Int.MIN_VALUE, Glide's original-size value, so
                    // intrinsicWidth and intrinsicHeight are the source's own size.
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?,
                    ) {
                        if (PatchProxy.proxy(arrayOf(resource, transition), this, changeQuickRedirect, false, "onResourceReady(Drawable,Transition)", arrayOf(Drawable::class.java, Transition::class.java), Void.TYPE).isSupported) {
                            return
                        }
                        showLog("fitGifWebp, 宽高：" + resource.intrinsicWidth + ":" + resource.intrinsicHeight)
                        // Only the fit outcome decides the callback; this drawable is never set on
                        // a view, and on success the caller loads the url again through
                        // ImageLoaderManager.
                        fit(mNormalIv, resource.intrinsicWidth, resource.intrinsicHeight) {
                            if (it) {
                                listener?.onSuccess()
                            } else {
                                showLog("fitGifWebp, 图片适配失败")
                                listener?.onError()
                            }
                        }

                    }
                })
        }
    }

    /**
     * 加载 pag
     */
    private fun loadPag(url: String, listener: ImageLoaderListener) {
        if (PatchProxy.proxy(arrayOf(url, listener), this, changeQuickRedirect, false, "loadPag(String,ImageLoaderListener)", arrayOf(String::class.java, ImageLoaderListener::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("loadPag")

        // 显示 pag 控件, 布局完成后再播放
        fun playPag(path: String, urlSourceType: String) {
            if (PatchProxy.proxy(arrayOf(this, listener, path, urlSourceType), null, changeQuickRedirect, true, "loadPag\$playPag(BBImageLayout,ImageLoaderListener,String,String)", arrayOf(BBImageLayout::class.java, ImageLoaderListener::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }
            showPagIv()
            // Posting lets the newly shown PAG view be measured first, because the member playPag
            // reads pagView.width and height to size the composition.
            mPagIv?.post {
                if (PatchProxy.proxy(arrayOf(this, path, urlSourceType, listener), null, changeQuickRedirect, true, "loadPag\$playPag\$lambda\$4(BBImageLayout,String,String,ImageLoaderListener)", arrayOf(BBImageLayout::class.java, String::class.java, String::class.java, ImageLoaderListener::class.java), Void.TYPE).isSupported) {
                    return@post
                }
                mPagIv?.let {
                    // Shares its name with the local playPag; the this@BBImageLayout qualifier and
                    // the extra PAGView argument select the member method, so the local function
                    // does not call itself.
                    this@BBImageLayout.playPag(it, path, urlSourceType, object : ImageLoaderListener {
                        override fun onError() {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                                return
                            }
                            listener.onError()
                        }

                        override fun onSuccess() {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onSuccess()", arrayOf(), Void.TYPE).isSupported) {
                                return
                            }
                            listener.onSuccess()
                        }
                    })
                }
            }
        }

        // PathUtil.getUrlSourceType classifies the url; only "network", "storage" and "assets" are
        // handled, and anything else fails at once.
        when (PathUtil.getUrlSourceType(url)) {
            "network" -> {
                // Downloads under the folder tag last set by show; a downloaded path that passes
                // BBFileUtil.checkFile is then played as a storage file, otherwise onError is
                // called.
                BBCommonHelp.downloadFile(
                    mSelfSecondaryFolderTag,
                    url,
                    {
                        if (BBFileUtil.checkFile(it)) {
                            playPag(it, "storage")
                        } else {
                            listener.onError()
                        }
                    },
                    {
                        // The second callback only logs its message; this method makes no listener
                        // call from it.
                        showLog(it)
                    }
                )
            }

            "storage" -> {
                // Local paths go straight to playback; playPag reports an error when PAGFile.Load
                // gives null.
                playPag(url, "storage")
            }

            "assets" -> {
                playPag(url, "assets")
            }

            else -> {
                listener.onError()
            }
        }
    }

    /**
     * 加载SVGA
     */
    private fun loadSvga(url: String, listener: ImageLoaderListener) {
        if (PatchProxy.proxy(arrayOf(url, listener), this, changeQuickRedirect, false, "loadSvga(String,ImageLoaderListener)", arrayOf(String::class.java, ImageLoaderListener::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("loadSvga")

        /**
         * 加载Svga回调处理
         */
        fun handleSucceed(path: String, source: String) {
            if (PatchProxy.proxy(arrayOf(url, this, listener, path, source), null, changeQuickRedirect, true, "loadSvga\$handleSucceed(String,BBImageLayout,ImageLoaderListener,String,String)", arrayOf(String::class.java, BBImageLayout::class.java, ImageLoaderListener::class.java, String::class.java, String::class.java), Void.TYPE).isSupported) {
                return
            }
            val parseCompletion = object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    if (PatchProxy.proxy(arrayOf(videoItem), this, changeQuickRedirect, false, "onComplete(SVGAVideoEntity)", arrayOf(SVGAVideoEntity::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    showSvgaIv()
                    // Video size comes as floats and is truncated by toInt before fitting; the
                    // item is attached and started only after the fit reports success.
                    fit(mSvgaIv, videoItem.videoSize.width.toInt(), videoItem.videoSize.height.toInt()) {
                        if (it) {
                            // 抗锯齿
                            videoItem.antiAlias = true
                            // If the SVGA view is null at this point, neither listener callback is
                            // made.
                            mSvgaIv?.let { svgaView ->
                                svgaView.setVideoItem(videoItem)
                                svgaView.startAnimation()
                                listener.onSuccess()
                            }
                        } else {
                            showLog("svga, 图片适配失败")
                            listener.onError()
                        }
                    }
                }

                override fun onError() {
                    if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                        return
                    }
                    listener.onError()
                }
            }
            // For "assets" the outer url, not path, is decoded; for "storage" path is used, which
            // is the downloaded file for network urls. Any other source value decodes nothing and
            // calls no listener.
            when (source) {
                "assets" -> {
                    val svgaParser = SVGAParser(context)
                    val svgaAssest = url.replaceFirst("file:///android_asset/", "", false)
                    svgaParser.decodeFromAssets(svgaAssest, parseCompletion)
                }

                "storage" -> {
                    val svgaParser = SVGAParser(context)
                    // The cache key is built from the file path, so decodes of the same path share
                    // one SVGACache key.
                    svgaParser.decodeFromInputStream(FileInputStream(path), SVGACache.buildCacheKey(path), parseCompletion, true, null, path)
                }
            }
        }

        when (PathUtil.getUrlSourceType(url)) {
            "network" -> {
                BBCommonHelp.downloadFile(
                    mSelfSecondaryFolderTag,
                    url,
                    {
                        if (BBFileUtil.checkFile(it)) {
                            handleSucceed(it, "storage")
                        } else {
                            listener.onError()
                        }
                    },
                    {
                        showLog(it)
                    }
                )
            }

            "storage" -> {
                // Local SVGA paths are checked before a FileInputStream is opened on them; a
                // failed check goes to onError.
                if (BBFileUtil.checkFile(url)) {
                    handleSucceed(url, "storage")
                } else {
                    listener.onError()
                }
            }

            "assets" -> {
                handleSucceed(url, "assets")
            }

            else -> {
                listener.onError()
            }
        }

    }

    private fun playPag(pagView: PAGView, url: String, urlSourceType: String, listener: ImageLoaderListener) {
        if (PatchProxy.proxy(arrayOf(pagView, url, urlSourceType, listener), this, changeQuickRedirect, false, "playPag(PAGView,String,String,ImageLoaderListener)", arrayOf(PAGView::class.java, String::class.java, String::class.java, ImageLoaderListener::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("playPag")
        // Starts as a 0x0 composition; its content size is set to the fitted view size before the
        // file is added as its only layer.
        val composition = PAGComposition.Make(0, 0)
        //创建PAGFile
        val pagFile = when (urlSourceType) {
            "assets" -> {
                val assest = url.replaceFirst("file:///android_asset/", "", false)
                PAGFile.Load(App.get().assets, assest)
            }

            "storage" -> {
                PAGFile.Load(url)
            }

            else -> {
                null
            }
        }
        // A null file comes either from PAGFile.Load failing to read the source or from a source
        // type other than assets or storage; both end in onError.
        if (pagFile == null) {
            showLog("playPag, PAGFile is null ")
            listener.onError()
            return
        }
        val sourceWidth = pagFile.width()
        val sourceHeight = pagFile.height()
        // Unlike fit, this calls BBImageFitLogic directly without posting, so the view must
        // already be laid out; the returned pair is the display width and height used for scaling
        // and for the composition size.
        val paxSize = BBImageFitLogic(secondLogTag).fit(pagView, mFitType, pagView.width, pagView.height, sourceWidth, sourceHeight)
        if (paxSize == null) {
            showLog("playPag, 图片适配失败")
            listener.onError()
            return
        }
        showLog("playPag, viewW = ${paxSize.first}, viewH = ${paxSize.second}")
        showLog("playPag, sourceWidth = ${pagFile.width()}, sourceHeight = ${pagFile.height()}")

        var matrix: Matrix?
        if (mIOnCustomMatrix == null) {
            matrix = Matrix()
            // fitCenter scales the source to the size getWHForFullShow returns and centers it
            // along the axis that does not fill the view. If that size is 500x500 for a 400x400
            // source in a 1000x500 view, sx = sy = 1.25; widths differ, so the layer moves right
            // by (1000-500)/2 = 250. A null size ends in onError.
            if (mFitType == "fitCenter") {
                // 需要完整显示的时候
                val pair =
                    ScreenAdapterUtil.getWHForFullShow(paxSize.first, paxSize.second, sourceWidth, sourceHeight)
                showLog("playPag, fitCenter, pair=$pair")
                if (pair == null) {
                    listener.onError()
                    return
                }
                val sx = pair.first.toFloat() / sourceWidth
                val sy = pair.second.toFloat() / sourceHeight
                matrix.setScale(sx, sy)

                if (paxSize.first == pair.first) {
                    matrix.postTranslate(0f, (paxSize.second - pair.second) / 2.0f)
                } else {
                    matrix.postTranslate((paxSize.first - pair.first) / 2.0f, 0f)
                }
            } else {
                // Every other fit type stretches the source to the fitted size on each axis
                // separately: a 150x150 source in a 300x600 view gives sx = 2 and sy = 4. A zero
                // fitted width or height gives a zero scale and fails.
                val sx = paxSize.first.toFloat() / sourceWidth
                val sy = paxSize.second.toFloat() / sourceHeight
                showLog("playPag, sx = $sx, sy = $sy")
                if (sx <= 0 || sy <= 0) {
                    listener.onError()
                    return
                }
                matrix.setScale(sx, sy)
            }
        } else {
            // A custom matrix replaces all the scaling above and receives the fitted size, not the
            // raw view size.
            matrix = mIOnCustomMatrix?.getMatrix(paxSize.first, paxSize.second, sourceWidth, sourceHeight)
        }
        pagFile.setMatrix(matrix)
        composition.setContentSize(paxSize.first, paxSize.second)
        composition.addLayer(pagFile)
        pagView.composition = composition
        pagView.setRepeatCount(-1)
        pagView.play()

        // Success is reported on the same call, once play has been requested.
        listener.onSuccess()
    }

    /**
     * Mirrors showPlace but reads getErrorResId: a positive id is fitted and shown in the normal
     * view, otherwise the normal view is hidden and onEnd gets true.
     */
    private fun showError(config: ImageLoadConfig?, onEnd: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(config, onEnd), this, changeQuickRedirect, false, "showError(ImageLoadConfig,Function1)", arrayOf(ImageLoadConfig::class.java, Function1::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("showError")
        val resId = config?.getErrorResId()
        if (resId != null && resId > 0) {
            showNormalIv()
            fitResource(resId, onEnd)
        } else {
            hideNormalIv()
            onEnd.invoke(true)
        }
    }

    /**
     * Logs under the constant "bb_image_tag" with secondLogTag as the second-level tag, so callers
     * can set secondLogTag to tell instances apart.
     */
    internal fun showLog(msg: String) {
        if (PatchProxy.proxy(arrayOf(msg), this, changeQuickRedirect, false, "showLog(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
            return
        }
        ConstTag.log("bb_image_tag", msg, secondLogTag)
    }

    /**
     * Hides both animation views first. The stub is inflated only when mNormalIv is null, since a
     * ViewStub can be inflated a single time, and mScaleType is copied only at that moment, so
     * later setScaleType calls reach only views not yet inflated.
     */
    private fun showNormalIv() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "showNormalIv()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        hidePagIv()
        hideSvgaIv()
        if (mNormalIv != null) {
            mNormalIv?.visibility = VISIBLE
        } else {
            mNormalIv = mBinding.imageNormalViewStub.inflate() as ImageView?
            mNormalIv?.scaleType = mScaleType
            mNormalIv?.visibility = VISIBLE
        }
    }

    private fun showPagIv() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "showPagIv()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // Only the normal view is hidden here; an SVGA view made visible by an earlier load keeps
        // its visibility.
        hideNormalIv()
        if (mPagIv != null) {
            mPagIv?.visibility = VISIBLE
        } else {
            mPagIv = mBinding.imagePagViewStub.inflate() as PAGView?
            mPagIv?.visibility = VISIBLE
        }
    }

    /**
     * The placeholder is shown and fitted in the normal view before SVGA, PAG or size loading
     * begins; with no positive placeholder id the normal view is hidden and onEnd runs at once.
     */
    private fun showPlace(config: ImageLoadConfig?, onEnd: (Boolean) -> Unit) {
        if (PatchProxy.proxy(arrayOf(config, onEnd), this, changeQuickRedirect, false, "showPlace(ImageLoadConfig,Function1)", arrayOf(ImageLoadConfig::class.java, Function1::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("showPlace")
        val resId = config?.getPlaceHolderResId()
        if (resId != null && resId > 0) {
            showNormalIv()
            fitResource(resId, onEnd)
        } else {
            hideNormalIv()
            onEnd.invoke(true)
        }
    }

    internal fun showSvgaIv() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "showSvgaIv()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        // Hides only the normal view; the SVGA view's scale type is set to mScaleType when its
        // stub is first inflated.
        hideNormalIv()
        if (mSvgaIv != null) {
            mSvgaIv?.visibility = VISIBLE
        } else {
            mSvgaIv = mBinding.imageSvgaViewStub.inflate() as SVGAImageView?
            mSvgaIv?.scaleType = mScaleType
            mSvgaIv?.visibility = VISIBLE
        }
    }

    override fun onDetachedFromWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onDetachedFromWindow()", arrayOf(), Void.TYPE).isSupported) {
            return
        }
        showLog("onDetachedFromWindow")
        super.onDetachedFromWindow()
    }

    /**
     * 设置图片控件的缩放类型
     */
    fun setScaleType(scaleType: ImageView.ScaleType) {
        if (PatchProxy.proxy(arrayOf(scaleType), this, changeQuickRedirect, false, "setScaleType(ImageView\$ScaleType)", arrayOf(ImageView.ScaleType::class.java), Void.TYPE).isSupported) {
            return
        }
        // Stored only; it takes effect when a normal or SVGA view is first inflated.
        mScaleType = scaleType
    }

    /**
     * 设置控件的圆角
     */
    fun setViewRadius(radius: Float) {
        if (PatchProxy.proxy(arrayOf(radius), this, changeQuickRedirect, false, "setViewRadius(float)", arrayOf(Float::class.java), Void.TYPE).isSupported) {
            return
        }
        // Delegated to BBCommonHelp with this layout, not one of its child views, as the target.
        BBCommonHelp.setViewRadius(this, radius)
    }

    /**
     * 加载资源文件
     */
    fun show(resId: Int) {
        if (PatchProxy.proxy(arrayOf(resId), this, changeQuickRedirect, false, "show(int)", arrayOf(Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // Ids of zero or below are ignored; the resource is set directly with no fitting,
        // placeholder or listener.
        if (resId > 0) {
            showNormalIv()
            mNormalIv?.setImageResource(resId)
        }
    }

    /**
     *
     * 加载图片(支持assets, 本地存储, 网络)
     *
     * @param url 图片完整路径(绝对路径)
     * gif webp 交给图片加载框架加载
     * svga 可以本地或者网络
     * pag 可以本地或者网络
     *
     * @param downloadSelfSecondaryFolderPath 网络 svga/pag 下载时使用的文件夹标记, 为空时沿用当前值(默认 bb_image)
     */
    fun show(
        url: String?,
        config: ImageLoadConfig? = null,
        downloadSelfSecondaryFolderPath: String? = null,
        listener: ImageLoaderListener? = null
    ) {
        if (PatchProxy.proxy(arrayOf(url, config, downloadSelfSecondaryFolderPath, listener), this, changeQuickRedirect, false, "show(String,ImageLoadConfig,String,ImageLoaderListener)", arrayOf(String::class.java, ImageLoadConfig::class.java, String::class.java, ImageLoaderListener::class.java), Void.TYPE).isSupported) {
            return
        }
        showLog("show, url=$url")
        // A null or empty url shows the error resource, or hides the normal view, and calls no
        // listener.
        if (url.isNullOrEmpty()) {
            showError(config) {}
            return
        }
        // A non-empty folder tag replaces mSelfSecondaryFolderTag for this and all later downloads
        // by this view; null or empty keeps the previous tag.
        downloadSelfSecondaryFolderPath?.let {
            if (it.isNotEmpty()) mSelfSecondaryFolderTag = it
        }
        // Shared failure path: the error resource is shown first, and listener.onError runs when
        // that step ends.
        val onErrorFun = {
            showError(config) {
                listener?.onError()
            }
        }
        // UriUtils.getUrlSuffix picks the branch: gif, webp and unmatched suffixes measure and fit
        // the normal view before handing the url to ImageLoaderManager, while svga and pag show
        // the placeholder and then load into their own views.
        when (UriUtils.getUrlSuffix(url)) {
            ".gif" -> {
                showNormalIv()
                loadNormalWH(url, config, object : ImageLoaderListener {
                    override fun onSuccess() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onSuccess()", arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        // The caller's listener is passed through, so ImageLoaderManager reports
                        // the final outcome of the gif load.
                        ImageLoaderManager.getInstance().loadGif(mNormalIv, url, config, listener)
                    }

                    override fun onError() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        onErrorFun()
                    }
                })
            }

            ".webp" -> {
                showNormalIv()
                loadNormalWH(url, config, object : ImageLoaderListener {
                    override fun onSuccess() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onSuccess()", arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        ImageLoaderManager.getInstance().loadWebp(mNormalIv, url, config, listener)
                    }

                    override fun onError() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        onErrorFun()
                    }
                })
            }

            ".svga" -> {
                // The placeholder stays in the normal view until showSvgaIv hides it once the
                // animation is parsed.
                showPlace(config) {
                    loadSvga(url, object : ImageLoaderListener {
                        override fun onError() {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                                return
                            }
                            onErrorFun()
                        }

                        override fun onSuccess() {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onSuccess()", arrayOf(), Void.TYPE).isSupported) {
                                return
                            }
                            listener?.onSuccess()
                        }
                    })
                }
            }

            ".pag" -> {
                // Same sequence as svga; showPagIv hides the placeholder view just before playback
                // is posted.
                showPlace(config) {
                    loadPag(url, object : ImageLoaderListener {
                        override fun onError() {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                                return
                            }
                            onErrorFun()
                        }

                        override fun onSuccess() {
                            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onSuccess()", arrayOf(), Void.TYPE).isSupported) {
                                return
                            }
                            listener?.onSuccess()
                        }
                    })
                }
            }

            else -> {
                // Every other suffix, including static formats, goes through
                // ImageLoaderManager.loadImage after the size step.
                showNormalIv()
                loadNormalWH(url, config, object : ImageLoaderListener {
                    override fun onSuccess() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onSuccess()", arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        ImageLoaderManager.getInstance().loadImage(mNormalIv, url, config, listener)
                    }

                    override fun onError() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, "onError()", arrayOf(), Void.TYPE).isSupported) {
                            return
                        }
                        onErrorFun()
                    }
                })
            }
        }
    }

}
