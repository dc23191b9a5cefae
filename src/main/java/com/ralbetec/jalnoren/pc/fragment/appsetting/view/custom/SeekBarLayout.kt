/*
 * Draws a labelled seek bar whose labels, position and reactions all come from a SeekBarWidget.
 * The bar starts at the widget's selected index, and refreshData re-reads that index. The chosen
 * index is reported back to the widget only when a drag ends. On every touch-down the widget is
 * asked whether dragging is allowed, and a refusal blocks the whole gesture.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutCustomSeekBarBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.SeekBarWidget

class SeekBarLayout @JvmOverloads constructor(context: Context, widget: SeekBarWidget) :
    BaseCustomLayout(context, widget) {
    /**
     * Kept as a field because refreshData needs the widget after construction.
     */
    private val widget: SeekBarWidget
    /**
     * Holds the answer from the latest touch-down and governs the rest of that gesture.
     */
    private var isTrackable: Boolean
    private val binding: PcSettingLayoutCustomSeekBarBinding = PcSettingLayoutCustomSeekBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        this.widget = widget
        isTrackable = true
        // -1 means no title; the title view then keeps its layout's default visibility.
        if (widget.titleResId != -1) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.setText(widget.titleResId)
        }
        val strings = widget.getValueStrings()
        binding.sb.setStr(strings)
        binding.sb.progress = widget.getSelectIndex()
        binding.sb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Reporting only on release means intermediate positions during a drag are never
            // passed to the widget.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                widget.onValueChange(binding.sb.progress)
            }
        })
        binding.sb.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // the widget decides on each touch-down whether dragging is allowed
                isTrackable = widget.onStartTracking()
            }
            // Returning true consumes the event, so the seek bar never sees it. Move and up events
            // reuse the touch-down decision, so a refused gesture cannot move the bar.
            !isTrackable
        }
        initNormalBackground(binding.layoutRoot)
    }

    override fun refreshData() {
        super.refreshData()
        binding.sb.progress = widget.getSelectIndex()
    }
}
