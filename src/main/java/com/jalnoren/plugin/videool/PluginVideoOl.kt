package com.jalnoren.plugin.videool

import android.content.Context
import com.jalnoren.app.App
import com.jalnoren.base.AppModule
import com.jalnoren.base.constants.AppModuleName
import com.jalnoren.plugin.videool.activity.FullScreenVideoActivity
import com.jalnoren.plugin.videool.activity.FullScreenVideoActivityV
import com.jalnoren.plugin.videool.activity.VideoOlActivity
import com.jalnoren.plugin.videool.model.VideoOlFullScreenViewModel
import com.jalnoren.plugin.videool.model.VideoOlViewModel
import com.jalnoren.plugins.interfaces.IVideoOl

/**
 * 功能：在线视频组件，全屏播放指定路径的视频，或服务端给出的某应用某分类（标签）的视频；视频列表页（产品、专辑）
 */
class PluginVideoOl(context: Context) : AppModule<IVideoOl>(context), IVideoOl {

    companion object {
        @JvmStatic
        fun log(message: String) {
            VideoLogger.log { message }
        }
    }

    override fun desc(): String {
        return "在线视频"
    }

    override fun getModuleName(): String {
        return AppModuleName.VideoOl
    }

    override fun getModuleImpl(): IVideoOl {
        return this
    }

    override fun isInVideoOl(): Boolean {
        return App.get().getCurAct() is FullScreenVideoActivity
    }

    override fun toVideoList(productId: String?) {
        // 某产品的视频列表
        startList(VideoOlViewModel.VideoTypeDef.TYPE_DEFAULT, productId)
    }

    override fun toPackVideoList(pkgName: String?, category: String?, isCycle: Boolean) {
        // 某应用某分类的视频，与 toPackVideo 同一页面，播放列表的第一个
        toPackVideo(pkgName, category, "", "", false)
    }

    override fun toPackVideo(pkgName: String?, category: String?, leftBtnPath: String?, rightBtnPath: String?, removeBanner: Boolean) {
        val data = VideoOlFullScreenViewModel.VideoData()
        data.sourceType = VideoOlFullScreenViewModel.SourceType.TYPE_LOCAL
        data.videoUrl = pkgName
        data.cacheKey = category
        data.title = leftBtnPath
        data.sourceKey = rightBtnPath
        data.autoPlay = removeBanner
        start(data, false)
    }

    override fun toPackVideo(
        path: String?, leftBtnPath: String?, rightBtnPath: String?, removeBanner: Boolean, isVertical: Boolean,
        hideLeftBtn: Boolean, leftBtnLocation: String?, rightBtnLocation: String?,
        isPlayCompleteAutoFinish: Boolean, jumpSystemVideoPlayerWhenError: Boolean
    ) {
        val data = VideoOlFullScreenViewModel.VideoData()
        data.sourceType = VideoOlFullScreenViewModel.SourceType.TYPE_REMOTE
        data.url = path
        // 出错时交给系统播放器的地址
        data.coverUrl = path
        data.title = leftBtnPath
        data.sourceId = leftBtnLocation
        data.sourceKey = rightBtnPath
        data.coverUrl2 = rightBtnLocation
        data.paid = hideLeftBtn
        data.valid = isPlayCompleteAutoFinish
        data.locked = jumpSystemVideoPlayerWhenError
        data.autoPlay = removeBanner
        start(data, isVertical)
    }

    override fun toVideoAlbum(albumId: String?) {
        startList(VideoOlViewModel.VideoTypeDef.TYPE_ALBUM, albumId)
    }

    override fun toVideoAlbumOTT(albumId: String?) {
        startList(VideoOlViewModel.VideoTypeDef.TYPE_OTT_ALBUM, albumId)
    }

    private fun startList(type: Int, id: String?) {
        val activity = App.get().getCurAct() ?: return
        VideoOlActivity.start(activity, type, id)
    }

    private fun start(data: VideoOlFullScreenViewModel.VideoData, isVertical: Boolean) {
        val activity = App.get().getCurAct() ?: return
        if (isVertical) {
            FullScreenVideoActivityV.launch(activity, data)
        } else {
            FullScreenVideoActivity.start(activity, data)
        }
    }
}
