package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 退出登录、注销帐号的回调
 */
public interface ILogoutCallBack extends ICallBack {

    void logoutSuccess();

    void deleteAccountSuccess();
}
