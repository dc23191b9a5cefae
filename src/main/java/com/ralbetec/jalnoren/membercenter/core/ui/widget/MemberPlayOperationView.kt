package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.video.BBVideoOperationView
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlaySeekBar
import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutVideoOprationBarBinding

/**
 * Operation bar for the member video player. It hands its play button, seek bar and time labels to
 * BBVideoOperationView, and can swallow all touches.
 */
class MemberPlayOperationView @JvmOverloads constructor(
    mContext: Context, mAttrs: AttributeSet? = null, mDefStyleAttr: Int = 0
) : BBVideoOperationView(mContext, mAttrs, mDefStyleAttr) {
    private val binding: MemberLayoutVideoOprationBarBinding
    private var enableTouch: Boolean = true

    init {
        // Passing this as parent attaches the inflated bar to this view. The binding must exist
        // before setRound below reads oprationBgView.
        binding = MemberLayoutVideoOprationBarBinding.inflate(LayoutInflater.from(context), this)
        initView(mContext, mAttrs)
        // Default corner radius. Callers may override it later through setRound.
        setRound(56)
    }

    override fun getPlayBtnView(): View {
        return binding.playFl
    }


    override fun handlePlayBtn(isPlay: Boolean) {
        if (isPlay) {
            binding.playIv.setBackgroundResource(R.drawable.member_ic_video_pause)
        } else {
            binding.playIv.setBackgroundResource(R.drawable.member_ic_video_play)
        }
    }

    override fun getSeekBar(): BBVideoPlaySeekBar {
        return binding.seekbar
    }

    override fun handlePlayTime(scheduleTime: Long, durationTime: Long) {
        LogUtil.d("Nemo", "scheduleTime =${scheduleTime}")
        LogUtil.d("Nemo", "durationTime =${durationTime}")
        // Negative times are skipped, so a label keeps its last shown value.
        if (scheduleTime >= 0) {
            binding.progressTimeTv.text = getFormatTime(scheduleTime)
        }
        if (durationTime >= 0) {
            binding.durationTimeTv.text = getFormatTime(durationTime)
        }
    }

    /**
     * While touch is disabled, every event is consumed here. The play button and seek bar never
     * see it, and it does not fall through to views behind the bar.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (enableTouch) {
            return super.dispatchTouchEvent(ev)
        } else {
            return true
        }
    }

    fun setEnableTouch(enableTouch: Boolean) {
        this.enableTouch = enableTouch
    }

    /**
     * 操作区域动态设置上下的弧度
     */
    fun setRound(corner: Int) {
        var builder = ShapeBuilder.create()
            .gradient(
                GradientDrawable.Orientation.BOTTOM_TOP,
                R.color.member_video_seekbar_bg,
                R.color.transparent
            )
        // Only the last two radius arguments get the corner; the first two stay square. Example:
        // setRound(56) gives 0, 0, 56, 56.
        builder.radius(0f, 0f, corner.toFloat(), corner.toFloat())
            .build(binding.oprationBgView)
    }

}
