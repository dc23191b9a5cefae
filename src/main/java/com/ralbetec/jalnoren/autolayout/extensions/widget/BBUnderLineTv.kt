/*
 * Hosts a title text view and a separate underline view in an auto-scaling frame. The binding is
 * inflated once in init, and both setters then work on its titleTv and lineView. setUnderLine
 * shapes the line and places both views through margins, and the getters hand the views out for
 * further styling.
 */
package com.ralbetec.jalnoren.autolayout.extensions.widget

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.ralbetec.jalnoren.autolayout.extensions.databinding.AutolayoutBbViewUnderLineBinding
import com.ralbetec.jalnoren.autolayout.extensions.shape.ShapeBuilder
import com.ralbetec.jalnoren.utils.view.BBViewUtil
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoFrameLayout
import com.superdo.magina.autolayout.widget.AutoTextView

/**
 * 带下划线的TextView，用于一些有下划线的文字显示
 */
class BBUnderLineTv @JvmOverloads constructor(private val mContext: Context, private val mAttrs: AttributeSet? = null, private val mDefStyleAttr: Int = 0
): AutoFrameLayout(mContext, mAttrs, mDefStyleAttr) {
    
    private var mBind: AutolayoutBbViewUnderLineBinding
    
    init {
        // attachToRoot is true, so the binding's views become children of this frame.
        mBind = AutolayoutBbViewUnderLineBinding.inflate(LayoutInflater.from(mContext), this, true)
        // Clipping is off so the line can still draw when its negative margins push it past the
        // frame's edges.
        clipToPadding = false
        clipChildren = false
    }

    /**
     * 设置文字
     */
    fun setText(title: String, textColor: Int? = null, texColorArgb: String? = null, textSize: Float, style: Int?) {
        mBind.titleTv.text = title

        //优先使用颜色资源，否则使用ARGB颜色字符串
        if (textColor != null) {
            // A resource colour wins, and the ARGB string is ignored whenever textColor is given.
            mBind.titleTv.setTextColor(BBViewUtil.getColor(textColor))
        } else {
            texColorArgb?.let {
                mBind.titleTv.setTextColor(Color.parseColor(it))
            }
        }

        mBind.titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, LayoutUtil.getUnitSize(textSize))
        style?.let { mBind.titleTv.typeface = Typeface.defaultFromStyle(it) }
    }

    /**
     * 设置下滑线样式
     *
     * @param underLineColor
     * @param underLineHeight
     * @param adjustLineWidth
     * @param adjustLineY
     * @param radius
     */
    fun setUnderLine(underLineColor: Int, underLineHeight: Float, adjustLineWidth: Float, adjustLineY: Float, radius: Float) {
        ShapeBuilder.create().solid(underLineColor).radius(radius).build(mBind.lineView)
        val mLineMp = RectF()
        // A positive adjustLineWidth widens the title's side margins instead of insetting the
        // line: 6 gives the title 6 on each side.
        if (adjustLineWidth > 0f) {
            LayoutUtil.setViewMP(mBind.titleTv, 0f, 0f, mMargin = RectF(adjustLineWidth, 0f, adjustLineWidth, 0f))
            mLineMp.set(0f, 0f, 0f, -adjustLineY)
        } else {
            // A non-positive value is negated into line margins, so -4 insets the line by 4 on
            // each side; in both branches adjustLineY becomes a negative bottom margin.
            mLineMp.set(-adjustLineWidth, 0f, -adjustLineWidth, -adjustLineY)
        }
        //设置下滑线位置
        LayoutUtil.setViewMP(mBind.lineView, 0f, underLineHeight, mLineMp)
    }

    fun getTitleTv(): AutoTextView {
        return mBind.titleTv
    }

    fun getLineView(): View {
        return mBind.lineView
    }
}
