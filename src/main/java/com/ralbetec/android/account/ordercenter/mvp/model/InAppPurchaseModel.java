/*
 * Wraps two in-app goods endpoints, one that creates an order for a goods item and one that
 * fetches the goods list. The constructor builds an InAppPurchaseService proxy through BBNetwork.
 * Each public method forms a full URL from getHost plus an InAppApi path and delegates to the
 * matching proxy method, returning its Observable unchanged.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.InAppGoodsListBean;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class InAppPurchaseModel extends BaseModel {

    /**
     * Set once in the constructor; both request methods go through it.
     */
    private InAppPurchaseService mInAppPurchaseService;

    public InAppPurchaseModel() {
        mInAppPurchaseService = BBNetwork.getInstance().create(InAppPurchaseService.class);
    }

    public interface InAppPurchaseService {

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderBean>> createInAppPurchaseOrder(@Url String url, @Body JsonObject bodyObj);

        /**
         * The goods query is a POST that declares no body parameter; only the URL is passed.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<InAppGoodsListBean>> getInAppGoods(@Url String url);

    }

    /**
     * 创建应用内购买商品订单
     */
    public Observable<BaseResponse<OrderBean>> createInAppPurchaseOrder(int goodsID,int channelID, String platformOrderNo) {
        JsonObject bodyObj = new JsonObject();
        bodyObj.addProperty("GoodsID", goodsID);
        bodyObj.addProperty("ChannelID", channelID);
        // platformOrderNo is sent under the NativeChannelID key as a string, while the two ids go
        // in as JSON numbers.
        bodyObj.addProperty("NativeChannelID", platformOrderNo);

        String url = getHost() + "InAppApi/CreateInAppGoodsOrder";
        return mInAppPurchaseService.createInAppPurchaseOrder(url, bodyObj);
    }

    /**
     * 查询样式一支持应用内购买的商品
     */
    public Observable<BaseResponse<InAppGoodsListBean>> getInAppGoods() {
        String url = getHost() + "InAppApi/GetInAppGoods";
        return mInAppPurchaseService.getInAppGoods(url);
    }

}
