/*
 * Lazily builds one shared RequestService through NetworkManager.create and returns that same
 * instance from every later get().
 */
package com.jalnoren.utils.network;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;

/**
 * 描    述：请求管理类
 */
public class RequestManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile RequestService instance;

    public static RequestService get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "get()", new Class[0], RequestService.class);
        if (proxy.isSupported) { return (RequestService) proxy.result; }

        // Double-checked: the unlocked check skips the lock once the service is built, and the
        // second check inside the lock keeps two racing first calls from creating two services.
        if (instance == null) {
            synchronized (RequestService.class) {
                if (instance == null) {
                    instance = NetworkManager.create(RequestService.class);
                }
            }
        }
        return instance;
    }
}
