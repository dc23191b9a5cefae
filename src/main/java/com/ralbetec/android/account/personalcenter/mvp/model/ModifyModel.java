/*
 * Builds the requests for account changes (changing, resetting and setting a password, the
 * nickname, the bound phone, and an email password reset) and hands them to a Retrofit interface
 * created once per model instance. Each public method fills a Gson JsonObject with the server's
 * field names, joins getHost() with a fixed OAuthApi path, and returns the interface's Observable
 * unchanged. The caller therefore owns subscription, threading and error handling. Calls share no
 * state beyond the service proxy.
 */
package com.ralbetec.android.account.personalcenter.mvp.model;

import com.google.gson.JsonObject;
import com.ralbetec.android.account.base.bean.NicknameInfo;
import com.ralbetec.android.account.base.mvp.BaseModel;
import com.ralbetec.android.account.personalcenter.bean.ModifyPwdBean;
import com.ralbetec.jalnoren.network.BBNetwork;
import com.ralbetec.jalnoren.network.BaseResponse;
import com.ralbetec.jalnoren.login.internal.MD5;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 修改信息Model
 */
public class ModifyModel extends BaseModel {
    /**
     * Created when the model is constructed, so BBNetwork must already be usable before any
     * ModifyModel is instantiated; each instance gets its own proxy.
     */
    private ModifyService modifyService = BBNetwork.getInstance().create(ModifyService.class);

    public interface ModifyService{
        //修改密码
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<ModifyPwdBean>> changePassword(@Url String url, @Body JsonObject reqBody);
        //忘记密码
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<ModifyPwdBean>> forgetPassword(@Url String url, @Body JsonObject reqBody);
        //设置密码
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<ModifyPwdBean>> setPassword(@Url String url, @Body JsonObject reqBody);
        //修改昵称
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<NicknameInfo>> changeNickName(@Url String url, @Body JsonObject reqBody);
        //修改账户手机号
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse> changePhone(@Url String url, @Body JsonObject reqBody);
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        //换绑账户手机号
        Observable<BaseResponse> changeAccountPhone(@Url String url, @Body JsonObject reqBody);
        //邮箱找回密码
        @Headers("dynamic-header:com.ralbetec.android.account.base.header.AccountXXTeaHeader")
        @POST
        Observable<BaseResponse<ModifyPwdBean>> forgetPasswordByEmail(@Url String url, @Body JsonObject reqBody);
    }

    /**
     * 修改密码
     * @param oldPwd
     * @param newPwd
     * @return
     */
    public Observable<BaseResponse<ModifyPwdBean>> changePassword(String oldPwd, String newPwd){
        JsonObject reqBody=new JsonObject();
        // Both passwords pass through MD5.MD5Encode before going into the body under the
        // capitalised keys OldPassword and NewPassword, so the raw strings are not placed in it.
        reqBody.addProperty("OldPassword",MD5.MD5Encode(oldPwd));
        reqBody.addProperty("NewPassword",MD5.MD5Encode(newPwd));
        // The path is appended with no separator, so any slash between the host and OAuthApi has
        // to come from getHost().
        String url = getHost() + "OAuthApi/ChangePassword";
        return modifyService.changePassword(url, reqBody);
    }

    /**
     * 忘记密码
     * @param phone
     * @param pwd
     * @return
     */
    public Observable<BaseResponse<ModifyPwdBean>> forgetPassword(String phone, String pwd, String captchaNo){
        JsonObject reqBody=new JsonObject();
        // Keys here are lower camel case (phone, password, captchaNo), unlike the capitalised keys
        // of the other calls; keep each key exactly as written, since the spelling is part of the
        // request.
        reqBody.addProperty("phone",phone);
        reqBody.addProperty("password",MD5.MD5Encode(pwd));
        reqBody.addProperty("captchaNo",captchaNo);
        String url = getHost() + "OAuthApi/forgetPassword";
        return modifyService.forgetPassword(url, reqBody);
    }
    /**
     * 设置密码
     * @param newPwd
     * @return
     */
    public Observable<BaseResponse<ModifyPwdBean>> setPassword(String newPwd){
        JsonObject reqBody=new JsonObject();
        // Only the new password is sent, MD5-encoded under Password; no old password or captcha
        // goes with it.
        reqBody.addProperty("Password",MD5.MD5Encode(newPwd));
        String url = getHost() + "OAuthApi/SetPassword";
        return modifyService.setPassword(url, reqBody);
    }
    /**
     * 修改昵称
     * @param sNickName
     * @return
     */
    public Observable<BaseResponse<NicknameInfo>> changeNickName(String sNickName){
        JsonObject reqBody=new JsonObject();
        // The nickname goes in as given; no trimming or length check happens here.
        reqBody.addProperty("NickName",sNickName);
        String url = getHost() + "OAuthApi/ChangeNickName";
        return modifyService.changeNickName(url, reqBody);
    }
    /**
     * 修改绑定的手机号
     * @param sPhone
     * @param sCaptchaNo 验证码
     * @return
     */
    public Observable<BaseResponse> changePhone(String sPhone, String sCaptchaNo){
        JsonObject reqBody=new JsonObject();
        // Only one captcha is sent for this call; compare changeAccountPhone, which sends two.
        reqBody.addProperty("Phone",sPhone);
        reqBody.addProperty("CaptchaNo",sCaptchaNo);
        String url = getHost() + "OAuthApi/ChangePhone";
        return modifyService.changePhone(url, reqBody);
    }

    /**
     * 换绑账户手机号
     * @param sPhone
     * @param sCaptchaNo
     * @return
     */
    public Observable<BaseResponse> changeAccountPhone(String sPhone, String oldCaptchaNo, String sCaptchaNo){
        JsonObject reqBody=new JsonObject();
        reqBody.addProperty("Phone",sPhone);
        // Two codes go out, oldCaptchaNo under OldCaptchaNo and sCaptchaNo under CaptchaNo; both
        // are plain strings, so swapped arguments at a call site would silently swap them in the
        // body.
        reqBody.addProperty("OldCaptchaNo",oldCaptchaNo);
        reqBody.addProperty("CaptchaNo",sCaptchaNo);
        String url = getHost() + "OAuthApi/ChangeAccountPhone";
        return modifyService.changeAccountPhone(url, reqBody);
    }

    /**
     * 邮箱找回密码
     * @param sEmail
     * @return
     */
    public Observable<BaseResponse<ModifyPwdBean>> forgetPasswordByEmail(String sEmail, String newPwd, String code){
        JsonObject reqBody = new JsonObject();
        // The newPwd parameter maps to the Password key and code maps to CaptchaNo; all three
        // values are added as given.
        reqBody.addProperty("Email", sEmail);
        reqBody.addProperty("Password", newPwd);
        reqBody.addProperty("CaptchaNo", code);
        String url = getHost() + "OAuthApi/ForgetPasswordByEmail";
        return modifyService.forgetPasswordByEmail(url, reqBody);
    }
}
