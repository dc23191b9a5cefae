/*
 * Fetches an album's video list and a single video's playback URL from VideoDetailApi, with
 * albumId also used as the inherited cacheKey. fetchVideoItems sends the album id and language as
 * a request body and copies only id, name and image into each VideoOlItemBean. It records
 * analytics events before the request, after mapping and on failure, and returns an empty list
 * when nothing usable comes back. fetchVideoInfo looks up one item's detail by its id and returns
 * null when no URL is found.
 */
package com.jalnoren.plugin.videool.repository

import com.jalnoren.plugin.videool.bean.OttVideoItemBean
import com.jalnoren.plugin.videool.bean.VideoInfoBean
import com.jalnoren.plugin.videool.bean.VideoOlInfoBean
import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.repository.api.VideoDetailApi
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.base.proxy.AnalysisManager

/**
 * 视频专辑类视频仓库，用于获取视频专辑的视频列表及具体播放信息
 *
 * 实现视频列表/播放链接等的获取
 */
class OttAlbumRepository(var albumId: String?) : VideoOlRepository() {

    init {
        cacheKey = albumId
    }

    //region get Data

    override suspend fun fetchVideoItems(videoType: String?): List<VideoOlItemBean> {
        val videList = mutableListOf<VideoOlItemBean>()
        try {
            AnalysisManager.recordEvent("D6CA4A76A5564BBFED61845790B53F64", videoType)
            val bodyParams = NetUtil.createRequestBody()
                .addParameter("id", albumId)
                .addParameter("lang", "zh")
                .build()
            val response = VideoDetailApi.VideoDetailApiHolder.getApi().getOttVideoList(bodyParams)
            // If data is not a List the cast throws, and the catch records the failure.
            if (response.isSuccess && response.data != null && (response.data as List<OttVideoItemBean>).isNotEmpty()) {
                (response.data as List<OttVideoItemBean>).forEach {
                    // No tag or new, hot or limit-free flag is set here, so those fields keep the
                    // bean's defaults.
                    val info = VideoOlItemBean()
                    info.id = it.id
                    info.name = it.name
                    info.coverUrl = it.img
                    videList.add(info)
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

    override suspend fun fetchVideoInfo(videoItem: VideoOlItemBean, videoInfo: VideoOlInfoBean?): VideoOlInfoBean? {
        try {
            val response = VideoDetailApi.VideoDetailApiHolder.getApi().getVideoDetail(videoItem.id)
            if (response.isSuccess && response.data != null) {
                val data = VideoOlInfoBean()
                // aliUrl has priority: with aliUrl "a" and url "b" the URL is "a". If both are
                // empty the method falls through to null.
                if (!(response.data as VideoInfoBean).aliUrl.isNullOrEmpty()) {
                    data.setUrl((response.data as VideoInfoBean).aliUrl)
                    return data
                } else if (!(response.data as VideoInfoBean).url.isNullOrEmpty()) {
                    data.setUrl((response.data as VideoInfoBean).url)
                    return data
                }
            }
        } catch (e: Exception) {
            // Unlike fetchVideoItems, no analytics event is recorded on failure here; the error is
            // only printed.
            e.printStackTrace()
        }
        return null
    }

    //endregion

}
