/*
 * An AutoLinearLayout with the same border background as BorderRelativeLayout. Every constructor
 * calls that class's shared initAttrs, so the border_style attribute works here as well, and the
 * dark style is used when no attributes are given.
 */
package com.ralbetec.jalnoren.pc.core.widget

import android.content.Context
import android.util.AttributeSet
import com.superdo.magina.autolayout.widget.AutoLinearLayout

/**
 * des:线性布局，亲子中心内统一样式
 */
class BorderLinearLayout : AutoLinearLayout {

    constructor(context: Context) : super(context) {
        BorderRelativeLayout.initAttrs(this, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        BorderRelativeLayout.initAttrs(this, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        BorderRelativeLayout.initAttrs(this, attrs)
    }

}
