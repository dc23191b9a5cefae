package com.jalnoren.aiolos;

import com.jalnoren.aiolos.interfaces.IAiolosLocalPersistent;
import com.jalnoren.aiolos.interfaces.IDeviceInitCallback;
import com.jalnoren.aiolos.interfaces.IGetTrustManagerCallback;

import java.util.Map;

/**
 * Aiolos的初始化配置，由宿主（AiolosHelper）填好后传给Aiolos.startup，之后由AiolosConfig.getInstance()读取
 */
public class AiolosConfigBuild {
    /**
     * 应用的AppKey
     */
    private String appKey;
    /**
     * 渠道
     */
    private String channel;
    /**
     * 平台
     */
    private String platform;
    /**
     * 平台2
     */
    private String platform2;
    /**
     * 项目id
     */
    private String projectID;
    /**
     * 产品id
     */
    private String productID;
    /**
     * 推广类型（子渠道）
     */
    private String promoteType;
    /**
     * 设备类型，为空时按屏幕尺寸判断
     */
    private String deviceType;
    /**
     * 服务域名，各接口地址由它拼接
     */
    private String domainInfo;
    /**
     * 外部传入的oaid
     */
    private String oaid;
    /**
     * 外部传入的vaid
     */
    private String vaid;
    /**
     * 外部传入的aaid
     */
    private String aaid;
    /**
     * 联合id
     */
    private String unionID;
    /**
     * 旧版本地数据的解密密钥，为空时不读取旧数据
     */
    private String xxteaKey = "";
    /**
     * 登录后的账号id
     */
    private long accountId;
    /**
     * 事件参数的最大长度
     */
    private int eventArgLength = 512;
    /**
     * 事件缓存文件超过该大小（MB）时删除
     */
    private int clearEventDataSize = 10;
    /**
     * 连接超时（秒）
     */
    private long connectTimeout = 15;
    /**
     * 读超时（秒）
     */
    private long readTimeout = 15;
    /**
     * 写超时（秒）
     */
    private long writeTimeout = 15;
    /**
     * activity生命周期由app传入，此时SDK不自己注册监听
     */
    private boolean lifeCycleFromApp;
    /**
     * 是否初始化设备信息（同意隐私协议后为true）
     */
    private boolean enableToInit;
    /**
     * 是否禁用防调试
     */
    private boolean disableAntiDebug;
    /**
     * 是否允许采集AndroidId
     */
    private boolean allowToCollectAndroidId = true;
    /**
     * 是否允许采集Google广告id
     */
    private boolean allowToCollectGoogleAdId = true;
    /**
     * 是否允许采集imei
     */
    private boolean allowToCollectImei = true;
    /**
     * 是否允许采集mac
     */
    private boolean allowToCollectMac = true;
    /**
     * 是否允许采集序列号
     */
    private boolean allowToCollectSerial = true;
    /**
     * ABTest调试
     */
    private boolean debugABTest;
    /**
     * 是否打印网络请求日志
     */
    private boolean debugForRequest;
    /**
     * 是否处理全局异常
     */
    private boolean handleException;
    /**
     * 调试模式
     */
    private boolean debug;
    /**
     * 请求和响应数据是否AES加密
     */
    private boolean enCodeRequestData = true;
    /**
     * 外部追加的请求头
     */
    private Map<String, String> outsideHeader;
    /**
     * 宿主提供的持久化实现，为空时使用MMKV
     */
    private transient IAiolosLocalPersistent iLocalPersistent;
    /**
     * 宿主提供的ssl验证
     */
    private transient IGetTrustManagerCallback iGetTrustManagerCallback;
    /**
     * 初始化报道成功的通知
     */
    private transient IDeviceInitCallback iDeviceInitCallback;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getPlatform2() {
        return platform2;
    }

    public void setPlatform2(String platform2) {
        this.platform2 = platform2;
    }

    public String getProjectID() {
        return projectID;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }

    public String getPromoteType() {
        return promoteType;
    }

