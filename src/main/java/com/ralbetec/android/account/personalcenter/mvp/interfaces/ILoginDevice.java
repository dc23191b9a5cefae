package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IGetLoginDeviceCallback;
import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRemoveDeviceInfoCallBack;

/**
 * 登录设备BIZ类
 */
public interface ILoginDevice {
    /**
     * 移除登录设备
     * @param deviceId 设备id
     * @param token 口令
     * @param callBack 接口调用回调
     */
    void removeLoginDevice(long deviceId, String token, IRemoveDeviceInfoCallBack callBack);

    /**
     * 获取登录设备信息列表
     * @param callBack 接口调用回调
     */
    void getDeviceInfo(IGetLoginDeviceCallback callBack);


}
