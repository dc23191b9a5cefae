/*
 * Retrofit interface for a single GET request whose full URL is given on each call, with AudioID,
 * Retry and Level sent as query parameters.
 */
package com.jalnoren.plugin.rest.api;

import com.jalnoren.plugin.rest.bean.AudioDownloadUrlBean;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AudioDownloadApi {
    /**
     * The raw Response wrapper lets callers read the HTTP status as well as the BBResponse body.
     */
    @GET
    Observable<Response<BBResponse<AudioDownloadUrlBean>>> getAudioDownloadUrl(
            @Url String url, @Query("AudioID") String audioID, @Query("Retry") int retry, @Query("Level") int level);
}
