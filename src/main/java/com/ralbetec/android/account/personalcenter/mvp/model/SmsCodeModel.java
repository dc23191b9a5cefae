/*
 * Builds the requests that send and check verification codes by SMS, voice and email. Each public
 * method builds a small Gson JsonObject body where one is needed and appends a fixed OAuthApi path
 * to getHost() from BaseModel. It passes both to SmsCodeService, which the constructor creates
 * once from the shared BBNetwork instance. No state is kept beyond that service, so the methods
 * can be called in any order. Each returns the Retrofit Observable of a raw BaseResponse unchanged
 * and leaves threading and result handling to the caller.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * "获取验证码"的MVP框架中的Model层
 */

public class SmsCodeModel extends BaseModel {
    public interface SmsCodeService {

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> SendSmsCaptcha(@Url String url,
                                                @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> sendUpdatePhoneCaptcha(@Url String url,
                                                        @Body JsonObject json);

        /**
         * A GET with no parameters: no phone number is passed, only the URL and headers.
         */
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @GET
        Observable<BaseResponse> sendAccountCaptcha(@Url String url);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> checkAccountCaptcha(@Url String url,
                                                     @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> CheckAccountUseCaptcha(@Url String url,
                                                        @Body JsonObject json);


        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> sendEmailCaptcha(@Url String url,
                                                  @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> sendRegisterEmailCaptcha(@Url String url,
                                                          @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> sendAccountEmailCaptcha(@Url String url);


        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> applyDeleteAccountEmailCaptcha(@Url String url,
                                                                @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> sendVoiceCaptcha(@Url String url,
                                                  @Body JsonObject json);

        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> forgetPasswordEmailCaptcha(@Url String url,
                                                            @Body JsonObject json);
    }

    /**
     * Only the constructor assigns this field, and every request method reuses it.
     */
    private SmsCodeService smsCodeService;

    public SmsCodeModel() {
        // Retrofit builds a proxy from the interface annotations once here, so each request method
        // only has to build its URL and body.
        this.smsCodeService = BBNetwork.getInstance().create(SmsCodeService.class);
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse> sendSmsCaptcha(String phone, int captchaCount) {
        // Gson's addProperty stores a null phone as JsonNull instead of failing, and the Gson
        // settings that serialize the body decide whether that key is written.
        JsonObject json = new JsonObject();
        json.addProperty("Phone", phone);
        // CaptchaCount goes out as a JSON number with no range check; for example, 3 becomes
        // "CaptchaCount":3.
        json.addProperty("CaptchaCount", captchaCount);
        // The path has no leading slash, so the joined string is only a valid address when
        // getHost() ends with one.
        String url = getHost() + "OAuthApi/SendSmsCaptcha";
        // Nothing is sent until a caller subscribes, and each subscription sends its own request.
        return smsCodeService.SendSmsCaptcha(url, json);
    }

    /**
     * 获取验证码
     */
    public Observable<BaseResponse> sendUpdatePhoneCaptcha(String phone) {
        JsonObject json = new JsonObject();
        json.addProperty("Phone", phone);
        String url = getHost() + "OAuthApi/SendUpdatePhoneCaptcha";
        return smsCodeService.sendUpdatePhoneCaptcha(url, json);
    }

    /**
     * 获取之前绑定手机的验证码
     */
    public Observable<BaseResponse> sendAccountCaptcha() {
        String url = getHost() + "OAuthApi/SendAccountCaptcha";
        return smsCodeService.sendAccountCaptcha(url);
    }

    /**
     * 检验验证码是否正确
     */

    public Observable<BaseResponse> checkAccountCaptcha(String codeNo) {
        JsonObject json = new JsonObject();
        // The code goes out as a JSON string under CaptchaNo, so a code such as "0123" keeps its
        // leading zero.
        json.addProperty("CaptchaNo", codeNo);
        String url = getHost() + "OAuthApi/CheckAccountCaptcha";
        return smsCodeService.checkAccountCaptcha(url, json);
    }

    /**
     * 用户信息修改校验验证码
     */

    public Observable<BaseResponse> checkAccountUseCaptcha(String codeNo) {
        JsonObject json = new JsonObject();
        // The body is the same as in checkAccountCaptcha and only the endpoint differs, so the two
        // checks must not be swapped when reused.
        json.addProperty("CaptchaNo", codeNo);
        String url = getHost() + "OAuthApi/CheckAccountUseCaptcha";
        return smsCodeService.CheckAccountUseCaptcha(url, json);
    }


    /**
     * 绑定邮箱验证码发送
     */
    public Observable<BaseResponse> sendEmailCaptcha(String email, int captchaCount) {
        JsonObject json = new JsonObject();
        // Email plus CaptchaCount is the body for five of the six email methods; only
        // sendAccountEmailCaptcha sends none.
        json.addProperty("Email", email);
        json.addProperty("CaptchaCount", captchaCount);
        String url = getHost() + "OAuthApi/SendEmailCaptcha";
        return smsCodeService.sendEmailCaptcha(url, json);
    }

    /**
     * 邮箱验证码登录发送
     */
    public Observable<BaseResponse> sendLoginEmailCaptcha(String email, int captchaCount) {
        JsonObject json = new JsonObject();
        json.addProperty("Email", email);
        json.addProperty("CaptchaCount", captchaCount);
        String url = getHost() + "OAuthApi/SendLoginEmailCaptcha";
        // This reuses the sendEmailCaptcha interface method, but because the address comes from
        // the url argument, the request still goes to SendLoginEmailCaptcha.
        return smsCodeService.sendEmailCaptcha(url, json);
    }

    /**
     * 邮箱验证码注册发送
     */
    public Observable<BaseResponse> sendRegisterEmailCaptcha(String email, int captchaCount) {
        JsonObject json = new JsonObject();
        json.addProperty("Email", email);
        json.addProperty("CaptchaCount", captchaCount);
        String url = getHost() + "OAuthApi/SendRegisterEmailCaptcha";
        return smsCodeService.sendRegisterEmailCaptcha(url, json);
    }


    /**
     * 发送已经绑定邮箱的验证码
     */
    public Observable<BaseResponse> sendAccountEmailCaptcha() {
        String url = getHost() + "OAuthApi/SendAccountEmailCaptcha";
        return smsCodeService.sendAccountEmailCaptcha(url);
    }

    /**
     * 忘记密码邮箱验证码
     */
    public Observable<BaseResponse> forgetPasswordEmailCaptcha(String email, int captchaCount) {
        String url = getHost() + "OAuthApi/ForgetPasswordEmailCaptcha";
        JsonObject json = new JsonObject();
        json.addProperty("Email", email);
        json.addProperty("CaptchaCount", captchaCount);
        return smsCodeService.forgetPasswordEmailCaptcha(url, json);
    }

    /**
     * 申请注销邮箱验证码
     */
    public Observable<BaseResponse> applyDeleteAccountEmailCaptcha(String email, int captchaCount) {
        String url = getHost() + "OAuthApi/ApplyDeleteAccountEmailCaptcha";
        JsonObject json = new JsonObject();
        json.addProperty("Email", email);
        json.addProperty("CaptchaCount", captchaCount);
        return smsCodeService.applyDeleteAccountEmailCaptcha(url, json);
    }

    /**
     * 发送语音验证码
     */
    public Observable<BaseResponse> sendVoiceCaptcha(String phone) {
        String url = getHost() + "OAuthApi/SendVoiceCaptcha";
        JsonObject json = new JsonObject();
        // Voice requests send only Phone, with no CaptchaCount, unlike sendSmsCaptcha.
        json.addProperty("Phone", phone);
        return smsCodeService.sendVoiceCaptcha(url, json);
    }

}
