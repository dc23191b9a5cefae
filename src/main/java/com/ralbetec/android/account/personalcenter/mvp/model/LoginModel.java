/*
 * Builds the account login requests and hands them to a Retrofit client. Each public method joins
 * a server path to a base address, packs its arguments into a request bean or a Gson JsonObject,
 * and returns the Observable produced by the LoginService proxy made once in the constructor. Most
 * paths are appended to getHost() under OAuthApi; loginOrUpdateUser instead uses a host the caller
 * passes in. The model keeps no state beyond that shared proxy, so calls can be made in any order,
 * and with Retrofit's RxJava adapter nothing is sent until the Observable is subscribed. Every
 * public method first offers the call to the Robust PatchProxy, and a patch that reports
 * isSupported replaces the whole body.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.android.account.base.bean.CourseUserBean;
import com.ralbetec.android.account.base.bean.LoginH5QRCodeBean;
import com.ralbetec.android.account.base.bean.LoginQRCodeBean;
import com.ralbetec.android.account.base.bean.ShareSignAppInfo;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.LoginReq;
import com.ralbetec.android.account.personalcenter.bean.QRLoginReq;
import com.ralbetec.android.account.personalcenter.bean.ThirdLoginReq;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * getHost() comes from BaseModel, and the paths below are added to it with no leading slash, so
 * the joined URL is only well formed when that value ends with one.
 */
public class LoginModel extends BaseModel {
    /**
     * Static hook that every PatchProxy.proxy call below reads; each call also names its method by
     * a signature string, so renaming a method or changing its parameters means changing that
     * string too.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and never reassigned, so every request from this instance goes
     * through the same proxy.
     */
    private LoginService loginService;

    public LoginModel() {
        // create() builds a Retrofit proxy for LoginService from the BBNetwork singleton; each
        // @Url argument is resolved against that setup's base URL, and an absolute URL replaces
        // it.
        loginService = BBNetwork.getInstance().create(LoginService.class);
    }

    public Observable<BaseResponse<UserBean>> loginByPwdOrSms(LoginReq req) {
        // The arguments are boxed into an Object[] and the parameter types are listed, which lets
        // a patch match this exact method; if isSupported is true, the patch's result is cast and
        // returned and nothing below runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, "loginByPwdOrSms(LoginReq)", new Class[]{LoginReq.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The caller's LoginReq is POSTed as is; phoneLoginOrRegister sends the same bean type to
        // PhoneLoginRegister instead.
        String url = getHost() + "OAuthApi/LoginPhone";
        return loginService.phoneLogin(url, req);
    }

