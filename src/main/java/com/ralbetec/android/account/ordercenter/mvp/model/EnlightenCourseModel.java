/*
 * Wraps a set of course payment endpoints under the order center's user/ path as RxJava
 * Observables. The two creation calls differ in their bodies. createAppOrder posts only the
 * package, the channel and an optional stage, while createCourseOrder adds a price, a voucher and
 * a native-pay flag. Pay channels come from a bodiless GET, and order status comes from a POST
 * keyed by trade number. A single Retrofit proxy built in the constructor serves every call, and
 * each URL is the order-center host plus a fixed path.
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

public class EnlightenCourseModel extends BaseModel {

    public interface EnlightenCourseService {
        @POST
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<OrderBean>> createAppOrder(
                @Url String url, @Body JsonObject jsonObject);

        @POST
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<OrderBean>> createCourseOrder(
                @Url String url, @Body JsonObject object);

        @GET
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<PayChannelBean>> getPayChannelList(@Url String url);

        @POST
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        Observable<BaseResponse<OrderStatusBean>> searchOrder(
                @Url String url, @Body JsonObject object);
    }

    private EnlightenCourseService enlightenCourseService;

    public EnlightenCourseModel() {
        super();
        enlightenCourseService = BBNetwork.getInstance().create(EnlightenCourseService.class);
    }

    /**
     * 创建APP支付订单
     */
    public Observable<BaseResponse<OrderBean>> createAppOrder(int packageID, int channelID, int stageID) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("packageID", packageID);
        jsonObject.addProperty("channelID", channelID);
        // stageID is optional, and a value of zero or below omits the key. So stageID 0 yields a
        // body holding only packageID and channelID.
        if (stageID > 0) {
            jsonObject.addProperty("stageID", stageID);
        }
        String url = getOrderCenterHost() + "user/CreateAppOrder";
        return enlightenCourseService.createAppOrder(url, jsonObject);
    }

    /**
     * 创建课程支付订单
     */
    public Observable<BaseResponse<OrderBean>> createCourseOrder(int priceID, int packageID, int channelID, int stageID, String userVoucherID, int isNativePay) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("priceID", priceID);
        jsonObject.addProperty("packageID", packageID);
        jsonObject.addProperty("channelID", channelID);
        // Gson stores a null userVoucherID as a JSON null member rather than leaving the key out.
        jsonObject.addProperty("userVoucherID", userVoucherID);
        // isNativePay is copied into the body as given, with no range check in this method.
        jsonObject.addProperty("isNativePay", isNativePay);
        // The same stage rule as in createAppOrder applies: only a positive stageID is added, so
        // stageID 2 appends "stageID":2 after the other five fields.
        if (stageID > 0) {
            jsonObject.addProperty("stageID", stageID);
        }
        String url = getOrderCenterHost() + "user/CreateCourseOrder";
        return enlightenCourseService.createCourseOrder(url, jsonObject);
    }

    public Observable<BaseResponse<PayChannelBean>> getPayChannelList() {
        String url = getOrderCenterHost() + "user/GetPayChannel";
        return enlightenCourseService.getPayChannelList(url);
    }

    /**
     * 查询订单
     */
    public Observable<BaseResponse<OrderStatusBean>> searchOrder(String tradeNo) {
        JsonObject jsonObject = new JsonObject();
        // Keyed as lowercase tradeNo, matching the album status query rather than the CourseCenter
        // one.
        jsonObject.addProperty("tradeNo", tradeNo);
        String url = getOrderCenterHost() + "user/SearchOrder";
        return enlightenCourseService.searchOrder(url, jsonObject);
    }


}
