/*
 * Fetches the player's in-app equity with one GET through a Retrofit service built once from the
 * shared BBNetwork instance, and returns the Observable of InAppGoodsListBean unchanged for the
 * caller to subscribe to.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.ralbetec.android.account.base.bean.InAppGoodsListBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Url;

/**
 * "海外查询玩家权益接口"的MVP框架中的Model层
 */

public class UserEquityModel extends BaseModel {

    public interface UserEquityService {

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<InAppGoodsListBean>> getInAppUserEquity(@Url String path);
    }

    private UserEquityService mService;

    public UserEquityModel() {
        mService = BBNetwork.getInstance().create(UserEquityService.class);
    }

    /**
     * 海外查询玩家权益接口
     */
    public Observable<BaseResponse<InAppGoodsListBean>> getInAppUserEquity() {
        // This InAppApi path is joined to the same getHost() value as the OAuthApi paths, and the
        // request carries no parameters beyond the URL and headers.
        String path = getHost() + "InAppApi/GetInAppUserEquity";
        return mService.getInAppUserEquity(path);
    }
}
