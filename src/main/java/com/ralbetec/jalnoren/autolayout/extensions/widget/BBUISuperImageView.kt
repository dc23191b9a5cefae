/*
 * Draws a bitmap cropped to fill a circle or a rounded rectangle, with an optional stroked border
 * drawn on top. When the image changes, the drawable is turned into a bitmap, wrapped in a
 * clamping BitmapShader and set on a paint. onDraw computes a center-crop matrix for that shader
 * whenever the view size changes or a new bitmap arrives. onMeasure squares the view in circle
 * mode, and otherwise may fit the measured size to the bitmap's aspect ratio. Only CENTER_CROP is
 * accepted, and adjustViewBounds can't be turned on.
 */
package com.ralbetec.jalnoren.autolayout.extensions.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.ralbetec.jalnoren.autolayout.extensions.R
import com.superdo.magina.autolayout.util.LayoutUtil

class BBUISuperImageView @JvmOverloads constructor(
    private val mContext: Context,
    private val mAttrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(mContext, mAttrs, defStyleAttr) {

    companion object {
        const val DEFAULT_BORDER_COLOR = Color.WHITE
        const val DEFAULT_BORDER_WIDTH = 0f
        const val DEFAULT_IS_CIRCLE = false
        const val DEFAULT_RADIUS = 0f

        /**
         * A ColorDrawable has no intrinsic size, so it is rendered into a bitmap this many pixels
         * square; the shader's clamp mode then stretches the color over the whole view.
         */
        private const val COLOR_DRAWABLE_DIMEN = 2
        private val BITMAP_CONFIG = Bitmap.Config.ARGB_8888
    }

    //BBUISUPERIMAGEVIEW_ATTRS===========================
    private var mBorderColor: Int = DEFAULT_BORDER_COLOR
    private var mBorderWidth = DEFAULT_BORDER_WIDTH
    private var mIsCircle = DEFAULT_IS_CIRCLE
    private var mCornerRadius: Float = DEFAULT_RADIUS
    //==================================================

    private val mBorderPaint: Paint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }
    /**
     * Created on the first non-null bitmap in setupBitmap and reused after that; only its shader
     * is swapped. drawBitmap runs only when a bitmap and shader exist, so its non-null assertion
     * holds there.
     */
    private var mBitmapPaint: Paint? = null
    private val mRectF: RectF = RectF()
    private val mMatrix: Matrix by lazy { Matrix() }
    private var mBitmap: Bitmap? = null
    private var mBitmapShader: BitmapShader? = null
    /**
     * Size that the shader matrix was last computed for; onDraw compares it with the current size
     * to decide whether to rebuild the matrix.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0
    /**
     * Set by setupBitmap so the next onDraw rebuilds the matrix for the new bitmap even if the
     * view size is unchanged.
     */
    private var mNeedResetShader: Boolean = false

    init {
        // Goes through the overridden setScaleType, which accepts only this value.
        scaleType = ScaleType.CENTER_CROP
        initAttrs()
    }

    fun getMBorderColor(): Int {
        return mBorderColor
    }

    /**
     * Each setter returns early when the value is unchanged, so it never triggers a redraw for
     * nothing.
     */
    fun setMBorderColor(value: Int) {
        if (mBorderColor != value) {
            mBorderColor = value
            invalidate()
        }
    }

    fun getMBorderWidth(): Float {
        return mBorderWidth
    }

    fun setMBorderWidth(value: Float) {
        if (mBorderWidth != value) {
            mBorderWidth = LayoutUtil.getUnitSize(value)
            invalidate()
        }
    }

    fun getMIsCircle(): Boolean {
        return mIsCircle
    }

    /**
     * Relayout is needed as well as a redraw, because onMeasure forces a square size only in
     * circle mode.
     */
    fun setMIsCircle(value: Boolean) {
        if (mIsCircle != value) {
            mIsCircle = value
            requestLayout()
            invalidate()
        }
    }

    fun getMCornerRadius(): Float {
        return mCornerRadius
    }

    fun setMCornerRadius(value: Float) {
        if (mCornerRadius != value) {
            mCornerRadius = LayoutUtil.getUnitSize(value)
            invalidate()
        }
    }

    /**
     * Radius and border width are read as raw floats and converted with LayoutUtil.getUnitSize
     * only after all attributes are read. Color and circle flag go through their setters, which
     * also schedule a redraw or relayout.
     */
    private fun initAttrs() {
        val ta = mContext.obtainStyledAttributes(mAttrs, R.styleable.BBUISuperImageView)
        ta?.apply {
            mCornerRadius = getFloat(R.styleable.BBUISuperImageView_bbui_radius, DEFAULT_RADIUS)
            mBorderWidth = getFloat(R.styleable.BBUISuperImageView_bbui_border_width, DEFAULT_BORDER_WIDTH)
            setMBorderColor(getColor(R.styleable.BBUISuperImageView_bbui_border_color, DEFAULT_BORDER_COLOR))
            setMIsCircle(getBoolean(R.styleable.BBUISuperImageView_bbui_isCircle, DEFAULT_IS_CIRCLE))
            mCornerRadius = LayoutUtil.getUnitSize(mCornerRadius)
            mBorderWidth = LayoutUtil.getUnitSize(mBorderWidth)
            recycle()
        }
    }

    /**
     * Any scale type other than CENTER_CROP throws IllegalArgumentException, because the shader
     * matrix always does its own center crop.
     */
    override fun setScaleType(scaleType: ScaleType) {
        if (scaleType != ScaleType.CENTER_CROP) {
            throw IllegalArgumentException(String.format("不支持ScaleType %s", scaleType))
        }
        super.setScaleType(scaleType)
    }

    override fun setAdjustViewBounds(
            adjustViewBounds: Boolean
    ) {
        // Passing true throws; false is accepted but never reaches the superclass.
        if (adjustViewBounds) {
            throw IllegalArgumentException("不支持adjustViewBounds")
        }
    }

    override fun onMeasure(
            widthMeasureSpec: Int,
            heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth
        val height = measuredHeight
        // In circle mode both sides become the smaller measured side, for example 120x80 becomes
        // 80x80, so the circle math in onDraw can use width/2 as the radius.
        if (mIsCircle) {
            val min = Math.min(width, height)
            setMeasuredDimension(min, min)
            return
        }
        // With no bitmap, the size measured by the superclass is kept.
        val bitmap = mBitmap ?: return
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // 是否为自适应或最小适应
        val isAutoWidth = widthMode == View.MeasureSpec.AT_MOST || widthMode == View.MeasureSpec.UNSPECIFIED
        val isAutoHeight = heightMode == View.MeasureSpec.AT_MOST || heightMode == View.MeasureSpec.UNSPECIFIED
        // 分别计算宽度和高度的放大比例，保持高宽比
        val bw = bitmap.width.toFloat()
        val bh = bitmap.height.toFloat()
        val bwScale = width / bw
        val bhScale = height / bh
        // Worked example for a 200x100 bitmap with both sides AT_MOST and a measured size of
        // 100x300: bwScale is 0.5 and bhScale is 3, so the bhScale branch sets 100 by 100*0.5,
        // which gives 100x50.
        if (isAutoWidth && isAutoHeight) {
            if (bwScale >= 1 && bhScale >= 1) { // 均能容纳bitmap时，都设置为bitmap宽高，not change
                setMeasuredDimension(bw.toInt(), bh.toInt())
            } else if (bwScale >= 1) {
                setMeasuredDimension((bw * bhScale).toInt(), height)
            } else if (bhScale >= 1) {
                setMeasuredDimension(width, (bh * bwScale).toInt())
            } else {
                // When both sides must shrink, the smaller ratio is used for both, so neither side
                // goes past its measured size.
                if (bwScale < bhScale) { // 均需要缩小时，选择比例较小的一边，设置为该宽高，否则超出自身布局范围
                    setMeasuredDimension(width, (bh * bwScale).toInt())
                } else {
                    setMeasuredDimension((bw * bhScale).toInt(), height)
                }
            }
        } else if (isAutoWidth) {
            setMeasuredDimension((bw * bhScale).toInt(), height)
        } else if (isAutoHeight) {
            setMeasuredDimension(width, (bh * bwScale).toInt())
        }
    }

    /**
     * All three image setters rebuild the bitmap and shader after the superclass has updated the
     * drawable.
     */
    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        setupBitmap()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        setupBitmap()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        setupBitmap()
    }

    /**
     * Returns null when there is no drawable, when it is zero-sized, or when rendering it fails.
     */
    private fun getBitmap(): Bitmap? {
        val drawable = drawable ?: return null
        if (drawable is BitmapDrawable) {
            var bitmap = drawable.bitmap ?: return null
            val bw = bitmap.getWidth().toFloat()
            val bh = bitmap.getHeight().toFloat()
            if (bw == 0f || bh == 0f) {
                return null
            }
            // Upscales bitmaps smaller than the minimum size by the larger ratio. For example,
            // 50x100 with minimum 100x100 gives ratios 2 and 1, so the result is 100x200 and the
            // bitmap covers both minimums.
            val bwScale = minimumWidth / bw
            val bhScale = minimumHeight / bh
            // 如果超出 minimumWidth 和 minimumHeight ，则等比例缩放后重新生成bitmap，否则使用原有尺寸
            if (bwScale > 1 || bhScale > 1) {
                val maxScale = Math.max(bwScale, bhScale)
                val matrix = Matrix()
                matrix.postScale(maxScale, maxScale)
                bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                        bw.toInt(), bh.toInt(), matrix, false)
            }
            return bitmap
        } else {
            try {
                val bitmap = if (drawable is ColorDrawable) {
                    Bitmap.createBitmap(
                            COLOR_DRAWABLE_DIMEN,
                            COLOR_DRAWABLE_DIMEN,
                            BITMAP_CONFIG)
                } else {
                    // A non-positive intrinsic size, as drawables without a fixed size report,
                    // makes createBitmap throw. The catch below then turns that into a null
                    // result.
                    Bitmap.createBitmap(
                            drawable.intrinsicWidth,
                            drawable.intrinsicHeight,
                            BITMAP_CONFIG)
                }
                val canvas = Canvas(bitmap)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
                return bitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
    }

    fun setupBitmap() {
        val bitmap = getBitmap()
        // This is a reference comparison, so it only short-circuits when the same bitmap object
        // comes back. Rendered drawables are new bitmaps every time and always pass.
        if (bitmap == mBitmap) {
            return
        }
        mBitmap = bitmap
        // Clearing the shader without clearing the flag is enough, because onDraw then draws only
        // the border.
        if (mBitmap == null) {
            mBitmapShader = null
            invalidate()
            return
        }
        mNeedResetShader = true
        mBitmapShader = BitmapShader(mBitmap!!, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        if (mBitmapPaint == null) {
            mBitmapPaint = Paint().apply {
                isAntiAlias = true
            }
        }
        mBitmapPaint?.apply {
            shader = mBitmapShader
        }
        requestLayout()
        invalidate()
    }

    /**
     * Rebuilds the center-crop matrix and clears the reset flag, even when there is nothing to
     * draw.
     */
    private fun updateBitmapShader() {
        mMatrix.reset()
        mNeedResetShader = false
        if (mBitmapShader == null || mBitmap == null) {
            return
        }
        // 求宽高缩放的最大值
        val bw = mBitmap!!.width.toFloat()
        val bh = mBitmap!!.height.toFloat()
        val wScale = mWidth / bw
        val hScale = mHeight / bh
        // Worked example for a 100x100 view and a 200x100 bitmap: wScale is 0.5 and hScale is 1,
        // so the max is 1. The bitmap stays 200x100 and is shifted by -(200-100)/2 = -50 on x and
        // 0 on y, which centers the overflow.
        val maxScale = Math.max(wScale, hScale)
        mMatrix.setScale(maxScale, maxScale) // 这一步是控制填充的缩放比例，这里填充最大值的比例才能填充满
        mMatrix.apply {
            postTranslate(-(bw * maxScale - mWidth) / 2,
                    -(bh * maxScale - mHeight) / 2)
        }
        mBitmapShader!!.setLocalMatrix(mMatrix)
        mBitmapPaint!!.apply {
            shader = mBitmapShader
        }
    }

    private fun drawBitmap(canvas: Canvas, borderWidth: Float) {
        // The bitmap shape is inset by half the border width, the same inset drawBorder uses, so
        // the image edge lines up with the middle of the stroke.
        val offset = 1f * borderWidth / 2
        if (mIsCircle) {
            // The radius uses only the width, which relies on onMeasure having made the view
            // square in circle mode.
            val radius = (getWidth() / 2).toFloat()
            canvas.drawCircle(radius, radius, radius - offset, mBitmapPaint!!)
        } else {
            configRectF(borderWidth)
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mBitmapPaint!!)
        }
    }

    /**
     * Insets the shared rect by half the stroke width on every side, so the full stroke stays
     * inside the view bounds. Both draw methods call this before using mRectF.
     */
    private fun configRectF(borderWidth: Float) {
        val halfWidth = borderWidth / 2
        mRectF.apply {
            left = halfWidth
            top = halfWidth
            right = getWidth() - halfWidth
            bottom = getHeight() - halfWidth
        }
    }

    private fun drawBorder(canvas: Canvas, borderWidth: Float) {
        if (borderWidth <= 0) {
            return
        }
        // borderWidth其实对应的画笔strokeWidth，
        // 而canvas的绘制边线不论strokeWidth多少，都是沿着path绘制，在path两边均有1/2的画笔宽度
        // 所以设置了strokeWidth之后，边线会有一半超出绘制区域
        // 这边解决方法，就是给path减去1/2的宽度差
        val offset = 1f * borderWidth / 2
        mBorderPaint.color = mBorderColor
        mBorderPaint.strokeWidth = borderWidth
        if (mIsCircle) {
            val radius = (getWidth() / 2).toFloat()
            canvas.drawCircle(radius, radius, radius - offset, mBorderPaint)
        } else {
            configRectF(borderWidth)
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mBorderPaint)
        }
    }

    /**
     * Draw order matters: the bitmap comes first and the border is painted over it.
     */
    override fun onDraw(canvas: Canvas) {
        val width = getWidth()
        val height = getHeight()
        if (width <= 0 || height <= 0) { // 有效判断
            return
        }
        val borderWidth = mBorderWidth
        // With no usable bitmap, only the border is drawn, and nothing at all when the border
        // width is zero or less.
        if (mBitmap == null || mBitmapShader == null) {
            drawBorder(canvas, borderWidth)
            return
        }
        // The matrix depends on the view size, so it is rebuilt only when the size changed or a
        // new bitmap set the flag, not on every frame.
        if (mWidth != width || mHeight != height || mNeedResetShader) {
            mWidth = width
            mHeight = height
            updateBitmapShader()
        }
        drawBitmap(canvas, borderWidth)
        drawBorder(canvas, borderWidth)
    }
}
