/*
 * Lets the user pick one of three verification types, coded 0 for image-and-text, 1 for
 * multiplication and 2 for password. Each type is shown as a row with a choice drawable.
 * initVerifyView reveals the rows the widget lists, wires their clicks and checks the widget's
 * current type without analytics. A click records the switch, asks the widget to store the type
 * and, on success, redraws the checks from the stored value through doChangeVerifyCheckState. That
 * method also shows or hides the change-password link, and setChecked draws one row's checked or
 * unchecked look.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralbetec.jalnoren.pc.core.utils.UIUtil
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.common.AnalysisHelper
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.PcSettingLayoutVerifyTypeChoiceConfigBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.drawable.ChoiceDrawable
import com.ralbetec.jalnoren.pc.fragment.appsetting.manager.AppSettingAnalysisManager
import com.ralbetec.jalnoren.pc.fragment.appsetting.widget.VerifyTypeChoiceWidget
import com.ralbetec.jalnoren.utils.BBSoundUtil

/**
 * des 选择验证类型布局
 * VerifyTypeChoiceLayout
 */
class VerifyTypeChoiceLayout : BaseCustomLayout {
    private val widget: VerifyTypeChoiceWidget

    private val binding: PcSettingLayoutVerifyTypeChoiceConfigBinding

    constructor(ctx: Context, widget: VerifyTypeChoiceWidget) : super(ctx, widget) {
        this.widget = widget

        binding = PcSettingLayoutVerifyTypeChoiceConfigBinding.inflate(
            LayoutInflater.from(ctx), this, true
        )
        initNormalBackground(binding.layoutRoot)

        initHeadView(
            binding.layoutHead,
            R.drawable.pc_ic_verify_tag,
            binding.root.context.getString(R.string.pc_traffic_verify_type),
            widget.des
        )

        initVerifyView()
    }

    private fun initVerifyView() {
        val defaultVerifyType = widget.getVerifyType()

        val verifyTypeList = widget.getVerifyTypeList()

        val size = verifyTypeList.size
        for (index in 0 until size) {
            var des: TextView? = null

            // Codes outside 0 to 2 leave des null, so they show no row and get no default label.
            // Rows are only ever made visible here, never hidden.
            when (verifyTypeList.get(index)) {
                0 -> {
                    binding.layVerifyImage.visibility = View.VISIBLE
                    binding.vLine1.visibility = View.VISIBLE
                    des = binding.tvVerifyImage
                }
                1 -> {
                    binding.layVerifyMulti.visibility = View.VISIBLE
                    binding.vLine2.visibility = View.VISIBLE
                    des = binding.tvVerifyMulti
                }
                2 -> {
                    // The password row has no divider line of its own.
                    binding.layVerifyPassword.visibility = View.VISIBLE
                    des = binding.tvVerifyPwdTitle
                }
            }

            // The first entry of the list is labelled default whatever the current type is. For a
            // list [1, 2], the multiplication row's text gets the suffix.
            if (index == 0 && des != null) {
                des.text = des.text.toString() + "（默认）"
            }
        }

        binding.layVerifyImage.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            setVerifyCheckState(0)
        }

        binding.layVerifyMulti.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            setVerifyCheckState(1)
        }

        binding.layVerifyPassword.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            setVerifyCheckState(2)
        }

        binding.tvModifyPwd.setOnClickListener {
            BBSoundUtil.get().playClickSound()
            //跳转修改密码
            widget.modifyPassword()
        }

        // false keeps the initial check from being recorded by AnalysisHelper.
        doChangeVerifyCheckState(defaultVerifyType, false)
    }

    /**
     * @param verifyType Int 0=图文，1=乘法，2=密码
     * @param isUserClick Boolean
     */
    private fun setVerifyCheckState(verifyType: Int, isUserClick: Boolean = true) {
        if (isUserClick) {
            AppSettingAnalysisManager.recordVerifySwitchEvent(verifyType)
            // The checks are redrawn from widget.getVerifyType() rather than from the clicked
            // code, so the view shows what the widget stored. On failure nothing changes, though
            // the switch event has already been recorded.
            widget.setVerifyType(verifyType) { isSuccess: Boolean ->
                if (isSuccess) {
                    doChangeVerifyCheckState(
                        widget.getVerifyType(),
                        true
                    )
                }
            }
        } else {
            doChangeVerifyCheckState(verifyType, true)
        }
    }

    /**
     * @param verifyType Int
     * @param isUserClick Boolean
     */
    private fun doChangeVerifyCheckState(verifyType: Int, isUserClick: Boolean) {
        // Any other code changes nothing and leaves the previous checks in place.
        when (verifyType) {
            0 -> {
                setChecked(binding.layVerifyImage, true)
                setChecked(binding.layVerifyMulti, false)
                setChecked(binding.layVerifyPassword, false)
                binding.tvModifyPwd.visibility = View.GONE
                if (isUserClick) {
                    AnalysisHelper.recordSelectVerifyTypeEvent("图文")
                }
            }
            1 -> {
                setChecked(binding.layVerifyImage, false)
                setChecked(binding.layVerifyMulti, true)
                setChecked(binding.layVerifyPassword, false)
                binding.tvModifyPwd.visibility = View.GONE
                if (isUserClick) {
                    AnalysisHelper.recordSelectVerifyTypeEvent("乘法")
                }
            }
            2 -> {
                setChecked(binding.layVerifyImage, false)
                setChecked(binding.layVerifyMulti, false)
                setChecked(binding.layVerifyPassword, true)

                // The change-password link is visible only while password is the checked type.
                binding.tvModifyPwd.visibility = View.VISIBLE
                if (isUserClick) {
                    AnalysisHelper.recordSelectVerifyTypeEvent("密码")
                }
            }
        }
    }

    private fun setChecked(view: ViewGroup?, isChecked: Boolean) {
        if (view != null) {
            // Expects the row's first child to be its TextView and its last child to be the view
            // that carries the choice background.
            val tvText = view.getChildAt(0) as TextView
            val vBg = view.getChildAt(view.getChildCount() - 1) as View
            var drawable: ChoiceDrawable? = null
            val bgDrawable = vBg.getBackground()
            // An existing ChoiceDrawable is reused; any other background is replaced once, so
            // later calls only change the drawable's state.
            if (bgDrawable is ChoiceDrawable) {
                drawable = bgDrawable
            } else {
                drawable = ChoiceDrawable()
                vBg.setBackground(drawable)
            }
            drawable.setSelectState(isChecked)
            tvText.setTextColor(
                UIUtil.getColor(
                    if (isChecked)
                        R.color.pc_comm_text_focus
                    else
                        R.color.pc_comm_text_normal
                )
            )
        }
    }
}
