/*
 * Holds the resource configs for verification in static fields: one overall config plus password,
 * number, image and age UI configs. Each inject method replaces its own field and each getter
 * returns that field as it is. A getter returns null until its matching inject has run, and the
 * last injection wins for the whole process.
 */
package com.ralbetec.jalnoren.verify.base.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.ralbetec.jalnoren.verify.base.config.IVerifyResConfig;
import com.ralbetec.jalnoren.verify.base.config.age.IAgeVerifyConfig;
import com.ralbetec.jalnoren.verify.base.config.image.IImageVerifyConfig;
import com.ralbetec.jalnoren.verify.base.config.number.INumberUiConfig;
import com.ralbetec.jalnoren.verify.base.config.password.IPwdUiConfig;

/***
 * 资源配置 静态持有
 */
public class VerifyResourceManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static IPwdUiConfig pwdUiConfig;
    private static INumberUiConfig iNumberUiConfig;
    private static IImageVerifyConfig imageVerifyConfig;
    private static IAgeVerifyConfig ageVerifyConfig;
    /**
     * Independent of the four typed configs; injecting it neither sets nor clears them.
     */
    private static IVerifyResConfig currentConfig;

    public static IVerifyResConfig getConfig() {
        return currentConfig;
    }

    public static IPwdUiConfig getPwdUiConfig() {
        return pwdUiConfig;
    }

    public static INumberUiConfig getNumberUiConfig() {
        return iNumberUiConfig;
    }

    public static IImageVerifyConfig getImageVerifyConfig() {
        return imageVerifyConfig;
    }

    public static IAgeVerifyConfig getAgeVerifyConfig() {
        return ageVerifyConfig;
    }

    /**
     * The value is stored without any check, so passing null clears the current config.
     */
    public static void injectConfig(IVerifyResConfig iVerifyResConfig) {
        currentConfig = iVerifyResConfig;
    }

    public static void injectPwdUiConfig(IPwdUiConfig pwdUIConfig) {
        pwdUiConfig = pwdUIConfig;
    }

    public static void injectNumberUiConfig(INumberUiConfig numberUiConfig) {
        iNumberUiConfig = numberUiConfig;
    }

    public static void injectImageVerifyConfig(IImageVerifyConfig imageVerifyConfig2) {
        imageVerifyConfig = imageVerifyConfig2;
    }

    public static void injectAgeVerifyConfig(IAgeVerifyConfig ageVerifyConfig2) {
        ageVerifyConfig = ageVerifyConfig2;
    }
}
