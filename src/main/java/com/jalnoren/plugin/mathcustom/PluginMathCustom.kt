package com.jalnoren.plugin.mathcustom

import android.content.Context
import com.jalnoren.base.AppModule
import com.jalnoren.plugins.interfaces.IMathCustom
import com.ralbetec.jalnoren.base.BBHelper
import org.json.JSONException
import org.json.JSONObject

/**
 * 功能：数学定制组件，全屏播放游戏给出的视频
 */
class PluginMathCustom(context: Context) : AppModule<IMathCustom>(context), IMathCustom {

    override fun desc(): String {
        return "数学定制"
    }

    override fun getModuleName(): String {
        return "MathCustom"
    }

    override fun getModuleImpl(): IMathCustom {
        return this
    }

    /**
     * 路由把游戏的整段参数（json 文本）交来，视频地址在其中的 path
     */
    override fun playVideo(videoPath: String?) {
        if (videoPath.isNullOrEmpty()) return
        val path = if (videoPath.startsWith("{")) {
            try {
                JSONObject(videoPath).optString("path")
            } catch (e: JSONException) {
                ""
            }
        } else videoPath
        if (path.isEmpty()) return
        MathVideoActivity.start(BBHelper.getAppContext(), path)
    }
}
