package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ISmsCodeCallBack;

/**
 * 发送、校验短信/邮箱/语音验证码
 */
public interface ISmsCode {

    void sendSmsCaptcha(String phoneNum, int phoneType, ISmsCodeCallBack smsCodeCallBack);

    void sendUpdatePhoneCaptcha(String phone, ISmsCodeCallBack smsCodeCallBack);

    void sendAccountCaptcha(ISmsCodeCallBack smsCodeCallBack);

    void checkCaptchaNo(String verification, ISmsCodeCallBack smsCodeCallBack);

    void CheckAccountUseCaptcha(String verification, ISmsCodeCallBack smsCodeCallBack);

    void sendEmailCaptcha(String email, int emailType, int language, ISmsCodeCallBack smsCodeCallBack);

    void sendAccountEmailCaptcha(ISmsCodeCallBack smsCodeCallBack);

    void sendVoiceCaptcha(String phoneNum, ISmsCodeCallBack smsCodeCallBack);
}
