/*
 * Settings object filled through setters and handed to BBMarketSDKManager.init, which forwards it
 * to the implementation only on the first call. No setter checks its input, so any field never set
 * keeps its Java default: 0 for ints, false for flags, and null for strings and the business
 * interface.
 */
package com.ralbetec.jalnoren.bbmarket.bean;

import com.ralbetec.jalnoren.bbmarket.interfaces.IBBMBusinessInterface;

/**
 * setAiolosProductId has an empty body and no backing field, so any value passed to it is dropped.
 */
public class BBMarketConfig {
    /**
     * 页面调用传入的ID
     */
    private int AppId;

    /**
     * 当前接入的业务ID
     */
    private int businessId;


    /**
     * aiolos-product-id；已经废弃不用
     */
    @Deprecated
    public void setAiolosProductId(int aiolosProductId) {
    }

    /**
     * 渠道
     */
    private String channel;

    /**
     * 是否使用debug模式
     */
    private boolean isDebug;

    /**
     * 是否打印log
     */
    private boolean isShowLog;

    /**
     * Stored and returned as given; this class checks no range of values.
     */
    private int runEnvironment;

    /**
     * 业务层接口
     */
    private IBBMBusinessInterface businessInterface;

    public void setBusinessInterface(IBBMBusinessInterface businessInterface) {
        this.businessInterface = businessInterface;
    }

    /**
     * 是否支持静默下载
     */
    private boolean isSupportSilentDownload;

    /**
     * 是否支持通过内置的方式打开应用商店
     */
    private boolean isSupportToUseDefaultMethodToOpenMarket;

    //用于演示使用的域名信息
    private String domainInfo;

    //用于演示使用的头部信息
    private String headInDemoMode;


    public int getRunEnvironment() {
        return runEnvironment;
    }

    public void setRunEnvironment(int runEnvironment) {
        this.runEnvironment = runEnvironment;
    }

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int appId) {
        // No this. prefix is needed because the field AppId is capitalised and so is not shadowed
        // by the parameter appId.
        AppId = appId;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public boolean isShowLog() {
        return isShowLog;
    }

    public void setShowLog(boolean showLog) {
        isShowLog = showLog;
    }


    public boolean isSupportSilentDownload() {
        return isSupportSilentDownload;
    }

    public void setSupportSilentDownload(boolean supportSilentDownload) {
        isSupportSilentDownload = supportSilentDownload;
    }

    public boolean isSupportToUseDefaultMethodToOpenMarket() {
        return isSupportToUseDefaultMethodToOpenMarket;
    }

    public void setSupportToUseDefaultMethodToOpenMarket(boolean supportToUseDefaultMethodToOpenMarket) {
        isSupportToUseDefaultMethodToOpenMarket = supportToUseDefaultMethodToOpenMarket;
    }

    /**
     * Returns null unless setBusinessInterface was called.
     */
    public IBBMBusinessInterface getBusinessInterface() {
        return businessInterface;
    }

    /**
     * Both demo fields, domainInfo and headInDemoMode, stay null until their setters run.
     */
    public String getDomainInfo() {
        return domainInfo;
    }

    public String getHeadInDemoMode() {
        return headInDemoMode;
    }

    public void setHeadInDemoMode(String headInDemoMode) {
        this.headInDemoMode = headInDemoMode;
    }

    public void setDomainInfo(String domainInfo) {
        this.domainInfo = domainInfo;
    }
}
