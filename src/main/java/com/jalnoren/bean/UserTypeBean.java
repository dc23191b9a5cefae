package com.jalnoren.bean;

/**
 * 用户类型：应用新老用户、设备新老用户（1 新用户，2 老用户）
 */
public class UserTypeBean {
    private String appUserType;
    private String devUserType;

    public String getAppUserType() {
        return appUserType;
    }

    public void setAppUserType(String appUserType) {
        this.appUserType = appUserType;
    }

    public String getDevUserType() {
        return devUserType;
    }

    public void setDevUserType(String devUserType) {
        this.devUserType = devUserType;
    }
}
