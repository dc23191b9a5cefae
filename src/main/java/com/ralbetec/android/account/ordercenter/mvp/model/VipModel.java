/*
 * Builds and sends the order center's VIP purchase and query requests, returning each server reply
 * as an RxJava Observable of a BaseResponse wrapper. The inner VipService interface is a Retrofit
 * description of the calls, and the field holds a proxy for it that each VipModel instance gets
 * once from the BBNetwork singleton. Each public method forms a full URL by appending a fixed
 * VipApi path to getHost() from BaseModel. For POST calls it also builds a JSON body, then passes
 * the URL and body to the matching proxy method. This class keeps no state besides the proxy, so
 * its methods can be called in any order.
 */
package com.ralbetec.android.account.ordercenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.pay.OrderBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.ordercenter.bean.OrderInfoList;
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

public class VipModel extends BaseModel {

    public interface VipService {

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderBean>> createVipPackageOrder(@Url String url, @Body JsonObject jsonObject);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<PayChannelBean>> getVipPayChannel(@Url String url, @Body JsonObject jsonObject);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipPackageAndPayChannel(@Url String url, @Body JsonObject jsonObject);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<OrderStatusBean>> searchVipOrder(@Url String url, @Body JsonObject jsonObject);

        @POST()
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<OrderBean>> createVipPackageOrderVoucher(@Url String url, @Body JsonObject jsonObject);

        /**
         * The GET methods take only the URL and send no body. Their parameter is named headurl,
         * but it receives the same full URL the POST methods get.
         */
        @GET()
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipSuperAndProductPackage(@Url String headurl);

        @POST()
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<OrderBean>> createVipPackageContractOrder(@Url String url, @Body JsonObject jsonObject);

        @GET()
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipSuperPackage(@Url String headurl);

        @GET
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipMatrixSuperPackage(@Url String headurl);

        @GET
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<OrderInfoList>> getAppVipOrderList(@Url String headurl);

        /**
         * Both rights-info methods below share this call. Only the body they pass differs.
         */
        @POST
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipPackageAndRightsInfo(@Url String headurl,
                @Body JsonObject jsonObject);

        @GET()
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipProductPackage(@Url String headurl);

    }

    /**
     * Created when the model is constructed, and every public method goes through this one proxy.
     * Constructing several models therefore creates several proxies.
     */
    private VipService vipService = BBNetwork.getInstance().create(VipService.class);

    /**
     * Sends the ids as JSON numbers. For packageId 3 and channelId 7 the body is
     * {"PackageID":3,"ChannelID":7}.
     */
    public Observable<BaseResponse<OrderBean>> createVipPackageOrder(int packageId, int channelId) {        //购买VIP包
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PackageID", packageId);
        jsonObject.addProperty("ChannelID", channelId);
        // The path is appended with no separator added, so the host prefix is used exactly as
        // getHost() returns it.
        String url = getHost() + "VipApi/CreateVipPackageOrder";
        return vipService.createVipPackageOrder(url, jsonObject);
    }

    /**
     * The whole body is the fixed PaySdkVer string "1.0", the same body the next method sends.
     */
    public Observable<BaseResponse<PayChannelBean>> getVipPayChannel() {                                                   //获取支持会员的支付通道
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PaySdkVer", "1.0");
        String url = getHost() + "VipApi/GetVipPayChannel";
        return vipService.getVipPayChannel(url, jsonObject);
    }

    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipPackageAndPayChannel() {        //获取VIP包及支付通道
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PaySdkVer", "1.0");
        String url = getHost() + "VipApi/GetVipPackageAndPayChannel";
        return vipService.getVipPackageAndPayChannel(url, jsonObject);
    }

    /**
     * A GET with no body, so the server gets nothing but the path to pick the reply.
     */
    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipSuperAndProductPackage() {         //获取高级VIP包及产品包
        String url = getHost() + "VipApi/GetVipSuperAndProductPackage";
        return vipService.getVipSuperAndProductPackage(url);
    }

