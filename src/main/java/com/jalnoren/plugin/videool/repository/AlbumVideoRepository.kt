/*
 * Loads one album's videos through MediaApi's album media page call and maps each entry to a
 * VideoOlItemBean, with albumId also used as the inherited cacheKey. fetchVideoItems records an
 * analytics event before the request, another after mapping, and one with the status or exception
 * text on failure. In the failure case it returns an empty list instead of throwing.
 */
package com.jalnoren.plugin.videool.repository

import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.repository.api.MediaApi
import com.ralbetec.jalnoren.base.proxy.AnalysisManager

/**
 * 视频专辑类视频仓库，用于获取视频专辑的视频列表
 */
class AlbumVideoRepository(var albumId: String?) : VideoOlRepository() {

    init {
        cacheKey = albumId
    }

    //region get Data

    override suspend fun fetchVideoItems(videoType: String?): List<VideoOlItemBean> {
        val videList = mutableListOf<VideoOlItemBean>()
        try {
            AnalysisManager.recordEvent("D6CA4A76A5564BBFED61845790B53F64", videoType)
            // A null albumId throws here, and the catch below records it as a failure while the
            // list stays empty.
            val response = MediaApi.MediaApiHolder.getApi().getAlbumMediaInfoPage(albumId!!, 0, 1000, "1,2,3")
            if (response.isSuccess && response.data != null && !response.data.albumMediaData.isNullOrEmpty()) {
                response.data.albumMediaData.forEach {
                    val i = VideoOlItemBean()
                    i.id = it.mediaID.toString()
                    i.name = it.name
                    i.coverUrl = it.coverUrl
                    i.tag = it.markTag
                    // publishType 3 takes precedence over price. A positive price clears
                    // isLimitFree, and otherwise the bean's default stays.
                    if (it.publishType == 3) {
                        i.isLimitFree = true
                    } else if (it.mediaPrice > 0) {
                        i.isLimitFree = false
                    }
                    // Only an exact tag sets a flag, so a tag such as 新热 sets neither isNew nor
                    // isHot.
                    when (it.markTag) {
                        "新" -> i.isNew = true
                        "热" -> i.isHot = true
                    }
                    videList.add(i)
                }
                AnalysisManager.recordEvent("07C038067B05F32FF159F410E4C7A01B", videoType)
            } else {
                AnalysisManager.recordEvent("A26859EEA87AD3BA41B314AA2BA2E7C2", response.status, videoType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            AnalysisManager.recordEvent("A26859EEA87AD3BA41B314AA2BA2E7C2", e.toString(), videoType)
        }
        return videList
    }

    //endregion

}
