/*
 * Plays SVGA animations inside the image layout. createView builds the SvgaImageView that the
 * playback methods act on. setDrawable wraps a decoded SvgaDrawable's video entity in a player
 * drawable, then starts it or shows a still frame. getImageSize downloads and parses the file only
 * to report its width and height on the UI thread. Pause state is held both here and in the view's
 * own flag, which the view reads on attach, and the view-dependent calls do nothing until
 * createView has run.
 */
package com.ralbetec.jalnoren.autolayout.imagelayout.svga

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.ralbetec.jalnoren.autolayout.imagelayout.base.BaseImageProvider
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutAnimCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutLoadCallback
import com.ralbetec.jalnoren.autolayout.imagelayout.base.interfaces.IImageLayoutSizeCallBack
import com.ralbetec.jalnoren.autolayout.imagelayout.svga.decoder.SvgaDrawable
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.baseservice.utils.HandlerUtil
import java.net.MalformedURLException
import java.net.URL

class SvgaImageProvider : BaseImageProvider() {

    /**
     * Copied into the view's loops only inside setDrawable, so a change affects the next drawable
     * set.
     */
    override var repeatCount = -1
    override var isAutoPlay = true
    /**
     * Setting it only records the flag; unlike pauseAnim, it neither pauses the view nor changes
     * its attach behaviour.
     */
    override var isPaused = false

    private var svgaView: SvgaImageView? = null

    override fun createView(context: Context, attrs: AttributeSet?, defStyle: Int): View? {
        svgaView = SvgaImageView(context)
        return svgaView
    }


    /**
     * Loads nothing and reports onError with the given url on every call.
     */
    override fun loadDrawable(url: String?, callback: IImageLayoutLoadCallback?) {
        showLog("loadDrawable: svga不处理")
        callback?.onError(url)
    }

    override fun setDrawable(resource: Drawable, viewW: Int, viewH: Int, scaleType: ImageView.ScaleType, matrix: Matrix?) {
        showLog("setDrawable: svga")
        // Any other drawable type is ignored and the view keeps its current image.
        if (resource !is SvgaDrawable) {
            showLog("setDrawable: svga 类型异常")
            return
        }

        svgaView?.let { imageView ->
            imageView.loops = repeatCount
            imageView.scaleType = scaleType
            if (matrix != null) {
                imageView.imageMatrix = matrix
            }
            // An empty SVGADynamicEntity means no dynamic content is applied to the animation.
            imageView.setImageDrawable(SVGADrawable(resource.videoEntity, SVGADynamicEntity()))
            if (isAutoPlay) {
                // A view paused through pauseAnim is moved to frame 1 with play set to false, so
                // it shows a still frame rather than resuming.
                if (imageView.isPaused) {
                    imageView.stepToFrame(1, false)
                } else {
                    imageView.startAnimation()
                }
            }
        }
    }

    /**
     * URL(url) throws synchronously for a malformed non-blank url, before any callback runs.
     */
    @Throws(MalformedURLException::class)
    override fun getImageSize(url: String?, callBack: IImageLayoutSizeCallBack) {
        // A null or blank url reports 0x0, posted to the UI thread like the parsed result.
        if (url.isNullOrBlank()) {
            HandlerUtil.runOnUiThread {
                callBack.onResult(0, 0)
            }
            return
        }

        SVGAParser(BBHelper.getAppContext()).decodeFromURL(URL(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // toInt truncates, so a width of 750.6 is reported as 750.
                val videoW = videoItem.videoSize.width.toInt()
                val videoH = videoItem.videoSize.height.toInt()
                showLog("getImageSize: svga 宽高：$videoW:$videoH")
                HandlerUtil.runOnUiThread {
                    // 回调图片尺寸
                    callBack.onResult(videoW, videoH)
                }
            }

            // A parse failure reports 0x0, the same as a blank url, so callers cannot tell the two
            // apart.
            override fun onError() {
                HandlerUtil.runOnUiThread {
                    // 回调图片尺寸
                    callBack.onResult(0, 0)
                }
            }
        })
    }

    /**
     * svgaView is kept, so a later setDrawable can reuse the same view.
     */
    override fun release() {
        svgaView?.let { imageView ->
            imageView.stopAnimation(true)
            imageView.setImageDrawable(null)
        }
    }

    override var animCallback: IImageLayoutAnimCallback? = null
        set(value) {
        field = value
        // The listener goes only on the current view: if set before createView, no listener is
        // installed. Its methods forward to the value captured here.
        svgaView?.setCallback(object : SVGACallback {

            // Never reset, so onStart fires once per assigned listener, not on each replay.
            private var isAnimStart = false

            override fun onFinished() {
                value?.onComplete()
            }

            override fun onPause() {
                value?.onPause()
            }

            override fun onRepeat() {
                value?.onRepeat()
            }

            override fun onStep(frame: Int, percentage: Double) {
                if (!isAnimStart) {
                    isAnimStart = true
                    value?.onStart()
                }
                value?.onProgress(frame, percentage)
            }
        })
    }

    override fun animating(): Boolean {
        return svgaView?.isAnimating ?: false
    }

    /**
     * Clearing the view's flag as well lets onAttachedToWindow restart playback after a reattach.
     */
    override fun playAnim() {
        this.isPaused = false
        svgaView?.isPaused = false
        svgaView?.startAnimation()
    }

    override fun pauseAnim() {
        this.isPaused = true
        svgaView?.isPaused = true
        svgaView?.pauseAnimation()
    }

    /**
     * The pause flags are left unchanged, so a stopped but unpaused view restarts when reattached.
     */
    override fun stopAnim(clearAfterStop: Boolean) {
        svgaView?.stopAnimation(clearAfterStop)
    }

    override fun subTag(): String = this.javaClass.simpleName

}
