/*
 * A RelativeLayout that serves as a video player's error view through IVideoErrorViewInterface.
 * Each constructor inflates the view binding and adds its root as a child. showLayout and
 * hideLayout switch visibility between VISIBLE and GONE and log each call at debug level.
 * setRetryFunction puts a click handler on the content area that drops fast repeated taps and then
 * runs the given retry callback. mBinding is lateinit but is assigned in every constructor, so it
 * is ready before any interface method runs.
 */
package com.jalnoren.plugin.membercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.jalnoren.plugin.matrixvideobase.video.IVideoErrorViewInterface
import com.jalnoren.plugin.membercenter.databinding.MemberViewVideoErrorBinding
import com.jalnoren.utils.BBLogUtil
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils

class MemberVideoErrorLayout : RelativeLayout, IVideoErrorViewInterface {

    private val logTag = "MemberVideoErrorLayout_TAG"
    private lateinit var mBinding: MemberViewVideoErrorBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding(context, attrs)
    }

    private fun inflateBinding(context: Context, attrs: AttributeSet?) {
        mBinding = MemberViewVideoErrorBinding.inflate(LayoutInflater.from(context))
        addView(mBinding.root)
    }

    /**
     * Only VISIBLE counts as showing, so both INVISIBLE and GONE report false.
     */
    override fun isShow(): Boolean {
        return visibility == VISIBLE
    }

    override fun showLayout() {
        logVisibility("showLayout")
        visibility = VISIBLE
    }

    override fun hideLayout() {
        logVisibility("hideLayout")
        // GONE rather than INVISIBLE, so the view also gives up its space in the parent.
        visibility = GONE
    }

    /**
     * Each call replaces the previous listener on contentLayout. With a null retryFun, clicks are
     * still consumed but nothing runs.
     */
    override fun setRetryFunction(retryFun: (() -> Unit)?) {
        mBinding.contentLayout.setOnClickListener {
            // Taps that ClickUtils flags as fast repeats of this view return here before the retry
            // callback runs.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (retryFun != null) {
                retryFun.invoke()
            }
        }
    }


    private fun logVisibility(msg: String) {
        BBLogUtil.d(logTag, msg)
    }
}
