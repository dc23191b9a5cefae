/*
 * Holds the platform keys and callbacks used to set up login; BBLogin.initializeInApplication
 * hands one such object to the init of every platform factory it finds. Values are set on a
 * Builder and copied into a LoginConfig by build, which exposes only getters. A built config is
 * therefore replaced rather than edited, for instance through a builder seeded by
 * newBuilder(LoginConfig). Any value never set stays null.
 */
package com.ralbetec.jalnoren.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.pay.IDuerOSAnalyticsCallback;

/**
 * 登录相关初始化配置参数 {@link AbstractPlatformFactory#init(Application, LoginConfig)}
 */
public class LoginConfig {

    private String oppoAppSecret;

    /**
     * VIVO后台应用Appid
     */
    private String vivoAppId;

    /**
     * 小米应用Appid
     */
    private String xiaomiAppId;
    /**
     * 小米应用AppKey
     */
    private String xiaomiAppKey;

    /**
     * 微信应用Appid
     */
    private String wechatAppId;

    /**
     * Xiaodu bot id, paired with xiaoduSignKey below; both are copied by the constructor and by
     * newBuilder(LoginConfig) like every other field.
     */
    private String xiaoduBotId;

    private String xiaoduSignKey;

    /**
     * 闪验应用Appid
     */
    private String shanyanAppId;

    /**
     * 闪验初始化结果回调
     */
    private ShanyanCallback.InitCallback initCallback;

    /**
     * Held by reference, so a config and any builder copied from it share the same callback
     * object.
     */
    private IDuerOSAnalyticsCallback duerOSAnalyticsCallback;

    private String honorAppId;

    private String lenovoAppId;
    private String lenovoMchId;
    private String lenovoAppKey;

    /**
     * Robust hook for the two newBuilder overloads; Builder has its own for build.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private, so a LoginConfig comes only from Builder.build. It copies each of the builder's
     * fields by reference, so later builder changes do not reach an already built config.
     */
    private LoginConfig(Builder builder) {
        oppoAppSecret = builder.oppoAppSecret;
        vivoAppId = builder.vivoAppId;
        xiaomiAppId = builder.xiaomiAppId;
        xiaomiAppKey = builder.xiaomiAppKey;
        wechatAppId = builder.wechatAppId;
        shanyanAppId = builder.shanyanAppId;
        initCallback = builder.initCallback;
        duerOSAnalyticsCallback = builder.duerOSAnalyticsCallback;
        xiaoduBotId = builder.xiaoduBotId;
        xiaoduSignKey = builder.xiaoduSignKey;
        honorAppId = builder.honorAppId;
        lenovoAppId = builder.lenovoAppId;
        lenovoMchId = builder.lenovoMchId;
        lenovoAppKey = builder.lenovoAppKey;
    }