    /**
     * The trade and merchant numbers are passed unchanged, as JSON strings, under TradeNo and
     * MerchantNo.
     */
    public Observable<BaseResponse<OrderStatusBean>> searchVipOrder(String tradeNo, String merchantNo) {         //查询VIP订单
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("TradeNo", tradeNo);
        jsonObject.addProperty("MerchantNo", merchantNo);
        String url = getHost() + "VipApi/SearchVipOrder";
        return vipService.searchVipOrder(url, jsonObject);
    }


    /**
     * Extends the plain order body with two JSON strings: the voucher id under UserVoucherID and
     * nativeChannelID under NativeChannelID. In Gson a null string is stored in the JsonObject as
     * JSON null.
     */
    public Observable<BaseResponse<OrderBean>> createVipPackageOrderVoucher(int packageId, int channelId, String userVouchered, String nativeChannelID) {         //购买VIP包
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PackageID", packageId);
        jsonObject.addProperty("ChannelID", channelId);
        jsonObject.addProperty("UserVoucherID", userVouchered);
        jsonObject.addProperty("NativeChannelID", nativeChannelID);
        String url = getHost() + "VipApi/CreateVipPackageOrderVoucher";
        return vipService.createVipPackageOrderVoucher(url, jsonObject);
    }

    /**
     * Uses the same body as the voucher order, except that NativeChannelID is dropped and IsQrCode
     * is added.
     */
    public Observable<BaseResponse<OrderBean>> createVipPackageContractOrder(int packageId, int channelId, String userVouchered, boolean isQrCode) {         //购买自动续费VIP包
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PackageID", packageId);
        jsonObject.addProperty("ChannelID", channelId);
        jsonObject.addProperty("UserVoucherID", userVouchered);
        // The flag is written as an integer rather than a JSON boolean.
        jsonObject.addProperty("IsQrCode", isQrCode ? 1 : 0); // 是否是二维码支付,1为是
        String url = getHost() + "VipApi/CreateVipPackageContractOrder";
        return vipService.createVipPackageContractOrder(url, jsonObject);
    }

    /**
     * A bodyless GET that differs from the next method only in its path.
     */
    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipSuperPackage() {        //获取高级vip包
        String url = getHost() + "VipApi/GetVipSuperPackage";
        return vipService.getVipSuperPackage(url);
    }

    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipMatrixSuperPackage() {        //获取矩阵高级vip包
        String url = getHost() + "VipApi/GetVipMatrixSuperPackage";
        return vipService.getVipMatrixSuperPackage(url);
    }

    /**
     * Unlike the package queries, this call's reply is parsed as an OrderInfoList.
     */
    public Observable<BaseResponse<OrderInfoList>> getAppVipOrderList() {         //获取App的VIP订单列表
        String url = getHost() + "VipApi/getVipAppOrderList";
        return vipService.getAppVipOrderList(url);
    }

    /**
     * Sends only PaySdkVer, so the body is {"PaySdkVer":"1.0"}.
     */
    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipPackageAndRightsInfo() {         //获取VIP包及权益信息
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PaySdkVer", "1.0");
        String url = getHost() + "VipApi/GetVipPackageAndRightsInfo";
        return vipService.getVipPackageAndRightsInfo(url, jsonObject);
    }

    /**
     * Uses the same endpoint and proxy method as getVipPackageAndRightsInfo. The body adds
     * IsIncludeVoucher as the string "1", not a number, giving
     * {"PaySdkVer":"1.0","IsIncludeVoucher":"1"}.
     */
    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipPackageAndRightsInfoWithUserVoucher() {         //获取VIP包及权益信息,含优惠券
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("PaySdkVer", "1.0");
        jsonObject.addProperty("IsIncludeVoucher", "1");
        String url = getHost() + "VipApi/GetVipPackageAndRightsInfo";
        return vipService.getVipPackageAndRightsInfo(url, jsonObject);
    }

    /**
     * A bodyless GET for the product packages alone, while getVipSuperAndProductPackage asks for
     * both kinds in one call.
     */
    public Observable<BaseResponse<VipPackageAndPayChannelListBean>> getVipProductPackage() {         //获取vip产品包
        String url = getHost() + "VipApi/GetVipProductPackage";
        return vipService.getVipProductPackage(url);
    }

}
