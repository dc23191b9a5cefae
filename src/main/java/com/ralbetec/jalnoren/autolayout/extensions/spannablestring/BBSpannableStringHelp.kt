/*
 * Builds styled text for a TextView by appending segments and attaching spans to the segment
 * appended last, then sets the result on the view in build. append records the start and end of
 * each new segment in mStart and mEnd, which the one-argument setSpan and the click and underline
 * helpers use as their range. Adding a clickable or URL span switches the TextView to
 * LinkMovementMethod so that taps reach the spans.
 */
package com.ralbetec.jalnoren.autolayout.extensions.spannablestring

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView

/**
 * 多属性富文本
 */
class BBSpannableStringHelp(private val mTv: TextView) {

    //结果
    private val mResultSSB = SpannableStringBuilder()
    /**
     * Range of the last appended text, so a span set before any append covers the empty range from
     * 0 to 0.
     */
    private var mStart: Int = 0
    private var mEnd: Int = 0

    /**
     * Set after a click span, so the next append first inserts a separator and the new text stays
     * outside the clickable range.
     */
    private var mIsAddZeroChar = false


    companion object {
        fun create(tv: TextView) = BBSpannableStringHelp(tv)
    }

    /**添加字符
     */
    fun append(text: CharSequence): BBSpannableStringHelp {
        if (mIsAddZeroChar) {
            // A segment that contains a line break gets no separator.
            if (!text.contains("\n"))
                mResultSSB.append("\u200B")  //添加一个不占空间的零宽字符,用于分割每次append部分
            mIsAddZeroChar = false
        }

        mStart = mResultSSB.length
        mResultSSB.append(text)
        mEnd = mResultSSB.length
        return this
    }

    /**设置Span
     */
    fun setSpan(what: Any): BBSpannableStringHelp {
        setSpan(what, mStart, mEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**设置点击事件
     */
    fun setClickSpan(
        clickFun: ((View) -> Unit)? = null,
        isShowUnderLine: Boolean = false,
        underLineColor: Int = 0,
        adjustLineWidth: Int = 0,  //下划线微调宽度
        adjustLineY: Int = 0 /*下划线微调位置*/
    ): BBSpannableStringHelp {
        //设置点击
        val clickSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                clickFun?.invoke(view)
            }

            // Not calling super skips the default link color and underline, so the text keeps its
            // own paint apart from any BBUnderLineSpan.
            override fun updateDrawState(ds: TextPaint) {
                // 去掉系统默认的下划线
                ds.isUnderlineText = false
            }
        }
        setSpan(clickSpan)

        if (isShowUnderLine) {
            setSpan(BBUnderLineSpan(underLineColor, adjustLineWidth, adjustLineY))
        }
        mIsAddZeroChar = true
        return this
    }

    /**
     * 设置下划线
     */
    fun setUnderLineSpan(
        underLineColor: Int = 0,
        adjustLineWidth: Int = 0,  //下划线微调宽度
        adjustLineY: Int = 0 /*下划线微调位置*/
    ): BBSpannableStringHelp {
        // Attaches a ClickableSpan with no action as well as the underline, so this segment also
        // turns on LinkMovementMethod and causes a separator before the next append.
        return setClickSpan(
            isShowUnderLine = true,
            underLineColor = underLineColor,
            adjustLineWidth = adjustLineWidth,
            adjustLineY = adjustLineY
        )
    }

    fun setSpan(
        what: Any,
        start: Int,
        end: Int,
        flags: Int
    ): BBSpannableStringHelp {
        mResultSSB.setSpan(what, start, end, flags)
        if (what is ClickableSpan || what is URLSpan) {
            mTv.movementMethod = LinkMovementMethod.getInstance()
        }
        return this
    }

    fun getLength(): Int {
        return mResultSSB.length
    }

    @JvmOverloads
    fun build(isEnableClick: Boolean = true): CharSequence {
        mTv.text = mResultSSB
        if (!isEnableClick) {
            mTv.movementMethod = null
        }
        return mResultSSB
    }

}
