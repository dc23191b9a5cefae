/*
 * Provides the control bar for ad videos on top of BBVideoOperationView: a play/pause button and
 * an optional next button, with no seek bar or time display. It overrides the base hooks:
 * getPlayBtnView hands over the play button, handlePlayBtn swaps its icon and handlePlayTime
 * ignores progress. Callers choose the layout with setLayoutMode, attach the next action with
 * setNextClick and turn both buttons on or off with setEnable.
 */
package com.jalnoren.plugin.rest.view

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.jalnoren.plugin.rest.R
import com.jalnoren.plugin.rest.databinding.RestAdVideoOperationBinding
import com.jalnoren.utils.BBCommonHelp
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.autolayout.video.BBVideoOperationView
import com.ralbetec.jalnoren.autolayout.video.BBVideoPlaySeekBar
import com.ralbetec.jalnoren.utils.BBAnimatorUtil

/**
 * Describe:广告专用 视频操作项
 */

class AdVideoOperation @JvmOverloads
constructor(mContext: Context, mAttrs: AttributeSet? = null, mDefStyleAttr: Int = 0) :
    BBVideoOperationView(
        mContext,
        mAttrs,
        mDefStyleAttr
    ) {

    private val context: Context
    private val attrs: AttributeSet?
    private val defStyleAttr: Int
    // The binding is inflated and attached in a property initializer that precedes the init block,
    // so it already exists when initView runs.
    private val binding: RestAdVideoOperationBinding =
        RestAdVideoOperationBinding.inflate(LayoutInflater.from(getContext()), this, true)

    init {
        this.context = mContext
        this.attrs = mAttrs
        this.defStyleAttr = mDefStyleAttr
        initView(mContext, mAttrs)
        BBAnimatorUtil.setClickScale(binding.playOrPauseIv)
    }

    override fun getPlayBtnView(): View {
        return binding.playOrPauseIv
    }

    // Each call builds a new seek bar that this layout does not contain.
    override fun getSeekBar(): BBVideoPlaySeekBar {
        //该操作项没有进度条
        return BBVideoPlaySeekBar(context)
    }

    // Left empty because there is no time or progress view to update.
    override fun handlePlayTime(scheduleTime: Long, durationTime: Long) {

    }

    // true shows the pause icon and false shows the play icon.
    override fun handlePlayBtn(isPlay: Boolean) {
        if (isPlay) {
            binding.playOrPauseIv.setImageResource(R.drawable.rest_ad_video_pause)
        } else {
            binding.playOrPauseIv.setImageResource(R.drawable.rest_ad_video_play)
        }
    }

    fun setEnable(enable: Boolean) {
        if (enable) {
            binding.playOrPauseIv.isEnabled = true
            binding.nextIv.isEnabled = true
        } else {
            binding.playOrPauseIv.isEnabled = false
            binding.nextIv.isEnabled = false
        }
    }

    fun setNextClick(clickFun: ((View) -> Unit)) {
        BBAnimatorUtil.setClickScale(binding.nextIv)
        // Replaces any earlier listener. Each call also applies setClickScale to the next button
        // again.
        binding.nextIv.setOnClickListener {
            onViewClick(clickFun, it)
        }
    }

    private fun onViewClick(
        function: (View) -> Unit,
        view: View,
    ) {
        // Drops the click when ClickUtils reports a fast repeat on this view, so quick repeated
        // taps do not invoke the callback again.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        function.invoke(view)
    }

    /**
     * 设置操作项布局模式
     * @param isOne true 时隐藏下一个按钮
     */
    fun setLayoutMode(isOne: Boolean) {

        // The rounded black40 background is rebuilt on every call, whatever the mode.
        ShapeBuilder.create().solid(R.color.black40).radius(60f).build(binding.operationContainer)

        // Single mode hides the next button with GONE and gives the play button equal left and
        // right values of 15. Two-button mode shows the next button and gives the play button only
        // a left value of 21.
        if (isOne) {//作为单独展示
            binding.nextIv.visibility = GONE

            BBCommonHelp.adapterViewForAutoLayout(
                binding.playOrPauseIv,
                0f,
                0f,
                RectF(15f, 0f, 15f, 0f)
            )
        } else {
            binding.nextIv.visibility = VISIBLE
            BBCommonHelp.adapterViewForAutoLayout(
                binding.playOrPauseIv,
                0f,
                0f,
                RectF(21f, 0f, 0f, 0f)
            )
        }
    }
}
