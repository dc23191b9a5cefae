/*
 * Wraps the gold endpoints as RxJava Observables. These cover buying a gold package, loading
 * packages together with pay channels, checking and paying a gold order, and reading gold
 * information. Unlike the other order models, every URL built here starts from getHost() instead
 * of getOrderCenterHost(), with paths under GoldApi/. One Retrofit proxy created in the
 * constructor serves all calls, and no state is kept between them. A status check or payment
 * therefore depends on the caller passing in the tradeNo, merchantNo or Sign it already holds.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.GoldInfo;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.PayChannelBean;
import com.ralbetec.android.account.ordercenter.bean.VipPackageAndPayChannelListBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 金币相关接口
 */
public class GoldModel extends BaseModel {

    public interface GoldOrderService {
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<OrderBean>> createPackageOrder(@Url String url, @Body JsonObject object);

        /**
         * 获取金币套餐和支付渠道信息
         */
        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getGoldPackageAndPayChannel(@Url String url);

        /**
         * 查询金币订单状态
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<OrderStatusBean>> getGoldOrderStatus(@Url String url, @Body JsonObject object);

        /**
         * 支付金币订单
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<OrderBean>> payGoldOrder(@Url String url, @Body JsonObject object);

        /**
         * 获取支付渠道
         */
        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<PayChannelBean>> getPayChannelList(@Url String url);

        /**
         * 获取金币信息
         */
        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<GoldInfo>> getGoldInfo(@Url String url);
    }

    private GoldOrderService goldOrderService;

    public GoldModel() {
        super();
        goldOrderService = BBNetwork.getInstance().create(GoldOrderService.class);
    }

    /**
     * packageID is a long here, so IDs beyond the int range still go out as JSON numbers. For
     * example, 3000000000 is sent unchanged.
     */
    public Observable<BaseResponse<OrderBean>> createPackageOrder(long packageID, int channelID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("packageID",packageID);
        jsonObject.addProperty("channelID", channelID);
        String url = getHost() + "GoldApi/CreatePackageOrder";
        return goldOrderService.createPackageOrder(url,jsonObject);
    }

    /**
     * Fetches packages and channels in one GET and reuses the VIP package-and-channel bean type
     * for the result.
     */
    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getGoldPackageAndPayChannel() {
        String url = getHost() + "GoldApi/GetPackageAndPayChannel";
        return goldOrderService.getGoldPackageAndPayChannel(url);
    }

    public Observable<BaseResponse<OrderStatusBean>> getGoldOrderStatus(String tradeNo, String merchantNo) {
        JsonObject jsonObject = new JsonObject();
        // The status query sends both identifiers, and a null merchantNo becomes a JSON null
        // member in the body.
        jsonObject.addProperty("tradeNo", tradeNo);
        jsonObject.addProperty("merchantNo", merchantNo);
        String url = getHost() + "GoldApi/SearchOrder";
        return goldOrderService.getGoldOrderStatus(url, jsonObject);
    }

    public Observable<BaseResponse<OrderBean>> payGoldOrder(String sign) {
        JsonObject jsonObject = new JsonObject();
        // The body's only field is Sign, with a capital S. Its value is forwarded as given and is
        // not built or checked here.
        jsonObject.addProperty("Sign", sign);
        String url = getHost() + "GoldApi/PayGoldOrder";
        return goldOrderService.payGoldOrder(url, jsonObject);
    }

    /**
     * 获取金币信息
     */
    public Observable<BaseResponse<GoldInfo>> getGoldInfo() {
        // Takes no arguments, so the request carries no body or query values, only the URL and the
        // dynamic header.
        String url = getHost() + "GoldApi/GoldInfo";
        return goldOrderService.getGoldInfo(url);
    }

}
