package com.ralbetec.android.account.personalcenter.bean;

/**
 * 手机号登录、注册请求：密码为 MD5 后的值，验证码登录时带 CaptchaNo；绑定第三方时带 UserCode 与 OAuthProvider
 */
public class LoginReq {
    private String Phone;
    private String Password;
    private String CaptchaNo;
    private String UserCode;
    private String OAuthProvider;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getCaptchaNo() {
        return CaptchaNo;
    }

    public void setCaptchaNo(String captchaNo) {
        CaptchaNo = captchaNo;
    }

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String userCode) {
        UserCode = userCode;
    }

    public String getOAuthProvider() {
        return OAuthProvider;
    }

    public void setOAuthProvider(String OAuthProvider) {
        this.OAuthProvider = OAuthProvider;
    }
}
