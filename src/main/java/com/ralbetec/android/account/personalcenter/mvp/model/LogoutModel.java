/*
 * Sends the account sign-out requests: logout, account deletion confirmed by a captcha, and
 * removal of a share-sign app entry by package name. Each method first runs the same PatchProxy
 * check as LoginModel. It then joins getHost() with an OAuthApi path, builds a JSON body where one
 * is needed, and returns the Observable from the LogoutService proxy made in the constructor.
 * Responses use the raw BaseResponse type, so callers read only the envelope.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class LogoutModel extends BaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private LogoutService logoutService;

    public LogoutModel() {
        // The proxy is built once per instance and reused by all three calls.
        logoutService = BBNetwork.getInstance().create(LogoutService.class);
    }

    public Observable<BaseResponse> logout() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "logout()", new Class[]{}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // A GET to the path Loginout with no body; nothing identifies the user beyond the URL and
        // headers.
        String url = getHost() + "OAuthApi/Loginout";
        return logoutService.logout(url);
    }

    /**
     * 注销
     */
    public Observable<BaseResponse> deleteAccount(String captchano) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{captchano}, this, changeQuickRedirect, false, "deleteAccount(String)", new Class[]{String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // captchano is sent under CaptchaNo without any local check, so an empty or null code is
        // left for the server to reject.
        JsonObject json = new JsonObject();
        json.addProperty("CaptchaNo", captchano);
        String url = getHost() + "OAuthApi/DeleteAccount";
        return logoutService.deleteAccount(url, json);
    }

    public Observable<BaseResponse> removeShareSignApp(String packageName) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{packageName}, this, changeQuickRedirect, false, "removeShareSignApp(String)", new Class[]{String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The packageName argument is the only field sent, under PackageName.
        JsonObject json = new JsonObject();
        json.addProperty("PackageName", packageName);
        String url = getHost() + "OAuthApi/RemoveShareSignApp";
        return logoutService.removeShareSignApp(url, json);
    }

    public interface LogoutService {
        /**
         * 退出登录
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @GET
        Observable<BaseResponse> logout(@Url String url);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse> deleteAccount(@Url String url, @Body JsonObject req);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse> removeShareSignApp(@Url String url, @Body JsonObject req);
    }
}
