/*
 * Declares the form-encoded POST that asks for sound info for a version ID and a language string,
 * with the URL supplied per call, for example from GoogleDownloadSoundApiManage.getSoundInfoUrl().
 */
package com.jalnoren.plugin.googledownloadsound.api;

import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface GoogleDownloadSoundApiService {
    @FormUrlEncoded
    @POST
    Observable<Response<BBResponse<GoogleDownloadSoundResponseBean>>> getGoogleDownloadSoundInfo(@Url String url, @Field("VerID") int verId, @Field("Langs") String langs);
}
