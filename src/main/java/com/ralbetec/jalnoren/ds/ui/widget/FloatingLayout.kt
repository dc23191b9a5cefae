/*
 * A draggable floating view that keeps its last position in DsSpUtil. Each touch goes first to a
 * GestureDetector, which spots taps, and then to the drag code, which moves translationX and
 * translationY and saves them on release. A tap shrinks the view to zero scale, hides it, then
 * calls unfoldFun. foldView puts it back at its stored or default position and grows it again.
 * isUnfold lets each of these two actions run only from the other's state.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.ds.core.databinding.DsLayoutFloatingBinding
import com.ralbetec.jalnoren.ds.utils.DsSpUtil

class FloatingLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val binding: DsLayoutFloatingBinding =
        DsLayoutFloatingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * These hold the offset between the view's x or y and the finger's raw screen position at
     * ACTION_DOWN, so the grab point stays under the finger while dragging.
     */
    private var dX: Float = 0f
    private var dY: Float = 0f

    private var oldTranslationX: Float = 0f
    private var oldTranslationY: Float = 0f

    /**
     * This is true from the tap until foldView is called.
     */
    private var isUnfold = false

    private val gestureDetector =
        GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                Log.e("MoveLayout", "Click detected")
                unfoldView()
                return true
            }
        })

    private fun unfoldView() {
        if (isUnfold) return
        isUnfold = true
        oldTranslationX = translationX
        oldTranslationY = translationY
        val holderX = PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0f)
        val holderY = PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(this, holderX, holderY)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // The view is hidden only after the shrink has finished, and unfoldFun runs after
                // that.
                this@FloatingLayout.visibility = View.GONE
                unfoldFun?.invoke()
            }
        })
        animator.setDuration(100)
        animator.start()
    }

    var unfoldFun: (() -> Unit)? = null

    fun foldView() {
        if (!isUnfold) return
        // The position is restored before the view becomes visible, but initLocation applies it
        // later, in a posted block.
        initLocation()
        isUnfold = false
        visibility = View.VISIBLE
        val holderX = PropertyValuesHolder.ofFloat(SCALE_X, 0f, 1f)
        val holderY = PropertyValuesHolder.ofFloat(SCALE_Y, 0f, 1f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(this, holderX, holderY)
        animator.setDuration(100)
        animator.start()
    }

    fun initLocation() {
        // The work is posted so that it runs on a later pass of the message queue. At that point
        // the parent and this view are more likely to have been measured. It expects the parent to
        // be a ViewGroup.
        post {
            val parentLayout = parent as ViewGroup
            val floatingX = DsSpUtil.floatingX
            val floatingY = DsSpUtil.floatingY
            // A saved x is rejected if it is not positive or is past the parent width minus half
            // the view width. With a parent 1080 wide and a view 100 wide, only 0 < x ≤ 1030 is
            // kept. Otherwise x becomes 980, the right edge, and that value is saved.
            if (floatingX <= 0 || floatingX > parentLayout.width - width / 2f) {
                translationX = parentLayout.width.toFloat() - width
                DsSpUtil.floatingX = translationX
            } else {
                translationX = floatingX
            }
            if (floatingY <= 0 || floatingY > parentLayout.height - height / 2f) {
                // The default y is three view heights above the parent's bottom. For example, a
                // parent 1920 high and a view 100 high give 1620.
                translationY = parentLayout.height - 3 * height.toFloat()
                DsSpUtil.floatingY = translationY
            } else {
                translationY = floatingY
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event, so a tap is recognised even though the drag code below
        // also handles it.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dX = x - event.rawX
                dY = y - event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                val newX = event.rawX + dX
                val newY = event.rawY + dY
                translationX = newX
                translationY = newY
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The position is saved on both release and cancel, so a plain tap also saves the
                // current position.
                DsSpUtil.floatingX = translationX
                DsSpUtil.floatingY = translationY
            }

            else -> return true
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true
    }

}
