/*
 * Builds the video list for one app key and category from the materials API, turning each material
 * into a VideoOlItemBean with flags read from its tag. cacheKey joins both values, so each
 * category keeps its own cached list.
 */
package com.jalnoren.plugin.videool.repository

import com.jalnoren.plugin.videool.bean.VideoOlItemBean
import com.jalnoren.plugin.videool.repository.api.PackageApi

/**
 * Describe: 视频-标签
 */
class VideoTagRepository(var appKey: String?, private val category: String?) : VideoOlRepository() {

    init {
        // For example, appKey "a" and category "c" give "a_c"; a null value appears as the text
        // "null" in the key.
        cacheKey = "${appKey}_${category}"
    }

    /**
     * videoType is not used. Any unsuccessful response yields an empty list. An exception returns
     * whatever items were added before it was thrown.
     */
    override suspend fun fetchVideoItems(videoType: String?): MutableList<VideoOlItemBean> {
        val videoInfoList: MutableList<VideoOlItemBean> = ArrayList()
        try {
            val tagRespBean = PackageApi.PackageApiHolder.getApi().getMaterialsData(appKey, category, "zh", 0, 1000)
            if (tagRespBean.isSuccess && tagRespBean.data != null) {
                val list = tagRespBean.data.materialsData
                if (!list.isNullOrEmpty()) {
                    for (tagBean in tagRespBean.data.materialsData) {
                        val videoInfoBean = VideoOlItemBean()
                        videoInfoBean.id = tagBean.id.toString()
                        videoInfoBean.name = tagBean.title
                        videoInfoBean.coverUrl = tagBean.picUrl
                        // Every item from this source is marked free.
                        videoInfoBean.isFree = true
                        videoInfoBean.tag = tagBean.markTag
                        // Flags come from substring matches on the tag; a null tag leaves them at
                        // the bean's defaults.
                        tagBean.markTag?.let {
                            videoInfoBean.isNew = it.contains("新")
                            videoInfoBean.isHot = it.contains("热")
                            videoInfoBean.isLimitFree = it.contains("限免")
                        }
                        videoInfoList.add(videoInfoBean)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoInfoList
    }

}
