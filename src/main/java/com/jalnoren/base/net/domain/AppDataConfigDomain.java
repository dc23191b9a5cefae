/*
 * Provides the host for app configuration data in each environment. An instance builds one
 * BBDomain and locks it on construction. getUrl answers with that domain's URL unless a Robust
 * patch for getUrl is active.
 */
package com.jalnoren.base.net.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * App配置数据
 */
public class AppDataConfigDomain {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dev and debug share a development host. Pre and release both use the production host, with a
     * trailing slash that the dev and debug values lack.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("App配置数据")
            .setDevDomain("https://appdataconfig.development.platform.vendor.example")
            .setDebugDomain("https://appdataconfig.development.platform.vendor.example")
            .setPreDomain("https://appdataconfig.vendor.example/")
            .setReleaseDomain("https://appdataconfig.vendor.example/")
            .build();

    /**
     * Runs after the field initializer, so every host is in place before lock().
     */
    public AppDataConfigDomain() {
        bbDomain.lock();
    }

    /**
     * 获取相应环境的Url
     */
    public String getUrl() {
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
