package com.ralbetec.android.account.base.bean;

/**
 * 帐号登录过的一台设备
 */
public class LoginDeviceInfoBean {
    private String deviceId;
    private String deviceName;
    private long loginTime;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getLoginTime() {
        return loginTime;
    }
}
