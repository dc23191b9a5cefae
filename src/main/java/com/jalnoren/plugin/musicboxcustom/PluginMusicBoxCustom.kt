package com.jalnoren.plugin.musicboxcustom

import android.content.Context
import com.jalnoren.base.AppModule
import com.jalnoren.plugin.mathcustom.MathVideoActivity
import com.jalnoren.plugins.interfaces.IMusicBoxCustom
import com.ralbetec.jalnoren.base.BBHelper

/**
 * 功能：音乐盒定制组件，全屏播放游戏给出的视频（与数学定制共用播放页）
 */
class PluginMusicBoxCustom(context: Context) : AppModule<IMusicBoxCustom>(context), IMusicBoxCustom {

    override fun desc(): String {
        return "音乐盒定制"
    }

    override fun getModuleName(): String {
        return "MusicBoxCustom"
    }

    override fun getModuleImpl(): IMusicBoxCustom {
        return this
    }

    override fun playVideo(videoPath: String?) {
        if (videoPath.isNullOrEmpty()) return
        MathVideoActivity.start(BBHelper.getAppContext(), videoPath)
    }
}
