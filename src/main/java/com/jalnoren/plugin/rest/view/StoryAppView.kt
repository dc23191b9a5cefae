package com.jalnoren.plugin.rest.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.jalnoren.plugin.rest.databinding.ViewStoryAppBinding
import java.io.File

/**
 * 休息故事播放时的推荐浮层：展示推荐图片（自媒体图片文件），光环旋转，点击图片交给 onClick。
 * 离开休息页时调用 release 停止动画并回收图片。
 */
class StoryAppView(
    context: Context,
    imageFile: File,
    private val onClick: (View) -> Unit
) : FrameLayout(context) {

    private val binding = ViewStoryAppBinding.inflate(LayoutInflater.from(context), this, true)
    private var appBitmap: Bitmap? = BitmapFactory.decodeFile(imageFile.absolutePath)
    private val haloAnimator: ObjectAnimator =
        ObjectAnimator.ofFloat(binding.haloImage, View.ROTATION, 0f, 360f).apply {
            duration = 6000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }

    init {
        appBitmap?.let {
            binding.appIcon.setImageBitmap(it)
            binding.appIconPlaceholder.visibility = View.GONE
        }
        binding.appIcon.setOnClickListener { onClick(it) }
        haloAnimator.start()
    }

    fun release() {
        haloAnimator.cancel()
        binding.appIcon.setImageDrawable(null)
        appBitmap?.recycle()
        appBitmap = null
    }
}
