/*
 * Collects payment HTTP settings through a builder and exposes them as one read-mostly object.
 * Builder setters write into a single PayHttpConfigParams instance. build() hands that same
 * instance to the private constructor, which also reads app and device details from the Context
 * once and sets LogUtil's debug and release flags. Most getters read straight through to params,
 * while account id and user phone are pulled from callbacks on every call. A few setters on the
 * built object write back into the shared params, and four values (the order-info callback and
 * flag, bbAccountId and demoMode) live only on the config itself.
 */
package com.ralbetec.jalnoren.pay.http;

import android.content.Context;

import com.ralbetec.jalnoren.pay.http.util.DeviceUtil;
import com.ralbetec.jalnoren.pay.internal.LogUtil;

/**
 * Can only be created through Builder because the constructor is private; it pairs the
 * caller-supplied params with device details captured at build time.
 */
public class PayHttpConfig {
    /**
     * Held by reference, not copied: the Builder and every config it built share this object, so a
     * later write through either one is seen by both.
     */
    private PayHttpConfigParams params;
    /**
     * These app and device values are captured once in the constructor from the Context and
     * DeviceUtil. They are not part of params and do not follow later changes.
     */
    private String packageName;
    private String versionName;
    private int versionCode;
    private String model;
    private String resolution;
    private String appName;
    /**
     * These four values are kept outside params. Each config starts with them at their defaults
     * (bbAccountId is an empty string, not null), only this object's setters change them, and
     * toString leaves them out.
     */
    private OrderInfoCallback orderInfoCallback;
    private boolean getOrderInfo = false;
    private String bbAccountId = "";
    private boolean demoMode = false;

    private PayHttpConfig(Context context, PayHttpConfigParams params) {
        this.params = params;
        // The logging flags are taken from params only here, at build time, so a later
        // setServerMode on this object or on the Builder does not update them. The release flag is
        // true for server mode 2 (external debug) or 3 (release) and false for 0 or 1.
        LogUtil.setDebug(params.isDebug);
        LogUtil.setRelease(params.serverMode == PayHttpConfigParams.MODE_SERVER_RELEASE || params.serverMode == PayHttpConfigParams.MODE_SERVER_EXTERNAL_DEBUG);
        // App and device details are read once here; the Context is used only during construction
        // and is not stored on the config.
        this.appName = DeviceUtil.getAppName(context);
        this.resolution = DeviceUtil.getResolution(context);
        this.model = DeviceUtil.getModel();
        this.versionCode = DeviceUtil.getVersionCode(context);
        this.versionName = DeviceUtil.getVersionName(context);
        this.packageName = context.getPackageName();
    }

    public boolean getDisableFilterChannel() {
        return params.disableFilterChannel;
    }

    public PayServer getPayServer() {
        return params.payServer;
    }

    public IAnalyticsCallback getAnalyticsCallback() {
        return params.analyticsCallback;
    }

    public String getAppUserType() {
        return params.appUserType;
    }

    public String getDevUserType() {
        return params.devUserType;
    }