    public Observable<BaseResponse<UserBean>> loginAuto() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "loginAuto()", new Class[]{}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // A GET with no body and no query, so the request carries nothing but the URL and its
        // headers.
        String url = getHost() + "OAuthApi/LoginAuto";
        return loginService.loginAuto(url);
    }

    /**
     * The payload is typed Object, so callers get no UserBean from this call, only the response
     * envelope.
     */
    public Observable<BaseResponse<Object>> loginOnlyDevice() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "loginOnlyDevice()", new Class[]{}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The service method is a POST without a @Body, so Retrofit sends an empty-bodied POST.
        String url = getHost() + "OAuthApi/LoginOnlyDevice";
        return loginService.loginOnlyDevice(url);
    }

    public Observable<BaseResponse<UserBean>> phoneLoginOrRegister(LoginReq req) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, "phoneLoginOrRegister(LoginReq)", new Class[]{LoginReq.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        String url = getHost() + "OAuthApi/PhoneLoginRegister";
        // The same LoginReq type as loginByPwdOrSms goes to a different path, which is how the two
        // flows are told apart here.
        return loginService.loginByPhoneAutoRegister(url, req);
    }

    public Observable<BaseResponse<UserBean>> loginByThirdAutoRegister(ThirdLoginReq req) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{req}, this, changeQuickRedirect, false, "loginByThirdAutoRegister(ThirdLoginReq)", new Class[]{ThirdLoginReq.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        String url = getHost() + "OAuthApi/OpenLogin";
        return loginService.loginByThirdAutoRegister(url, req);
    }

    public Observable<BaseResponse<UserBean>> loginByHms(int oauthProvider, String userCode, String displayName, String photoUrl, String accessToken, String unionId) {
        // The int is boxed for the argument array, while Integer.TYPE in the class array records
        // it as a primitive int so the signature still matches.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(oauthProvider), userCode, displayName, photoUrl, accessToken, unionId}, this, changeQuickRedirect, false, "loginByHms(int,String,String,String,String,String)", new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // Only these six setters are filled; loginByMi fills a different set on the same
        // ThirdLoginReq type, so the two requests share a bean but not their populated fields.
        ThirdLoginReq req = new ThirdLoginReq();
        req.setOAuthProvider(oauthProvider);
        req.setUserCode(userCode);
        req.setDisPlayName(displayName);
        req.setPhotoUrl(photoUrl);
        req.setAccessToken(accessToken);
        req.setUnionId(unionId);

        String url = getHost() + "OAuthApi/OpenLoginHms";
        return loginService.openLoginHms(url, req);
    }

    public Observable<BaseResponse<UserBean>> loginByMi(String userCode, String accessToken, String displayName, String photoUrl) {
        // The parameter order differs from loginByHms and loginByHonor, because accessToken comes
        // second here; callers must pass the values in this order.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{userCode, accessToken, displayName, photoUrl}, this, changeQuickRedirect, false, "loginByMi(String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The values are renamed on the way: userCode goes into Uid, accessToken into SessionId,
        // displayName into NickName and photoUrl into HeadImg.
        ThirdLoginReq req = new ThirdLoginReq();
        req.setUid(userCode);
        req.setSessionId(accessToken);
        req.setNickName(displayName);
        req.setHeadImg(photoUrl);

        String url = getHost() + "OAuthApi/OpenLoginMIConn";
        return loginService.openLoginMi(url, req);
    }

    public Observable<BaseResponse<UserBean>> loginByHonor(String userCode, String displayName, String photoUrl, String accessToken, String unionId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{userCode, displayName, photoUrl, accessToken, unionId}, this, changeQuickRedirect, false, "loginByHonor(String,String,String,String,String)", new Class[]{String.class, String.class, String.class, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // A raw JsonObject is used instead of ThirdLoginReq, so the wire keys are exactly the
        // literals below, and a typo in one is not caught at compile time.
        JsonObject json = new JsonObject();
        json.addProperty("UserCode", userCode);
        json.addProperty("Email", displayName);
        json.addProperty("PhotoUrl", photoUrl);
        json.addProperty("AccessToken", accessToken);
        json.addProperty("UnionId", unionId);

        String url = getHost() + "OAuthApi/OpenLoginHonor";
        return loginService.openLoginHonor(url, json);
    }

    public Observable<BaseResponse<UserBean>> loginByLenovo(String accessToken) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{accessToken}, this, changeQuickRedirect, false, "loginByLenovo(String)", new Class[]{String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The body has a single key: {"AccessToken": accessToken}.
        JsonObject json = new JsonObject();
        json.addProperty("AccessToken", accessToken);
        String url = getHost() + "OAuthApi/OpenLoginLenovo";
        return loginService.openloginLenovo(url, json);
    }

    /**
     * vivo登录
     *
     * @param accessToken    vivo 的 access token
     * @param vivoHealthOpid vivo 用户标识
     * @param username       vivo 用户名
     */
    public Observable<BaseResponse<UserBean>> loginByVivo(String accessToken, String vivoHealthOpid, String username) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{accessToken, vivoHealthOpid, username}, this, changeQuickRedirect, false, "loginByVivo(String,String,String)", new Class[]{String.class, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // vivoHealthOpid is sent under UserCode and username under UserName, alongside
        // AccessToken.
        JsonObject json = new JsonObject();
        json.addProperty("AccessToken", accessToken);
        json.addProperty("UserCode", vivoHealthOpid);
        json.addProperty("UserName", username);
        String url = getHost() + "OAuthApi/OpenLoginVivo";
        return loginService.openLoginVivo(url, json);
    }

    public Observable<BaseResponse<ShareSignAppInfo>> getShareSignApp() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getShareSignApp()", new Class[]{}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        String url = getHost() + "OAuthApi/GetShareSignApp";
        // A plain GET with no parameters; the ShareSignAppInfo is handed back to the caller
        // untouched.
        return loginService.getShareSignApp(url);
    }

    public Observable<BaseResponse<UserBean>> loginShareSign(String accountId, String signType, String sign) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{accountId, signType, sign}, this, changeQuickRedirect, false, "loginShareSign(String,String,String)", new Class[]{String.class, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // token 签名时 AccountID 固定为 0
        if ("token".equals(signType) && !"0".equals(accountId)) {
            // Because the literal comes first, a null accountId cannot throw. For example,
            // signType "token" with accountId "42" or null is sent as AccountID "0", while any
            // other signType, including null, keeps accountId exactly as given.
            accountId = "0";
        }
        JsonObject json = new JsonObject();
        json.addProperty("AccountID", accountId);
        json.addProperty("SignType", signType);
        json.addProperty("Sign", sign);

        String url = getHost() + "OAuthApi/LoginShareSign";
        return loginService.loginShareSign(url, json);
    }

    public Observable<BaseResponse<CourseUserBean>> loginOrUpdateUser(String host, String nickName, String avatarUrl,
                                                                      int gender, String phone) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{host, nickName, avatarUrl, new Integer(gender), phone}, this, changeQuickRedirect, false, "loginOrUpdateUser(String,String,String,int,String)", new Class[]{String.class, String.class, String.class, Integer.TYPE, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // Unlike the OAuthApi calls, this body uses lower-camel keys, and gender goes out as the
        // JSON number under sex.
        JsonObject json = new JsonObject();
        json.addProperty("nickName", nickName);
        json.addProperty("avatarUrl", avatarUrl);
        json.addProperty("sex", gender);
        json.addProperty("phone", phone);

        // The host comes from the caller, not getHost(), and the path is user/Login. The response
        // is mapped to CourseUserBean rather than UserBean.
        String url = host + "user/Login";
        return loginService.loginOrUpdateUser(url, json);
    }

    /**
     * 邮箱登录
     */
    public Observable<BaseResponse<UserBean>> loginByEmail(String email, String pass, String captcha) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{email, pass, captcha}, this, changeQuickRedirect, false, "loginByEmail(String,String,String)", new Class[]{String.class, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // captcha is sent under CaptchaNo, the same key that deleteAccount in LogoutModel uses.
        JsonObject json = new JsonObject();
        json.addProperty("Email", email);
        json.addProperty("Password", pass);
        json.addProperty("CaptchaNo", captcha);

        String url = getHost() + "OAuthApi/LoginEmail";
        return loginService.loginByEmail(url, json);
    }

    public Observable<BaseResponse<UserBean>> openOne235Login(String token, int oAuthProvider, String userCode) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{token, new Integer(oAuthProvider), userCode}, this, changeQuickRedirect, false, "openOne235Login(String,int,String)", new Class[]{String.class, Integer.TYPE, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // oAuthProvider is added as a JSON number, while token and userCode are added as strings.
        JsonObject json = new JsonObject();
        json.addProperty("Token", token);
        json.addProperty("OAuthProvider", oAuthProvider);
        json.addProperty("UserCode", userCode);
        String url = getHost() + "OAuthApi/OpenOne235Login";
        return loginService.openOne235Login(url, json);
    }

    public Observable<BaseResponse<UserBean>> loginByTokenSign(String sign) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{sign}, this, changeQuickRedirect, false, "loginByTokenSign(String)", new Class[]{String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The sign argument goes under the key Token, not Sign as in loginShareSign.
        JsonObject json = new JsonObject();
        json.addProperty("Token", sign);
        String url = getHost() + "OAuthApi/LoginTokenSign";
        return loginService.loginByTokenSign(url, json);
    }

    public Observable<BaseResponse<LoginQRCodeBean>> getQRCode() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "getQRCode()", new Class[]{}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // This overload POSTs to GetLoginQrCode with no body; the five-argument overload hits the
        // same URL with a JSON body.
        String url = getHost() + "OAuthApi/GetLoginQrCode";
        return loginService.getQRCode(url);
    }

    public Observable<BaseResponse<LoginQRCodeBean>> getQRCode(String page, int env, int wxEnv, String isDebug, String clientParam) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{page, new Integer(env), new Integer(wxEnv), isDebug, clientParam}, this, changeQuickRedirect, false, "getQRCode(String,int,int,String,String)", new Class[]{String.class, Integer.TYPE, Integer.TYPE, String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // env is sent under the key ServiceID, and wxEnv as a number under WxEnv.
        JsonObject json = new JsonObject();
        json.addProperty("Page", page);
        json.addProperty("ServiceID", env);
        json.addProperty("WxEnv", wxEnv);
        json.addProperty("ClientParam", clientParam);
        // IsDebug is optional. A null or empty isDebug leaves the key out, and "1" adds IsDebug as
        // the number 1. A non-numeric value such as "yes" makes parseInt throw
        // NumberFormatException, which is swallowed, so the key is again left out and the request
        // still goes out.
        if (!TextUtils.isEmpty(isDebug)) {
            try {
                json.addProperty("IsDebug", Integer.parseInt(isDebug));
            } catch (Exception e) {
            }
        }
        String url = getHost() + "OAuthApi/GetLoginQrCode";
        return loginService.getQRCode(url, json);
    }

    public Observable<BaseResponse<LoginH5QRCodeBean>> getH5QrCode(String page, String clientParam) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{page, clientParam}, this, changeQuickRedirect, false, "getH5QrCode(String,String)", new Class[]{String.class, String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        String url = getHost() + "OAuthApi/GetH5LoginQrCode";
        // page and clientParam are passed as the query parameters returnUrl and clientParam.
        return loginService.getH5QRCode(url, page, clientParam);
    }

    public Observable<BaseResponse<UserBean>> getQRCodeLoginResult(String id) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect, false, "getQRCodeLoginResult(String)", new Class[]{String.class}, Observable.class);
        if (patchProxyResult.isSupported) {
            return (Observable) patchProxyResult.result;
        }
        // The id is wrapped in a QRLoginReq through setID. Each subscription sends one request for
        // that id, so checking more than once means subscribing again.
        QRLoginReq req = new QRLoginReq();
        req.setID(id);
        String url = getHost() + "OAuthApi/QrCodeLoginResult";
        return loginService.getQRCodeLoginResult(url, req);
    }

    public interface LoginService {
        /**
         * 手机验证码或口令登录
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> phoneLogin(@Url String url, @Body LoginReq req);

        /**
         * 自动登录
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @GET
        Observable<BaseResponse<UserBean>> loginAuto(@Url String url);

        /**
         * 仅设备登录
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<Object>> loginOnlyDevice(@Url String url);

        /**
         * 手机号自动注册&登录
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> loginByPhoneAutoRegister(@Url String url, @Body LoginReq req);

        /**
         * 三方登录
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> loginByThirdAutoRegister(@Url String url, @Body ThirdLoginReq req);

        /**
         * This uses the same ThirdLoginReq type as loginByThirdAutoRegister; only the URL and the
         * filled fields differ.
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> openLoginHms(@Url String url, @Body ThirdLoginReq req);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> openLoginMi(@Url String url, @Body ThirdLoginReq req);

        /**
         * JsonObject bodies carry their keys verbatim, so the key names set in the model methods
         * are the names that go over the wire.
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> openLoginHonor(@Url String url, @Body JsonObject req);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> openloginLenovo(@Url String url, @Body JsonObject req);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> openLoginVivo(@Url String url, @Body JsonObject req);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @GET
        Observable<BaseResponse<ShareSignAppInfo>> getShareSignApp(@Url String url);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> loginShareSign(@Url String url, @Body JsonObject body);

        /**
         * This is the only endpoint whose response maps to CourseUserBean, and its URL is built
         * from a caller-given host.
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<CourseUserBean>> loginOrUpdateUser(@Url String url, @Body JsonObject body);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> loginByEmail(@Url String url, @Body JsonObject body);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> openOne235Login(@Url String url, @Body JsonObject body);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> loginByTokenSign(@Url String url, @Body JsonObject body);

        /**
         * The two getQRCode overloads share a name, and Retrofit tells them apart by parameter
         * list: this one has no body, the next has a JSON body.
         */
        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<LoginQRCodeBean>> getQRCode(@Url String url);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<LoginQRCodeBean>> getQRCode(@Url String url, @Body JsonObject body);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @GET
        Observable<BaseResponse<LoginH5QRCodeBean>> getH5QRCode(@Url String url
                , @Query("returnUrl") String page
                , @Query("clientParam") String clientParam);

        @Headers({"dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader"})
        @POST
        Observable<BaseResponse<UserBean>> getQRCodeLoginResult(@Url String url, @Body QRLoginReq req);
    }
}
