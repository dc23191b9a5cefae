/*
 * A tab item that stacks an inflated title-and-red-dot layout under an optional caller-supplied
 * view, with both filling the tab. It plays a click sound on each touch down, colours the title by
 * selection state, and exposes setters for the title text and the red dot's visibility.
 */
package com.ralbetec.jalnoren.pc.main.widget

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.ralbetec.jalnoren.pc.main.databinding.PcTabItemBinding
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class CustomTabView(context: Context, val customTabView: View?) : AutoRelativeLayout(context) {

    private val textUnSelectColor = Color.parseColor("#FF666666")
    /**
     * Six hex digits parse as an opaque RGB colour, while the eight-digit value above carries its
     * alpha explicitly.
     */
    private val textSelectColor = Color.parseColor("#FF797C")

    /**
     * Inflated without a parent, so its layout params come from the addView call below.
     */
    private val binding = PcTabItemBinding.inflate(LayoutInflater.from(context))

    init {
        // Using -1 (MATCH_PARENT) for width and height makes it fill the tab. It is added first so
        // the custom view draws above it.
        addView(binding.root, -1, -1)
        customTabView?.let {
            addView(it, -1, -1)
        }
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            BBSoundUtil.get().playClickSound()
        }
        // The sound plays whether or not the super handler consumes the event.
        return super.onTouchEvent(event)
    }

    fun setRedPointVisibility(isShow: Boolean) {
        binding.vRedPoint.visibility = if (isShow) View.VISIBLE else View.GONE
    }


    override fun setSelected(selected: Boolean) {
        // Super runs first so the view's own selected state updates before the title colour
        // follows it.
        super.setSelected(selected)
        if (selected) {
            //选中
            binding.tvTitle.setTextColor(textSelectColor)
        } else {
            //未选中
            binding.tvTitle.setTextColor(textUnSelectColor)
        }
    }

    fun setText(text: String) {
        binding.tvTitle.text = text
    }
}
