/*
 * Wraps four baby-profile endpoints: one GET that lists profiles and three POSTs that add a
 * profile, add another profile or update one by ID. Each method builds an absolute URL from
 * getHost(). The POSTs pack their arguments into a Gson JsonObject sent as the request body. The
 * two add methods build identical bodies and differ only in endpoint path and service method, so a
 * field added to one is not added to the other.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.BabyInfoList;
import com.ralbetec.android.account.personalcenter.bean.BabyInfoModify;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class BabyInfoModel extends BaseModel {

    /**
     * Robust patch hook that PatchProxy.proxy consults at the top of each method. When a patch
     * supports the given signature string, the patch's result is returned instead of running the
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface BabyInfoService {
        @GET
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<BabyInfoList>> getBabyInfoList(@Url String url);

        @POST
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<BabyInfoModify>> addBabyInfo(@Url String url, @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<BabyInfoModify>> addMoreBabyInfo(@Url String url, @Body JsonObject body);

        @POST
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<BabyInfoModify>> modifyBabyInfo(@Url String url, @Body JsonObject json);
    }

    private BabyInfoService babyInfoService;

    public BabyInfoModel() {
        babyInfoService = BBNetwork.getInstance().create(BabyInfoService.class);
    }

    public Observable<BaseResponse<BabyInfoList>> getBabyInfoList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getBabyInfoList()",
                new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "BabyInfo/GetBabyInfoList";
        return babyInfoService.getBabyInfoList(url);
    }

    public Observable<BaseResponse<BabyInfoModify>> addBabyInfo(long birthday, String nickName, int sex, String headerImg) {
        // The primitive arguments are boxed into the Object array, which must stay in step with
        // the Class array and the signature string, since all three describe the same parameter
        // list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{birthday, nickName, sex, headerImg}, this,
                changeQuickRedirect, false, "addBabyInfo(long,String,int,String)",
                new Class[]{long.class, String.class, int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "BabyInfo/AddBabyInfo";
        JsonObject json = new JsonObject();
        // Birthday is written as a JSON number in whatever unit the caller uses. A null nickName
        // or headerImg becomes a JSON null member of the object.
        json.addProperty("Birthday", birthday);
        json.addProperty("NickName", nickName);
        json.addProperty("Sex", sex);
        json.addProperty("AvatarUrl", headerImg);
        return babyInfoService.addBabyInfo(url, json);
    }

    public Observable<BaseResponse<BabyInfoModify>> addMoreBabyInfo(long birthday, String nickName, int sex, String headerImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{birthday, nickName, sex, headerImg}, this,
                changeQuickRedirect, false, "addMoreBabyInfo(long,String,int,String)",
                new Class[]{long.class, String.class, int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "BabyInfo/AddMoreBabyInfo";
        JsonObject json = new JsonObject();
        json.addProperty("Birthday", birthday);
        json.addProperty("NickName", nickName);
        json.addProperty("Sex", sex);
        json.addProperty("AvatarUrl", headerImg);
        return babyInfoService.addMoreBabyInfo(url, json);
    }

    public Observable<BaseResponse<BabyInfoModify>> modifyBabyInfo(long babyId, long birthDay, String nickName, int sex, String headerImg) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{babyId, birthDay, nickName, sex, headerImg}, this,
                changeQuickRedirect, false, "modifyBabyInfo(long,long,String,int,String)",
                new Class[]{long.class, long.class, String.class, int.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "BabyInfo/UpdateBabyInfo";
        JsonObject json = new JsonObject();
        // Unlike in the add methods, these keys are lower camel case except AvatarUrl; the request
        // carries them exactly as spelled, so their case must not be normalised.
        json.addProperty("babyID", babyId);
        json.addProperty("birthday", birthDay);
        json.addProperty("nickName", nickName);
        json.addProperty("sex", sex);
        json.addProperty("AvatarUrl", headerImg);
        return babyInfoService.modifyBabyInfo(url, json);
    }
}
