/*
 * Declares the account HTTP endpoints as a Retrofit interface: claiming a coupon, fetching
 * anti-addiction rest settings and posting them. Build.getService asks BBNetWorkHelper's account
 * network manager to create the implementation. Each method returns an RxJava Observable of the
 * raw Retrofit Response, so callers can see the HTTP status as well as the BBResponse body.
 */
package com.ralbetec.jalnoren.account.jalnoren.repository.request;

import com.ralbetec.jalnoren.account.jalnoren.repository.bean.NewRestConfigBean;
import com.ralbetec.jalnoren.baseservice.net.BBNetWorkHelper;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 账户系统相关接口
 */
public interface AccountService {
    /**
     * 领取优惠卡券
     */
    String GAIN_COUPON = "TalkHome/Coupon/gainCoupon";
    /**
     * 获取防沉迷配置信息
     */
    String GET_REST_SETTINGS_URL = "/RestSettings/GetRestSettings";
    /**
     * 防沉迷设置接口
     */
    String SET_REST_SETTINGS_URL = "/RestSettings/SetRestSettings";

    /**
     * 获取通用的RestApi服务
     */
    class Build{
        /**
         * Creates the implementation on every call, and nothing here caches it, so callers that
         * want to reuse it must keep the result.
         */
        public static AccountService getService(){
            return BBNetWorkHelper.getAccountNetWorkManager().create(AccountService.class);
        }
    }

    /**
     * 领取优惠卡券
     * @return
     */
    @POST(GAIN_COUPON)
    Observable<Response<BBResponse>> gainCoupon();

    /**
     * 获取所有的应用防沉迷配置
     *
     * @return 应用防沉迷配置
     */
    @POST(GET_REST_SETTINGS_URL)
    Observable<Response<BBResponse<NewRestConfigBean>>> getRestSettings();

    /**
     * 上传设置
     *
     * @param body body
     * @return 结果
     */
    @POST(SET_REST_SETTINGS_URL)
    Observable<Response<BBResponse<Object>>> postRestConfig(@Body RequestBody body);
}
