/*
 * Holds one rest session's resources: background audio list, night flag, background bitmap, rest
 * type and optional story audio.
 */
package com.jalnoren.plugin.rest.bean

import android.graphics.Bitmap
import com.jalnoren.bean.RestTimeBean

class RestResourcesBean {

    /** 背景音频列表 */
    var restSoundList: List<RestTimeBean.RestAudioBean> = ArrayList()

    /** 是否是夜晚状态 */
    var isNight: Boolean = false

    /** 背景图资源 */
    var restBgBitmap: Bitmap? = null

    /** 休息类型 */
    var restType: Int = 0

    /** 休息故事音频 */
    var storyAudioBean: StoryAudioBean? = null
}
