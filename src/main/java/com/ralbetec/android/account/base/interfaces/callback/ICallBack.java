package com.ralbetec.android.account.base.interfaces.callback;

import com.ralbetec.jalnoren.network.bean.ErrorEntity;

/**
 * 帐号中心请求的公共回调：加载框、错误、提示和结束
 */
public interface ICallBack {

    /**
     * 显示加载框
     */
    void showLoadingDialog();

    /**
     * 隐藏加载框
     */
    void hideLoadingDialog();

    /**
     * 请求失败
     */
    void fail(ErrorEntity error);

    /**
     * 提示信息
     */
    void showToast(String msg);

    /**
     * 需要重新登录
     */
    void reLogin();

    /**
     * 需要短信验证码校验登录
     */
    void needSmsCodeCheckLogin();

    /**
     * 请求结束
     */
    void onAfter();

    /**
     * 错误的完整信息，在错误处理之后回调；不关心的实现可以不重写
     */
    default void fullErrorInfo(ErrorEntity error) {
    }
}
