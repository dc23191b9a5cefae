/*
 * Routes image requests from views to ImageLoaderManager, choosing a GIF, WebP or plain load from
 * the suffix of the URL path, and reports an image's pixel size through callbacks. Most loadImage
 * overloads only build an ImageLoadConfig from resource ids or a size cap, then funnel into the
 * four-argument loadImage. That overload drops requests that have no view or an empty URL before
 * getUrlSuffix picks the branch. Overloads that take a default or error resource set it on the
 * view directly when the URL is empty. loadImageWithWH decodes .svga paths with SVGAParser from a
 * local file and everything else with Glide, handing back width and height as a Pair.
 */
package com.jalnoren.managers

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.ImageView
import com.jalnoren.app.App
import com.jalnoren.utils.BBLogUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.core.image.ImageLoaderManager
import com.ralbetec.jalnoren.core.image.listener.ImageLoaderListener
import com.ralbetec.jalnoren.core.image.strategy.ImageLoadConfig
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.net.URL

/**
 * Description: <BBImageLoader><br>
 * Remarks:让图片加载更贴近于业务<br>
 */
object BBImageLoader {

    private const val TAG = "BBImageLoader_TAG"

    /**
     * 加载图片<br>
     * @param view              加载图片的imageView<br>
     * @param url               图片路径<br>
     */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) {
        // Delegates with no config and no listener to the four-argument overload, which does the
        // empty checks.
        loadImage(view, url, null, null)
    }

    /**
     * 加载图片 获取宽高<br>
     * @param url               图片地址<br>
     */
    @JvmStatic
    fun loadImageWithWH(url: String?, succeedFun: ((Pair<Int, Int>) -> Unit)?, failFun: ((String) -> Unit)?) {
        // A null or empty URL fails at once with a message, so failFun is given a reason and
        // succeedFun is not called.
        if (url == null || url.isEmpty()) {
            showLog("图片地址为空")
            failFun?.invoke("图片地址为空")
            return
        }
        showLog("图片地址：$url")
        // An .svga url is opened as a local file path rather than fetched, so it must name a
        // readable file; a missing file is reported through failFun before any parsing.
        if (url.endsWith(".svga")) {
            val stream = try {
                FileInputStream(url)
            } catch (e: FileNotFoundException) {
                showLog("svga 文件不存在")
                failFun?.invoke("svga 文件不存在")
                return
            }
            val parser = SVGAParser(App.get())
            // The cache key is built from the path, so decoding the same file again can use the
            // SVGA cache; the final true asks the parser to close the stream once decoding is
            // done.
            parser.decodeFromInputStream(
                stream,
                SVGACache.buildCacheKey(url),
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // The size comes from the animation's declared videoSize, truncated from
                        // Double to Int: 750.9 by 1334.0 gives Pair(750, 1334).
                        val pair = Pair(videoItem.videoSize.width.toInt(), videoItem.videoSize.height.toInt())
                        showLog("宽高：" + pair.first + ":" + pair.second)
                        succeedFun?.invoke(pair)
                    }

                    // The parser's error callback carries no detail, so a fixed message is
                    // reported.
                    override fun onError() {
                        failFun?.invoke("svga 解析出错")
                    }
                },
                true
            )
        } else {
            // SIZE_ORIGINAL on both sides keeps Glide from fitting the image to a view size;
            // loading through the application context ties the request to the application
            // lifecycle rather than to an Activity.
            val options = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            Glide.with(App.get())
                .load(url)
                .apply(options)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Drawables without a fixed size report -1 here, and that value is passed
                        // on unchanged.
                        val pair = Pair(resource.intrinsicWidth, resource.intrinsicHeight)
                        showLog("宽高：" + pair.first + ":" + pair.second)
                        succeedFun?.invoke(pair)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        // failFun receives a fixed message rather than Glide's exception.
                        super.onLoadFailed(errorDrawable)
                        failFun?.invoke("图片加载失败")
                    }
                })
        }
    }

    /**
     * 加载图片<br>
     * @param view              加载图片的imageView<br>
     * @param url               图片路径<br>
     * @param config            配置信息，可以传null<br>
     */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, config: ImageLoadConfig?) {
        // Forwards the caller's config, which may be null, with no listener.
        loadImage(view, url, config, null)
    }

    /**
     * 加载图片<br>
     * @param imageView         加载图片的imageView<br>
     * @param resID             图片资源id<br>
     * @param isGif             是否是Gif<br>
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, resID: Int, isGif: Boolean) {
        // Resource loads skip the empty-URL and suffix checks and go straight to the manager, with
        // isGif carried only in the config.
        ImageLoaderManager.getInstance().loadImage(
            imageView,
            resID,
            ImageLoadConfig.Builder().setAsGif(isGif).build()
        )
    }

    /**
     * 加载图片<br>
     * @param imageView         加载图片的imageView<br>
     * @param url               图片路径<br>
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, listener: ImageLoaderListener?) {
        loadImage(imageView, url, null, listener)
    }

    /**
     * 加载图片<br>
     * @param imageView         加载图片的imageView<br>
     * @param url               图片路径<br>
     * @param defaultRes        当加载失败或地址为空的情况下 展示的默认图片资源<br>
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, defaultRes: Int) {
        // An empty or null URL shows defaultRes here; otherwise the four-argument overload would
        // return early and leave the view as it was.
        if (TextUtils.isEmpty(url)) {
            imageView?.setImageResource(defaultRes)
            return
        }
        // defaultRes serves as both the placeholder while loading and the image shown on failure.
        val config = ImageLoadConfig.Builder()
            .setErrorResId(defaultRes)
            .setPlaceHolderResId(defaultRes)
            .build()
        loadImage(imageView, url, config, null)
    }

    /**
     * 加载图片<br>
     * @param imageView         加载图片的imageView<br>
     * @param placeHolder       默认占位图<br>
     * @param errorRes          错误图<br>
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, placeHolder: Int, errorRes: Int) {
        // With no URL the error image, not the placeholder, is shown.
        if (TextUtils.isEmpty(url)) {
            imageView?.setImageResource(errorRes)
            return
        }
        val config = ImageLoadConfig.Builder()
            .setErrorResId(errorRes)
            .setPlaceHolderResId(placeHolder)
            .build()
        loadImage(imageView, url, config, null)
    }

    /**
     * 加载图片<br>
     * @param imageView         加载图片的imageView<br>
     * @param url               图片路径<br>
     * @param defaultRes        当加载失败或地址为空的情况下 展示的默认图片资源<br>
     * @param w                 最大宽<br>
     * @param h                 最大高<br>
     */
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?, defaultRes: Int, w: Int, h: Int) {
        // Unlike the sibling overloads, this one takes a non-null ImageView, so the view is used
        // without a safe call.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultRes)
            return
        }
        // OverrideSize carries the caller's maximum width and height into the config.
        val config = ImageLoadConfig.Builder()
            .setErrorResId(defaultRes)
            .setPlaceHolderResId(defaultRes)
            .setSize(ImageLoadConfig.OverrideSize(w, h))
            .build()
        loadImage(imageView, url, config, null)
    }

    /**
     * 加载图片<br>
     * @param imageView         加载图片的imageView<br>
     * @param url               图片路径<br>
     * @param config            配置信息，可以传null<br>
     * @param listener          监听器，如果不需要监听可传null<br>
     */
    @JvmStatic
    fun loadImage(imageView: ImageView?, url: String?, config: ImageLoadConfig? = null, listener: ImageLoaderListener? = null) {
        // These cases return silently with no listener callback, so a caller waiting on the
        // listener is never told.
        if (imageView == null || url == null || url.isEmpty()) {
            return
        }
        // Dispatch uses only the URL's path, so a query string does not hide the extension: a path
        // of /img/a.gif followed by a query still goes to loadGif. The match is case-sensitive, so
        // .GIF, .WEBP and a null suffix fall through to loadImage.
        when (getUrlSuffix(url)) {
            ".gif" -> ImageLoaderManager.getInstance().loadGif(imageView, url, config, listener)
            ".webp" -> ImageLoaderManager.getInstance().loadWebp(imageView, url, config, listener)
            else -> ImageLoaderManager.getInstance().loadImage(imageView, url, config, listener)
        }
    }

    // 获取路径后缀
    private fun getUrlSuffix(urlString: String): String? {
        return try {
            val url = URL(urlString)
            val path = url.path
            path.substring(path.lastIndexOf("."))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Every log line in this object passes through here and is written only in debug builds.
     */
    private fun showLog(msg: String) {
        if (BBHelper.isDebug()) {
            BBLogUtil.d(TAG, msg)
        }
    }
}
