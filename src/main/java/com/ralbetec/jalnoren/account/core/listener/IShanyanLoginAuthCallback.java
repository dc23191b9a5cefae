package com.ralbetec.jalnoren.account.core.listener;

/**
 * 一键登录取号授权的结果
 */
public interface IShanyanLoginAuthCallback {

    void onSuccess(String token);

    /**
     * @param msg 错误码（内部码或 SDK 返回码）
     */
    void onFail(String msg);
}
