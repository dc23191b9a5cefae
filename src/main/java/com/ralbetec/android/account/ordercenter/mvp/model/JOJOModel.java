/*
 * Talks to the order-center host for three calls: creating an app order, listing pay channels and
 * querying an order's status. A single JOJOService proxy made in the constructor carries every
 * request. Each public method composes its URL from getOrderCenterHost and a v1/user path and
 * returns the proxy's Observable.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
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

public class JOJOModel extends BaseModel {

    /**
     * Built in the constructor and shared by all three request methods.
     */
    private JOJOService jojoService;

    public JOJOModel() {
        jojoService = BBNetwork.getInstance().create(JOJOService.class);
    }

    public interface JOJOService {
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderBean>> createAppOrder(@Url String url, @Body JsonObject body);

        /**
         * The channel list is fetched with GET and no body, unlike the two POST calls.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<PayChannelBean>> getPayChannelList(@Url String url);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderStatusBean>> searchOrder(@Url String url, @Body JsonObject body);
    }

    public Observable<BaseResponse<OrderBean>> createAppOrder(int packageID, int channelID, int stageID) {
        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("packageID", packageID);
        bodyObj.addProperty("channelID", channelID);
        // stageID is optional: zero or below leaves the key out, so createAppOrder(5, 2, 0) sends
        // only packageID and channelID, while a stageID of 3 adds "stageID": 3.
        if (stageID > 0) {
            bodyObj.addProperty("stageID", stageID);
        }

        String url = getOrderCenterHost() + "v1/user/CreateAppOrder";
        return jojoService.createAppOrder(url, bodyObj);
    }

    public Observable<BaseResponse<PayChannelBean>> getPayChannelList() {
        String url = getOrderCenterHost() + "v1/user/GetPayChannel";
        return jojoService.getPayChannelList(url);
    }

    public Observable<BaseResponse<OrderStatusBean>> searchOrder(String orderNo) {
        JsonObject bodyObj = new JsonObject();
        // The caller's orderNo is sent under the key tradeNo.
        bodyObj.addProperty("tradeNo", orderNo);

        String url = getOrderCenterHost() + "v1/user/SearchOrder";
        return jojoService.searchOrder(url, bodyObj);
    }
}
