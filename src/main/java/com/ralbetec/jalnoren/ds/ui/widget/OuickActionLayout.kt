/*
 * A draggable floating panel of quick debug actions: unfoldView loads DebugSystemConfig's quick
 * action list into a single-column list, centres the panel on a given point while keeping it
 * inside its parent, then scales it up from zero. foldView scales it back to zero, hides it and
 * calls foldFun. Dragging moves the panel by translation, and on release the net finger movement
 * is added to the position stored in DsSpUtil. unfoldView needs a ViewGroup parent.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.core.databinding.DsLayoutQuickActionBinding
import com.ralbetec.jalnoren.ds.ui.adapter.CommonAdapter
import com.ralbetec.jalnoren.ds.utils.DsSpUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class OuickActionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : AutoRelativeLayout(context, attrs) {


    private val binding: DsLayoutQuickActionBinding

    /**
     * Called once the fold animation has ended and the panel is GONE, whichever button or caller
     * started the fold.
     */
    var foldFun: (() -> Unit)? = null
    private var commonAdapter: CommonAdapter? = null

    // Offset between the touch point and the view position while dragging
    private var dX = 0f
    private var dY = 0f

    /**
     * Screen position of the finger at ACTION_DOWN, kept so the release handler can work out how
     * far the whole drag moved.
     */
    var rawX = 0f
    var rawY = 0f


    /**
     * Opacity that the alpha button steps through; init sets it to 1.
     */
    var layAlpha = 0f


    private var openTranslationX = 0f
    private var openTranslationY = 0f

    init {
        binding = DsLayoutQuickActionBinding.inflate(LayoutInflater.from(context), this, true)


        layAlpha = 1f
        if (commonAdapter == null) {
            commonAdapter = CommonAdapter(ArrayList())
            binding.rvContent.run {
                // One span with orientation 1, which is VERTICAL, so the items stack in a single
                // column.
                layoutManager = StaggeredGridLayoutManager(
                    1, 1
                )
                adapter = commonAdapter
            }
        }

        binding.vAllMenu.setOnClickListener {
            DebugSystemConfig.showWidgetDialog(context)
            foldView()
        }
        binding.vAlphaMenu.setOnClickListener {
            // Each tap lowers opacity by 0.1, and once it falls below 0.3 it wraps back to 1, so
            // the panel cycles from opaque to faint and back.
            layAlpha -= 0.1f
            if (layAlpha < 0.3f) {
                layAlpha = 1f
            }
            this.alpha = layAlpha
        }
        binding.vCloseMenu.setOnClickListener {
            foldView()
        }
    }


    private fun initData() {
        commonAdapter?.let {
            it.setData(DebugSystemConfig.getQuickActionList())
        }
    }


    fun unfoldView(centreX: Float, centreY: Float) {
        visibility = VISIBLE
        initData()
        // Deferred until after layout, because a panel that was GONE has no size yet and its width
        // and height are needed for centring.
        post {
            val parent: ViewGroup = parent as ViewGroup
            // Example: with parent width 1080 and panel width 200, centreX 1000 gives 900, which
            // is clamped to 880.
            openTranslationX = centreX - width / 2
            openTranslationY = centreY - height / 2
            if (openTranslationX < 0) {
                openTranslationX = 0f
            } else if (openTranslationX > parent.width - width) {
                openTranslationX = (parent.width - width).toFloat()
            }
            if (openTranslationY < 0) {
                openTranslationY = 0f
            } else if (openTranslationY > parent.height - height) {
                openTranslationY = (parent.height - height).toFloat()
            }
            translationX = openTranslationX
            translationY = openTranslationY

            val animator = ObjectAnimator.ofPropertyValuesHolder(
                this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
            )
            animator.addListener(UnfoldAnimatorListener())
            animator.duration = 100
            animator.start()
        }
    }

    fun foldView() {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            this,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f)
        )
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hidden only after the shrink finishes, so the animation can still be seen.
                this@OuickActionLayout.visibility = GONE
                foldFun?.let {
                    it()
                }
            }
        })
        animator.duration = 100
        animator.start()

    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                rawX = event.rawX
                rawY = event.rawY
                // Offset from the finger to the view's x and y, so the same point of the panel
                // stays under the finger while moving.
                dX = event.rawX - this.x
                dY = event.rawY - this.y
            }
            MotionEvent.ACTION_MOVE -> {
                this.translationX = event.rawX - dX
                this.translationY = event.rawY - dY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Adds the net drag to the saved floating position: down at rawX 100 and up at 160
                // adds 60 to floatingX.
                DsSpUtil.floatingX = DsSpUtil.floatingX + event.rawX - rawX
                DsSpUtil.floatingY = DsSpUtil.floatingY + event.rawY - rawY
            }
        }
        // Consumes every touch so this view keeps receiving the MOVE and UP events of a drag.
        return true
    }
}
