/*
 * Lazily builds one shared AudioDownloadApi through NetworkManager and hands that same instance to
 * every caller.
 */
package com.jalnoren.plugin.rest.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralbetec.jalnoren.bbnetwork.NetworkManager;

public class RestApiProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * volatile so that the double-checked lock in getApi publishes a fully built instance to other
     * threads.
     */
    private static volatile AudioDownloadApi api;

    public static AudioDownloadApi getApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "do()", new Class[0],
                AudioDownloadApi.class);
        if (result.isSupported) {
            return (AudioDownloadApi) result.result;
        }
        // Checked once without the lock and again inside it, so two racing first calls still
        // create only one instance.
        if (api == null) {
            synchronized (RestApiProvider.class) {
                if (api == null) {
                    api = NetworkManager.create(AudioDownloadApi.class);
                }
            }
        }
        return api;
    }
}
