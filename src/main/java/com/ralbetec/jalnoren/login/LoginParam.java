/*
 * Carries the per-call values BBLogin keeps from loginParam and passes to the chosen factory. It
 * is built through a Builder like LoginConfig. Unlike LoginConfig, the two WeChat values also have
 * setters on the built object, so they can change after build, and every holder of the same
 * instance sees the change.
 */
package com.ralbetec.jalnoren.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 登录相关运行参数 {@link AbstractPlatformFactory#login(Activity, LoginParam, LoginCallback)} {@link AbstractPlatformFactory#autoLogin(Activity, LoginParam, LoginCallback)}
 */
public class LoginParam {

    /**
     * Only stored and returned by isDebug; BBLogin.debug controls logging separately through
     * LogUtil.
     */
    private boolean debug;

    /**
     * 小米账号ID
     */
    private String xiaomiId;

    /**
     * 是否使用扫二维码形式进行微信登录
     */
    private boolean wechatQRCodeLogin;

    /**
     * 微信SDK ticket
     */
    private String wechatSdkTicket;

    /**
     * 闪验一键登录相关配置回调
     */
    private ShanyanCallback.EventCallback eventCallback;

    /**
     * 第三方应用Key
     */
    private String thirdAppKey;

    /**
     * 第三方应用Secret
     */
    private String thirdAppSecret;

    /**
     * Robust hook for newBuilder; the nested Builder keeps its own for build.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copies all seven builder fields; when unset, the booleans default to false and the rest to
     * null.
     */
    private LoginParam(Builder builder) {
        debug = builder.debug;
        xiaomiId = builder.xiaomiId;
        wechatQRCodeLogin = builder.wechatQRCodeLogin;
        wechatSdkTicket = builder.wechatSdkTicket;
        eventCallback = builder.eventCallback;
        thirdAppKey = builder.thirdAppKey;
        thirdAppSecret = builder.thirdAppSecret;
    }

    /**
     * Unlike LoginConfig there is no copying overload, so a changed param is built from scratch or
     * adjusted through the two setters below.
     */
    public static Builder newBuilder() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "newBuilder()", new Class[0], Builder.class);
        if (patchProxyResult.isSupported) {
            return (Builder) patchProxyResult.result;
        }
        return new Builder();
    }

    public ShanyanCallback.EventCallback getEventCallback() {
        return eventCallback;
    }

    public String getThirdAppKey() {
        return thirdAppKey;
    }

    public String getThirdAppSecret() {
        return thirdAppSecret;
    }

    public String getWechatSdkTicket() {
        return wechatSdkTicket;
    }

    public String getXiaomiId() {
        return xiaomiId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isWechatQRCodeLogin() {
        return wechatQRCodeLogin;
    }

    /**
     * Mutates the built object in place. BBLogin keeps the reference it received, so a change made
     * after loginParam applies to the next login or autoLogin call.
     */
    public void setWechatQRCodeLogin(boolean wechatQRCodeLogin) {
        this.wechatQRCodeLogin = wechatQRCodeLogin;
    }

    public void setWechatSdkTicket(String wechatSdkTicket) {
        this.wechatSdkTicket = wechatSdkTicket;
    }

    /**
     * Setters store values unchecked and return the builder for chaining. build may be called
     * repeatedly, each time producing a separate LoginParam.
     */
    public static final class Builder {

        private boolean debug;
        private String xiaomiId;
        private boolean wechatQRCodeLogin;
        private String wechatSdkTicket;
        private ShanyanCallback.EventCallback eventCallback;
        private String thirdAppKey;
        private String thirdAppSecret;
        public static ChangeQuickRedirect changeQuickRedirect;

        private Builder() {
        }

        public LoginParam build() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "build()", new Class[0], LoginParam.class);
            if (patchProxyResult.isSupported) {
                return (LoginParam) patchProxyResult.result;
            }
            return new LoginParam(this);
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setEventCallback(ShanyanCallback.EventCallback eventCallback) {
            this.eventCallback = eventCallback;
            return this;
        }

        public Builder setThirdAppKey(String thirdAppKey) {
            this.thirdAppKey = thirdAppKey;
            return this;
        }

        public Builder setThirdAppSecret(String thirdAppSecret) {
            this.thirdAppSecret = thirdAppSecret;
            return this;
        }

        public Builder setWechatQRCodeLogin(boolean wechatQRCodeLogin) {
            this.wechatQRCodeLogin = wechatQRCodeLogin;
            return this;
        }

        public Builder setWechatSdkTicket(String wechatSdkTicket) {
            this.wechatSdkTicket = wechatSdkTicket;
            return this;
        }

        public Builder setXiaomiId(String xiaomiId) {
            this.xiaomiId = xiaomiId;
            return this;
        }
    }
}
