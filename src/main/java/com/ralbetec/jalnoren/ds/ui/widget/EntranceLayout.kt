/*
 * Builds the on-screen debug entrance overlay. A tag strip is coloured for debug or release builds
 * and shows version, channel, branch and release time. A floating button is tied to a quick-action
 * panel, and a bottom banner slides in and hides itself. Construction runs initView, initListener,
 * then refreshUI. Rapid touches on the tag strip open the debug home through DSIPC, and the
 * banner's show and hide animations share one messageAnimator.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.ralbetec.jalnoren.base.BBHelper
import com.ralbetec.jalnoren.ds.DebugSystemConfig
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsLayoutEntranceBinding
import com.ralbetec.jalnoren.ds.utils.DSIPC
import com.ralbetec.jalnoren.ds.utils.DsSpUtil

class EntranceLayout(context: Context) : RelativeLayout(context) {
    companion object{
        /**
         * Returns the app's versionName, or an empty string when the package lookup throws
         * NameNotFoundException.
         */
        fun packageCode(context: Context): String {
            val packageManager = context.packageManager
            var version = ""
            try {
                val packInfo = packageManager.getPackageInfo(context.packageName, 0)
                version = "" + packInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return version
        }

        fun toDsHomeActivity() {
            DSIPC.toDsHomeActivity()
        }
    }


    /**
     * count and time track a touch sequence on linTag. time marks when the current sequence began
     * and starts at 0, so the first touch always opens a new sequence.
     */
    private var count = 0
    private var time = 0L
    /**
     * Holds whichever banner animation is in flight; show and hide each cancel it before starting
     * their own.
     */
    var messageAnimator: ObjectAnimator? = null

    private val binding =
        DsLayoutEntranceBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
        initListener()
        refreshUI()
    }

    fun initView() {
        if (BBHelper.isDebugApp()) {
            binding?.linTag?.setBackgroundResource(R.color.ds_color_debug)
        } else {
            binding?.linTag?.setBackgroundResource(R.color.ds_color_release)
        }
        // Alpha 0 only makes the tag invisible; it still takes its space and still receives
        // touches.
        if (DsSpUtil.isDebugVisibility()){
            binding?.relTag?.alpha = 1f
        }else{
            binding?.relTag?.alpha = 0f
        }
        binding?.tvVersion?.text = packageCode(BBHelper.getAppContext())
        binding?.tvChannel?.text = DebugSystemConfig.getChannel()
        binding?.tvBranch?.text = DebugSystemConfig.getFastBranch()
        binding?.tvTime?.text = DebugSystemConfig.getReleaseTime()
    }

    fun refreshUI() {
    }

    private fun initListener() {
        binding?.vDialog?.setOnClickListener {
            DebugSystemConfig.showWidgetDialog(context)
        }
        binding?.linTag?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                // A touch more than 1200 ms after the sequence start resets count to 3. Later
                // touches in that window decrement it, so the debug home opens on the fourth
                // touch: touches at 0, 300, 600 and 900 ms give count 3, 2, 1, 0. The window is
                // not extended by each touch, and extra touches push count below zero without
                // reopening.
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    if (System.currentTimeMillis() - time > 1200) {
                        count = 3
                        time = System.currentTimeMillis()
                        Toast.makeText(context, "连续点击3次打开调试界面", Toast.LENGTH_SHORT).show()
                    } else {
                        count -= 1
                        if (count == 0) {
                            toDsHomeActivity()
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the view's other touch and click
                // handling still runs.
                return false
            }
        })
        // With no quick actions configured, the dialog opens and the floating button folds back at
        // once. Otherwise the panel unfolds from the button's centre; for example, translationX
        // 100 and width 60 give x 130.
        binding?.vFloatingLayout?.unfoldFun = {
            if (DebugSystemConfig.getQuickActionList()
                    .isEmpty()
            ) {
                DebugSystemConfig.showWidgetDialog(context)
                binding.vFloatingLayout.foldView()
            } else {
                binding?.vOuickActionLayout?.unfoldView(
                    binding.vFloatingLayout.translationX + binding.vFloatingLayout.width / 2f,
                    binding.vFloatingLayout.translationY + binding.vFloatingLayout.height / 2f
                )
            }
        }
        binding?.vOuickActionLayout?.foldFun = {
            binding?.vFloatingLayout?.foldView()
        }
        binding?.vFloatingLayout?.initLocation()
    }

    fun setBottomCenterText(string: String?) {
        try {
            // Setting the text and showing the banner are posted together so they run in order on
            // the view's UI thread.
            binding?.tvBottomCenter?.post {
                binding?.tvBottomCenter?.text = string
                showBottomCenter()
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }

    fun showBottomCenter() {
        // If the banner is already visible, only the hide is rescheduled, which restarts its 3
        // second delay for the new text.
        if (binding?.tvBottomCenter?.visibility != VISIBLE) {
            binding?.tvBottomCenter?.post {
                binding?.tvBottomCenter?.visibility = VISIBLE
                if (messageAnimator != null) {
                    // Listeners are removed before cancel because cancel still fires
                    // onAnimationEnd. That would otherwise run the old show's hide or the old
                    // hide's switch to GONE.
                    messageAnimator!!.removeAllListeners()
                    messageAnimator!!.cancel()
                    messageAnimator = null;
                }
                val animator = ObjectAnimator.ofFloat(
                    binding?.tvBottomCenter,
                    "translationY",
                    binding.tvBottomCenter.translationY, 0f
                );
                animator.duration = 150;
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        messageAnimator = null;
                        hideBottomCenter()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animator.start()
                messageAnimator = animator;
            }
        } else {
            hideBottomCenter()
        }
    }

    fun hideBottomCenter() {
        if (binding?.tvBottomCenter?.visibility != GONE) {
            binding?.tvBottomCenter?.post {
                if (messageAnimator != null) {
                    messageAnimator!!.removeAllListeners()
                    messageAnimator!!.cancel()
                    messageAnimator = null;
                }
                val animator = ObjectAnimator.ofFloat(
                    binding?.tvBottomCenter,
                    "translationY",
                    binding.tvBottomCenter.translationY,
                    binding?.tvBottomCenter?.height?.toFloat()!!
                );
                animator.duration = 150;
                animator.startDelay = 3000;
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // Visibility becomes GONE only once the hide finishes. During the pause,
                        // showBottomCenter therefore sees VISIBLE and just reschedules the hide.
                        binding?.tvBottomCenter?.visibility = GONE
                        messageAnimator = null;
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                animator.start()
                messageAnimator = animator;
            }
        }
    }


    /**
     * Exposes the container view so other code can add content into the overlay.
     */
    fun getRelContainer() : RelativeLayout{
        return binding.relContainer;
    }

    fun addTarceLog(log : String){

    }

}
