package com.jalnoren.plugin.rest.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 休息页背景图：离开休息页时背景位图会被回收（NormalRestActivity.recycleBackground），
 * 之后这张已回收的位图不再绘制。
 */
class BImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val image = drawable
        if (image is BitmapDrawable && image.bitmap?.isRecycled == true) {
            return
        }
        super.onDraw(canvas)
    }
}
