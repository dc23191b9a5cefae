/*
 * A menu row with an icon and a title, inflated from its binding. Both are filled from the
 * dsIconRes and dsTitleText XML attributes when those are set.
 */
package com.ralbetec.jalnoren.ds.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.ralbetec.jalnoren.ds.core.R
import com.ralbetec.jalnoren.ds.core.databinding.DsIconMenuLayoutBinding

class IconMenuLayout(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    lateinit var binding: DsIconMenuLayoutBinding

    init {
        binding = DsIconMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.IconMenuLayout)
        // 0 is the default when the attribute is missing. The icon is then left as the inflated
        // layout defines it.
        val icon = typedArray.getResourceId(R.styleable.IconMenuLayout_dsIconRes, 0)
        val title = typedArray.getString(R.styleable.IconMenuLayout_dsTitleText)
        // Both values are copied into locals before the TypedArray is recycled.
        typedArray.recycle()
        if (icon != 0) {
            binding.ivIcon.setImageResource(icon)
        }
        // title is null when dsTitleText is missing, which keeps the layout's own text.
        if (title != null) {
            binding.tvName.text = title
        }
    }
}
