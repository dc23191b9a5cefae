/*
 * A settings row with an icon, a title and an HTML-formatted description taken from XML, plus a
 * switch view, vSwitch. The click listener and the selected state set on this view are forwarded
 * to vSwitch. Every constructor inflates the layout through initView.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutInfoSwitchButtonBinding
import com.superdo.magina.autolayout.widget.AutoFrameLayout

/**
 * <pre>
 *     Description	: 一个带左图标、Title、底部描述的按钮
 * </pre>
 */
class InfoSwitchButton : AutoFrameLayout {
    /**
     * lateinit because it is assigned in initView, which each constructor calls after super.
     */
    private lateinit var binding: PcSettingLayoutInfoSwitchButtonBinding

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView( context: Context,
                          attrs: AttributeSet?) {
        binding = PcSettingLayoutInfoSwitchButtonBinding.inflate(LayoutInflater.from(context) , this, true)
        // Without attributes the inflated layout's own icon and texts stay as they are.
        if (attrs == null) {
            return
        }
        val styledAttributes =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.InfoSwitchButton
            )
        // Each attribute overrides the layout's content only when it is present in XML.
        val btnIcon = styledAttributes.getDrawable(R.styleable.InfoSwitchButton_btn_icon)
        if (btnIcon != null) {
            binding.vIcon.background = btnIcon
        }
        val btnTitle = styledAttributes.getString(R.styleable.InfoSwitchButton_btn_title)
        if (btnTitle != null) {
            binding.tvTitle.text = btnTitle
        }
        val btnDes = styledAttributes.getString(R.styleable.InfoSwitchButton_btn_des)
        if (btnDes != null) {
            // The description is parsed as HTML, so tags in the string render as formatting rather
            // than plain text.
            binding.tvDes.text = Html.fromHtml(btnDes)
        }
        styledAttributes.recycle()
    }

    /**
     * Only the switch receives the listener, so taps on the row outside vSwitch do not trigger it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.vSwitch.setOnClickListener(l)
    }

    /**
     * Only vSwitch changes state; super is not called, so this view's own selected state stays as
     * it was.
     */
    override fun setSelected(selected: Boolean) {
        binding.vSwitch.isSelected = selected
    }

}
