/*
 * Builds a settings row card with an optional icon, title and description from XML attributes on a
 * rounded, stroked white background. A click handler drops rapid repeat taps and plays a click
 * sound before calling back. A one-time exposure callback is also provided: callers set
 * onReportExposureFunction and call reportExposure, for example on scroll. It fires the first time
 * the view has any area visible on screen and then stays silent while isReport remains true.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.pc.core.utils.ClickUtils
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcViewIconTitleArrowItemBinding
import com.ralbetec.jalnoren.utils.BBSoundUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * 图标、标题、箭头item
 */
class IconTitleArrowItemView @JvmOverloads constructor(
    mContext: Context,
    mAttrs: AttributeSet? = null,
    mDefStyleAttr: Int = 0
) : AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {
    //item的上一层布局
    private var binding: PcViewIconTitleArrowItemBinding

    /**
     * 是否已上报
     */
    var isReport = false
    /**
     * 曝光回调
     */
    var onReportExposureFunction: (() -> Unit)? = null

    init {
        binding = PcViewIconTitleArrowItemBinding.inflate(
            LayoutInflater.from(context), this, true)
        // Runs after inflation because init writes into the binding's views.
        init(mContext, mAttrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTitleArrowItemView, 0, 0)
        ShapeBuilder.create().radius(20f)
            .stroke(1f, R.color.pc_setting_board_shadow)
            .solid(android.R.color.white)
            .build(binding.parentLL)
        val icon = typedArray.getDrawable(R.styleable.IconTitleArrowItemView_itaiv_icon)
        val title = typedArray.getString(R.styleable.IconTitleArrowItemView_itaiv_title)
        val describe = typedArray.getString(R.styleable.IconTitleArrowItemView_itaiv_describe)
        // The icon is applied and shown only when the attribute is set; otherwise iconIv keeps the
        // visibility from its layout.
        if (icon != null) {
            binding.iconIv.apply {
                background = icon
                visibility = View.VISIBLE
            }
        }
        setTitle(title)
        // Unlike the title, a missing description leaves descriptionTv at its layout visibility
        // instead of hiding it.
        if (!TextUtils.isEmpty(describe)) {
            binding.descriptionTv.apply {
                text = describe
                visibility = View.VISIBLE
            }
        }
        typedArray.recycle()
    }

    /**
     * 上报曝光
     */
    fun reportExposure() {
        // Once the exposure has been reported, later calls do nothing; setting isReport back to
        // false allows another report.
        if(isReport) return
        // getGlobalVisibleRect is true when any part of the view is visible on screen; the
        // computed rect itself is discarded.
        if(getGlobalVisibleRect(Rect())) {
            isReport = true
            this.onReportExposureFunction?.invoke()
        }
    }

    /**
     *  设置监听
     */
    fun setItemClick(clickFunction: (() -> Unit)?) {
        // The listener goes on parentLL, and each call replaces the previous one. Passing null
        // still installs a listener that plays the click sound but invokes nothing.
        binding.parentLL.setOnClickListener {
            //快速点击判断
            if (ClickUtils.isFastDoubleClick(binding.parentLL)) {
                return@setOnClickListener
            }
            //播放点击声音
            BBSoundUtil.get().playClickSound()
            clickFunction?.invoke()
        }
    }

    /**
     * 修改标题内容
     */
    fun setTitle(title: String?) {
        // Both null and empty titles hide the title view completely.
        if (!TextUtils.isEmpty(title)) {
            binding.titleTv.apply {
                text = title
                visibility = View.VISIBLE
            }
        } else {
            binding.titleTv.visibility = View.GONE
        }
    }
}
