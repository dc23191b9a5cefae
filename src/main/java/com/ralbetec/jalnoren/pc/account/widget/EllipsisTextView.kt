package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.graphics.Canvas
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 设置省略并监听触发省略点的TextView
 */
class EllipsisTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AutoTextView(
    context, attrs, defStyleAttr
) {

    //监听省略情况
    var ellipsisFunction: ((Boolean) -> Unit)? = null

    /**
     * With one line and an end ellipsis, only that line can ever be cut.
     */
    init {
        setEllipsize(TextUtils.TruncateAt.END)
        setMaxLines(1)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutUtil.getUnitSize(32f))
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 等布局完成后再检查最后一行是否被省略
        post {
            val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
            ellipsisFunction?.invoke(ellipsisCount != 0)
        }
    }
}
