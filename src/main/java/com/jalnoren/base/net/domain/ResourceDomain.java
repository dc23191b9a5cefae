/*
 * Supplies the base host for static resources. The release host is read once, while the instance
 * is built, from the stored "resource_url" value; when that value is empty, a built-in host is
 * used instead. The debug host is fixed, and dev and pre are not set. getUrl returns the domain's
 * URL unless a Robust patch supplies one.
 */
package com.jalnoren.base.net.domain;

import android.text.TextUtils;

import com.ralbetec.jalnoren.pc.core.utils.SpUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description: 资源基础域名管理
 */
public class ResourceDomain {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This initializer calls an instance method before the constructor body runs. The stored value
     * is therefore read once per instance, and a later change to "resource_url" does not reach an
     * existing instance.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("资源域名")
            .setDebugDomain("https://pic.beta.vendor-static.example/")
            .setReleaseDomain(getReleaseResourceUrl())
            .build();

    public ResourceDomain() {
        bbDomain.lock();
    }

    private String getReleaseResourceUrl() {
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "getReleaseResourceUrl()", new Class[0], String.class);
        if (_result.isSupported) {
            return (String) _result.result;
        }
        // A missing key yields the "" default, and TextUtils.isEmpty treats that and null alike.
        // For example, with nothing stored the result is "", so the built-in host below is used.
        String url = SpUtil.getString("resource_url", "");
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        return "https://apic.vendor.example/";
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
