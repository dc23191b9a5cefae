package com.ralbetec.android.config.library.bean;

/**
 * 包组基础信息，initModuleApp 时写入并保存到 SharedPreferences
 */
public class BasicPackageInfoBean {
    /**
     * 包组ID
     */
    private int packageType;
    /**
     * 配置接口基础地址
     */
    private String baseUrl;
    private boolean debug;
    private boolean pad;
    /**
     * 是否计算差异化配置
     */
    private boolean configDataProcessSwitch;

    public int getPackageType() {
        return packageType;
    }

    public void setPackageType(int packageType) {
        this.packageType = packageType;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isPad() {
        return pad;
    }

    public void setPad(boolean pad) {
        this.pad = pad;
    }

    public boolean isConfigDataProcessSwitch() {
        return configDataProcessSwitch;
    }

    public void setConfigDataProcessSwitch(boolean configDataProcessSwitch) {
        this.configDataProcessSwitch = configDataProcessSwitch;
    }
}
