/*
 * Sends registration requests: by phone, by email, and joining a registration activity by ID.
 * Phone registration fills a LoginReq bean and lets Retrofit serialise it, while the other two
 * build Gson JsonObjects by hand. All three append a fixed OAuthApi path to getHost() and pass
 * back the service's Observable for the caller to subscribe to.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.LoginReq;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.login.internal.MD5;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 注册Model
 */
public class RegisterModel extends BaseModel {
    /**
     * Created per model instance when it is constructed.
     */
    private RegisterService registerService = BBNetwork.getInstance().create(RegisterService.class);
    public interface RegisterService{
        //手机注册
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> registerPhone(@Url String url, @Body LoginReq reqBody);

        //注册活动
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<String>> registerActivity(@Url String url, @Body JsonObject reqBody);
        //邮箱注册
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<UserBean>> registerEmail(@Url String url, @Body JsonObject reqBody);
    }

    /**
     * 手机注册
     *
     * @param phone
     * @param password
     * @param captchaNo
     * @return
     */
    public Observable<BaseResponse<UserBean>> registerPhone(String phone, String password, String captchaNo) {
        // The body is a LoginReq rather than a JsonObject, so the JSON key names come from how
        // that bean is serialised, not from strings here; the password is run through
        // MD5.MD5Encode before it is stored.
        LoginReq homeReq = new LoginReq();
        homeReq.setPhone(phone);
        homeReq.setPassword(MD5.MD5Encode(password));
        homeReq.setCaptchaNo(captchaNo);
        String url = getHost() + "OAuthApi/registerPhone";
        return registerService.registerPhone(url, homeReq);
    }

    /**
     * 注册活动
     *
     * @param id
     * @return
     */
    public Observable<BaseResponse<String>> registerActivity(String id) {
        JsonObject reqBody = new JsonObject();
        // The ID is sent as a string under ActivityID, and the response payload is typed as a
        // plain String.
        reqBody.addProperty("ActivityID", id);
        String url = getHost() + "OAuthApi/RegisterActivity";
        return registerService.registerActivity(url, reqBody);
    }

    /**
     * 邮箱注册
     * @param sEmail
     * @param sPwd
     * @param sCaptchaNo
     * @return
     */
    public Observable<BaseResponse<UserBean>> registerEmail(String sEmail, String sPwd, String sCaptchaNo){
        JsonObject reqBody=new JsonObject();
        reqBody.addProperty("Email",sEmail);
        reqBody.addProperty("Password",sPwd);
        // CaptchaNo is added only when a code is given; with null the key is left out of the body
        // entirely, while an empty string is still sent as an empty value.
        if(sCaptchaNo!=null){
            reqBody.addProperty("CaptchaNo",sCaptchaNo);
        }
        String url = getHost() + "OAuthApi/RegisterEmail";
        return registerService.registerEmail(url, reqBody);
    }
}
