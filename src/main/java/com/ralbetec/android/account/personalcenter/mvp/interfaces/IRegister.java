package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRegisterCallBack;

/**
 * 手机、邮箱注册及注册活动
 */
public interface IRegister {

    void registerPhone(String phoneStr, String pwdStr, String codeStr, IRegisterCallBack callBack);

    void registerActivity(String mActivityId, IRegisterCallBack registerCallBack);

    void registerEmail(String emailAdd, String pwdStr, String captcha, IRegisterCallBack callBack);

    void registerEmail(String emailAdd, String pwdStr, IRegisterCallBack callBack);
}
