/*
 * Declares a Retrofit service for media data: it resolves a media ID to a playable address and
 * pages through the media of an album. Both request paths are compile-time constants in the
 * companion of the nested constants interface, because annotation arguments must be constants.
 * Instances come from the holder, which uses MediaDataApiManager.
 */
package com.jalnoren.plugin.videool.repository.api

import com.jalnoren.plugin.videool.bean.AlbumVideoItemBean
import com.jalnoren.plugin.videool.bean.ZTVideoTagInfoBean
import com.ralbetec.jalnoren.baseservice.net.MediaDataApiManager
import com.ralbetec.jalnoren.bbnetwork.BBResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * desc   : 媒体相关
 */
interface MediaApi {

    /**
     * 获取真实播放地址
     * @param mediaId   媒体ID
     * @param retry     第N次重试
     * @param level     级别
     * @param lang      语言
     */
    @GET(MediaApiConstants.PLAY_URL_PATH)
    suspend fun getPlayUrl(
        @Query("MediaID") mediaId: String, @Query("Retry") retry: Int,
        @Query("level") level: Int, @Query("lang") lang: String
    ): BBResponse<ZTVideoTagInfoBean>

    /**
     * 获取专辑媒体分页数据
     * @param albumId   专辑ID
     * @param pageIndex 开始页码
     * @param pageSize  单个分页中数据量
     * @param supportPublishTypes 支持的发布类型
     */
    @GET(MediaApiConstants.ALBUM_MEDIA_INFO_PATH)
    suspend fun getAlbumMediaInfoPage(
        @Query("AlbumID") albumId: String, @Query("PageIndex") pageIndex: Int,
        @Query("PageSize") pageSize: Int, @Query("SupportPublishTypes") supportPublishTypes: String
    ): BBResponse<AlbumVideoItemBean>

    object MediaApiHolder {

        // This is the only builder for this service shown here. It delegates to
        // MediaDataApiManager's singleton, which supplies the base URL that the relative paths
        // resolve against.
        fun getApi(): MediaApi = MediaDataApiManager.getInstance().create(MediaApi::class.java)
    }

    /**
     * 用于存放常量的接口
     *
     * 常量放在接口中是当成只读变量来处理的，本质上仍然属于类的静态常量。
     * 在编译的时候，会将引用常量的地方替换为常量值，而不是对变量的引用。
     */
    interface MediaApiConstants {

        /**
         * 伴生对象，用于存放常量
         */
        companion object MediaApiConstantsHolder {
            /**
             * 真实播放地址请求的路径
             */
            const val PLAY_URL_PATH = "MediaInfo/GetPlayUrl"

            /**
             * 专辑媒体信息分页请求的路径
             */
            const val ALBUM_MEDIA_INFO_PATH = "AlbumInfo/GetAlbumMediaInfoPage"
        }
    }

}
