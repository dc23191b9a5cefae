/*
 * Wraps four order-center HTTP endpoints for album purchases as RxJava Observables. Where an
 * endpoint needs a body, the public method builds a Gson JsonObject for it. Each method appends a
 * fixed path to getOrderCenterHost() and passes the full URL through the Retrofit @Url parameter,
 * so the interface holds no paths of its own. The service proxy is built once in the constructor
 * and shared by all four calls, and each Observable is handed back to the caller unsubscribed.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.PayChannelBean;
import com.ralbetec.android.account.ordercenter.bean.UserMediaPayServerListBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class AlbumModel extends BaseModel {

    public interface AlbumOrderService {

        /**
         * Every method in this interface carries the same dynamic-header value naming an account
         * header class, so all four requests are declared with identical header handling.
         */
        @POST
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<OrderBean>> createOrder(@Url String url, @Body JsonObject object);

        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<PayChannelBean>> getPayChannelList(@Url String url);

        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<UserMediaPayServerListBean>> getUserPayList(@Url String url);

        @POST
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<OrderStatusBean>> getOrderStatus(@Url String url, @Body JsonObject object);

    }

    /**
     * Created in the constructor and reused for every request this model makes.
     */
    private AlbumOrderService albumService;

    public AlbumModel() {
        super();
        albumService = BBNetwork.getInstance().create(AlbumOrderService.class);
    }

    public Observable<BaseResponse<OrderBean>> createOrder(
            int orderType, int objectID, int priceID, int useVipPrice, int channelID, int objectSource) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderType", orderType);
        jsonObject.addProperty("objectID", objectID);
        jsonObject.addProperty("priceID", priceID);
        jsonObject.addProperty("useVipPrice", useVipPrice);
        jsonObject.addProperty("channelID", channelID);
        // objectSource is only sent when positive. A value of 0 or below leaves the key out, while
        // 3 adds "objectSource":3. The other five fields are always sent.
        if (objectSource > 0) {
            jsonObject.addProperty("objectSource", objectSource);
        }
        // The path is joined to the host with no separator, so any slash between them must come
        // from getOrderCenterHost().
        String url = getOrderCenterHost() + "Pay/CreateOrder";
        return albumService.createOrder(url, jsonObject);
    }

    public Observable<BaseResponse<PayChannelBean>> getPayChannelList() {
        String url = getOrderCenterHost() + "Pay/GetPayChannelList";
        return albumService.getPayChannelList(url);
    }

    public Observable<BaseResponse<UserMediaPayServerListBean>> getUserPayList() {
        String url = getOrderCenterHost() + "Pay/GetMyPayIDList";
        return albumService.getUserPayList(url);
    }


    public Observable<BaseResponse<OrderStatusBean>> getOrderStatus(
            String tradeNo) {
        // Unlike the two GET calls, the status query is a POST whose body holds only the trade
        // number, under the key tradeNo.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("tradeNo", tradeNo);
        String url = getOrderCenterHost() + "Pay/GetOrderStatus";
        return albumService.getOrderStatus(url, jsonObject);
    }

}
