/*
 * Answers whether an update is available and starts an update. Both methods prefer the IUpdate
 * plugin returned by HuaweiPao.getHuaweiPayPlugin() and fall back to JalnorenUpdatePao.INSTANCE
 * only when that plugin is null.
 */
package com.jalnoren.managers;

import com.jalnoren.plugins.interfaces.IUpdate;
import com.jalnoren.plugins.pao.JalnorenUpdatePao;
import com.jalnoren.plugins.pao.HuaweiPao;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UpdateManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isUpdateBefore = false;

    public static boolean isUpdate() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "isUpdate()", new Class[0], Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return (Boolean) localPatchProxyResult.result;
        }
        IUpdate iUpdate = HuaweiPao.getHuaweiPayPlugin();
        if (iUpdate != null) {
            return iUpdate.isUpdate();
        }

        return JalnorenUpdatePao.INSTANCE.isUpdate();
    }

    public static boolean launchJalnorenUpdate() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "launchJalnorenUpdate()", new Class[0], Boolean.TYPE);
        if (localPatchProxyResult.isSupported) {
            return (Boolean) localPatchProxyResult.result;
        }
        IUpdate iUpdate = HuaweiPao.getHuaweiPayPlugin();
        // On the plugin path, the method reports true once the launch call returns; only the
        // fallback path passes on its own boolean result.
        if (iUpdate != null) {
            iUpdate.launchJalnorenUpdate();
            return true;
        }
        return JalnorenUpdatePao.INSTANCE.launchJalnorenUpdate();
    }
}
