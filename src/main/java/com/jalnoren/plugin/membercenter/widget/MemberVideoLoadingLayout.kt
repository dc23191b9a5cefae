/*
 * A RelativeLayout that serves as a video player's loading view through
 * IVideoLoadingViewInterface. Every constructor inflates member_view_video_loading straight into
 * this layout. showLayout and hideLayout switch visibility between VISIBLE and GONE and log each
 * call at debug level under logTag.
 */
package com.jalnoren.plugin.membercenter.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import com.jalnoren.plugin.matrixvideobase.video.IVideoLoadingViewInterface
import com.jalnoren.plugin.membercenter.R
import com.jalnoren.utils.BBLogUtil

class MemberVideoLoadingLayout : RelativeLayout, IVideoLoadingViewInterface {

    private val logTag = "MemberVideoLoadingLayout_TAG"

    constructor(context: Context) : super(context) {
        inflateLayout(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateLayout(context, attrs)
    }

    private fun inflateLayout(context: Context, attrs: AttributeSet?) {
        // Passing this as the root attaches the inflated views as children of this layout.
        inflate(context, R.layout.member_view_video_loading, this)
    }

    /**
     * Only VISIBLE counts as showing, so GONE or INVISIBLE returns false.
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
        visibility = GONE
    }

    private fun logVisibility(msg: String) {
        BBLogUtil.d(logTag, msg)
    }

}
