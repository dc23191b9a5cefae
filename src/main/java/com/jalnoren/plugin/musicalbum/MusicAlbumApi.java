package com.jalnoren.plugin.musicalbum;

import com.jalnoren.plugin.videool.bean.ZTVideoTagInfoBean;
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

    /**
     * 媒体真实播放地址请求的路径
     */
    String PLAY_URL_PATH = "MediaInfo/GetPlayUrl";

    /**
     * 一首音频的播放地址
     */
    @GET
    Call<BBResponse<ZTVideoTagInfoBean>> getPlayUrl(@Url String url, @Query("MediaID") String mediaId,
                                                   @Query("Retry") int retry, @Query("level") int level,
                                                   @Query("lang") String lang);
}
