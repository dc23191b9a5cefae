/*
 * Sends subscription requests for a package: cancelling it and querying its subscription order
 * status. The constructor creates a SubscribeService proxy through BBNetwork. Both methods post a
 * body holding only PackageID to a VipApi path on getHost and return the proxy's Observable.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class MISubscribeModel extends BaseModel {
    /**
     * Created once in the constructor and used by both request methods.
     */
    private SubscribeService subscribeService;

    public MISubscribeModel() {
        subscribeService = BBNetwork.getInstance().create(SubscribeService.class);
    }

    public interface SubscribeService {
        /**
         * The response is a raw BaseResponse with no type argument, so callers get no typed
         * payload from a cancellation.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> unSubscribe(@Url String url, @Body JsonObject obj);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderStatusBean>> searchSubscribeOrder(@Url String url, @Body JsonObject obj);

    }

    public Observable<BaseResponse> unSubscribe(int packageID) {
        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("PackageID", packageID);
        String url = getHost() + "VipApi/UnSubscribe";
        return subscribeService.unSubscribe(url, bodyObj);
    }

    public Observable<BaseResponse<OrderStatusBean>> searchSubscribeOrder(int packageID) {
        JsonObject bodyObj = new JsonObject();
        // The single-field body is the same as in unSubscribe; only the endpoint and response type
        // differ.
        bodyObj.addProperty("PackageID", packageID);
        String url = getHost() + "VipApi/SubscribeQuery";
        return subscribeService.searchSubscribeOrder(url, bodyObj);
    }

}
