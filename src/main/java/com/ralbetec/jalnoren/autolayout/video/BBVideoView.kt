package com.ralbetec.jalnoren.autolayout.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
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
