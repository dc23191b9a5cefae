/*
 * Error overlay for the video player. It inflates its own layout into itself and is shown or
 * hidden only by changing its visibility. Callers register a retry callback that the error button
 * runs, and fast repeated taps are dropped.
 */
package com.jalnoren.plugin.matrixvideobase.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.jalnoren.plugin.matrixvideobase.databinding.BasevideoviewViewVideoErrorBinding
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils

/**
 * Describe：视频播放器错误层布局
 */
class BBVideoErrorLayout : RelativeLayout, IVideoErrorViewInterface {

    private val TAG = "BBVideoErrorLayout_TAG"

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * RelativeLayout; inflation waits for the first access.
     */
    private val viewBinding by lazy {
        BasevideoviewViewVideoErrorBinding.inflate(LayoutInflater.from(context), this, true)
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

    private fun init(context: Context, attrs: AttributeSet?) {
        // Reads root only to force the lazy inflation during construction, so the button exists
        // before setRetryFunction is called.
        viewBinding.root
    }

    private fun showLog(msg: String) {
        BBLogUtil.d(TAG, msg)
    }

    //----------------IVideoErrorViewInterface----------------
    override fun isShow(): Boolean {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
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

    /**
     * Each call replaces the earlier click listener; a null retryFun leaves a listener that does
     * nothing.
     */
    override fun setRetryFunction(retryFun: (() -> Unit)?) {
        viewBinding.btnError.setOnClickListener {
            // Taps that ClickUtils flags as a fast double click return before the retry runs.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            retryFun?.invoke()
        }
    }
}
