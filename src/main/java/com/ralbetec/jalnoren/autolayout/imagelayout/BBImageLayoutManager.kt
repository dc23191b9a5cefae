/*
 * Hooks optional svga and pag modules into Glide and reports an image's pixel size for a URL. init
 * registers the components of each module that BBImageDataLoader can load into the Glide registry
 * for the given context. getImageSize routes by the URL's suffix. svga and pag URLs go to their
 * own provider. Any other URL is loaded by Glide at original size, and its result is posted to the
 * UI thread.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutSizeCallBack
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import com.ralbetec.jalnoren.utils.UriUtils
import java.net.MalformedURLException
import kotlin.jvm.JvmStatic

object BBImageLayoutManager {

    @JvmStatic
    var needLimitMemoryUsage = false

    @JvmStatic
    var needHardware = true

    @JvmStatic
    fun init(context: Context) {
        val glide = Glide.get(context)
        // Either module may be absent; a null result skips registration for that format.
        BBImageDataLoader.loadLibraryModule("svga")?.registerComponents(context, glide, glide.registry)
        BBImageDataLoader.loadLibraryModule("pag")?.registerComponents(context, glide, glide.registry)
    }

    @Throws(MalformedURLException::class)
    fun getImageSize(url: String?, callBack: IImageLayoutSizeCallBack) {
        val suffix = UriUtils.getUrlSuffix(url)
        when (suffix) {
            ".svga" -> {
                // When no provider is found for the format, callBack is never invoked.
                val loader = BBImageDataLoader.loadImageProvider("svga")
                loader?.getImageSize(url, callBack)
            }

            ".pag" -> {
                val loader = BBImageDataLoader.loadImageProvider("pag")
                loader?.getImageSize(url, callBack)
            }

            else -> {
                // SIZE_ORIGINAL on both axes stops Glide from resizing to a target, so the
                // drawable's intrinsic size follows the loaded image.
                val options = RequestOptions().override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                Glide.with(BBHelper.getAppContext())
                    .load(url)
                    .apply(options)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            // Every callback of this Glide target is posted through HandlerUtil,
                            // so callBack runs on the UI thread.
                            HandlerUtil.runOnUiThread {
                                callBack.onResult(resource.intrinsicWidth, resource.intrinsicHeight)
                            }
                        }

                        // Failure and clearing both report (0, 0), which callers must treat as no
                        // size known.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            HandlerUtil.runOnUiThread {
                                callBack.onResult(0, 0)
                            }
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            HandlerUtil.runOnUiThread {
                                callBack.onResult(0, 0)
                            }
                        }
                    })
            }
        }
    }
}
