/*
 * Collects the settings for starting the Aiolos SDK as a mutable, chainable object in which each
 * setter stores one value and returns this. Most fields are package-private, so
 * AiolosHelper.aiolosInit reads them directly when it copies them into the SDK's builder.
 * domainInfo and isHandleException are private and are read through their getters instead.
 * setAccountId is the only setter with a side effect: it also writes shared preferences, and that
 * stored value is what startup uses.
 */
package com.ralbetec.jalnoren.analysis.aiolos;

import com.ralbetec.jalnoren.base.BBHelper;
import com.ralbetec.jalnoren.base.sp.CommonSpUtil;

import java.util.Map;

public final class AiolosCustomConfig {
    //登录后的用户id
    long accountId;

    //AppKey
    String appKey;

    //渠道
    String channel;

    //平台
    String platform;

    //平台2
    String platform2;

    //projectId
    String projectId;

    //productId
    String productId;

    /**
     * Has only a setter. aiolosInit reads the field directly and passes it to the builder.
     */
    String promoteType;

    /**
     * Starts from BBHelper.isDebug() in the constructor, so setDebug is needed only to override
     * that value.
     */
    boolean debug;

    //禁用应用的activity的生命周期，使用application的activity的生命周期
    boolean disableLifeCycle = false;

    /**
     * The five collection switches default to true. Each identifier stays allowed in the builder
     * unless its setter turns it off.
     */
    boolean allowToCollectAndroidId = true;

    boolean allowToCollectGoogleAdId = true;

    boolean allowToCollectSerial = true;

    boolean allowToCollectMac = true;

    boolean allowToCollectImei = true;

    /**
     * Defaults to true and is copied unchanged into the startup configuration by aiolosInit.
     */
    boolean enableToInit = true;

    /**
     * Defaults to 512 and is passed on as is. The setter does no range check, so zero or negative
     * values also reach the builder.
     */
    int eventArgLength = 512;

    /**
     * Left at 0 by default. aiolosInit forwards it only when it is greater than 0: a value of 500
     * is passed on, while 0 or -1 leaves the builder's own setting untouched.
     */
    int clearEventDataSize;

    boolean debugABTest;//debug ABTest

    /**
     * Private, unlike most fields, so aiolosInit reads it through getDomainInfo. It stays null
     * unless setDomainInfo is called.
     */
    private String domainInfo;

    /**
     * Defaults to false and reaches the builder through isHandleException.
     */
    private boolean isHandleException;

    /**
     * Defaults to false and is forwarded to the builder's setDebugForRequest.
     */
    boolean isDebugForRequest;

    /**
     * May stay null. getDeviceType maps null to an empty string, but aiolosInit reads the field
     * directly and can therefore pass null.
     */
    String deviceType;

    boolean disableAntiDebug;

    /**
     * Holds the caller's map object itself, so later changes to that map are visible here. It
     * stays null if never set.
     */
    Map<String, String> outsideHeader;

    public AiolosCustomConfig() {
        debug = BBHelper.isDebug();
    }

    public String getDomainInfo() {
        return domainInfo;
    }

    /**
     * 网络域名
     *
     * @param domainInfo 上传地址
     *
     * @return
     */
    public AiolosCustomConfig setDomainInfo(String domainInfo) {
        // Returns this, as each setter here does, so settings can be chained, for example
        // init().setAppKey(key).setChannel(channel).
        this.domainInfo = domainInfo;
        return this;
    }

    public boolean isHandleException() {
        return isHandleException;
    }

    /**
     * 是否处理全局异常捕获，默认为false
     *
     * @param handleException
     * @return
     */
    public AiolosCustomConfig setHandleException(boolean handleException) {
        isHandleException = handleException;
        return this;
    }

    public boolean isDebugForRequest() {
        return isDebugForRequest;
    }

    /**
     * 是否打印网络请求日志
     *
     * @param debugForRequest
     * @return
     */
    public AiolosCustomConfig setDebugForRequest(boolean debugForRequest) {
        isDebugForRequest = debugForRequest;
        return this;
    }

    public String getDeviceType() {
        return deviceType == null ? "" : deviceType;
    }

    /**
     * 设备类型
     *
     * @param deviceType
     * @return
     */
    public AiolosCustomConfig setDeviceType(String deviceType) {
        this.deviceType = deviceType;
        return this;
    }

    public boolean isDisableAntiDebug() {
        return disableAntiDebug;
    }

    /**
     * 是否禁用Aiolos自己的防调试
     *
     * @param disableAntiDebug
     * @return
     */
    public AiolosCustomConfig setDisableAntiDebug(boolean disableAntiDebug) {
        this.disableAntiDebug = disableAntiDebug;
        return this;
    }

    public String getAppKey() {
        return appKey;
    }

