/*
 * Inflates the member error view into this RelativeLayout and exposes its binding for callers to
 * configure.
 */
package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.ralbetec.jalnoren.membercenter.databinding.MemberLayoutErrorBinding

internal class MemberErrorLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val binding: MemberLayoutErrorBinding = MemberLayoutErrorBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Makes the back area visible as well as clickable, so calling this both shows the back button
     * and wires it.
     */
    fun setBackListener(clickListener:OnClickListener){
        binding.rlBack.visibility = VISIBLE
        binding.rlBack.setOnClickListener(clickListener)
    }
}
