/*
 * Asks the plugin registered as "ImageCrop" to crop the image at a given path to the requested
 * output size. The crop call and the plugin lookup are each offered to the Robust PatchProxy
 * first. Only a call that no patch handles reaches the plugin.
 */
package com.jalnoren.plugins.pao

import com.jalnoren.plugins.interfaces.IImageCrop
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 描述：图片剪切页面
 */
class ImageCropPao : BasePao() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun getPlugin(): IImageCrop? {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false,
                        "getPlugin()", arrayOf<Class<*>>(),
                        IImageCrop::class.java)
            if (result.isSupported) {
                return result.result as IImageCrop?
            }
            return BasePao.getPlugin("ImageCrop") as IImageCrop?
        }

        /**
         * 裁剪图片
         */
        fun crop(cropPath: String, outputX: Int, outputY: Int) {
            if(PatchProxy.proxy(arrayOf<Any?>(cropPath, outputX, outputY), this, changeQuickRedirect,
                        false, "crop(String,int,int)",
                        arrayOf<Class<*>>(String::class.java, Int::class.java, Int::class.java),
                        Void.TYPE).isSupported) {
                return
            }
            // The path and sizes are forwarded unchecked; a missing plugin makes the call a no-op.
            getPlugin()?.crop(cropPath, outputX, outputY)
        }

    }

}
