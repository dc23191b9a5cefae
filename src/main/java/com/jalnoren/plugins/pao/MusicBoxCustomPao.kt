package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.IMusicBoxCustom

/**
 * 描述：音乐盒定制插件门面
 */
object MusicBoxCustomPao {

    fun playVideo(videoPath: String?) {
        (BasePao.getPlugin<Any>(AppModuleName.MusicBoxCustom) as IMusicBoxCustom?)?.playVideo(videoPath)
    }
}
