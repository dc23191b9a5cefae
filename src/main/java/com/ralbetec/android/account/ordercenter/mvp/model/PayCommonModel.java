/*
 * Groups the order center's pay-host requests: pay channel lists, subscription contracts and their
 * cancellation, order status queries, in-app receipt submission and the union scan result. The
 * constructor creates one PayCommonService proxy through BBNetwork. Every public method builds a
 * small Gson body or query value, appends a PayClient path to getPayHost, and returns the proxy's
 * Observable. The three channel-list methods share a single interface method and differ only in
 * path.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.AccountProductContractList;
import com.ralbetec.android.account.ordercenter.bean.OrderStatusBean;
import com.ralbetec.android.account.ordercenter.bean.PayChannelBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public class PayCommonModel extends BaseModel {

    /**
     * Built in the constructor; every public method sends through it.
     */
    private PayCommonService payCommonService;

    public PayCommonModel() {
        payCommonService = BBNetwork.getInstance().create(PayCommonService.class);
    }

    public interface PayCommonService {
        /**
         * Reused by getPayChannelList, appGetPayChannelList and getMatrixPayChannelList, with only
         * the URL differing between them.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<PayChannelBean>> getVipPayChannel(@Url String url, @Body JsonObject body);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<AccountProductContractList>> getAccountProductContract(@Url String url, @Body JsonObject body);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> subscribeContractUnSign(@Url String url, @Body JsonObject body);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderStatusBean>> searchVipOrder(@Url String url, @Body JsonObject body);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<Object>> createInAppReceiptData(@Url String url, @Body JsonObject body);

        /**
         * This is the only GET here: the trade number travels as the TradeNo query parameter
         * instead of in a body.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<Object>> getUnionScanResult(@Url String url, @Query("TradeNo") String tradeNo);
    }

    /**
     * 获取支付渠道列表
     **/
    public Observable<BaseResponse<PayChannelBean>> getPayChannelList(int packageID) {
        JsonObject obj  = new  JsonObject();
        // The packageID argument is sent under the commodityID key.
        obj.addProperty("commodityID", packageID);
        String url = getPayHost() + "PayClient/GetPayChannelList";
        return payCommonService.getVipPayChannel(url, obj);
    }

    /**
     * 获取支付渠道列表
     **/
    public Observable<BaseResponse<PayChannelBean>> appGetPayChannelList(int packageID) {
        JsonObject obj  = new  JsonObject();
        obj.addProperty("commodityID", packageID);
        // The body matches getPayChannelList; only the AppGetPayChannelList path differs.
        String url = getPayHost() + "PayClient/AppGetPayChannelList";
        return payCommonService.getVipPayChannel(url, obj);
    }

    /**
     * 获取矩阵支付渠道列表
     **/
    public Observable<BaseResponse<PayChannelBean>> getMatrixPayChannelList(int packageID) {
        JsonObject obj  = new  JsonObject();
        obj.addProperty("commodityID", packageID);
        // The same commodityID body again, aimed at the matrix channel list path.
        String url = getPayHost() + "PayClient/GetMatrixPayChannelList";
        return payCommonService.getVipPayChannel(url, obj);
    }

    /**
     * 获取订阅型商品的合同数据
     **/
    public Observable<BaseResponse<AccountProductContractList>> getAccountProductContract(int commodityID, int subscribeGroupID, int isLoadProduct) {
        // All three ints go in as JSON numbers, and isLoadProduct is passed through as given
        // without any range check.
        JsonObject obj  = new  JsonObject();
        obj.addProperty("commodityID", commodityID);
        obj.addProperty("subscribeGroupID", subscribeGroupID);
        obj.addProperty("isLoadProduct", isLoadProduct);
        String url = getPayHost() + "PayClient/GetAccountProductContract";
        return payCommonService.getAccountProductContract(url, obj);
    }

    /**
     * 取消订阅
     **/
    public Observable<BaseResponse> subscribeContractUnSign(String contractCode) {
        JsonObject obj  = new  JsonObject();
        // The body holds only the contract code, and the response comes back untyped.
        obj.addProperty("ContractCode", contractCode);
        String url = getPayHost() + "PayClient/SubscribeContractUnsign";
        return payCommonService.subscribeContractUnSign(url, obj);
    }

    /**
     * 支付结果查询
     **/
    public Observable<BaseResponse<OrderStatusBean>> searchOrder(String tradeNo) {
        JsonObject obj  = new  JsonObject();
        // The tradeNo key matches JOJOModel.searchOrder, but this request goes to the pay host's
        // PayClient path through searchVipOrder.
        obj.addProperty("tradeNo", tradeNo);
        String url = getPayHost() + "PayClient/SearchOrder";
        return payCommonService.searchVipOrder(url, obj);
    }

    /**
     * 提交应用内购买收据数据
     **/
    public Observable<BaseResponse<Object>> createInAppReceiptData(String packageID,String verifyToken,String receiptData,String orderNo,String json,int goodType,String sign,int channelID) {
        // Each argument fills the key on its own line: packageID fills TradeNo, verifyToken fills
        // MerchantNo, orderNo fills PackageName and json fills Product_ID, while receiptData,
        // goodType, sign and channelID fill ReceiptData, ProductType, Sign and ChannelID.
        JsonObject obj  = new  JsonObject();
        obj.addProperty("TradeNo", packageID);
        obj.addProperty("MerchantNo", verifyToken);
        obj.addProperty("ReceiptData", receiptData);
        obj.addProperty("PackageName", orderNo);
        obj.addProperty("Product_ID", json);
        obj.addProperty("ProductType", goodType);
        obj.addProperty("Sign", sign);
        obj.addProperty("ChannelID", channelID);
        String url = getPayHost() + "PayClient/CreateInAppReceiptData";
        return payCommonService.createInAppReceiptData(url, obj);
    }


    /**
     * 获取银联扫码结果
     **/
    public Observable<BaseResponse<Object>> getUnionScanResult(String tradeNo) {
        String url = getPayHost() + "PayClient/UnionScanResult";
        // Through @Query the request goes to the path plus ?TradeNo= and the value, so "123"
        // yields TradeNo=123; Retrofit drops the parameter when tradeNo is null.
        return payCommonService.getUnionScanResult(url, tradeNo);
    }

}