    public void setPromoteType(String promoteType) {
        this.promoteType = promoteType;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDomainInfo() {
        return domainInfo;
    }

    public void setDomainInfo(String domainInfo) {
        this.domainInfo = domainInfo;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getVaid() {
        return vaid;
    }

    public void setVaid(String vaid) {
        this.vaid = vaid;
    }

    public String getAaid() {
        return aaid;
    }

    public void setAaid(String aaid) {
        this.aaid = aaid;
    }

    public String getUnionID() {
        return unionID;
    }

    public void setUnionID(String unionID) {
        this.unionID = unionID;
    }

    public String getXxteaKey() {
        return xxteaKey;
    }

    public void setXxteaKey(String xxteaKey) {
        this.xxteaKey = xxteaKey;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getEventArgLength() {
        return eventArgLength;
    }

    public void setEventArgLength(int eventArgLength) {
        this.eventArgLength = eventArgLength;
    }

    public int getClearEventDataSize() {
        return clearEventDataSize;
    }

    public void setClearEventDataSize(int clearEventDataSize) {
        this.clearEventDataSize = clearEventDataSize;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public boolean isLifeCycleFromApp() {
        return lifeCycleFromApp;
    }

    public void setLifeCycleFromApp(boolean lifeCycleFromApp) {
        this.lifeCycleFromApp = lifeCycleFromApp;
    }

    public boolean isEnableToInit() {
        return enableToInit;
    }

    public void setEnableToInit(boolean enableToInit) {
        this.enableToInit = enableToInit;
    }

    public boolean isDisableAntiDebug() {
        return disableAntiDebug;
    }

    public void setDisableAntiDebug(boolean disableAntiDebug) {
        this.disableAntiDebug = disableAntiDebug;
    }

    public boolean isAllowToCollectAndroidId() {
        return allowToCollectAndroidId;
    }

    public void setAllowToCollectAndroidId(boolean allowToCollectAndroidId) {
        this.allowToCollectAndroidId = allowToCollectAndroidId;
    }

    public boolean isAllowToCollectGoogleAdId() {
        return allowToCollectGoogleAdId;
    }

    public void setAllowToCollectGoogleAdId(boolean allowToCollectGoogleAdId) {
        this.allowToCollectGoogleAdId = allowToCollectGoogleAdId;
    }

    public boolean isAllowToCollectImei() {
        return allowToCollectImei;
    }

    public void setAllowToCollectImei(boolean allowToCollectImei) {
        this.allowToCollectImei = allowToCollectImei;
    }

    public boolean isAllowToCollectMac() {
        return allowToCollectMac;
    }

    public void setAllowToCollectMac(boolean allowToCollectMac) {
        this.allowToCollectMac = allowToCollectMac;
    }

    public boolean isAllowToCollectSerial() {
        return allowToCollectSerial;
    }

    public void setAllowToCollectSerial(boolean allowToCollectSerial) {
        this.allowToCollectSerial = allowToCollectSerial;
    }

    public boolean isDebugABTest() {
        return debugABTest;
    }

    public void setDebugABTest(boolean debugABTest) {
        this.debugABTest = debugABTest;
    }

    public boolean isDebugForRequest() {
        return debugForRequest;
    }

    public void setDebugForRequest(boolean debugForRequest) {
        this.debugForRequest = debugForRequest;
    }

    public boolean isHandleException() {
        return handleException;
    }

    public void setHandleException(boolean handleException) {
        this.handleException = handleException;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isEnCodeRequestData() {
        return enCodeRequestData;
    }

    public void setEnCodeRequestData(boolean enCodeRequestData) {
        this.enCodeRequestData = enCodeRequestData;
    }

    public Map<String, String> getOutsideHeader() {
        return outsideHeader;
    }

    public void setOutsideHeader(Map<String, String> outsideHeader) {
        this.outsideHeader = outsideHeader;
    }

    public IAiolosLocalPersistent getILocalPersistent() {
        return iLocalPersistent;
    }

    public void setILocalPersistent(IAiolosLocalPersistent iLocalPersistent) {
        this.iLocalPersistent = iLocalPersistent;
    }

    public IGetTrustManagerCallback getIGetTrustManagerCallback() {
        return iGetTrustManagerCallback;
    }

    public void setIGetTrustManagerCallback(IGetTrustManagerCallback iGetTrustManagerCallback) {
        this.iGetTrustManagerCallback = iGetTrustManagerCallback;
    }

    public IDeviceInitCallback getIDeviceInitCallback() {
        return iDeviceInitCallback;
    }

    public void setIDeviceInitCallback(IDeviceInitCallback iDeviceInitCallback) {
        this.iDeviceInitCallback = iDeviceInitCallback;
    }

    /**
     * 签名参数EncryptType：1为数据已加密，0为明文
     */
    public String getEncryptType() {
        return enCodeRequestData ? "1" : "0";
    }
}
