/*
 * Builds a centered text button whose background, text color and default text size come from one
 * of three styles read from XML. The init block reads btn_style and auto_text_size, asks the
 * private builders for a normal, disabled and pressed GradientDrawable, and puts the non-null ones
 * into a StateListDrawable used as the background. Confirm gets all three states, while cancel and
 * type 1 get fewer entries, so those styles show only the drawables they define.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.IntDef
import androidx.core.content.ContextCompat

import com.ralbetec.jalnoren.pc.core.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

class CommonButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoTextView(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Used only when auto_text_size is absent or 0.
         */
        private const val DEFAULT_TEXT_SIZE = 50f
        private const val STYLE_CONFIRM = 0
        private const val STYLE_CANCEL = 1
        private const val STYLE_TYPE_1 = 2

        /**
         * Restricts style parameters to these three values; any other attribute value still
         * compiles and falls into the else branches of getNormalDrawable and getTextColor, which
         * use the confirm colors.
         */
        @IntDef(STYLE_CONFIRM, STYLE_CANCEL, STYLE_TYPE_1)
        annotation class BtnStyle
    }


    init {

        // Both stay 0 when no attributes are given, so a button built in code is a confirm button
        // at the default text size.
        @BtnStyle var style: Int = 0
        var textSize: Int = 0
        attrs?.let {
            // The typed array is recycled right after the two reads, as TypedArray requires.
            val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonButtonView)
            style = typeArray.getInt(R.styleable.CommonButtonView_btn_style, 0)
            textSize = typeArray.getInt(R.styleable.CommonButtonView_auto_text_size, 0)
            typeArray.recycle()
        }

        val stateListDrawable = StateListDrawable()
        val normalDrawable = getNormalDrawable(style)
        // StateListDrawable picks the first added entry whose states match, so this entry excludes
        // pressed; without that, a pressed enabled button would match here before reaching the
        // pressed entry.
        stateListDrawable.addState(
            intArrayOf(
                android.R.attr.state_enabled,
                -android.R.attr.state_pressed
            ), normalDrawable
        )

        val unEnableDrawable = getUnEnableDrawable(style)
        unEnableDrawable?.let {
            stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), it)
        }

        val pressedDrawable = getPressedDrawable(style)
        pressedDrawable?.let {
            stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), it)
        }

        background = stateListDrawable
        setTextColor(getTextColor(style))
        // A nonzero auto_text_size leads to no size call here.
        if (textSize == 0) {
            setUnitTextSize(DEFAULT_TEXT_SIZE)
        }
        gravity = Gravity.CENTER
    }

    private fun getNormalDrawable(@BtnStyle style: Int): GradientDrawable {
        val normalDrawable = GradientDrawable()
        // Cancel and type 1 add a 2-unit outline; confirm is a filled shape with no stroke.
        val bgColor = when (style) {
            STYLE_CANCEL -> {
                val strokeColor = ContextCompat.getColor(context, R.color.pc_common_border_stroke_color)
                normalDrawable.setStroke(LayoutUtil.unit2Px(2f), strokeColor)
                ContextCompat.getColor(context, R.color.pc_common_btn_cancel_bg_normal)
            }
            STYLE_TYPE_1 -> {
                val strokeColor = ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_stroke)
                normalDrawable.setStroke(LayoutUtil.unit2Px(2f), strokeColor)
                ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_normal)
            }
            else -> {
                ContextCompat.getColor(context, R.color.pc_common_btn_conform_bg_normal)
            }
        }

        normalDrawable.setColor(bgColor)
        // The same 20-unit corner radius is repeated in each builder, so changing state keeps the
        // shape.
        normalDrawable.cornerRadius = LayoutUtil.getUnitSize(20).toFloat()

        return normalDrawable
    }

    private fun getPressedDrawable(@BtnStyle style: Int): GradientDrawable? {
        val pressedDrawable = GradientDrawable()
        // The type 1 pressed look repeats its normal fill and stroke, so pressing it shows no
        // change; cancel and other values return null and get no pressed entry.
        when (style) {
            STYLE_CONFIRM -> {
                pressedDrawable.setColor(ContextCompat.getColor(context, R.color.pc_common_btn_conform_bg_pressed))
                pressedDrawable.cornerRadius = LayoutUtil.getUnitSize(20).toFloat()
            }
            STYLE_TYPE_1 -> {
                val strokeColor = ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_stroke)
                pressedDrawable.setStroke(LayoutUtil.unit2Px(2f), strokeColor)
                pressedDrawable.setColor(ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_normal))
                pressedDrawable.cornerRadius = LayoutUtil.getUnitSize(20).toFloat()
            }
            else -> {
                return null
            }
        }
        return pressedDrawable
    }


    private fun getUnEnableDrawable(@BtnStyle style: Int): GradientDrawable? {
        val unEnableDrawable = GradientDrawable()
        // Only confirm has a disabled look; for other styles no entry matches a disabled button.
        when (style) {
            STYLE_CONFIRM -> {
                unEnableDrawable.setColor(ContextCompat.getColor(context, R.color.pc_common_btn_conform_bg_unable))
                unEnableDrawable.cornerRadius = LayoutUtil.getUnitSize(20).toFloat()
            }
            else -> {
                return null
            }
        }
        return unEnableDrawable
    }

    private fun getTextColor(@BtnStyle style: Int): Int {
        return when (style) {
            STYLE_CANCEL -> ContextCompat.getColor(context, R.color.pc_common_btn_cancel_text)
            // Type 1 text shares the outline color.
            STYLE_TYPE_1 -> ContextCompat.getColor(context, R.color.pc_common_btn_type_1_bg_stroke)
            else -> ContextCompat.getColor(context, R.color.pc_common_btn_conform_text)
        }
    }

}