    public int getServerMode() {
        return params.serverMode;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isFileLogEnable() {
        return params.isFileLogEnable;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isDebug() {
        return params.isDebug;
    }

    public String getMac() {
        return params.mac;
    }

    public String getImei() {
        return params.imei;
    }

    public String getOaid() {
        return params.oaid;
    }

    public String getAiolosHead() {
        return params.aiolosHead;
    }

    public String getAppId() {
        return params.appId;
    }

    public String getCharacterAppId() {
        return params.characterAppId;
    }

    public String getChannel() {
        return params.channel;
    }

    public boolean getIsLogin() {
        return params.is_login;
    }

    public String getOpenid() {
        return params.openid;
    }

    public String getAccountId() {
        // The callback is queried on every call rather than cached, so it can return an account id
        // that changes over time. An unset callback yields an empty string, while a set callback's
        // return value passes through unchanged, null included.
        return params.accountIdConfigCallback == null ? "" : params.accountIdConfigCallback.getConfig();
    }

    public String getUserPhone() {
        // Does the same live lookup as getAccountId, using the user phone callback.
        return params.userPhoneConfigCallback == null ? "" : params.userPhoneConfigCallback.getConfig();
    }

    public String getAndroidId() {
        return params.androidId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAge() {
        return params.age;
    }

    public String getAge4SelfAd() {
        return params.age4SelfAd;
    }

    public String getAiolosDeviceId() {
        return params.aiolosDeviceId;
    }

    public boolean isMatrix() {
        return params.isMatrix;
    }

    public String getSyncSignature() {
        return params.syncSignature;
    }

    public String getLoginStamp() {
        return params.loginStamp;
    }

    public String getLoginCode() {
        return params.loginCode;
    }

    public String getLoginSignature() {
        return params.loginSignature;
    }

    public String getVipEndTime() {
        return params.vipEndTime;
    }

    public String getVipRightsID() {
        return params.vipRightsID;
    }

    public String getVipSignature() {
        return params.vipSignature;
    }

    public String getVipStartTime() {
        return params.vipStartTime;
    }

    public String getVipType() {
        return params.vipType;
    }

    public String getResolution() {
        return resolution;
    }

    public String getModel() {
        return model;
    }

    public String getAccountSignType() {
        return params.accountSignType;
    }

    public String getAccountSign() {
        return params.accountSign;
    }

    public boolean isGameGoodsFromPlatform() {
        return params.isGameGoodsFromPlatform;
    }

    public String getAppProductId() {
        return params.appProductId;
    }

    public String getAppletUserName() {
        return params.appletUserName;
    }

    public String getAppletPath() {
        return params.appletPath;
    }

    public String getAppletAppId() {
        return params.appletAppId;
    }

    public boolean isUnion() {
        return params.isUnion;
    }

    public boolean isInternationalApp() {
        return params.isInternationalApp;
    }

    public String getIdent() {
        return params.ident;
    }

    public boolean isXiaomiAndHauweiInAllApp() {
        // mode holds a single value, so at most one of this and isLianyun is true. If neither
        // Builder flag is set, mode stays 0, which matches neither constant and also differs from
        // MODE_NORMAL (1).
        return params.mode == PayHttpConfigParams.MODE_XIAOMI_AND_HUAWEI_ALL_APP;
    }

    public boolean isLianyun() {
        return params.mode == PayHttpConfigParams.MODE_VIVO_AND_OPPO;
    }

    public OrderInfoCallback getOrderInfoCallback() {
        return orderInfoCallback;
    }

    public boolean isGetOrderInfo() {
        return getOrderInfo;
    }

    public String getBbAccountId() {
        return bbAccountId;
    }

    public boolean isDemoMode() {
        return demoMode;
    }

    public void setIsLogin(boolean isLogin) {
        // Writes into the shared params, so the change is also visible to the Builder and to any
        // other config built from it.
        this.params.is_login = isLogin;
    }

    public void setOrderInfoCallback(OrderInfoCallback orderInfoCallback) {
        this.orderInfoCallback = orderInfoCallback;
    }

    public void setGetOrderInfo(boolean getOrderInfo) {
        this.getOrderInfo = getOrderInfo;
    }

    public void setBbAccountId(String bbAccountId) {
        this.bbAccountId = bbAccountId;
    }

    public void setDemoMode(boolean demoMode) {
        this.demoMode = demoMode;
    }

    public void setServerMode(int serverMode) {
        // Changes what getServerMode returns, but LogUtil's release flag keeps the value chosen in
        // the constructor.
        params.serverMode = serverMode;
    }

    public void setDisableFilterChannel(boolean disableFilterChannel) {
        params.disableFilterChannel = disableFilterChannel;
    }

    public void setAccountId(IConfigCallback<String> accountIdCallback) {
        // Replaces the account id callback in the shared params; from then on, getAccountId and
        // params.toString query the new callback.
        params.accountIdConfigCallback = accountIdCallback;
    }

    @Override
    public String toString() {
        // params is printed through its own toString, which invokes the account id and user phone
        // callbacks. The four config-only fields are not printed.
        return "PayHttpConfig{" +
                "params=" + params +
                ", appName='" + appName + '\'' +
                ", resolution='" + resolution + '\'' +
                ", model='" + model + '\'' +
                ", versionCode=" + versionCode +
                ", versionName='" + versionName + '\'' +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    /**
     * Accumulates settings into one params object created in its constructor, and every setter
     * returns this for chaining. The Context is kept until build() uses it.
     */
    public static final class Builder {
        Context context;
        PayHttpConfigParams params;

        public Builder(Context context) {
            this.context = context;
            params = new PayHttpConfigParams();
        }

        /**
         * 日志回调
         */
        public Builder setAnalyticsCallback(IAnalyticsCallback analyticsCallback) {
            params.analyticsCallback = analyticsCallback;
            return this;
        }

        /**
         * 是否是debug
         */
        public Builder setIsDebug(boolean isDebug) {
            params.isDebug = isDebug;
            // Also overwrites serverMode, so call order matters. setIsDebug(true) followed by
            // setServerMode(2) ends with mode 2, while the reverse order ends with 1 (internal
            // debug). Passing false gives 3 (release).
            params.serverMode = isDebug ? PayHttpConfigParams.MODE_SERVER_INTERNAL_DEBUG : PayHttpConfigParams.MODE_SERVER_RELEASE;
            return this;
        }

        /**
         * 是否记录文件日志
         */
        public Builder setIsFileLogEnable(boolean fileLogEnable) {
            params.isFileLogEnable = fileLogEnable;
            return this;
        }

        /**
         * 是否对小米和华为机型在全渠道放开
         */
        public Builder setIsXiaomiAndHuaweiInAllApp(boolean isXiaomiAndHuaweiInAllApp) {
            // Only true changes mode; false leaves any earlier choice in place. Because mode is
            // one int, the last true call among this and setIsLianyun wins. For example,
            // setIsLianyun(true) followed by this with true leaves mode at 3, so isLianyun()
            // returns false.
            if (isXiaomiAndHuaweiInAllApp)
                params.mode = PayHttpConfigParams.MODE_XIAOMI_AND_HUAWEI_ALL_APP;
            return this;
        }

        /**
         * 是否是联运应用
         */
        public Builder setIsLianyun(boolean isLianyun) {
            // Works one way, like setIsXiaomiAndHuaweiInAllApp: true sets mode to 2, and false
            // changes nothing.
            if (isLianyun)
                params.mode = PayHttpConfigParams.MODE_VIVO_AND_OPPO;
            return this;
        }

        /**
         * 是否为矩阵应用
         */
        public Builder setIsMatrix(boolean isMatrix) {
            params.isMatrix = isMatrix;
            return this;
        }

        /**
         * 是否为联合应用
         */
        public Builder setIsUnion(boolean isUnion) {
            params.isUnion = isUnion;
            return this;
        }

        /**
         * 是否为国际版应用
         */
        public Builder setInternationalApp(boolean isInternationalApp) {
            params.isInternationalApp = isInternationalApp;
            return this;
        }

        /**
         * 是否从平台获取游戏商品
         */
        public Builder setGameGoodsFromPlatform(boolean isGameGoodsFromPlatform) {
            params.isGameGoodsFromPlatform = isGameGoodsFromPlatform;
            return this;
        }

        /**
         * 设置AppId
         */
        public Builder setAppId(String appId) {
            params.appId = appId;
            return this;
        }

        /**
         * 设置OpenId
         */
        public Builder setOpenid(String openId) {
            params.openid = openId;
            return this;
        }

        /**
         * 设置Character AppId
         */
        public Builder setCharacterAppId(String characterAppId) {
            params.characterAppId = characterAppId;
            return this;
        }

        /**
         * 设置小游戏的userName
         */
        public Builder setAppletUserName(String appletUserName) {
            params.appletUserName = appletUserName;
            return this;
        }

        /**
         * 设置小游戏的path
         */
        public Builder setAppletPath(String appletPath) {
            params.appletPath = appletPath;
            return this;
        }

        /**
         * 设置小游戏的appId
         */
        public Builder setAppletAppId(String appletAppId) {
            params.appletAppId = appletAppId;
            return this;
        }

        /**
         * 设置AppProductId
         */
        public Builder setAppProductId(String appProductId) {
            params.appProductId = appProductId;
            return this;
        }

        /**
         * 是否禁用渠道过滤
         */
        public Builder setDisableFilterChannel(boolean disableFilterChannel) {
            params.disableFilterChannel = disableFilterChannel;
            return this;
        }

        /**
         * 设置渠道号
         */
        public Builder setChannel(String channel) {
            params.channel = channel;
            return this;
        }

        /**
         * 设置登录态
         */
        public Builder setIsLogin(boolean is_login) {
            params.is_login = is_login;
            return this;
        }

        /**
         * 设置服务器模式
         */
        public Builder setServerMode(int serverMode) {
            // Overrides the mode chosen by setIsDebug when called after it, and is itself
            // overridden by setIsDebug when called before it.
            params.serverMode = serverMode;
            return this;
        }

        /**
         * 获取operator接口为手机号
         */
        public Builder setUserPhone(IConfigCallback<String> userPhoneConfigCallback) {
            // The callback is stored here, not invoked; getUserPhone calls it each time a value is
            // needed.
            params.userPhoneConfigCallback = userPhoneConfigCallback;
            return this;
        }

        /**
         * 获取operator接口为accont id
         */
        public Builder setAccountId(IConfigCallback<String> accountIdConfigCallback) {
            params.accountIdConfigCallback = accountIdConfigCallback;
            return this;
        }

        /**
         * 获取operator接口为androidId
         */
        public Builder setAndroidId(String androidId) {
            params.androidId = androidId;
            return this;
        }

        /**
         * 获取operator接口为mac
         */
        public Builder setMac(String macId) {
            params.mac = macId;
            return this;
        }

        /**
         * 获取operator接口为imei
         */
        public Builder setImei(String imei) {
            params.imei = imei;
            return this;
        }

        /**
         * 获取operator接口为oaid
         */
        public Builder setOaid(String oaid) {
            params.oaid = oaid;
            return this;
        }

        /**
         * 获取operator接口为aiolos head
         */
        public Builder setAiolosHead(String aiolosHead) {
            params.aiolosHead = aiolosHead;
            return this;
        }

        /**
         * 获取operator接口为age
         */
        public Builder setAge(String age) {
            params.age = age;
            return this;
        }

        /**
         * 获取operator接口为age4SelfAd
         */
        public Builder setAge4SelfAd(String age4SelfAd) {
            params.age4SelfAd = age4SelfAd;
            return this;
        }

        /**
         * 获取operator接口为aiolos deviceid
         */
        public Builder setAiolosDeviceId(String aiolosDeviceId) {
            params.aiolosDeviceId = aiolosDeviceId;
            return this;
        }

        /**
         * 获取operator接口为用户类型
         */
        public Builder setAppUserType(String userType) {
            params.appUserType = userType;
            return this;
        }

        /**
         * 获取operator接口为开发人员类型
         */
        public Builder setDevUserType(String devUserType) {
            params.devUserType = devUserType;
            return this;
        }

        /**
         * 设置身份标识
         */
        public Builder setIdent(String ident) {
            params.ident = ident;
            return this;
        }

        /**
         * 获取operator接口为同步请求标识串
         */
        public Builder setSyncSignature(String algorithm) {
            params.syncSignature = algorithm;
            return this;
        }

        /**
         * 获取operator接口为图片验证码的生成时间
         */
        public Builder setLoginStamp(String stamp) {
            params.loginStamp = stamp;
            return this;
        }

        /**
         * 获取operator接口为图片验证码
         */
        public Builder setLoginCode(String code) {
            params.loginCode = code;
            return this;
        }

        /**
         * 获取operator接口为图片验证码signature
         */
        public Builder setLoginSignature(String loginSignature) {
            params.loginSignature = loginSignature;
            return this;
        }

        /**
         * 获取operator接口为会员结束时间
         */
        public Builder setVipEndTime(String endTime) {
            params.vipEndTime = endTime;
            return this;
        }

        /**
         * 获取operator接口为会员权益id
         */
        public Builder setVipRightsID(String vipRightsID) {
            params.vipRightsID = vipRightsID;
            return this;
        }

        /**
         * 获取operator接口为会员签名
         */
        public Builder setVipSignature(String signature) {
            params.vipSignature = signature;
            return this;
        }

        /**
         * 获取operator接口为会员开始时间
         */
        public Builder setVipStartTime(String startTime) {
            params.vipStartTime = startTime;
            return this;
        }

        /**
         * 获取operator接口为会员类型
         */
        public Builder setVipType(String type) {
            params.vipType = type;
            return this;
        }

        /**
         * 获取operator接口为付费方式，渠道char的sign类型
         */
        public Builder setAccountSignType(String accountSignType) {
            params.accountSignType = accountSignType;
            return this;
        }

        /**
         * 获取operator接口为付费方式，渠道char的sign参数
         */
        public Builder setAccountSign(String accountSign) {
            params.accountSign = accountSign;
            return this;
        }

        /**
         * 设置要使用的服务器
         */
        public Builder setPayServer(PayServer payServer) {
            params.payServer = payServer;
            return this;
        }


        public PayHttpConfig build() {
            // Each call passes the same params object. Two configs built from one Builder
            // therefore share their params, and Builder setters called after build() still change
            // a built config, though not its logging flags or device fields.
            return new PayHttpConfig(context, params);
        }

    }

    /**
     * A plain mutable holder with public fields and no validation. The Builder fills it, and
     * PayHttpConfig both reads it and writes is_login, serverMode, disableFilterChannel and
     * accountIdConfigCallback back into it.
     */
    public static class PayHttpConfigParams {
        /**
         * The server mode constants (0 to 3) and the app mode constants (1 to 3) overlap
         * numerically, so each set belongs only with its own field, serverMode or mode. Comparing
         * one field against the other's constants would produce false matches.
         */
        public static final int MODE_SERVER_DEVELOP = 0;         // 内部开发时使用
        public static final int MODE_SERVER_INTERNAL_DEBUG = 1;  // 内部测试时使用
        public static final int MODE_SERVER_EXTERNAL_DEBUG = 2;  // 外部测试时使用
        public static final int MODE_SERVER_RELEASE = 3;         // 发布时使用
        public static final int MODE_NORMAL = 1;                    // 大部分类型应用
        public static final int MODE_VIVO_AND_OPPO = 2;             // VIVO和OPPO
        public static final int MODE_XIAOMI_AND_HUAWEI_ALL_APP = 3; // 小米和华为前置所有应用

        public IAnalyticsCallback analyticsCallback;
        public boolean isDebug;
        public boolean isFileLogEnable;
        /**
         * Holds the app mode; it stays 0 unless setIsLianyun or setIsXiaomiAndHuaweiInAllApp is
         * called with true.
         */
        public int mode;
        /**
         * Defaults to release when neither setIsDebug nor setServerMode is called.
         */
        public int serverMode = MODE_SERVER_RELEASE;
        public boolean disableFilterChannel;
        public PayServer payServer;
        public String mac;
        public String imei;
        public String oaid;
        public String aiolosHead;
        public String appId;
        public String characterAppId;
        public String appProductId;
        public String channel;
        public boolean is_login;
        public String openid;
        public IConfigCallback<String> accountIdConfigCallback;
        public IConfigCallback<String> userPhoneConfigCallback;
        public String androidId;
        public String age;
        public String age4SelfAd;
        public String aiolosDeviceId;
        public String appUserType;
        public String devUserType;
        /**
         * Defaults to true, so isMatrix() returns true unless setIsMatrix(false) is called;
         * isGameGoodsFromPlatform below also defaults to true.
         */
        public boolean isMatrix = true;
        public String syncSignature;
        public String loginStamp;
        public String loginCode;
        public String loginSignature;
        public String vipEndTime;
        public String vipRightsID;
        public String vipSignature;
        public String vipStartTime;
        public String vipType;
        public String accountSignType;
        public String accountSign;
        public boolean isGameGoodsFromPlatform = true;
        public boolean isUnion = false;
        public boolean isInternationalApp = false; // 该应用是否为国际版应用
        public String ident;
        public String appletAppId;
        public String appletPath;
        public String appletUserName;

        @Override
        public String toString() {
            // Calls both config callbacks to print their current values, substituting an empty
            // string when one is unset.
            return "PayHttpConfigParams{" +
                    "analyticsCallback=" + analyticsCallback +
                    ", isDebug=" + isDebug +
                    ", isFileLogEnable=" + isFileLogEnable +
                    ", mode=" + mode +
                    ", appId='" + appId + '\'' +
                    ", characterAppId='" + characterAppId + '\'' +
                    ", appProductId='" + appProductId + '\'' +
                    ", channel='" + channel + '\'' +
                    ", accountId='" + (accountIdConfigCallback == null ? "" : accountIdConfigCallback.getConfig()) + '\'' +
                    ", userPhone='" + (userPhoneConfigCallback == null ? "" : userPhoneConfigCallback.getConfig()) + '\'' +
                    ", androidId='" + androidId + '\'' +
                    ", age='" + age + '\'' +
                    ", age4SelfAd='" + age4SelfAd + '\'' +
                    ", aiolosDeviceId='" + aiolosDeviceId + '\'' +
                    ", appUserType='" + appUserType + '\'' +
                    ", devUserType='" + devUserType + '\'' +
                    ", accountSignType='" + accountSignType + '\'' +
                    ", accountSign='" + accountSign + '\'' +
                    ", ident='" + ident + '\'' +
                    ", payServer=" + payServer +
                    ", openid='" + openid + '\'' +
                    ", is_login=" + is_login +
                    ", mac='" + mac + '\'' +
                    ", imei='" + imei + '\'' +
                    ", oaid='" + oaid + '\'' +
                    ", aiolosHead='" + aiolosHead + '\'' +
                    ", appletAppId='" + appletAppId + '\'' +
                    ", appletPath='" + appletPath + '\'' +
                    ", appletUserName='" + appletUserName + '\'' +
                    ", isInternationalApp=" + isInternationalApp +
                    ", loginCode='" + loginCode + '\'' +
                    ", loginSignature='" + loginSignature + '\'' +
                    ", loginStamp='" + loginStamp + '\'' +
                    ", syncSignature='" + syncSignature + '\'' +
                    ", vipEndTime='" + vipEndTime + '\'' +
                    ", vipRightsID='" + vipRightsID + '\'' +
                    ", vipSignature='" + vipSignature + '\'' +
                    ", vipStartTime='" + vipStartTime + '\'' +
                    ", vipType='" + vipType + '\'' +
                    ", isMatrix='" + isMatrix + '\'' +
                    ", isUnion='" + isUnion + '\'' +
                    ", isGameGoodsFromPlatform='" + isGameGoodsFromPlatform + '\'' +
                    '}';
        }
    }

    /**
     * Receives a PayBean. Nothing in this file invokes it: it is only stored through
     * setOrderInfoCallback and returned by getOrderInfoCallback.
     */
    public interface OrderInfoCallback {
        void callback(PayBean payBean);
    }

    /**
     * Supplies a value on demand. Account id and user phone use it so that each read reflects the
     * callback's current result.
     */
    public interface IConfigCallback<T> {
        T getConfig();
    }
}
