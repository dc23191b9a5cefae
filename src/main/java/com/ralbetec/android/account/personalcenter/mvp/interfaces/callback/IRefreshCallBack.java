package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.UserBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 刷新登录（会员信息）的回调
 */
public interface IRefreshCallBack extends ICallBack {

    void refreshVipSuccess(UserBean userBean);
}
