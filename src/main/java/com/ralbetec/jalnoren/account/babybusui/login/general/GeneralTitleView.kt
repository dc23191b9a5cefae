package com.ralbetec.jalnoren.account.babybusui.login.general

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.ralbetec.jalnoren.account.babybusui.databinding.AccountViewGeneralTitleBinding
import com.ralbetec.jalnoren.account.babybusui.login.LoginConfig

/**
 * 帐号弹窗的标题：标题文字与下方的线，颜色取自当前的 LoginConfig
 */
class GeneralTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = AccountViewGeneralTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val config = LoginConfig.getInstance()
        binding.tvTitle.setTextColor(resources.getColor(config.titleColor))
        binding.ivLine.setBackgroundColor(resources.getColor(config.titleLineColor))
    }

    fun setTitleText(title: String?) {
        binding.tvTitle.text = title
    }

    fun setTitleText(@StringRes titleRes: Int) {
        binding.tvTitle.setText(titleRes)
    }

    /**
     * 浅色背景上用的黑色标题
     */
    fun setBlackTitleText(@StringRes titleRes: Int) {
        binding.tvTitle.setText(titleRes)
        binding.tvTitle.setTextColor(Color.BLACK)
    }
}
