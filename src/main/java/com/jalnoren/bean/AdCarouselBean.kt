/*
 * Carries the settings for one rotating game advertisement: content type, local media and
 * hint-audio paths, title, cover, rest-time behaviour, rotation interval and the ViewGroup that
 * shows it. The four String setters route through PatchProxy first, so a patch that claims the
 * call stops the field write; the other fields are plain properties.
 */
package com.jalnoren.bean

import android.view.ViewGroup
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Describe:游戏广告轮播数据模型
 */
class AdCarouselBean {
    //类型 默认为 image
    var adContentType: String = "image"
        set(value) {
            // When the proxy reports isSupported, the patch has handled the call and the new value
            // is not stored.
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setAdContentType(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    // 音频路径
    var localHintAudioPath: String? = ""
    // 视频路径
    // 图片路径
    var localMediaPath: String = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setLocalMediaPath(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
        // 视频标题
    var mediaTitle = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setMediaTitle(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    // 视频封面
    var mediaCover = ""
        set(value) {
            if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, "setMediaCover(String)", arrayOf(String::class.java), Void.TYPE).isSupported) {
                return
            }
            field = value
        }
    // 休息时是否关闭 Banner
    var isCloseBannerInRest = false

    // 轮播间隔时间
    var intervalTime: Long = 0

    // 轮播广告所在的 View
    lateinit var view: ViewGroup

    /**
     * changeQuickRedirect is a static field shared by every instance, so one installed patch
     * affects all of them at once.
     */
    companion object {
        // Robust 热修复补丁入口
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
