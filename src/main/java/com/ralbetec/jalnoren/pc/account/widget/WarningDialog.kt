/*
 * A confirm dialog showing a message, an optional icon and one or two buttons. Everything is bound
 * in onCreate from the constructor values. The right button is always shown; the left one only
 * when it has text. Clicks go straight to the given listeners, and the dialog does not dismiss
 * itself.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import com.ralbetec.jalnoren.pc.account.databinding.DialogWarningBinding
import com.ralbetec.jalnoren.pc.core.presenter.BasePresenter
import com.ralbetec.jalnoren.pc.core.widget.BaseDialog
import com.ralbetec.jalnoren.utils.BBAnimatorUtil

class WarningDialog(
    context: Context,
    private val content: String,
    private val isShowConformIcon: Boolean,
    private val rightBtnStr: String,
    private val rightBtnListener: View.OnClickListener,
    private val leftBtnStr: String? = null,
    private val leftBtnListener: View.OnClickListener? = null
) : BaseDialog<BasePresenter<*>>(context) {

    /**
     * Inflated at construction, but set as the content only in onCreate.
     */
    private val binding: DialogWarningBinding = DialogWarningBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.ivConfirmIcon.isVisible = isShowConformIcon
        binding.tvInfo.visibility = View.VISIBLE
        binding.tvInfo.text = content
        binding.tvRight.text = rightBtnStr
        BBAnimatorUtil.setClickScaleAndSound(binding.tvRight)
        binding.tvRight.setOnClickListener(rightBtnListener)
        // TextUtils.isEmpty is true for both null and "", so either value hides the left button.
        if (!TextUtils.isEmpty(leftBtnStr)) {
            binding.tvLeft.visibility = View.VISIBLE
            binding.tvLeft.text = leftBtnStr
            BBAnimatorUtil.setClickScaleAndSound(binding.tvLeft)
            binding.tvLeft.setOnClickListener(leftBtnListener)
        } else {
            binding.tvLeft.visibility = View.GONE
        }

    }
}
