package com.ralbetec.jalnoren.membercenter.core.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import com.superdo.magina.autolayout.widget.AutoTextView

class UnReadNumberTextView @JvmOverloads constructor(
    mContext: Context, mAttrs: AttributeSet? = null, mDefStyleAttr: Int = 0
) : AutoTextView(mContext, mAttrs, mDefStyleAttr) {
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Zero or negative hides the badge, and above 99 shows "99+". Example: 5 shows "5", 150 shows
     * "99+".
     */
    fun setUnReadNumber(badgeNumber: Int) {
        val text: String = when {
            badgeNumber <= 0 -> ""
            badgeNumber > 99 -> "99+"
            else -> badgeNumber.toString()
        }
        setText(text)
        if (TextUtils.isEmpty(text)) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }
}
