/*
 * A main-screen menu entry built from a BaseMenuUnit. Its init inflates the layout into itself,
 * fills the icon, message badge and title from the unit, and adds the unit's optional custom view.
 * The inherited checked-state accessors then find the inflated radioButton. A click sound plays
 * when the radio button is released, and the badge can be shown with a one-second scale pulse or
 * hidden, with messageAnimator holding the latest pulse.
 */
package com.ralbetec.jalnoren.pc.main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.ralbetec.jalnoren.pc.core.BaseMenuUnit
import com.ralbetec.jalnoren.pc.main.databinding.PcMainMenuButtonBinding
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * 主界面菜单按钮
 */
class MainMenuButton(context: Context, val menuUnit: BaseMenuUnit) : BaseRadioButton(context) {

    private var binding: PcMainMenuButtonBinding

    private var messageAnimator: ValueAnimator? = null

    var checkable: Boolean = true

    init {
        // This inflation must come before any isChecked call, since BaseRadioButton finds
        // radioButton lazily.
        binding = PcMainMenuButtonBinding.inflate(LayoutInflater.from(context), this, true)
        checkable = true

        // Turning clipping off lets children draw beyond their bounds, such as the badge when it
        // scales to 1.3.
        clipChildren = false
        clipToPadding = false
        binding.imgIcon.setBackgroundResource(menuUnit.getIconResID())
        binding.imgMessage.setBackgroundResource(menuUnit.getMessageResId())
        binding.tvTitle.setText(menuUnit.getTitleResID())
        val customView = menuUnit.createMainTabCustomView()
        customView?.let {
            binding.layoutCustomViewRoot.addView(it, -1, -1)
        }
        binding.radioButton.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                BBSoundUtil.get().playClickSound()
            }
            // Returning false leaves the touch to the radio button's normal checking behaviour.
            false
        }
    }


    /**
     * 全面屏适配，给左边加上padding
     */
    fun fitNotchScreen(left: Int) {
        // Applying the same left inset to both layers keeps the content and the custom view
        // aligned.
        binding.layoutContent.setPadding(left, 0, 0, 0)
        binding.layoutCustomViewRoot.setPadding(left, 0, 0, 0)
    }


    fun hideNewMessageTip() {
        binding.imgMessage.clearAnimation()
        messageAnimator?.cancel()
        binding.imgMessage.visibility = View.GONE
    }

    fun showNewMessageTip() {
        binding.imgMessage.visibility = View.VISIBLE
        // Posting waits until the badge has been laid out, so its height is known when the pivot
        // is set.
        binding.imgMessage.post {
            // The values 1, 0.5, 1.3 and 1 are spread evenly over 1000 ms, roughly 333 ms per
            // step: shrink, overshoot, then settle. With the pivot at x 0 and y equal to the
            // height, the badge grows from its bottom-left corner.
            val valueAnimator = ValueAnimator.ofFloat(1f, 0.5f, 1.3f, 1f).apply {
                addUpdateListener {
                    val scale = it.animatedValue as Float
                    binding.imgMessage.pivotX = 0f
                    binding.imgMessage.pivotY = 1f * binding.imgMessage.height
                    binding.imgMessage.scaleX = scale
                    binding.imgMessage.scaleY = scale
                }
                duration = 1000
            }
            // Cancelling the previous pulse first stops two animators from writing the same scale
            // at once.
            messageAnimator?.cancel()
            messageAnimator = valueAnimator
            valueAnimator.start()
        }
    }

}
