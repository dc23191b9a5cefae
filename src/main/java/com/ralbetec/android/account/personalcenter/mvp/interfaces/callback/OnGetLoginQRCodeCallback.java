package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.bean.LoginQRCodeBean;
import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 获取登录二维码的回调
 */
public interface OnGetLoginQRCodeCallback extends ICallBack {

    void onSuccess(LoginQRCodeBean bean);

    void onFail();
}
