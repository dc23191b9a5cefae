/*
 * Supplies the API host for welcome-page audio playback. Three constants cover four environments:
 * debug reuses the development host, and pre uses the outside-test host. Each instance builds and
 * locks its own BBDomain, and getUrl returns that domain's URL unless an active Robust patch
 * supplies one.
 */
package com.jalnoren.base.net.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description:欢迎页语音播放域名
 */
public class WelcomeAudioPlayDomain {
    /**
     * 开发环境
     */
    private static final String DEVELOPMENT = "https://api-audiodata.development.platform.vendor.example/";
    /**
     * 外测环境
     */
    private static final String OUTSIDE_TEST = "https://api-audiodata.staging.platform.vendor.example/";
    /**
     * 线上环境
     */
    private static final String RELEASE = "https://api-audiodata.vendor.example/";


    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built from the constants above before the constructor calls lock(). Changing DEVELOPMENT
     * changes both the dev and debug entries.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("欢迎页音频播放")
            .setDevDomain(DEVELOPMENT)
            .setDebugDomain(DEVELOPMENT)
            .setPreDomain(OUTSIDE_TEST)
            .setReleaseDomain(RELEASE)
            .build();

    public WelcomeAudioPlayDomain() {
        bbDomain.lock();
    }

    /**
     * 获取相应环境的Url
     */
    public String getUrl() {
        // A supported patch result is returned before the domain is read.
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getUrl()", new Class[0], String.class);
        if (_result.isSupported) {
            return (String) _result.result;
        }
        if (bbDomain == null) {
            return "";
        }
        return bbDomain.getUrl();
    }
}
