/*
 * Binds, lists and removes third-party sign-ins by calling OAuthApi endpoints through
 * ThirdProcessService, which the constructor creates once from the shared BBNetwork instance. The
 * binding methods fill a ThirdLoginReq bean with whatever fields each provider supplies and post
 * it. The two listing methods are GETs whose data is typed as a string map or an integer list, and
 * removal posts a one-field JsonObject. No state is kept beyond the service, and each method
 * returns the Retrofit Observable unchanged, so nothing is sent until the caller subscribes.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class ThirdProcessModel extends BaseModel {
    public interface ThirdProcessService {

        /**
         * The generic bind call, whose ThirdLoginReq carries a provider code chosen by the caller.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLogin(@Url String url,
                                               @Body ThirdLoginReq json);

        /**
         * The response data is declared as Map<String, String>, so the returned object is read
         * with string keys and values.
         */
        @GET
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<Map<String, String>>> bindLoginDetailInfo(@Url String url);

        /**
         * This differs from bindLoginDetailInfo only in response type: a list of integers instead
         * of a string map.
         */
        @GET
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse<List<Integer>>> bindLoginInfo(@Url String url);

        /**
         * Removal posts a JsonObject instead of ThirdLoginReq, so OAuthProvider is its only body
         * key.
         */
        @POST
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        Observable<BaseResponse> removeBindLogin(@Url String url,
                                                 @Body JsonObject json);

        /**
         * 华为第三方登录
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginHms(@Url String url,
                                                  @Body ThirdLoginReq json);

        /**
         * 小米第三方登录
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginMi(@Url String url,
                                                 @Body ThirdLoginReq json);

        /**
         * 荣耀第三方登录
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginHonor(@Url String url,
                                                    @Body ThirdLoginReq json);
        /**
         * 联想第三方登录
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginLenovo(@Url String url,
                                                    @Body ThirdLoginReq json);
        /**
         * Vivo第三方登录
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> bindOpenLoginVivo(@Url String url,
                                                    @Body ThirdLoginReq json);
    }

    /**
     * Only the constructor assigns this field, and every method shares it.
     */
    private ThirdProcessService mService;

    public ThirdProcessModel() {
        this.mService = BBNetwork.getInstance().create(ThirdProcessService.class);
    }

    public Observable<BaseResponse> bindLoginByThird(int oAuthProvider, String accessToken, String userCode, Long expiresIn, String refreshToken) {
        // All five arguments are copied into the bean unchanged; expiresIn is a boxed Long, so
        // null can be passed, and nothing here checks it.
        ThirdLoginReq json = new ThirdLoginReq();
        json.setOAuthProvider(oAuthProvider);
        json.setAccessToken(accessToken);
        json.setUserCode(userCode);
        json.setExpiresIn(expiresIn);
        json.setRefreshToken(refreshToken);
        String url = getHost() + "OAuthApi/BindOpenLogin";
        return mService.bindOpenLogin(url, json);
    }

    /**
     * 绑定的第三方登陆信息
     */
    public Observable<BaseResponse<Map<String,String>>> bindLoginDetailInfo() {
        // This takes no argument, and the request has no parameters beyond the URL and headers.
        String url = getHost() + "OAuthApi/BindLoginDetailInfo";
        return mService.bindLoginDetailInfo(url);
    }

    /**
     * 绑定的第三方登陆类型
     */
    public Observable<BaseResponse<List<Integer>>> bindLoginInfo() {
        String url = getHost() + "OAuthApi/BindLoginInfo";
        return mService.bindLoginInfo(url);
    }

    public Observable<BaseResponse> removeBindLogin(int oAuthProvider) {
        // The provider goes out as a JSON number; for example, 7 becomes "OAuthProvider":7.
        JsonObject json = new JsonObject();
        json.addProperty("OAuthProvider", oAuthProvider);
        String url = getHost() + "OAuthApi/RemoveBindLogin";
        return mService.removeBindLogin(url, json);
    }

    /**
     * 华为第三方登录绑定接口
     */
    public Observable<BaseResponse> bindOpenLoginHms(String userCode, String displayName,
                                                     String photoUrl, String accessToken, String unionId) {
        ThirdLoginReq json = new ThirdLoginReq();
        // The provider code is fixed at 7 here rather than taken from the caller, and this is the
        // only vendor-specific method that sets one.
        json.setOAuthProvider(7);
        json.setUserCode(userCode);
        json.setDisPlayName(displayName);
        json.setPhotoUrl(photoUrl);
        json.setAccessToken(accessToken);
        json.setUnionId(unionId);
        String url = getHost() + "OAuthApi/BindOpenLoginHms";
        return mService.bindOpenLoginHms(url, json);
    }

    /**
     * 小米第三方登录绑定接口
     */
    public Observable<BaseResponse> bindOpenLoginMi(String uid, String sessionId, String nickName, String headImageUrl) {
        ThirdLoginReq json = new ThirdLoginReq();
        // Mi binding fills its own set of fields through setUid, setSessionId, setNickName and
        // setHeadImg, sets no provider code or access token, and posts to a path ending in MIConn.
        json.setUid(uid);
        json.setSessionId(sessionId);
        json.setNickName(nickName);
        json.setHeadImg(headImageUrl);
        String url = getHost() + "OAuthApi/BindOpenLoginMIConn";
        return mService.bindOpenLoginMi(url, json);
    }

    /**
     * 荣耀第三方登录
     */
    public Observable<BaseResponse> bindOpenLoginHonor(String userCode, String email,
                                                     String photoUrl, String accessToken, String unionId) {
        ThirdLoginReq json = new ThirdLoginReq();
        // The fields match the Huawei call except that email takes the place of the display name,
        // and no provider code is set.
        json.setUserCode(userCode);
        json.setEmail(email);
        json.setPhotoUrl(photoUrl);
        json.setAccessToken(accessToken);
        json.setUnionId(unionId);
        String url = getHost() + "OAuthApi/BindOpenLoginHonor";
        return mService.bindOpenLoginHonor(url, json);
    }
    /**
     * 联想第三方登录
     */
    public Observable<BaseResponse> bindOpenLoginLenovo( String accessToken) {
        ThirdLoginReq json = new ThirdLoginReq();
        // Only the access token is set, so every other field keeps whatever value a new
        // ThirdLoginReq holds.
        json.setAccessToken(accessToken);
        String url = getHost() + "OAuthApi/BindOpenLoginLenovo";
        return mService.bindOpenLoginHonor(url, json);
    }

    /**
     * Vivo第三方登录
     */
    public Observable<BaseResponse> bindOpenLoginVivo( String accessToken,String userCode,String userName) {
        ThirdLoginReq json = new ThirdLoginReq();
        // Vivo sends the access token, user code and user name, with no union id or photo, unlike
        // the Huawei and Honor calls.
        json.setAccessToken(accessToken);
        json.setUserCode(userCode);
        json.setUserName(userName);
        String url = getHost() + "OAuthApi/BindOpenLoginVivo";
        return mService.bindOpenLoginVivo(url, json);
    }



}
