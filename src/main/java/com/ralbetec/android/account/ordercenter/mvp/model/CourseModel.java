/*
 * Exposes the course-package purchase endpoints of the order center as RxJava Observables. These
 * cover creating an order, loading pay channels, querying an order and checking whether a package
 * was already bought. Each method builds its JsonObject body and joins getOrderCenterHost() with a
 * CourseCenter path. It hands both to the Retrofit proxy, which is created once in the
 * constructor. The methods keep no state between calls, so the class enforces no order among them.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.HaveBuyCoursePackage;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.PayChannelBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 课程购买model
 */
public class CourseModel extends BaseModel {

    public interface CourseVipService {
        /**
         * 创建课程包订单
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<OrderBean>> createOrder(@Url String url, @Body JsonObject object);

        /**
         * 获取支付渠道
         */
        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<PayChannelBean>> getCoursePayChannelList(@Url String url);

        /**
         * 主动查询订单
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<OrderStatusBean>> searchCourseOrder(@Url String url, @Body JsonObject object);

        /**
         * 用户是否已购买该课程包
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<HaveBuyCoursePackage>> haveBuyCoursePackage(@Url String url, @Body JsonObject object);
    }

    /**
     * Built once by the constructor and shared by all four request methods.
     */
    private CourseVipService courseService;

    public CourseModel() {
        super();
        courseService = BBNetwork.getInstance().create(CourseVipService.class);
    }

    public Observable<BaseResponse<OrderBean>> createCourseOrder(int packageID, int channelID) {
        JsonObject jsonObject = new JsonObject();
        // Both IDs go out as JSON numbers, so packageID 12 with channelID 2 gives
        // {"packageID":12,"channelID":2}.
        jsonObject.addProperty("packageID", packageID);
        jsonObject.addProperty("channelID", channelID);
        String url = getOrderCenterHost() + "CourseCenter/CreateOrder";
        return courseService.createOrder(url, jsonObject);
    }

    public Observable<BaseResponse<PayChannelBean>> getCoursePayChannel() {
        String url = getOrderCenterHost() + "CourseCenter/GetPayChannelData";
        return courseService.getCoursePayChannelList(url);
    }

    public Observable<BaseResponse<OrderStatusBean>> searchCourseOrder(String tradeNo) {
        JsonObject jsonObject = new JsonObject();
        // This endpoint's key is spelled TradeNo with a capital T, unlike the tradeNo sent by the
        // album and gold status queries. Renaming it changes the field the server receives.
        jsonObject.addProperty("TradeNo", tradeNo);
        String url = getOrderCenterHost() + "CourseCenter/SearchOrder";
        return courseService.searchCourseOrder(url, jsonObject);
    }

    public Observable<BaseResponse<HaveBuyCoursePackage>> haveBuyCoursePackage(String packageID) {
        JsonObject jsonObject = new JsonObject();
        // packageID arrives as a String here, so it is sent as a JSON string ("12").
        // createCourseOrder sends the same key as a number (12).
        jsonObject.addProperty("packageID", packageID);
        String url = getOrderCenterHost() + "CourseCenter/HaveBuyCoursePackage";
        return courseService.haveBuyCoursePackage(url, jsonObject);
    }
}
