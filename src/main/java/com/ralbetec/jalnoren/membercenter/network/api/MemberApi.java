/*
 * Retrofit interface with RxJava Observables. Every call takes its address at runtime through
 * @Url. Bodies come wrapped in Response, so callers see the HTTP status as well as the parsed
 * body.
 */
package com.ralbetec.jalnoren.membercenter.network.api;

import com.ralbetec.jalnoren.membercenter.network.base.BBListResponse;
import com.ralbetec.jalnoren.membercenter.network.base.BaseResultBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface MemberApi {

    @GET
    Observable<Response<BaseResultBean<Object>>> getBaseResult(@Url String url);

    @GET
    Observable<Response<BaseResultBean<Object>>>  getUrlResult(@Url String url);

    /**
     * Posts the given body and parses a list-shaped result.
     */
    @POST
    Observable<Response<BBListResponse<Object>>> postListResult(@Url String url, @Body RequestBody requestBody);
}
