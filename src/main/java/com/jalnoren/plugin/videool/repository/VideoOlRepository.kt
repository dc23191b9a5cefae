/*
 * Supplies video lists and play URLs for the video feature. Subclasses build the item list, while
 * fetchVideoInfo and the recursive requestVideoInfo ask the media API for a playable URL. The
 * returned bean carries retryCount, level and canRetry forward, so the next call resumes from
 * where the last one stopped. loadVideoList merges a given list with the list cached under
 * cacheKey, then picks a start index and position by network type. It saves a non-empty input list
 * back to the cache and hands the result to the callback.
 */
package com.jalnoren.plugin.videool.repository

import android.text.TextUtils
import com.jalnoren.plugin.videool.VideoLogger
import com.jalnoren.plugin.videool.bean.VideoOlInfoBean
import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.manager.VideoOlCache
import com.jalnoren.plugin.videool.repository.api.MediaApi
import com.jalnoren.utils.NetUtil
import com.ralbetec.jalnoren.base.proxy.JsonUtil

/**
 * Describe: 视频仓库
 */
abstract class VideoOlRepository {

    /**
     * Selects which cached list and last play position loadVideoList reads and writes;
     * VideoTagRepository sets it in its init block.
     */
    var cacheKey: String? = null

    /**
     * 获取视频列表
     */
    abstract suspend fun fetchVideoItems(videoType: String?): List<VideoOlItemBean>

    /**
     * 获取视频详情
     */
    open suspend fun fetchVideoInfo(videoItem: VideoOlItemBean, videoInfo: VideoOlInfoBean?): VideoOlInfoBean? {
        // With no previous bean it starts at retry count 1, level 0; otherwise it continues from
        // the bean's retryCount and level, unless the server marked canRetry as 0.
        return if (videoInfo == null) {
            requestVideoInfo(videoItem.id, 1, 0)
        } else {
            if (videoInfo.canRetry == 0) {
                VideoLogger.log { "getVideoInfo 服务端没有数据了" }
                null
            } else {
                requestVideoInfo(videoItem.id, videoInfo.retryCount, videoInfo.level)
            }
        }
    }

    /**
     * Returns null when the network is inactive or retryCount exceeds 10. A non-empty URL yields a
     * bean whose retryCount is one past the request's. Otherwise it calls itself with retryCount +
     * 1 only if the server reported canRetry non-zero, so a chain starting at 1 makes at most 10
     * requests (counts 1 to 10).
     */
    private suspend fun requestVideoInfo(mediaID: String, retryCount: Int, level: Int): VideoOlInfoBean? {
        VideoLogger.log { "loadVideoInfo $retryCount" }
        if (!NetUtil.isNetActive()) return null
        if (retryCount > 10) return null
        // Stays false on an exception or an unsuccessful response, so only a response with
        // non-zero canRetry can lead to another attempt.
        var canRetry = false
        try {
            val response = MediaApi.MediaApiHolder.getApi().getPlayUrl(mediaID, retryCount, level, "zh")
            if (response.isSuccess && response.data != null) {
                canRetry = response.data.canRetry != 0
                val playUrl = response.data.url
                if (!TextUtils.isEmpty(playUrl)) {
                    val infoBean = VideoOlInfoBean()
                    infoBean.retryCount = retryCount + 1
                    infoBean.canRetry = response.data.canRetry
                    infoBean.level = response.data.level
                    infoBean.url = playUrl
                    VideoLogger.log { "loadVideoInfo ${JsonUtil.toJson(infoBean)}" }
                    return infoBean
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!canRetry) {
            VideoLogger.log { "loadVideoInfo 服务端没有数据了" }
            return null
        }
        return requestVideoInfo(mediaID, retryCount + 1, level)
    }

    /**
     * The callback receives the list, the index to start at and a saved position within that item.
     * For example, with WiFi and an unchanged list size, a cached last id "b" at index 2 with
     * position 3000 gives callback(list, 2, 3000). On metered data the start is the first item
     * with a cached file. Offline, only items with a cached file are kept.
     */
    fun loadVideoList(inList: List<VideoOlItemBean>?, funCallback: (MutableList<VideoOlItemBean>, Int, Long) -> Unit) {
        val list: MutableList<VideoOlItemBean> = ArrayList()
        var videoIndex = 0
        var position: Long = 0

        val videoList = inList ?: arrayListOf()
        val localList = VideoOlCache.getInstance().getList(cacheKey) ?: arrayListOf()

        if (NetUtil.isWiFiActive()) {
            //WiFi
            if (localList.size == videoList.size) {
                list.addAll(videoList)
                val pair = VideoOlCache.getInstance().getLastPosition(cacheKey)
                if (pair != null && !TextUtils.isEmpty(pair.first)) {
                    for (i in list.indices) {
                        if (pair.first != list[i].id) continue
                        videoIndex = i
                        position = pair.second
                        break
                    }
                }
            } else if (videoList.isNotEmpty()) {
                list.addAll(videoList)
            } else if (localList.isNotEmpty()) {
                list.addAll(localList)
            }
        } else if (NetUtil.isUseTraffic()) {
            //流量
            if (videoList.isNotEmpty()) {
                list.addAll(videoList)
            } else if (localList.isNotEmpty()) {
                list.addAll(localList)
            }
            // If no item has a cached file, videoIndex stays 0.
            for (i in list.indices) {
                val bean = list[i]
                val filePath = VideoOlCache.getInstance().getFilePath(bean)
                if (TextUtils.isEmpty(filePath)) continue
                videoIndex = i
                break
            }
        } else {
            //无网络
            val items = if (videoList.isNotEmpty()) videoList else localList
            for (row in items) {
                val filePath = VideoOlCache.getInstance().getFilePath(row)
                if (TextUtils.isEmpty(filePath)) continue
                list.add(row)
            }
        }

        // An empty input never overwrites the cache, so the earlier list stays available as a
        // fallback.
        if (videoList.isNotEmpty()) {
            VideoOlCache.getInstance().saveList(cacheKey, videoList)
        }
        funCallback(list, videoIndex, position)
    }

}
