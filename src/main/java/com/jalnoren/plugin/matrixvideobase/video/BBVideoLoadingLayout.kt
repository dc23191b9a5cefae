/*
 * Loading overlay for the video player whose SVGA spinner follows the view's visibility. Becoming
 * VISIBLE parses the animation asset once and then starts it, GONE pauses it, and detaching from
 * the window stops it. Two flags hold the parse state, so repeated show requests start a single
 * parse and later shows reuse the parsed item.
 */
package com.jalnoren.plugin.matrixvideobase.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.jalnoren.plugin.matrixvideobase.databinding.BasevideoviewViewVideoLoadingBinding
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.jalnoren.utils.BBLogUtil

/**
 * Describe：视频播放器 loading 层布局
 */
class BBVideoLoadingLayout : RelativeLayout, IVideoLoadingViewInterface {

    private val TAG = "VideoLoadingLayout_TAG"
    private val LOADING_SVGA_PATH = "plugin_video_ol_loading.svga"

    /**
     * Set true after a successful parse and never reset, so later shows skip parsing.
     */
    private var isLoadingSvgaReady = false
    /**
     * True only while a parse is running; both flags are false after an error, so the next show
     * parses again.
     */
    private var isLoadingSvgaParse = false

    private val viewBinding by lazy {
        BasevideoviewViewVideoLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Reads root only to force the lazy inflation during construction.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        viewBinding.root
    }

    private fun showLog(msg: String) {
        BBLogUtil.d(TAG, msg.toString())
    }

    /**
     * Has three outcomes: if the item is ready, the callback runs at once; if a parse is already
     * running, this call's callback is dropped; otherwise a new parse starts.
     */
    private fun startLoadingSvga(onCompleteFunction: (() -> Unit)?) {
        if (isLoadingSvgaReady) {
            onCompleteFunction?.invoke()
            return
        }
        if (isLoadingSvgaParse) {
            return
        }
        isLoadingSvgaParse = true
        SVGAParser(context).parse(
            LOADING_SVGA_PATH,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    showLog("SVGAParser.onComplete")
                    videoItem.antiAlias = true
                    viewBinding.ivLoading.setVideoItem(videoItem)
                    isLoadingSvgaReady = true
                    isLoadingSvgaParse = false
                    onCompleteFunction?.invoke()
                }

                // The callback is not run here, so the spinner stays still until a later VISIBLE
                // call parses successfully.
                override fun onError() {
                    showLog("SVGAParser.onError")
                    isLoadingSvgaReady = false
                    isLoadingSvgaParse = false
                }
            },
            true
        )
    }

    //----------------IVideoLoadingViewInterface----------------
    override fun isShow(): Boolean {
        return visibility == VISIBLE
    }

    override fun showLayout() {
        showLog("showLayout")
        visibility = VISIBLE
    }

    override fun hideLayout() {
        showLog("hideLayout")
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        showLog("onDetachedFromWindow")
        // Stops the animation before the view leaves the window.
        viewBinding.ivLoading.stopAnimation()
        super.onDetachedFromWindow()
    }

    /**
     * Overridden so that every visibility change, including those from showLayout and hideLayout,
     * drives the spinner.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        when (visibility) {
            VISIBLE -> {
                startLoadingSvga {
                    if (visibility == VISIBLE) {
                        viewBinding.ivLoading.startAnimation()
                    }
                }
            }

            // INVISIBLE matches no branch, so the animation keeps whatever state it had.
            GONE -> {
                viewBinding.ivLoading.pauseAnimation()
            }
        }
    }


}
