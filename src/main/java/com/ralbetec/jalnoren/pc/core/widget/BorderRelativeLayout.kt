/*
 * Gives a layout the shared border background. Every constructor calls initAttrs, which reads
 * border_style from the XML attributes, picks a light or dark fill colour, and adds a fixed stroke
 * and rounded corners to a GradientDrawable.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ralbetec.jalnoren.pc.core.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoRelativeLayout

/**
 * des:相对布局，亲子中心内统一样式
 */
class BorderRelativeLayout : AutoRelativeLayout {

    constructor(context: Context) : super(context) {
        initAttrs(this, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        initAttrs(this, attrs)
    }

    companion object {

        /**
         * These constants match the integer values of border_style. Only 1 selects light; any
         * other value, such as 0 or an unknown 5, falls through to dark.
         */
        private const val STYLE_DARK = 0
        private const val STYLE_LIGHT = 1

        /**
         * 对样式外化
         */
        fun initAttrs(view: View, attrs: AttributeSet?) {
            val mContext = view.context
            // Dark is used when attrs is null (the code-only constructor) and also when the
            // attribute is absent.
            var style: Int = STYLE_DARK
            if (attrs != null) {
                val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.BorderRelativeLayout)
                style = typedArray.getInt(R.styleable.BorderRelativeLayout_border_style, STYLE_DARK)
                // After recycle the TypedArray must not be read, so the style value is copied out
                // first.
                typedArray.recycle()
            }
            val gradientDrawable = GradientDrawable()
            gradientDrawable.setColor(
                    ContextCompat.getColor(
                            mContext, when (style) {
                        STYLE_LIGHT -> {
                            R.color.pc_common_border_light_color
                        }
                        else -> {
                            R.color.pc_common_border_dark_color
                        }
                    }
                    )
            )
            // The stroke width is 2 layout units converted to pixels by LayoutUtil. The corner
            // radius is the pc_common_board_round integer converted the same way.
            gradientDrawable.setStroke(LayoutUtil.unit2Px(2f), ContextCompat.getColor(mContext, R.color.pc_common_border_stroke_color))
            gradientDrawable.cornerRadius = LayoutUtil.getUnitSize(mContext.resources.getInteger(R.integer.pc_common_board_round))
            // This runs after the super constructor, so it replaces any background already set
            // from android:background in XML.
            view.background = gradientDrawable
        }
    }

}
