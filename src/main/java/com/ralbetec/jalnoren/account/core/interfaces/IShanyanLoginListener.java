package com.ralbetec.jalnoren.account.core.interfaces;

/**
 * 一键登录授权页的结果
 */
public interface IShanyanLoginListener {

    /**
     * 授权成功，token 用来向帐号服务端登录
     */
    void succeed(String token);

    void fail(String msg);

    /**
     * 用户在授权页选择其他登录方式
     */
    void swith();

    void cancel();

    void error(String msg);
}
