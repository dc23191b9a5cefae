/*
 * Holds the web box page address for each environment and lets remote configuration replace it.
 * Unlike the other domain classes, it has no constructor calling lock(). setUrlFromConfig rewrites
 * the debug, pre and release entries of the same BBDomain. setRealUrl registers a ConfigManager
 * callback and also applies the current config at once, so the address is updated immediately and
 * again after each finished config request. getUrl reads whatever the domain holds at that moment.
 */
package com.jalnoren.base.net.domain;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.base.proxy.LogUtil;
import com.ralbetec.jalnoren.baseservice.impl.ConfigManager;
import com.ralbetec.jalnoren.baseservice.module.IConfigManager;
import com.ralbetec.jalnoren.baseservice.net.BBDomain;

/**
 * Description:网页巴士车盒子域名管理类
 */
public class WebViewBoxDomain {

    private static final String TAG="WebViewBoxDomain";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dev entry only ever holds the value given here; setUrlFromConfig replaces the other
     * three.
     */
    private final BBDomain bbDomain = new BBDomain.Builder()
            .setTitle("网页巴士车盒子")
            .setDevDomain("https://h5.dev.vendor.example/webbox_react/#/android_5")
            .setDebugDomain("https://h5.beta.vendor.example/webbox_react/#/android_5")
            .setPreDomain("https://h5.sim.vendor.example/webbox_react/#/android_5")
            .setReleaseDomain("https://cdnjs.vendor.example/webbox_react/#/android_5")
            .build();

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

    public void setRealUrl() {
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setRealUrl()", new Class[0], void.class);
        if (_result.isSupported) {
            return;
        }
        // The callback calls setUrlFromConfig no matter what isSuccess is.
        ConfigManager.getInstance().addRequestCallback(new IConfigManager.RequestCallback() {
            @Override
            public void onResult(boolean isSuccess) {
                LogUtil.i(TAG, "setRealUrl from request callback");
                setUrlFromConfig();
            }
        });
        // Applies the config that is available now, without waiting for a request to finish.
        setUrlFromConfig();
    }

    public void setUrlFromConfig(){
        PatchProxyResult _result =
                PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "setUrlFromConfig()", new Class[0], void.class);
        if (_result.isSupported) {
            return;
        }
        // All three reads use the same "matrix_Bus_Box_Url" config, with the keys debug, pre and
        // release, and each defaults to "".
        String debugUrl = ConfigManager.getInstance().getConfig("matrix_Bus_Box_Url", "debug", "");
        LogUtil.i(TAG, "debugUrl:" + debugUrl);
        String preUrl = ConfigManager.getInstance().getConfig("matrix_Bus_Box_Url", "pre", "");
        LogUtil.i(TAG, "preUrl:" + preUrl);
        String releaseUrl = ConfigManager.getInstance().getConfig("matrix_Bus_Box_Url", "release", "");
        LogUtil.i(TAG, "releaseUrl:" + releaseUrl);
        // Release is the only value checked: if it is empty, nothing changes and the built-in
        // addresses stay. Otherwise all three are written, so if release is "R" and debug is
        // empty, the debug domain becomes "".
        if(TextUtils.isEmpty(releaseUrl)){
            return;
        }
        LogUtil.i(TAG, "setRealUrl");
        bbDomain.setDebugDomain(debugUrl);
        bbDomain.setPreDomain(preUrl);
        bbDomain.setReleaseDomain(releaseUrl);
    }



}
