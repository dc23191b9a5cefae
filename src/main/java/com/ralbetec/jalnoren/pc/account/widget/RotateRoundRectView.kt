/*
 * Draws a filled rounded rectangle, rotated about the view's centre, on top of whatever the text
 * view itself draws. init reads the colour, corner radius and angle from XML attributes. onMeasure
 * records the requested size as the rectangle's size and enlarges the view to a square whose side
 * is that rectangle's diagonal. onDraw then centres the rectangle in that square and rotates the
 * canvas before filling it, so onMeasure must run before onDraw, because the rectangle size comes
 * only from it.
 */
package com.ralbetec.jalnoren.pc.account.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.ralbetec.jalnoren.pc.account.R
import com.superdo.magina.autolayout.util.LayoutUtil
import com.superdo.magina.autolayout.widget.AutoTextView
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * 功能：可旋转的圆角矩形
 */
class RotateRoundRectView @JvmOverloads constructor(
    mContext: Context, mAttrs: AttributeSet? = null, mDefStyleAttr: Int = 0
) : AutoTextView(mContext, mAttrs, mDefStyleAttr) {

    private var paint: Paint? = null

    private var rect: RectF? = null

    // 圆角半径
    private var radius = 0f

    // 旋转角度
    private var rotateAngle = 0

    private var originalWidth = 0
    private var originalHeight = 0

    override fun init(context: Context, attrs: AttributeSet?) {
        super.init(context, attrs)
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.RotateRoundRectView, 0, 0)
        rect = RectF()
        val solid = typedArray.getColor(R.styleable.RotateRoundRectView_rrrv_solid, Color.WHITE)
        radius = LayoutUtil.getUnitSize(
            typedArray.getFloat(
                R.styleable.RotateRoundRectView_rrrv_radius,
                0f
            )
        )

        rotateAngle = typedArray.getInt(R.styleable.RotateRoundRectView_rrrv_rotate_angle, 0)

        paint = Paint()
        paint!!.style = Paint.Style.FILL
        paint!!.color = solid

        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.save()
        canvas?.rotate(
            rotateAngle.toFloat(),
            width / 2.0f,
            height / 2.0f
        )

        // Centring offsets: a 300x400 request gives a 500x500 view, so left is 100 and top is 50.
        val left = (width - originalWidth) / 2.0f
        val top = (height - originalHeight) / 2.0f
        rect?.set(left, top, left + originalWidth, top + originalHeight)
        rect?.let {
            canvas?.drawRoundRect(it, radius, radius, paint!!)
            canvas?.restore()
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are read from the specs whatever their mode, and become the rectangle's width and
        // height.
        val widthSpec = MeasureSpec.getSize(widthMeasureSpec)
        val heightSpec = MeasureSpec.getSize(heightMeasureSpec)
        originalWidth = widthSpec
        originalHeight = heightSpec
        // 旋转后需容纳对角线长度
        val desiredWidth =
            sqrt((widthSpec.toDouble().pow(2.0) + heightSpec.toDouble().pow(2.0)))
        // For 300x400 the side is sqrt(90000 + 160000) = 500, truncated to Int; a square of the
        // diagonal fits the rectangle at any angle.
        setMeasuredDimension(desiredWidth.toInt(), desiredWidth.toInt())
    }


}
