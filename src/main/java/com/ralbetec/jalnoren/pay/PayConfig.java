/*
 * Holds the per-channel payment credentials and switches for the pay module, such as app ids,
 * keys, a sandbox flag and an environment string. Values are collected on the nested Builder
 * through chained setters and copied into a new PayConfig when build() runs. Because the
 * constructor is private, code outside this class gets instances only through build(). The class
 * itself offers only getters, so each config is a snapshot of the builder at the moment build()
 * was called. Methods that start with a PatchProxy call can have their result supplied by a loaded
 * Robust patch instead of their own body.
 */
package com.ralbetec.jalnoren.pay;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PayConfig {
    /**
     * Patch hook passed to PatchProxy in toString(). When a loaded patch reports the call as
     * supported, the patch's result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String oppoAppSecret;
    private boolean enableOppoLoginMode;
    private String vivoAppId;
    private boolean vivoPayV2;
    private String xiaomiAppId;
    private String xiaomiAppKey;
    private String huaweiPublicKey;
    private String xiaoduBotId;
    private String xiaoduSignKey;
    private String xiaoaiAppId;
    private String xiaoaiAppKey;
    private String lenovoMchId;
    private String lenovoAppId;
    private String lenovoAppKey;
    /**
     * Filled from the builder's oppoEnv field, so the name differs between the two classes.
     */
    private String oppoPayEnv;
    /**
     * 小度数据监控回调
     */
    private IDuerOSAnalyticsCallback duerOSAnalyticsCallback;
    /**
     * 是否启用沙箱模式，默认false
     */
    private boolean enableSandBox;
    private String honorAppId;
    private String honorCpId;

    /**
     * Copies the builder's values field by field. Only the builder's fields are read, so later
     * setter calls on that builder do not change this instance. Unset strings stay null and unset
     * booleans stay false.
     */
    private PayConfig(Builder builder) {
        this.oppoAppSecret = builder.oppoAppSecret;
        this.enableOppoLoginMode = builder.enableOppoLoginMode;
        this.vivoAppId = builder.vivoAppId;
        this.vivoPayV2 = builder.vivoPayV2;
        this.xiaomiAppId = builder.xiaomiAppId;
        this.xiaomiAppKey = builder.xiaomiAppKey;
        this.huaweiPublicKey = builder.huaweiPublicKey;
        this.xiaoduBotId = builder.xiaoduBotId;
        this.xiaoduSignKey = builder.xiaoduSignKey;
        this.xiaoaiAppId = builder.xiaoaiAppId;
        this.xiaoaiAppKey = builder.xiaoaiAppKey;
        this.honorAppId = builder.honorAppId;
        this.honorCpId = builder.honorCpId;
        this.duerOSAnalyticsCallback = builder.duerOSAnalyticsCallback;
        this.lenovoAppId = builder.lenovoAppId;
        this.lenovoAppKey = builder.lenovoAppKey;
        this.lenovoMchId = builder.lenovoMchId;
        this.enableSandBox = builder.enableSandBox;
        // The builder's oppoEnv becomes oppoPayEnv here and is read back through getOppoPayEnv().
        this.oppoPayEnv = builder.oppoEnv;
    }

    /**
     * Returns the callback given to setDuerOSAnalyticsCallback, or null if the builder never
     * received one.
     */
    public IDuerOSAnalyticsCallback getDuerOSAnalyticsCallback() {
        return duerOSAnalyticsCallback;
    }

    public String getHonorAppId() {
        return honorAppId;
    }

    public String getHonorCpId() {
        return honorCpId;
    }

    public String getHuaweiPublicKey() {
        return huaweiPublicKey;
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

    public String getOppoPayEnv() {
        return oppoPayEnv;
    }

    public String getVivoAppId() {
        return vivoAppId;
    }

    public String getXiaoaiAppId() {
        return xiaoaiAppId;
    }

    public String getXiaoaiAppKey() {
        return xiaoaiAppKey;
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
     * False unless the deprecated setEnableOppoLoginMode(true) was called on the builder before
     * build().
     */
    public boolean isEnableOppoLoginMode() {
        return enableOppoLoginMode;
    }

    /**
     * The builder field is a plain boolean, so this is false whenever setEnableSandBox was never
     * called.
     */
    public boolean isEnableSandBox() {
        return enableSandBox;
    }

    public boolean isVivoPayV2() {
        return vivoPayV2;
    }



    @Override
    public String toString() {
        // If a patch supports toString(), its string is returned and the field listing below is
        // skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "toString()", new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Builds the text by concatenation. String fields are wrapped in single quotes, and a null
        // value prints as the word null inside them.
        return "PayConfig{" +
                "oppoAppSecret='" + oppoAppSecret + '\'' +
                ", enableOppoLoginMode=" + enableOppoLoginMode +
                ", vivoAppId='" + vivoAppId + '\'' +
                ", vivoPayV2=" + vivoPayV2 +
                ", xiaomiAppId='" + xiaomiAppId + '\'' +
                ", xiaomiAppKey='" + xiaomiAppKey + '\'' +
                ", huaweiPublicKey='" + huaweiPublicKey + '\'' +
                ", xiaoduBotId='" + xiaoduBotId + '\'' +
                ", xiaoduSignKey='" + xiaoduSignKey + '\'' +
                ", xiaoaiAppId='" + xiaoaiAppId + '\'' +
                ", xiaoaiAppKey='" + xiaoaiAppKey + '\'' +
                ", lenovoAppId='" + lenovoAppId + '\'' +
                ", lenovoMchId='" + lenovoMchId + '\'' +
                ", lenovoAppKey='" + lenovoAppKey + '\'' +
                ", duerOSAnalyticsCallback=" + duerOSAnalyticsCallback +
                ", honorAppId='" + honorAppId + '\'' +
                ", honorCpId='" + honorCpId + '\'' +
                ", duerOSAnalyticsCallback=" + duerOSAnalyticsCallback +
                '}';
    }

    /**
     * Mutable collector of settings in which each setter returns this so calls can be chained.
     * build() may run more than once, and each call yields a separate PayConfig from the values
     * held at that moment.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String oppoAppId;
        private String oppoAppSecret;
        private boolean enableOppoLoginMode;
        private String vivoAppId;
        private boolean vivoPayV2;
        private String xiaomiAppId;
        private String xiaomiAppKey;
        private String huaweiPublicKey;
        private String xiaoduBotId;
        private String xiaoduSignKey;
        private String xiaoaiAppId;
        private String xiaoaiAppKey;
        private String lenovoMchId;
        private String lenovoAppId;
        private String lenovoAppKey;
        private String oppoEnv;
        private IDuerOSAnalyticsCallback duerOSAnalyticsCallback;
        private boolean enableSandBox;
        private String honorAppId;
        private String honorCpId;

        /**
         * Unless a patch intercepts it, hands this builder to the private PayConfig constructor,
         * which reads the builder's private fields directly.
         */
        public final PayConfig build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "build()", new Class[0], PayConfig.class);
            if (proxy.isSupported) {
                return (PayConfig) proxy.result;
            }
            return new PayConfig(this);
        }

        public final Builder setDuerOSAnalyticsCallback(IDuerOSAnalyticsCallback duerOSAnalyticsCallback) {
            this.duerOSAnalyticsCallback = duerOSAnalyticsCallback;
            return this;
        }

        @Deprecated
        public final Builder setEnableOppoLoginMode(boolean enableOppoLoginMode) {
            this.enableOppoLoginMode = enableOppoLoginMode;
            return this;
        }

        /**
         * Unlike most setters here, this one and the two honor setters are not final, so a Builder
         * subclass may override them.
         */
        public Builder setEnableSandBox(boolean enableSandBox) {
            this.enableSandBox = enableSandBox;
            return this;
        }

        public Builder setHonorAppId(String honorAppId) {
            this.honorAppId = honorAppId;
            return this;
        }

        public Builder setHonorCpId(String honorCpId) {
            this.honorCpId = honorCpId;
            return this;
        }

        public final Builder setHuaweiPublicKey(String huaweiPublicKey) {
            this.huaweiPublicKey = huaweiPublicKey;
            return this;
        }

        public final Builder setLenovoAppId(String lenovoAppId) {
            this.lenovoAppId = lenovoAppId;
            return this;
        }

        public final Builder setLenovoAppKey(String lenovoAppKey) {
            this.lenovoAppKey = lenovoAppKey;
            return this;
        }

        public final Builder setLenovoMchId(String lenovoMchId) {
            this.lenovoMchId = lenovoMchId;
            return this;
        }

        /**
         * @param oppoAppId 该参数废弃
         */
        @Deprecated
        public final Builder setOppoAppId(String oppoAppId) {
            this.oppoAppId = oppoAppId;
            return this;
        }

        /**
         * @param oppoAppSecret 该参数废弃
         */
        @Deprecated
        public final Builder setOppoAppSecret(String oppoAppSecret) {
            // Despite the deprecation, this value is still copied into PayConfig and returned by
            // getOppoAppSecret().
            this.oppoAppSecret = oppoAppSecret;
            return this;
        }

        /**
         * Stored as oppoEnv on the builder and exposed on PayConfig as getOppoPayEnv().
         */
        public final Builder setOppoEnv(String oppoEnv) {
            this.oppoEnv = oppoEnv;
            return this;
        }

        public final Builder setVivoAppId(String vivoAppId) {
            this.vivoAppId = vivoAppId;
            return this;
        }

        /**
         * Defaults to false and is read back through isVivoPayV2() after build().
         */
        public final Builder setVivoPayV2(boolean vivoPayV2) {
            this.vivoPayV2 = vivoPayV2;
            return this;
        }

        public final Builder setXiaoaiAppId(String xiaoaiAppId) {
            this.xiaoaiAppId = xiaoaiAppId;
            return this;
        }

        public final Builder setXiaoaiAppKey(String xiaoaiAppKey) {
            this.xiaoaiAppKey = xiaoaiAppKey;
            return this;
        }

        public final Builder setXiaoduBotId(String xiaoduBotId) {
            this.xiaoduBotId = xiaoduBotId;
            return this;
        }

        public final Builder setXiaoduSignKey(String xiaoduSignKey) {
            this.xiaoduSignKey = xiaoduSignKey;
            return this;
        }

        public final Builder setXiaomiAppId(String xiaomiAppId) {
            this.xiaomiAppId = xiaomiAppId;
            return this;
        }

        public final Builder setXiaomiAppKey(String xiaomiAppKey) {
            this.xiaomiAppKey = xiaomiAppKey;
            return this;
        }
    }
}
