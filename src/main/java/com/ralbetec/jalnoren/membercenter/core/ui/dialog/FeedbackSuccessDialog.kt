/*
 * Shows a brief confirmation after feedback is accepted. It has no background dimming and closes
 * itself after 1500 ms, or sooner when its content is tapped.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBindings
import com.ralbetec.jalnoren.baseservice.template.BaseDialog
import com.ralbetec.jalnoren.membercenter.R
import com.ralbetec.jalnoren.membercenter.databinding.DoublePaneBinding
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

class FeedbackSuccessDialog(context: Context) :
    BaseDialog(context, R.style.MemberCenterCommon_Dialog) {

    lateinit var binding: DoublePaneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view =
            LayoutInflater.from(context).inflate(
                R.layout.member_dialog_customer_feedback_success,
                null,
                false
            )

        val root = view as AutoRelativeLayout
        val contentId = R.id.rlContent
        // The content view is only checked for presence; the root is passed for both binding
        // arguments.
        if (ViewBindings.findChildViewById<AutoRelativeLayout>(view, contentId) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(contentId))
        }
        binding = DoublePaneBinding(root, root)
        setContentView(root)

        setupViews()
    }

    fun setupViews() {
        // A dim amount of 0 keeps the screen behind fully visible.
        window?.setDimAmount(0f)
        // The delayed dismiss is posted on the content view, so it runs on the main thread 1500 ms
        // after setup.
        binding.content.postDelayed({
            dismiss()
        }, 1500)
        binding.content.setOnClickListener {
            dismiss()
        }
    }
}
