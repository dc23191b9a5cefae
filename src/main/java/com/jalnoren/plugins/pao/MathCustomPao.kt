package com.jalnoren.plugins.pao

import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugins.interfaces.IMathCustom

/**
 * 描述：数学定制插件门面
 */
object MathCustomPao {

    fun playVideo(videoPath: String?) {
        (BasePao.getPlugin<Any>(AppModuleName.MathCustom) as IMathCustom?)?.playVideo(videoPath)
    }
}
