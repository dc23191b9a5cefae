package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.LoginH5QRCodeBean;

/**
 * 获取 H5 登录二维码的回调
 */
public interface OnGetH5LoginQRCodeCallback {

    void onSuccess(LoginH5QRCodeBean bean);

    void onFail();
}
