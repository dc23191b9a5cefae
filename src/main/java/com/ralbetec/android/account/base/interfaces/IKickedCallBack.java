package com.ralbetec.android.account.base.interfaces;

/**
 * 单设备登录检查发现帐号已在其他设备登录（被踢下线）时回调
 */
public interface IKickedCallBack {

    void onKicked();
}
