/*
 * Holds the matrix account-sync hosts for the non-domestic case. AccountSyncCnDomain shares its
 * dev, debug and pre hosts and differs only in release. Each instance builds and locks its own
 * BBDomain, and getUrl returns that domain's URL unless an active Robust patch supplies one.
 */
package com.jalnoren.base.net.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description:账号矩阵同步信息域名管理类
 */
public class AccountSyncDomain {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Dev and debug share one host. The field initializer builds the domain before the constructor
     * locks it.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("账号数据同步")
            .setDevDomain("https://matrixdataapi.development.platform.vendor.example")
            .setDebugDomain("https://matrixdataapi.development.platform.vendor.example")
            .setPreDomain("https://matrixdataapi.staging.platform.vendor.example")
            .setReleaseDomain("https://matrixdataapi.vendor.example")
            .build();


    public AccountSyncDomain() {
        bbDomain.lock();
    }

    /**
     * 获取相应环境的Url
     */
    public String getUrl() {
        // When the patch result is supported, it is returned before the domain is read.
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
