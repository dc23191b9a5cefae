package com.ralbetec.jalnoren.autolayout.video

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import com.google.android.exoplayer2.ui.PlayerView
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * The video surface of BBVideoPlayLogic: a PlayerView filling the view, with room for other views
 * (such as the first-frame image) laid over it until removeAllOtherView.
 */
class BBVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoFrameLayout(context, attrs, defStyleAttr) {

    private val playerView = PlayerView(context)

    private val otherViews = ArrayList<View>()

    init {
        addView(playerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * Clips the video and the views over it to rounded corners of the given radius (px).
     */
    fun setRoundCorner(radius: Int) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        clipToOutline = true
    }

    fun getPlayerView(): PlayerView {
        return playerView
    }

    fun addOtherView(view: View) {
        otherViews.add(view)
        addView(view)
    }

    fun removeAllOtherView() {
        for (view in otherViews) {
            removeView(view)
        }
        otherViews.clear()
    }
}
