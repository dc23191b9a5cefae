/*
 * Asks the user whether to leave a reward video and reports the answer through a Boolean callback
 * before the dialog closes. Every exit calls the callback first: the continue button, the close
 * button, a tap on the root, the back key and cancel. Only the close button passes true. The click
 * handlers and the back key close it through safetyDismiss, which skips dismissal while the owner
 * activity is finishing or destroyed.
 */
package com.jalnoren.plugin.adbase.rewardvideo.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.jalnoren.plugin.adbase.R
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class QuitRewardCheckDialog(context: Context, private val onCLose: (Boolean) -> Unit) : BaseDialog(context) {

    /**
     * Inflated with no parent on first access, which is setContentView in onCreate.
     */
    private val containView: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.adbase_dialog_quit_reward_check, null)
    }

    /**
     * With no owner activity, dismiss is tried and any exception is printed. With one, dismiss
     * runs only while the activity is neither destroyed nor finishing.
     */
    private fun safetyDismiss() {
        if (ownerActivity == null) {
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (ownerActivity?.isDestroyed == false && ownerActivity?.isFinishing == false) {
            dismiss()
        }
    }

    override fun cancel() {
        onCLose.invoke(false)
        super.cancel()
    }

    /**
     * Does not call super, which would go through cancel and invoke the callback a second time.
     */
    override fun onBackPressed() {
        onCLose.invoke(false)
        safetyDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(containView)
        containView.findViewById<AutoRelativeLayout>(R.id.continue_video_ll).setOnClickListener {
            onCLose.invoke(false)
            safetyDismiss()
        }
        containView.findViewById<AutoRelativeLayout>(R.id.close_video_ll).setOnClickListener {
            onCLose.invoke((true))
            safetyDismiss()
        }
        // A tap on the root counts as choosing to stay, so it passes false.
        containView.findViewById<RelativeLayout>(R.id.rl_root).setOnClickListener {
            onCLose.invoke(false)
            safetyDismiss()
        }
        containView.findViewById<RelativeLayout>(R.id.rl_container).setOnClickListener {
            // 用来备注点击空白处不关闭弹窗
        }
    }

}
