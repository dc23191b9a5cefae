package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 休息设置读取、保存的回调
 */
public interface IRestSettingsCallback<T> extends ICallBack {

    void onSuccess(T data);
}
