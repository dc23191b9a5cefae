/*
 * Sends a GET to OAuthApi/LoginRefresh on the host from getHost() and returns the Observable of
 * the user-data response without touching it.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/**
 * 刷新Model
 */
public class RefreshModel extends BaseModel {
    /**
     * Built at construction from the shared BBNetwork instance.
     */
    private RefreshService refreshService = BBNetwork.getInstance().create(RefreshService.class);

    public interface RefreshService {
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<UserBean>> loginRefresh(@Url String url);
    }

    /**
     * No body or query parameters are sent; the request carries only the URL and the annotated
     * header.
     */
    public Observable<BaseResponse<UserBean>> loginRefresh() {
        String url = getHost() + "OAuthApi/LoginRefresh";
        return refreshService.loginRefresh(url);
    }
}
