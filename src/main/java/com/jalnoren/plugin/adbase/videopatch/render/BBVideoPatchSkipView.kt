package com.jalnoren.plugin.adbase.videopatch.render

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.jalnoren.plugin.adbase.R
import com.jalnoren.plugin.adbase.databinding.AdbaseVideoPatchSkipViewBinding
import com.ralbetec.jalnoren.ad.core.IBaseSkipView
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.superdo.magina.autolayout.util.LayoutUtil

/**
 * 描述：贴片广告的跳过View（倒计时 + 跳过），放在容器右上角
 */
class BBVideoPatchSkipView : IBaseSkipView {

    private var binding: AdbaseVideoPatchSkipViewBinding? = null

    override fun getLayoutParams(container: ViewGroup?): ViewGroup.LayoutParams? {
        val layoutParams: ViewGroup.MarginLayoutParams? = when (container) {
            is RelativeLayout -> RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.ALIGN_PARENT_END)
            }
            is FrameLayout -> FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            is LinearLayout -> LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.END
            }
            else -> null
        }
        layoutParams?.apply {
            topMargin = LayoutUtil.getUnitSize(30f).toInt()
            rightMargin = LayoutUtil.getUnitSize(30f).toInt()
        }
        return layoutParams
    }

    override fun getSkipViewLayout(context: Context?): View {
        val skipBinding = AdbaseVideoPatchSkipViewBinding.inflate(LayoutInflater.from(context))
        ShapeBuilder.create().solid(R.color.black40).radius(30f).build(skipBinding.parentLl)
        skipBinding.skipTv.text = "跳过"
        binding = skipBinding
        return skipBinding.root
    }

    override fun handleCountdown(second: Int) {
        binding?.countDownTv?.text = "${second}s"
    }
}
