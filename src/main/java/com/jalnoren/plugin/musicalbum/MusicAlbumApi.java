package com.jalnoren.plugin.musicalbum;

import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * 专辑媒体数据（媒体数据域名的专辑媒体分页接口）
 */
public interface MusicAlbumApi {

    /**
     * 专辑媒体信息分页请求的路径
     */
    String ALBUM_MEDIA_INFO_PATH = "AlbumInfo/GetAlbumMediaInfoPage";

    /**
     * 专辑中的音频，按页取
     */
    @GET
    Call<BBResponse<MusicAlbumBean>> getAlbumMediaInfoPage(@Url String url, @Query("AlbumID") String albumId,
                                                          @Query("PageIndex") int pageIndex,
                                                          @Query("PageSize") int pageSize);
}
