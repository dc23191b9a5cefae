package com.ralbetec.android.account.personalcenter.mvp.interfaces;

import com.ralbetec.android.account.personalcenter.mvp.interfaces.callback.IRestSettingsCallback;
import com.ralbetec.android.account.personalcenter.bean.RestSettingReq;

/**
 * 读取、保存休息设置
 */
public interface IRestSetting<T> {

    void getRestSettings(IRestSettingsCallback<T> callback);

    void setRestSettings(RestSettingReq request, IRestSettingsCallback callback);
}
