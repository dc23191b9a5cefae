package com.jalnoren.utils.network;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 游戏层通过路由发起的通用请求
 */
public interface RequestService {

    @GET
    Observable<Response<ResponseBody>> getRequest(@Url String url, @QueryMap Map<String, String> params,
                                                  @HeaderMap Map<String, String> headers);

    @POST
    Observable<Response<ResponseBody>> postRequest(@Url String url, @HeaderMap Map<String, String> headers,
                                                   @Body RequestBody body);
}
