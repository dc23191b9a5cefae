/*
 * Runs linear count-up animations of a number shown in a TextView. When both ends are whole
 * numbers it falls back to integer animation. It also drives one shared, endlessly repeating
 * counter whose values are posted on RxBus under "tag_rotate_anime". The float path shows two
 * decimals on each frame and writes the exact end value when it finishes. The counter is created
 * once and started again only when it is not already running.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.anime

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView

import com.ralbetec.jalnoren.base.proxy.LogUtil
import com.ralbetec.jalnoren.utils.RxBus

object AnimeHelper {
    fun animateFloat(view: TextView, start: Float, end: Float, duration: Long) {
        // When both ends are whole, for example 3.0 to 10.0, ints are animated so the frames show
        // 3 to 10 without decimals.
        if (!start.hasDecimal() && !end.hasDecimal()) {
            LogUtil.d("AnimeHelper","start or end all int")
            return animateInt(view, start.toInt(), end.toInt(), duration)
        }

        val valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(duration).apply {
            interpolator = LinearInterpolator() // 设置插值器
            addUpdateListener { animator ->
                updateFloatText(view, animator)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    // Writes the exact end value once the animation is done and drops a trailing
                    // .00, so 12.00 shows as 12 while 12.50 stays as it is.
                    var endStr = String.format("%.2f", end)
                    if (endStr.endsWith(".00"))
                        endStr = endStr.substring(0, endStr.length - 3)
                    view.text = endStr
                }

                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
        }
        valueAnimator.start() // 启动动画
    }

    private fun updateFloatText(view: TextView, animator: ValueAnimator) {
        val num = animator.animatedValue as Float
        view.text = String.format("%.2f", num)
    }

    fun animateInt(view: TextView, start: Int, end: Int, duration: Long) {
        val intValueAnimator = ValueAnimator.ofInt(start, end).setDuration(duration).apply {
            interpolator = LinearInterpolator() // 设置插值器
            addUpdateListener { animator ->
                updateIntText(view, animator)
            }
        }
        intValueAnimator.start()
    }

    private fun updateIntText(view: TextView, animator: ValueAnimator) {
        view.text = (animator.animatedValue as Int).toString()
    }

    fun Float.hasDecimal(): Boolean {
        // True when there is a fractional part: 2.5 differs from its floor 2.0, and -2.5 differs
        // from its floor -3.0.
        val result = this != kotlin.math.floor(this)
        LogUtil.d("AnimeHelper","hasDecimal: num is${this}floor is ${kotlin.math.floor(this)}result is $result")
        return result
    }

    /**
     * Created lazily and kept for the object's lifetime, so every startTagRotate call shares it.
     */
    private var rotateAnimator:ValueAnimator? = null
    fun startTagRotate() {
        LogUtil.d("AnimeHelper","startTagRotateAnime")
        if (this@AnimeHelper.rotateAnimator == null) {
            this@AnimeHelper.rotateAnimator = ValueAnimator.ofInt(0, 23 * 200)
        }

        val valueAnimator = this@AnimeHelper.rotateAnimator ?: return

        // Returning here stops a second call from restarting a cycle that is already running.
        if (valueAnimator.isRunning) {
            return
        }
        valueAnimator.apply {
            // The duration equals the value range, so the counter climbs about one unit per
            // millisecond, from 0 to 4600, and then restarts.
            duration = 23 * 200L
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                it.postRotateValue()
            }
        }.let { valueAnimator.start() }
    }

    fun ValueAnimator.postRotateValue() {
        val value = this.animatedValue
        value as Int
        // Subscribers to this tag receive each frame's counter value as an Int.
        RxBus.get().post("tag_rotate_anime", value)
    }
}
