package com.jalnoren.plugin.matrixvideobase.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.exoplayer2.ui.PlayerView
import com.jalnoren.plugin.matrixvideobase.databinding.ViewPlayVideoBinding
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * BBVideoPlayLogic 的播放视图：内含 view_play_video 布局的 PlayerView
 */
class BBVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoFrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPlayVideoBinding.inflate(LayoutInflater.from(context), this, true)

    fun getPlayerView(): PlayerView {
        return binding.playerView
    }
}
