/*
 * Plays PAG animations in a PAGImageView that createView makes and keeps in pagView. Loading turns
 * a URL into a PagDrawable: asset URLs are loaded on the calling thread, and other URLs are loaded
 * asynchronously with the result posted to the UI thread. setDrawable then gives the drawable's
 * PAGFile to the view, maps the scale type, rescales the supplied matrix and may start playback.
 * Playback calls share the isPaused and isAutoPlay flags, and one lazily created listener forwards
 * view events to animCallback. View work is skipped while pagView is null, so createView must run
 * first.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.pag

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.ralbetec.jalnoren.autolayout.imagelayout.base.BaseImageProvider
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutAnimCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLoadCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutSizeCallBack
import com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder.PagDrawable
import com.ralbetec.jalnoren.autolayout.imagelayout.pag.decoder.imageDecodeRatio
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil

import org.libpag.PAGFile
import org.libpag.PAGImageView

/** Pag文件渲染 */
class PagImageProvider : BaseImageProvider() {
    companion object {
        private const val ASSET_ROOT = "file:///android_asset/"
    }

    /**
     * Null until createView runs; every view operation below goes through ?. and does nothing
     * before then.
     */
    private var pagView: PAGImageView? = null
    override fun createView(
        context: Context,
        attributeSet: AttributeSet?,
        styleAttr: Int
    ): View {
        pagView = PAGImageView(context)
        return pagView!!
    }

    override fun subTag(): String {
        return javaClass.simpleName
    }

    override fun loadDrawable(url: String?, callback: IImageLayoutLoadCallback?) {
        showLog("loadDrawable: pag")
        if (url == null) {
            callback?.onError(null)
            return
        }
        // Asset URLs have the prefix removed and are read from the app's AssetManager. The
        // callback runs on the calling thread, and an onError is reported when Load returns null.
        if (url.startsWith(ASSET_ROOT)) {
            val path = url.replace(ASSET_ROOT, "")
            PAGFile.Load(BBHelper.getAppContext().assets, path)?.run {
                showLog("loadDrawable: pag onSuccess")
                callback?.onSuccess(url, PagDrawable(this))
            } ?: callback?.onError(url)
        } else {
            // Only the result is moved to the UI thread, so callbacks for remote or file URLs
            // always arrive there.
            PAGFile.LoadAsync(url) { pagFile ->
                HandlerUtil.runOnUiThread {
                    if (pagFile != null) {
                        showLog("loadDrawable: pag onSuccess")
                        callback?.onSuccess(url, PagDrawable(pagFile))
                    } else {
                        callback?.onError(url)
                    }
                }
            }
        }
    }

    override fun setDrawable(
        resource: Drawable,
        viewW: Int,
        viewH: Int,
        scaleType: ImageView.ScaleType,
        matrix: Matrix?
    ) {
        showLog("setDrawable: pag")
        if (resource !is PagDrawable) {
            showLog("setDrawable: pag 类型异常")
            return
        }
        // Computed once for the shared imageDecodeRatio: the decoded bitmap width over
        // options.outWidth. For example, 300 over 100 gives 3.
        if (imageDecodeRatio == 0f) {
            val options = BitmapFactory.Options()
            val bmp = BitmapFactory.decodeResource(
                pagView?.resources,
                R.drawable.image_pag_place,
                options
            )
            imageDecodeRatio =
                bmp.run { return@run width.toFloat()/ options.outWidth }
            bmp.recycle()
        }

        val pagFile = resource.pagFile
        pagView?.also {
            // 对应 PAGScaleMode 的取值
            it.setScaleMode(when (scaleType) {
                ImageView.ScaleType.FIT_CENTER -> 2
                ImageView.ScaleType.CENTER_CROP -> 3
                ImageView.ScaleType.FIT_XY -> 1
                else -> 0
            })
            it.setComposition(pagFile, pagFile.frameRate())
            matrix?.also { mt ->
                //根据解码大小的缩放比例和渲染大小缩放比例，并算得缩放比例
                //首先算得pag变换的倍数
                val scaleRatio = (resource.intrinsicWidth.toFloat() / viewW) * imageDecodeRatio
                val values = FloatArray(9)
                mt.getValues(values)
                val newScaleX = values[Matrix.MSCALE_X] * scaleRatio
                values[Matrix.MSCALE_X] = newScaleX
                val newScaley = values[Matrix.MSCALE_Y] * scaleRatio
                values[Matrix.MSCALE_Y] = newScaley
                // This writes into the caller's Matrix object, not a copy.
                mt.setValues(values)

                it.matrix = mt
            }
            if (isAutoPlay) {
                // This is posted so it runs after the composition is set. If the view is paused,
                // pausePag shows a frame instead of playing.
                it.post {
                    if (isPaused) {
                        pausePag()
                    } else {
                        it.play()
                    }
                }
            }

        }
    }

