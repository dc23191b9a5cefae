package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.ILogoutCallBack;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRemoveShareSignAppCallBack;

/**
 * 注销登录/删除帐号BIZ类
 */
public interface ILogout {

    /**
     * 登出
     * @param callBack 接口调用回调
     */
    void logout(ILogoutCallBack callBack);

    /**
     * 删除账号
     * @param smsCode 验证码
     * @param callBack 接口调用回调
     */
    void deleteAccount(String smsCode, ILogoutCallBack callBack);


    /**
     * 移除签名app登录
     * @param sign 分享签名调用登录时需要回传此键值
     * @param callback
     */
    void removeShareSignApp(String sign,IRemoveShareSignAppCallBack callback);

}
