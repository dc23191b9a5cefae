/*
 * Shows a setting as a stepped seek bar whose labels and position come from the widget's callback.
 * The callback is used in three ways. Its value strings and select index fill the bar at
 * construction and again on refreshData. onStartTracking decides at each touch-down whether that
 * gesture may move the bar. onValueChange receives the index once a drag ends.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomSeekBarBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SelectWidget

/**
 * des 选择进度布局
 * SelectLayout
 */
class SelectLayout(
    context: Context,
    private val widget: SelectWidget
) :
    BaseCustomLayout(context, widget) {

    private val binding: PcSettingLayoutCustomSeekBarBinding = PcSettingLayoutCustomSeekBarBinding
        .inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts true and is only reassigned on touch-down, so it holds the answer for the gesture in
     * progress.
     */
    private var isTrackable = true

    init {
        // -1 means no title; in that case the title view keeps whatever visibility the layout
        // gives it.
        if (widget.titleResId != -1) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.setText(widget.titleResId)
        }
        val array = widget.callback.getValueStrings();
        binding.sb.setStr(array)
        binding.sb.setProgressColor(0xFFF5F5F5.toInt())
        binding.sb.setCircleChoiceColor(Color.WHITE)
        binding.sb.setMaxTextWidth(150* 2)
        binding.sb.setProgress(widget.callback.getSelectIndex())
        binding.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Only the end of a drag reports to the callback, so positions passed through
                // while dragging are never sent.
                widget.callback.onValueChange(binding.sb.progress)
            }
        })

        // 按下时询问是否允许拖拽，不允许时拦截触摸事件
        binding.sb.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The callback is asked once per gesture, and its answer
                // holds for every later event of that touch.
                isTrackable = widget.callback.onStartTracking()
            }
            // Returning true consumes the event, so the seek bar's own touch handling never runs:
            // the thumb stays put and onStopTrackingTouch is not called.
            return@setOnTouchListener !isTrackable
        }
        initNormalBackground(binding.layoutRoot)
    }

    override fun refreshData() {
        super.refreshData()
        // Re-reads the index so the bar follows the callback's current value.
        binding.sb.setProgress(widget.callback.getSelectIndex())
    }



}