    override fun getImageSize(url: String?, callBack: IImageLayoutSizeCallBack) {
        if (url == null) {
            // A null URL still answers 0x0 on the UI thread, so callers always get one result on
            // that thread.
            HandlerUtil.runOnUiThread {
                callBack.onResult(0, 0)
            }
            return
        }
        // This loads the file a second time only to read its size, through PagDrawable's intrinsic
        // width and height. A failed load gives 0x0.
        PAGFile.LoadAsync(url) { pagFile ->
            HandlerUtil.runOnUiThread {
                if (pagFile != null) {
                    val pagDrawable = PagDrawable(pagFile)
                    val width = pagDrawable.intrinsicWidth
                    val height = pagDrawable.intrinsicHeight
                    showLog("getImageSize: pag 宽高：$width:$height")
                    callBack.onResult(width, height)
                } else {
                    callBack.onResult(0, 0)
                }
            }
        }
    }


    override var isAutoPlay: Boolean = true

    override fun release() {
        stopAnim(true)
    }

    override fun animating(): Boolean {
        return pagView?.isPlaying ?: false
    }

    /**
     * Clears the paused flag so a later auto-play in setDrawable plays instead of calling
     * pausePag.
     */
    override fun playAnim() {
        isPaused = false
        pagView?.apply {
            post {
                play()
            }
        }
    }

    override var isPaused: Boolean = false

    override fun pauseAnim() {
        isPaused = true
        pagView?.pause()
    }

    /**
     * With clear false, only playback pauses and the composition stays. With clear true, the
     * callback, listener, composition and path are also dropped, which is what release relies on.
     */
    override fun stopAnim(clear: Boolean) {
        pagView?.apply {
            pause()
            if (clear) {
                animCallback = null
                removeListener(pagImageViewListener)
                setComposition(null)
                setPath(null)
            }
        }
    }

    /**
     * A single listener instance lets removeListener find the same object that addListener
     * registered.
     */
    private val pagImageViewListenerDelegate =
        lazy {
            return@lazy PagImageViewListener(this)
        }

    private val pagImageViewListener
        get() = pagImageViewListenerDelegate.value


    override var repeatCount: Int = -1
        set(value) {
            field = value
            // Before createView the value is only stored and is not sent to the view.
            pagView?.setRepeatCount(value)
        }

    override var animCallback: IImageLayoutAnimCallback? = null
        set(value) {
            field = value
            pagView?.apply {
                // Removing the listener before adding it keeps it registered only once, however
                // often the callback is replaced.
                removeListener(pagImageViewListener)
                addListener(pagImageViewListener)
            }
        }

    private fun pausePag() {
        pagView?.also {
            //未设置Composition不执行任何操作
            if (it.composition == null) {
                return
            }
            //如果当前帧为0则，执行下一帧，避免界面不显示
            if (it.currentFrame() <= 0) {
                it.setCurrentFrame(1)
            } else {
                it.pause()
            }
        }
    }

}
