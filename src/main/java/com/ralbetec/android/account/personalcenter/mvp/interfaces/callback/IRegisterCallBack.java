package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 注册及注册活动的回调
 */
public interface IRegisterCallBack extends ICallBack {

    void registerSuccess();

    void hideActivityEnter();

    void getActivitySuccess();

    void getActivityFail();
}
