package com.ralbetec.jalnoren.login;

/**
 * 闪验（一键登录）平台的回调
 */
public interface ShanyanCallback {

    /**
     * 闪验初始化结果回调，由 {@link LoginConfig} 带给闪验平台的 init
     */
    interface InitCallback {
    }

    /**
     * 闪验事件回调，由 {@link LoginParam} 或 {@link BBLogin#getPhoneInfo} 带给闪验平台
     */
    interface EventCallback {
    }
}
