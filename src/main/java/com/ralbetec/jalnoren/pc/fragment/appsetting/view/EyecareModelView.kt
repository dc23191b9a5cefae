/*
 * Draws one eye-care mode option with a colour swatch, a name, a tip and a ChoiceDrawable radio
 * indicator. Its look depends on two flags: whether eye care is switched on overall and whether
 * this mode is chosen. The colour, name and tip are read from XML attributes when the view is
 * built, and callers then drive the state through updateEnabled and updateSelected. While the view
 * is disabled it shows the not-enabled text colour, drops its selection and ignores updateSelected
 * until updateEnabled(true) is called.
 */
package com.ralbetec.jalnoren.pc.fragment.appsetting.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralbetec.jalnoren.pc.fragment.appsetting.R
import com.ralbetec.jalnoren.pc.fragment.appsetting.databinding.LayoutEyecareModelBinding
import com.ralbetec.jalnoren.pc.fragment.appsetting.drawable.ChoiceDrawable

/**
 * 这页面保护模式展示View
 */
class EyecareModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * 是否开启总开关
     */
    var isEyecareEnabled: Boolean = false

    /**
     * 模式是否选中
     */
    var modelSelected: Boolean = false

    /**
     * 保护模式颜色
     */
    var eyecareCololr: Int = R.color.color_eyecare_model_recommended

    /**
     * 保护模式名称
     */
    var ececareName: String? = ""

    /**
     * 保护模式提示信息
     */
    var ececareTip: String? = ""

    private var binding: LayoutEyecareModelBinding
    /**
     * Kept as a field so that every state change updates the same drawable that was set as the
     * radio's background.
     */
    private var choiceDrawable: ChoiceDrawable

    init {
        binding = LayoutEyecareModelBinding
            .inflate(LayoutInflater.from(context), this, true)

        // attrs is null when the view is built in code; the defaults then stay in place, which are
        // the recommended colour and empty name and tip.
        if(attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.EyecareModelView)
            // getResourceId falls back to the current colour when em_color is missing. getString
            // returns null for a missing em_name or em_tip, which is why those fields are
            // nullable.
            eyecareCololr = typedArray
                .getResourceId(R.styleable.EyecareModelView_em_color, eyecareCololr)
            ececareName =
                typedArray.getString(R.styleable.EyecareModelView_em_name)
            ececareTip =
                typedArray.getString(R.styleable.EyecareModelView_em_tip)
            typedArray.recycle()
        }

        binding.tvName.text = ececareName
        binding.tvTip.text = ececareTip
        // The colour resource id is used directly as the swatch image.
        binding.ivColor.setImageResource(eyecareCololr)
        choiceDrawable = ChoiceDrawable()
        binding.radioEyecareModel.background = choiceDrawable
    }

    /**
     * 更新这个是否已开启保护模式
     */
    fun updateEnabled(
        eyecareEnabled: Boolean
    ) {
        isEyecareEnabled = eyecareEnabled
        // Enabling reapplies the stored modelSelected. Disabling clears it and updateSelected is
        // ignored while disabled, so after a disable-then-enable cycle the mode comes back
        // unselected unless updateSelected runs again.
        if(isEyecareEnabled) {
            updateSelected(modelSelected)
            return
        }
        // Disabling clears the selection along with the visuals, so the stored state matches the
        // unselected indicator.
        modelSelected = false
        binding.ivBg.setImageResource(android.R.color.transparent)
        binding.tvName
            .setTextColor(context.resources
                .getColor(R.color.color_eyecare_model_not_enabled))
        binding.tvTip
            .setTextColor(context.resources
                .getColor(R.color.color_eyecare_model_not_enabled))
        choiceDrawable.setSelectState(false)
    }

    /**
     * 更新是否选中保护模式
     */
    fun updateSelected(
        selected : Boolean
    ) {
        // Selection changes are dropped while the master switch is off, so a disabled row can
        // never show as selected.
        if(!isEyecareEnabled) return
        modelSelected = selected
        if (modelSelected) {
            // When selected, the row gets the selected background and both texts use the focus
            // colour.
            binding.ivBg.setImageResource(R.color.color_eyecare_model_selected)
            binding.tvName
                .setTextColor(context.resources
                    .getColor(R.color.pc_comm_text_focus))
            binding.tvTip
                .setTextColor(context.resources
                    .getColor(R.color.pc_comm_text_focus))
        } else {
            binding.ivBg.setImageResource(android.R.color.transparent)
            binding.tvName
                .setTextColor(context.resources
                    .getColor(R.color.pc_comm_text_normal))
            // When unselected, the tip uses gray while the name uses the normal text colour.
            binding.tvTip
                .setTextColor(context.resources
                    .getColor(R.color.pc_gray_color))
        }
        // Keeps the radio indicator in step with modelSelected in both branches.
        choiceDrawable.setSelectState(modelSelected)
    }

}
