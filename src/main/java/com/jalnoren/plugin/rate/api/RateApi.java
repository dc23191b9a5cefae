package com.jalnoren.plugin.rate.api;

import com.jalnoren.plugin.rate.bean.AwardInfoDetailBean;
import com.google.gson.JsonObject;
import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 文件描述：评分相关接口
 */
public interface RateApi {

    /**
     * 领取奖励
     */
    @GET("/Activity/Api/Receive_App")
    Observable<BBResponse<JsonObject>> receiveAward(
            @Query(value = "activityID") String activityID,
            @Query(value = "awardCode") String awardCode
    );

    /**
     * 获取奖励相关信息
     */
    @GET("/Activity/Api/ActivityData_App")
    Observable<BBResponse<AwardInfoDetailBean>> getActivityData(
            @Query(value = "activityID") String activityID
    );

}
