/*
 * Supplies the sound-info API as a lazily created, process-wide service built by NetworkManager,
 * plus the full URL of the language-file endpoint that callers pass to the service's @Url
 * parameter.
 */
package com.jalnoren.plugin.googledownloadsound.api;

import com.jalnoren.utils.downloadutils.ApiManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;

public class GoogleDownloadSoundApiManage {
	public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the double-checked locking in get() hands other threads a fully built
     * service.
     */
    private static volatile GoogleDownloadSoundApiService instance;

    public static GoogleDownloadSoundApiService get(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], GoogleDownloadSoundApiService.class);
        if (result.isSupported) {
            return (GoogleDownloadSoundApiService) result.result;
        }
        // Checked once without the lock and again inside it, so concurrent first calls create only
        // one service.
        if (instance == null) {
            synchronized (GoogleDownloadSoundApiService.class) {
                if (instance == null) {
                    instance = NetworkManager.create(GoogleDownloadSoundApiService.class);
                }
            }
        }
        return instance;
    }

    //获取配音信息接口地址
    public static String getSoundInfoUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "getSoundInfoUrl()", new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The path is appended to whatever domain ApiManager returns on each call, so a changed
        // domain is used on the next call.
        return ApiManager.getAppDataConfigDomain() + "/AppData/GetAppDataLangFile";
    }
}
