/*
 * Sets up an image view as an entry button for a recommendation. If MvLeftRecommendManager has no
 * image, the view is hidden. Otherwise the view is placed according to device type, the manager
 * draws the image into it, a scale animation plays once, and taps are sent on to the manager.
 */
package com.jalnoren.plugin.videool.manager

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.jalnoren.app.App
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.jalnoren.utils.UIUtil
import com.ralbetec.jalnoren.baseservice.utils.NotchScreenUtil
import com.superdo.magina.autolayout.util.LayoutUtil

class EntryButtonBinder {

    private fun playClickAnimation(iv: ImageView) {
        val animationSet = AnimationSet(true)
        // Both scales are added with no start offset, so they run together and their factors
        // multiply. At the end this gives 1.3 × 0.77 ≈ 1.0, so the view finishes at about its
        // original size.
        val imgAnim = ScaleAnimation(
            1f, 1.3f, 1f, 1.3f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        imgAnim.duration = 150
        val imgAnim2 = ScaleAnimation(
            1f, 0.77f, 1f, 0.77f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
        imgAnim2.duration = 150
        animationSet.addAnimation(imgAnim)
        animationSet.addAnimation(imgAnim2)
        iv.startAnimation(animationSet)
    }

    fun setup(iv: ImageView?) {
        // A null view leaves nothing to bind, so the method does nothing.
        if (iv == null) {
            return
        }
        if (!MvLeftRecommendManager.getInstance().hasImage()) {
            iv.setVisibility(View.GONE)
            return
        }
        iv.setVisibility(View.VISIBLE)
        if (UIUtil.isTablet()) {
            // The offset is the notch unit size but never less than 17. For example, a notch size
            // of 10 gives 17, and 40 gives 40.
            val of = 17.coerceAtLeast(NotchScreenUtil.getNotchUnitSize(App.get()))
            // The tablet and phone calls differ only in the fourth value, 233 here against 276.
            LayoutUtil.adapterView4RL(iv, 211f, 216f, of.toFloat(), 233f, 0f, 0f)
        } else {
            val of = 17.coerceAtLeast(NotchScreenUtil.getNotchUnitSize(App.get()))
            LayoutUtil.adapterView4RL(iv, 211f, 216f, of.toFloat(), 276f, 0f, 0f)
        }
        MvLeftRecommendManager.getInstance().showImage(iv)
        playClickAnimation(iv)
        iv.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick(view)) return@setOnClickListener
            MvLeftRecommendManager.getInstance().clickRecommend2()
        }
    }
}
