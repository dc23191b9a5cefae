/*
 * Reads and writes the account's rest settings. A GET to RestSettings/GetRestSettings returns a
 * RestSettingResult, and a POST to RestSettings/SetRestSettings sends a RestSettingReq built by
 * the caller. Unlike the OAuthApi models, the request body is passed straight through, so filling
 * and checking RestSettingReq is the caller's job.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.RestSettingReq;
import com.ralbetec.android.account.personalcenter.bean.RestSettingResult;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 防沉迷
 */
public class RestSettingModel extends BaseModel {
    private RestSettingService mService = BBNetwork.getInstance().create(RestSettingService.class);

    /**
     * Both calls carry the same dynamic-header value as the other account services.
     */
    public interface RestSettingService {
        //防沉迷设置获取
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<RestSettingResult>> getRestSettings(@Url String url);
        //防沉迷设置
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> setRestSettings(@Url String url, @Body RestSettingReq reqBody);
    }

    /**
     * 防沉迷设置获取
     *
     * @return
     */
    public Observable<BaseResponse<RestSettingResult>> getRestSettings() {
        String url = getHost() + "RestSettings/GetRestSettings";
        return mService.getRestSettings(url);
    }

    /**
     * 防沉迷设置
     *
     * @return
     */
    public Observable<BaseResponse> setRestSettings(RestSettingReq reqBean) {
        String url = getHost() + "RestSettings/SetRestSettings";
        // The response is typed as a raw BaseResponse, so no typed payload is parsed on success
        // and callers can check only the wrapper.
        return mService.setRestSettings(url, reqBean);
    }
}
