/*
 * Draws a custom horizontal seek bar on an ImageView. It has a rounded background track, a
 * progress fill in a solid colour or vertical gradient, and a bitmap thumb that follows the fill's
 * edge. Sizes and colours come from XML attributes scaled by AutoLayout's unit size. onLayout
 * places the rectangles, and onDraw only moves the progress edge and the thumb. Touches map x to
 * progress, the listener hears only the released value, and setProgress is ignored mid-drag.
 */
package com.jalnoren.plugin.videool.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.jalnoren.plugin.videool.R
import com.superdo.magina.autolayout.AutoLayout

/**
 * The private height field shadows View's height property, so onLayout reads the view's own height
 * with getHeight().
 */
class VideoSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * 进度条的高度
     */
    private var height: Float = 0f

    /**
     * 进度条的圆角大小
     */
    private var cornerRadius: Float = 0f

    /**
     * 进度条的背景颜色
     */
    @ColorInt
    private var backgroundColor: Int = 0

    /**
     * 进度条的前景颜色
     */
    @ColorInt
    private var progressColor: Int = 0

    /**
     * 进度条的渐变色1
     */
    @ColorInt
    private var gradientStartColor: Int = 0

    /**
     * 进度条的渐变色2
     */
    @ColorInt
    private var gradientEndColor: Int = 0

    /**
     * 进度条的渐变对象
     */
    private var progressGradient: LinearGradient? = null

    /**
     * 进度条的指示器宽度
     */
    private var thumbWidth: Float = 0f

    /**
     * 进度条的指示器高度
     */
    private var thumbHeight: Float = 0f

    /**
     * 进度条的指示器位置顶部的位置
     */
    private var thumbTop: Float = 0f

    /**
     * 进度条的指示器位置与后景的停留位置的差异
     */
    private var thumbPadding: Float = 0f

    /**
     * 进度条的指示器图片
     */
    private var thumbBitmap: Bitmap? = null

    /**
     * 进度条的指示器图片资源
     */
    private var thumbResId: Int = 0

    /**
     * 画笔
     */
    private val paint = Paint()

    /**
     * 后景矩形
     */
    private val backgroundRect = RectF()

    /**
     * 前景矩形
     */
    private val progressRect = RectF()

    /**
     * 指示器矩形
     */
    private val thumbRect = RectF()

    /**
     * 滑动监听
     */
    private var seekBarChangeListener: OnSeekBarChangeListener? = null

    /**
     * 当前进度值
     */
    private var progress = 0L

    /**
     * 最大进度值
     */
    private var maxProgress = 0L

    /**
     * 是否正在滑动
     */
    private var isTracking = false

    init {
        init(context, attrs)
    }

    /**
     * Without attributes, every size stays zero and every colour stays transparent, so nothing of
     * the bar is visible. setWillNotDraw(false) keeps onDraw being called.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        setWillNotDraw(false)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoSeekBar)
            // Sizes are read as plain floats in layout units and multiplied by AutoLayout's unit
            // size. For example, 6 units at a unit size of 1.5 gives a 9-pixel track.
            height = typedArray.getFloat(R.styleable.VideoSeekBar_vsb_height, 0f) * AutoLayout.getUnitSize()
            cornerRadius = typedArray.getFloat(R.styleable.VideoSeekBar_vsb_round, 0f) * AutoLayout.getUnitSize()
            backgroundColor = typedArray.getColor(R.styleable.VideoSeekBar_vsb_bg_color, Color.TRANSPARENT)
            progressColor = typedArray.getColor(R.styleable.VideoSeekBar_vsb_progress_color, Color.TRANSPARENT)
            gradientStartColor = typedArray.getColor(R.styleable.VideoSeekBar_vsb_progress_gradient_color1, Color.TRANSPARENT)
            gradientEndColor = typedArray.getColor(R.styleable.VideoSeekBar_vsb_progress_gradient_color2, Color.TRANSPARENT)

            thumbWidth = typedArray.getFloat(R.styleable.VideoSeekBar_vsb_thumb_width, 0f) * AutoLayout.getUnitSize()
            thumbHeight = typedArray.getFloat(R.styleable.VideoSeekBar_vsb_thumb_height, 0f) * AutoLayout.getUnitSize()
            thumbPadding = typedArray.getFloat(R.styleable.VideoSeekBar_vsb_thumb_padding, 0f) * AutoLayout.getUnitSize()

            // The resource ID is kept so onAttachedToWindow can decode the bitmap again after a
            // detach has recycled it.
            val thumbRes = typedArray.getResourceId(R.styleable.VideoSeekBar_vsb_thumb_res, 0)
            thumbResId = thumbRes
            if (thumbRes != 0) {
                thumbBitmap = loadThumb(context, thumbRes)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (thumbBitmap == null && thumbResId != 0) {
            thumbBitmap = loadThumb(context, thumbResId)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The bitmap is released here and loaded again from its resource on the next attach.
        thumbBitmap?.recycle()
        thumbBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        // 绘制后景
        paint.color = backgroundColor
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint)
        // 计算前景
        val progressRight = if (maxProgress <= 0 || progress <= 0) {
            backgroundRect.left.toInt()
        } else {
            (backgroundRect.left + (backgroundRect.width() - thumbWidth + thumbPadding * 2) * progress / maxProgress).toInt()
        }
        progressRect.right = progressRight.toFloat()
        // 绘制前景
        val thumbLeft = progressRect.right
        // The shader is cleared after the fill because the same paint is reused for plain-colour
        // fills, and a leftover shader would override paint.color.
        progressGradient?.let {
            paint.shader = it
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
            paint.shader = null
        } ?: run {
            paint.color = progressColor
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint)
        }
        // 绘制进度条指示器
        thumbRect.offsetTo(thumbLeft - thumbPadding, thumbTop)
        thumbBitmap?.let {
            // A null source rect scales the whole bitmap into thumbRect. Nothing is drawn when
            // decoding returned null or the view has been detached.
            canvas.drawBitmap(it, null, thumbRect, null)
        }
        // The ImageView's own drawable, if any, is drawn over the bar.
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 计算后景位置
        val backgroundTop = (getHeight().toFloat() - height) / 2
        val backgroundBottom = backgroundTop + height
        backgroundRect.set(0f, backgroundTop, width.toFloat(), backgroundBottom)
        // 计算前景位置
        progressRect.set(0f, backgroundTop, 0f, backgroundBottom)
        // 计算前景渐变
        if (gradientStartColor != Color.TRANSPARENT && gradientEndColor != Color.TRANSPARENT) {
            // The gradient runs from the top to the bottom of the track, so its colours change
            // across the track's height rather than along its length. It is built only when both
            // colours are set; otherwise onDraw falls back to progressColor.
            progressGradient = LinearGradient(0f, backgroundRect.top, 0f, backgroundRect.bottom,
                gradientStartColor, gradientEndColor, Shader.TileMode.MIRROR)
        }
        // 计算指示器位置
        thumbTop = (getHeight().toFloat() - thumbHeight) / 2
        thumbRect.set(0f, thumbTop, thumbWidth, thumbTop + thumbHeight)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Maps the touch x across the full view width to a progress value, then clamps it to
        // 0..maxProgress. For example, x 100 in a 400-wide view with a max of 2000 gives 500.
        var ret = (event.x * maxProgress / width).toLong()
        if (ret >= maxProgress) {
            ret = maxProgress
        }
        if (ret < 0) {
            ret = 0
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                isTracking = true
            }
            // Only the release notifies the listener. Move and cancel events still update the
            // drawn progress without a callback.
            MotionEvent.ACTION_UP -> {
                isTracking = false
                notifyProgressChanged(ret, true)
            }
            MotionEvent.ACTION_CANCEL -> {
                isTracking = false
            }
        }
        progress = ret
        invalidate()
        return true
    }

    fun setMaxProgress(maxProgress: Long) {
        this.maxProgress = maxProgress
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        seekBarChangeListener = listener
    }

    /**
     * 设置当前进度值，滑动中时忽略
     */
    fun setProgress(progress: Long) {
        // Ignored while dragging so that external updates do not pull the thumb away from the
        // finger.
        if (isTracking) {
            return
        }
        this.progress = progress
        invalidate()
    }

    private fun notifyProgressChanged(progress: Long, fromUser: Boolean) {
        seekBarChangeListener?.onProgressChanged(progress, fromUser)
    }

    /**
     * 加载进度条指示器
     */
    private fun loadThumb(context: Context, resId: Int): Bitmap? {
        val opt = BitmapFactory.Options()
        // Asks for the 16-bit RGB_565 config to use less memory per pixel; the decoder may pick
        // another config if it cannot meet the request.
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        opt.inPurgeable = true
        opt.inInputShareable = true
        val stream = context.resources.openRawResource(resId)
        return stream.use { BitmapFactory.decodeStream(it, null, opt) }
    }

    interface OnSeekBarChangeListener {
        fun onProgressChanged(progress: Long, fromUser: Boolean)
    }
}
