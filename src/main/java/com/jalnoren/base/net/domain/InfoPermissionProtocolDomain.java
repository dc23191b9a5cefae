/*
 * Provides the page address of the personal information sharing list. Only debug and release
 * addresses go to the builder, and dev and pre are left unset. The constructor locks the domain,
 * and getUrl returns its URL unless an active Robust patch supplies one.
 */
package com.jalnoren.base.net.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description:个人信息共享清单
 */
public class InfoPermissionProtocolDomain {
    //线上页面地址
    private static final String GLOBAL_RELEASE = "https://udb.vendor.example/Account/PersonalInfoList";
    //测试页面地址
    private static final String GLOBAL_DEBUG = "https://udb.development.platform.vendor.example/Account/PersonalInfoList";

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The values are full page URLs including the path, not bare hosts, so getUrl yields a page
     * address.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("个人信息共享清单")
            .setDebugDomain(GLOBAL_DEBUG)
            .setReleaseDomain(GLOBAL_RELEASE)
            .build();


    /**
     * Runs after the field initializer, so both addresses are set before lock().
     */
    public InfoPermissionProtocolDomain() {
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