    public static Builder newBuilder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "newBuilder()", new Class[0], Builder.class);
        if (patchProxyResult.isSupported) {
            return (Builder) patchProxyResult.result;
        }
        return new Builder();
    }

    /**
     * Starts a builder from an existing config so a caller can change a few values and build a new
     * one, leaving the original untouched. Reading through getters and reading fields directly
     * give the same values here. A null copy throws NullPointerException at the first getter.
     */
    public static Builder newBuilder(LoginConfig copy) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{copy}, null, changeQuickRedirect, true, "newBuilder(LoginConfig)", new Class[]{LoginConfig.class}, Builder.class);
        if (patchProxyResult.isSupported) {
            return (Builder) patchProxyResult.result;
        }
        Builder builder = new Builder();
        builder.oppoAppSecret = copy.getOppoAppSecret();
        builder.vivoAppId = copy.getVivoAppId();
        builder.xiaomiAppId = copy.getXiaomiAppId();
        builder.xiaomiAppKey = copy.getXiaomiAppKey();
        builder.wechatAppId = copy.getWechatAppId();
        builder.shanyanAppId = copy.getShanyanAppId();
        builder.initCallback = copy.getInitCallback();
        builder.duerOSAnalyticsCallback = copy.getDuerOSAnalyticsCallback();
        builder.xiaoduBotId = copy.xiaoduBotId;
        builder.xiaoduSignKey = copy.xiaoduSignKey;
        builder.honorAppId = copy.honorAppId;
        builder.lenovoAppId = copy.lenovoAppId;
        builder.lenovoMchId = copy.lenovoMchId;
        builder.lenovoAppKey = copy.lenovoAppKey;
        return builder;
    }

    /**
     * Getters return the stored references as they are, null for anything the builder left unset.
     */
    public IDuerOSAnalyticsCallback getDuerOSAnalyticsCallback() {
        return duerOSAnalyticsCallback;
    }

    public String getHonorAppId() {
        return honorAppId;
    }

    public ShanyanCallback.InitCallback getInitCallback() {
        return initCallback;
    }

    public String getLenovoAppId() {
        return lenovoAppId;
    }

    public String getLenovoAppKey() {
        return lenovoAppKey;
    }

    public String getLenovoMchId() {
        return lenovoMchId;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public String getShanyanAppId() {
        return shanyanAppId;
    }

    public String getVivoAppId() {
        return vivoAppId;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getXiaoduBotId() {
        return xiaoduBotId;
    }

    public String getXiaoduSignKey() {
        return xiaoduSignKey;
    }

    public String getXiaomiAppId() {
        return xiaomiAppId;
    }

    public String getXiaomiAppKey() {
        return xiaomiAppKey;
    }

    /**
     * Mutable collector for the config values. Each setter stores one value and returns the same
     * builder for chaining; a value set twice keeps the last one.
     */
    public static final class Builder {

        private String oppoAppSecret;
        private String vivoAppId;
        private String xiaomiAppId;
        private String xiaomiAppKey;
        private String wechatAppId;
        private String shanyanAppId;
        private ShanyanCallback.InitCallback initCallback;
        private IDuerOSAnalyticsCallback duerOSAnalyticsCallback;
        public static ChangeQuickRedirect changeQuickRedirect;
        private String xiaoduBotId;
        private String xiaoduSignKey;
        private String honorAppId;
        private String lenovoAppId;
        private String lenovoMchId;
        private String lenovoAppKey;

        /**
         * Private, so builders come only from the two newBuilder methods.
         */
        private Builder() {
        }

        /**
         * Each call makes a new LoginConfig snapshot, so one builder can produce several configs.
         * For example, build, then setWechatAppId, then build again gives two configs that differ
         * only in wechatAppId.
         */
        public LoginConfig build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "build()", new Class[0], LoginConfig.class);
            if (patchProxyResult.isSupported) {
                return (LoginConfig) patchProxyResult.result;
            }
            return new LoginConfig(this);
        }

        /**
         * No argument checks: null is stored as given, which is the same as leaving the value
         * unset.
         */
        public Builder setDuerOSAnalyticsCallback(IDuerOSAnalyticsCallback duerOSAnalyticsCallback) {
            this.duerOSAnalyticsCallback = duerOSAnalyticsCallback;
            return this;
        }

        public Builder setHonorAppId(String honorAppId) {
            this.honorAppId = honorAppId;
            return this;
        }

        public Builder setInitCallback(ShanyanCallback.InitCallback initCallback) {
            this.initCallback = initCallback;
            return this;
        }

        public Builder setLenovoAppId(String lenovoAppId) {
            this.lenovoAppId = lenovoAppId;
            return this;
        }

        public Builder setLenovoAppKey(String lenovoAppKey) {
            this.lenovoAppKey = lenovoAppKey;
            return this;
        }

        public Builder setLenovoMchId(String lenovoMchId) {
            this.lenovoMchId = lenovoMchId;
            return this;
        }

        public Builder setOppoAppSecret(String oppoAppSecret) {
            this.oppoAppSecret = oppoAppSecret;
            return this;
        }

        public Builder setShanyanAppId(String shanyanAppId) {
            this.shanyanAppId = shanyanAppId;
            return this;
        }

        public Builder setVivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            return this;
        }

        public Builder setWechatAppId(String wechatAppId) {
            this.wechatAppId = wechatAppId;
            return this;
        }

        public Builder setXiaoduBotId(String xiaoduBotId) {
            this.xiaoduBotId = xiaoduBotId;
            return this;
        }

        public Builder setXiaoduSignKey(String xiaoduSignKey) {
            this.xiaoduSignKey = xiaoduSignKey;
            return this;
        }

        public Builder setXiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public Builder setXiaomiAppKey(String xiaomiAppKey) {
            this.xiaomiAppKey = xiaomiAppKey;
            return this;
        }
    }
}
