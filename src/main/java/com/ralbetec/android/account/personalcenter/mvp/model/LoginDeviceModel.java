/*
 * Lists the devices logged into the account and removes one of them, each through one call on a
 * service built once in the constructor. getDeviceInfo is a bodiless GET parsed as
 * LoginDeviceInfoList. removeLoginDeviceInfo POSTs the device ID with a captcha and returns an
 * untyped BaseResponse.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.bean.LoginDeviceInfoList;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class LoginDeviceModel extends BaseModel {

    /**
     * While no patch is set, each method's PatchProxy check falls through to its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface LoginDeviceService {
        @GET
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<LoginDeviceInfoList>> getDeviceInfo(@Url String url);

        @POST
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse> removeDeviceInfo(@Url String url, @Body JsonObject json);
    }

    private LoginDeviceService service;

    public LoginDeviceModel() {
        service = BBNetwork.getInstance().create(LoginDeviceService.class);
    }

    public Observable<BaseResponse<LoginDeviceInfoList>> getDeviceInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getDeviceInfo()",
                new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "OAuthApi/GetDeviceInfo";
        return service.getDeviceInfo(url);
    }

    /**
     * ID goes out as a JSON number and the captcha as a string under "CaptchaNo": ID 7 with "1234"
     * gives {"ID":7,"CaptchaNo":"1234"}. Neither value is checked here, and a null captcha becomes
     * a JSON null member.
     */
    public Observable<BaseResponse> removeLoginDeviceInfo(long ID, String captcha) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ID, captcha}, this, changeQuickRedirect, false,
                "removeLoginDeviceInfo(long,String)", new Class[]{long.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        String url = getHost() + "OAuthApi/RemoveDeviceInfo";
        JsonObject json = new JsonObject();
        json.addProperty("ID", ID);
        json.addProperty("CaptchaNo", captcha);
        return service.removeDeviceInfo(url, json);
    }
}
