/*
 * Declares a Retrofit service, built through NetworkManager, with two calls: it posts a
 * form-encoded video ID to get video details, and posts a raw request body to get a list of OTT
 * videos. Both responses arrive wrapped in BaseRespBean.
 */
package com.jalnoren.plugin.videool.repository.api

import com.jalnoren.bean.BaseRespBean
import com.jalnoren.plugin.videool.bean.OttVideoItemBean
import com.jalnoren.plugin.videool.bean.VideoInfoBean
import com.ralbetec.jalnoren.bbnetwork.NetworkManager
import kotlin.jvm.JvmStatic
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * desc   : 媒体相关
 */
interface VideoDetailApi {

    /**
     * 获取视频详情
     * @param video_id  视频ID
     */
    @POST("v4/get_app_video_detail")
    @FormUrlEncoded
    suspend fun getVideoDetail(@Field("video_id") video_id: String): BaseRespBean<VideoInfoBean>

    /**
     * The leading slash makes this path resolve from the host root and ignore any path in the base
     * URL, unlike the detail request.
     */
    @POST("/v4/get_ott_videolist")
    suspend fun getOttVideoList(@Body requestBody: RequestBody): BaseRespBean<List<OttVideoItemBean>>

    object VideoDetailApiHolder {

        @JvmStatic
        fun getApi(): VideoDetailApi = NetworkManager.create(VideoDetailApi::class.java)

        @JvmStatic
        fun init() {
        }
    }
}
