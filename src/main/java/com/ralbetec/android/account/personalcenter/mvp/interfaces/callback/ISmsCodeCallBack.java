package com.ralbetec.android.account.personalcenter.mvp.interfaces.callback;

import com.ralbetec.android.account.base.interfaces.callback.ICallBack;

/**
 * 发送、校验验证码的回调
 */
public interface ISmsCodeCallBack extends ICallBack {

    /**
     * @param content 服务端的提示内容，没有时为空串
     */
    void sendSmsCodeSuccess(String content);

    void smsCheckPass();
}
