/*
 * Receives the loaded login-device list on success; failures arrive through the inherited
 * ICallBack methods.
 */
package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.LoginDeviceInfoBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

import java.util.List;

public interface IGetLoginDeviceCallback extends ICallBack {
    void onSuccess(List<LoginDeviceInfoBean> infoList);
}
