/*
 * Shrinks images so the longer side equals target while keeping the aspect ratio. It can start
 * from a file path, through the inherited compress call, or from an existing bitmap, and both
 * paths end in the inherited scale call.
 */
package com.jalnoren.utils

import android.graphics.Bitmap

class ExtendBitmapUtil : BitmapUtil() {
    companion object {
        // 压缩目标为 1024*1024
        // 压缩并缩放 1024*1024
        @JvmOverloads
        fun compressAndScale(path: String, target: Int = 1024): Bitmap? {
            return compressAndScale(compress(path, target, target), target)
        }

        /**
         * 压缩并缩放图片
         *
         * @param bitmap 压缩源Bitmap
         */
        @JvmOverloads
        fun compressAndScale(bitmap: Bitmap?, target: Int = 1024): Bitmap? {
            var width = 0
            var height = 0
            if (bitmap != null) {
                width = bitmap.width
                height = bitmap.height
            }
            // A null bitmap, or one with a zero side, yields null before any ratio is computed.
            if (width == 0 || height == 0) {
                return null
            }
            var ww: Int
            var wh: Int
            if (width > height) {
                ww = target
                // For 4000x3000 with target 1024, the ratio is 3.90625, so wh becomes 768.
                wh = (height / (width.toFloat() / target)).toInt() // 高度要压缩
            } else if (width < height) {
                ww = (width / (height.toFloat() / target)).toInt() // 宽度要压缩
                wh = target
            } else {
                ww = target
                wh = target
            }
            return scale(bitmap, ww, wh, true)
        }
    }
}
