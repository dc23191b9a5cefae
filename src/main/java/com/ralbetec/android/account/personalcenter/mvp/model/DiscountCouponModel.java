/*
 * Wraps nine voucher endpoints. Each is exposed as one method that builds an absolute URL from
 * getHost(), packs any arguments into a Gson JsonObject body and returns the matching service
 * Observable. Three calls are bodiless GETs; the other six are POSTs with one or two properties.
 * Most responses are parsed as DiscountCouponBean, but getProductVoucherList yields a list of
 * DiscountCouponResultBean and getVouchers an untyped BaseResponse. The service is created once in
 * the constructor and reused by every call.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.bean.DiscountCouponBean;
import com.ralbetec.android.account.base.bean.DiscountCouponResultBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public final class DiscountCouponModel extends BaseModel {

    /**
     * Robust patch hook read by every method's PatchProxy check; while it holds no patch, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface DiscountCouponService {
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<DiscountCouponBean>> getVoucher(@Url String url, @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<DiscountCouponBean>> exchangeVoucher(@Url String url, @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<DiscountCouponBean>> vipVoucherList(@Url String url, @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<DiscountCouponBean>> getVoucherResultList(@Url String url);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<List<DiscountCouponResultBean>>> getProductVoucherList(@Url String url, @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<DiscountCouponBean>> getSuperVIPVoucherList(@Url String url);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse<DiscountCouponBean>> getSuperVIPGoodsVoucherList(@Url String url);

        /**
         * Declared with a raw BaseResponse, so no payload type is given for this call's response.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> getVouchers(@Url String url, @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<DiscountCouponBean>> getUserVoucherInfoList(@Url String url, @Body JsonObject json);
    }

    /**
     * Single service proxy built in the constructor; all nine methods send their requests through
     * it.
     */
    private DiscountCouponService discountCouponService;

    public DiscountCouponModel() {
        discountCouponService = BBNetwork.getInstance().create(DiscountCouponService.class);
    }

    /**
     * voucherID is a long, so the body holds a JSON number: 42 gives {"VoucherID":42}. getVouchers
     * sends the same key as a string instead.
     */
    public Observable<BaseResponse<DiscountCouponBean>> getVoucher(long voucherID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{voucherID}, this, changeQuickRedirect, false,
                "getVoucher(long)", new Class[]{long.class}, Observable.class);
        // A supported patch result is cast to the raw Observable type and returned in place of the
        // request, so the code below does not run in that case.
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/GetVoucher";
        JsonObject json = new JsonObject();
        json.addProperty("VoucherID", voucherID);
        return discountCouponService.getVoucher(url, json);
    }

    /**
     * The code is sent under "Code" exactly as given, with no trimming or empty check here.
     */
    public Observable<BaseResponse<DiscountCouponBean>> exchangeVoucher(String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false,
                "exchangeVoucher(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/ExchangeVoucher";
        JsonObject json = new JsonObject();
        json.addProperty("Code", code);
        return discountCouponService.exchangeVoucher(url, json);
    }

    /**
     * Both values travel as JSON numbers under "PackageID" and "IsBase"; IsBase is passed through
     * as given, with no range check here.
     */
    public Observable<BaseResponse<DiscountCouponBean>> vipVoucherList(long packageID, int IsBase) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{packageID, IsBase}, this, changeQuickRedirect,
                false, "vipVoucherList(long,int)", new Class[]{long.class, int.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/VIPVoucherList";
        JsonObject json = new JsonObject();
        json.addProperty("PackageID", packageID);
        json.addProperty("IsBase", IsBase);
        return discountCouponService.vipVoucherList(url, json);
    }

    /**
     * GET with no body; nothing from the caller is sent.
     */
    public Observable<BaseResponse<DiscountCouponBean>> getVoucherResultList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getVoucherResultList()", new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/GetVoucherResultList";
        return discountCouponService.getVoucherResultList(url);
    }

    /**
     * voucherTypeValues is forwarded as one JSON string without parsing or validation. The
     * response payload is a list rather than a single DiscountCouponBean.
     */
    public Observable<BaseResponse<List<DiscountCouponResultBean>>> getProductVoucherList(String voucherTypeValues) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{voucherTypeValues}, this, changeQuickRedirect, false,
                "getProductVoucherList(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/ProductVoucherList";
        JsonObject json = new JsonObject();
        json.addProperty("VoucherTypeValues", voucherTypeValues);
        return discountCouponService.getProductVoucherList(url, json);
    }

    /**
     * This method and getSuperVIPGoodsVoucherList have the same bodiless GET shape and differ only
     * in endpoint path.
     */
    public Observable<BaseResponse<DiscountCouponBean>> getSuperVIPVoucherList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getSuperVIPVoucherList()", new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/GetSuperVIPVoucherList";
        return discountCouponService.getSuperVIPVoucherList(url);
    }

    public Observable<BaseResponse<DiscountCouponBean>> getSuperVIPGoodsVoucherList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "getSuperVIPGoodsVoucherList()", new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/GetSuperVIPGoodsVoucherList";
        return discountCouponService.getSuperVIPGoodsVoucherList(url);
    }

    /**
     * Sends the ID as a JSON string, so "42" gives {"VoucherID":"42"}. The response is a raw
     * BaseResponse, so its payload is not parsed into a bean.
     */
    public Observable<BaseResponse> getVouchers(String voucherID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{voucherID}, this, changeQuickRedirect, false,
                "getVouchers(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/GetVouchers";
        JsonObject json = new JsonObject();
        json.addProperty("VoucherID", voucherID);
        return discountCouponService.getVouchers(url, json);
    }

    /**
     * VoucherIDs is sent as a single JSON string exactly as the caller built it; this method does
     * not split or check it.
     */
    public Observable<BaseResponse<DiscountCouponBean>> getUserVoucherInfoList(String VoucherIDs) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{VoucherIDs}, this, changeQuickRedirect, false,
                "getUserVoucherInfoList(String)", new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "VoucherApi/GetUserVoucherInfoList";
        JsonObject json = new JsonObject();
        json.addProperty("VoucherIDs", VoucherIDs);
        return discountCouponService.getUserVoucherInfoList(url, json);
    }

}
