/*
 * Holds the matrix account-sync hosts used by domestic products. Its release host differs from the
 * one in AccountSyncDomain. Each instance builds its own BBDomain and locks it in the constructor.
 * getUrl returns that domain's URL unless a Robust patch supplies a result first.
 */
package com.jalnoren.base.net.domain;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description:账号矩阵同步信息 国内请求的指定需要，国内外接口域名不一致
 */
public class AccountSyncCnDomain {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Field initializers run before the constructor body, so all four hosts are set by the time
     * lock() is called. Only the release host differs from AccountSyncDomain.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("矩阵用户数据相关域名-国内产品")
            .setDevDomain("https://matrixdataapi.development.platform.vendor.example")
            .setDebugDomain("https://matrixdataapi.development.platform.vendor.example")
            .setPreDomain("https://matrixdataapi.staging.platform.vendor.example")
            .setReleaseDomain("https://matrixdataapi-cn.vendor.example")
            .build();


    public AccountSyncCnDomain() {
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