    /**
     * AiolosAppKey
     *
     * @param appKey key
     * @return
     */
    public AiolosCustomConfig setAppKey(String appKey) {
        // appKey, channel, platform, platform2, projectId and productId have no defaults, so any
        // that are left unset reach the builder as null.
        this.appKey = appKey;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * 渠道
     *
     * @param channel 渠道
     * @return
     */
    public AiolosCustomConfig setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public String getPlatform() {
        return platform;
    }

    /**
     * 平台
     *
     * @param platform 平台
     * @return
     */
    public AiolosCustomConfig setPlatform(String platform) {
        this.platform = platform;
        return this;
    }

    public String getPlatform2() {
        return platform2;
    }

    /**
     * 平台2
     *
     * @param platform2 平台
     * @return
     */
    public AiolosCustomConfig setPlatform2(String platform2) {
        this.platform2 = platform2;
        return this;
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * ProjectID
     *
     * @param projectId projectId
     * @return
     */
    public AiolosCustomConfig setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * 产品
     *
     * @param productId productId
     * @return
     */
    public AiolosCustomConfig setProductId(String productId) {
        this.productId = productId;
        return this;
    }

    /**
     * 推广订单
     *
     * @param promoteType promoteType
     * @return
     */
    public AiolosCustomConfig setPromoteType(String promoteType) {
        this.promoteType = promoteType;
        return this;
    }

    public long getAccountId() {
        return accountId;
    }

    @Deprecated
    /**
     * 函数已废弃，请勿使用
     */
    public AiolosCustomConfig setAccountId(long accountId) {
        // This preference write is what startup uses. aiolosInit reads the account id from this
        // key with a default of 0, so setAccountId(42) before aiolosInit passes 42, and never
        // calling it passes 0. The field itself only feeds getAccountId.
        CommonSpUtil.get().putLong(AiolosHelper.SP_AIOLOS_ANALYTICS_ACCOUNT, accountId);
        this.accountId = accountId;
        return this;
    }

    public boolean isDisableLifeCycle() {
        return disableLifeCycle;
    }

    /**
     * 是否禁用activity的生命周期<br>
     * 默认是false。<br>
     *
     * @param disableLifeCycle 禁用应用的activity的生命周期
     * @return
     */
    public AiolosCustomConfig setDisableLifeCycle(boolean disableLifeCycle) {
        // aiolosInit passes this value to setLifeCycleFromApp on the builder.
        this.disableLifeCycle = disableLifeCycle;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * 设置debug状态
     *
     * @param debug 是否debug
     * @return
     */
    public AiolosCustomConfig setDebug(boolean debug) {
        // Overrides the BBHelper.isDebug() value taken in the constructor. Request logging has its
        // own separate switch.
        this.debug = debug;
        return this;
    }

    public boolean isAllowToCollectSerial() {
        return allowToCollectSerial;
    }

    /**
     * 是否允许采集串号
     *
     * @param allowToCollectSerial
     * @return
     */
    public AiolosCustomConfig setAllowToCollectSerial(boolean allowToCollectSerial) {
        this.allowToCollectSerial = allowToCollectSerial;
        return this;
    }

    public boolean isAllowToCollectMac() {
        return allowToCollectMac;
    }

    /**
     * 是否允许采集Mac地址
     *
     * @param allowToCollectMac
     * @return
     */
    public AiolosCustomConfig setAllowToCollectMac(boolean allowToCollectMac) {
        this.allowToCollectMac = allowToCollectMac;
        return this;
    }

    public boolean isAllowToCollectImei() {
        return allowToCollectImei;
    }

    /**
     * 是否允许采集IMEI
     *
     * @param allowToCollectImei
     * @return
     */
    public AiolosCustomConfig setAllowToCollectImei(boolean allowToCollectImei) {
        this.allowToCollectImei = allowToCollectImei;
        return this;
    }

    public boolean getAllowToCollectAndroidId() {
        return allowToCollectAndroidId;
    }

    /**
     * 是否允许采集AndroidId
     *
     * @param allowToCollectAndroidId
     * @return
     */
    public AiolosCustomConfig setAllowToCollectAndroidId(boolean allowToCollectAndroidId) {
        this.allowToCollectAndroidId = allowToCollectAndroidId;
        return this;
    }

    public boolean getAllowToCollectGoogleAdId() {
        return allowToCollectGoogleAdId;
    }

    /**
     * 是否允许采集GoogleAdId
     *
     * @param allowToCollectGoogleAdId
     * @return
     */
    public AiolosCustomConfig setAllowToCollectGoogleAdId(boolean allowToCollectGoogleAdId) {
        this.allowToCollectGoogleAdId = allowToCollectGoogleAdId;
        return this;
    }

    public boolean isEnableToInit() {
        return enableToInit;
    }

    /**
     * 是否允许初始化
     *
     * @param enableToInit
     * @return
     */
    public AiolosCustomConfig setEnableToInit(boolean enableToInit) {
        this.enableToInit = enableToInit;
        return this;
    }

    public int getClearEventDataSize() {
        return clearEventDataSize;
    }

    /**
     * 设置保存离线日志条数
     *
     * @param clearEventDataSize 保存离线日志条数
     * @return
     */
    public AiolosCustomConfig setClearEventDataSize(int clearEventDataSize) {
        this.clearEventDataSize = clearEventDataSize;
        return this;
    }

    public int getEventArgLength() {
        return eventArgLength;
    }

    /**
     * 可设置埋点事件的参数长度，默认512
     *
     * @param eventArgLength
     * @return
     */
    public AiolosCustomConfig setEventArgLength(int eventArgLength) {
        this.eventArgLength = eventArgLength;
        return this;
    }

    public boolean isDebugABTest() {
        return debugABTest;
    }

    /**
     * 是否调试A/B实验
     *
     * @param debugABTest
     * @return
     */
    public AiolosCustomConfig setDebugABTest(boolean debugABTest) {
        this.debugABTest = debugABTest;
        return this;
    }

    /**
     * 设置额外的请求头
     *
     * @return
     */
    public AiolosCustomConfig setOutsideHeader(Map<String, String> outsideHeader) {
        // No getter exists. aiolosInit reads the field directly and hands it to the builder.
        this.outsideHeader = outsideHeader;
        return this;
    }

}
