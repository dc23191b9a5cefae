/*
 * UI conversion helpers for dp-to-px sizes, colors, bitmaps and resource lookup. Every method
 * except dp2px resolves resources through the application context from BBHelper rather than a
 * caller's context.
 */
package com.ralbetec.jalnoren.pc.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.ralbetec.jalnoren.base.BBHelper
import kotlin.jvm.JvmStatic

/**
 * @desc   : UI相关工具类
 */
object UIUtil {

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     *
     * @param context
     * 上下文
     * @param dip
     */
    @JvmStatic
    fun dp2px(context: Context, dip: Int): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds positive results to the nearest pixel: 10dp at density 2.75 is 27.5,
        // plus 0.5, giving 28.
        return (dip * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getColor(colorId: Int): Int {
        return ContextCompat.getColor(BBHelper.getAppContext(), colorId)
    }

    fun getBitmapFromResId(resId: Int): Bitmap? {
        val options = BitmapFactory.Options()
        // RGB_565 uses two bytes per pixel and keeps no alpha channel, so transparent areas are
        // lost.
        options.inPreferredConfig = Bitmap.Config.RGB_565
        options.inPurgeable = true
        options.inInputShareable = true
        val inputStream =
            BBHelper.getAppContext().resources.openRawResource(resId)
        // use closes the raw stream after decoding, even if decoding throws. decodeStream returns
        // null when the data is not a decodable image.
        return inputStream.use { BitmapFactory.decodeStream(it, null, options) }
    }

    fun getResourceId(type: String, resId: String): Int {
        // getIdentifier returns 0 when no resource of that type and name exists in the app
        // package, so callers must check for 0.
        return BBHelper.getAppContext().resources.getIdentifier(
            resId,
            type,
            BBHelper.getAppContext().packageName
        )
    }
}
