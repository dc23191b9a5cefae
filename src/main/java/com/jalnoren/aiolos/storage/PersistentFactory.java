/*
 * Chooses the key-value store for a named persistence area: a host-supplied IAiolosLocalPersistent
 * from AiolosConfig when one is set, otherwise a new MmkvPersistent for that name.
 */
package com.jalnoren.aiolos.storage;

import com.jalnoren.aiolos.facade.AiolosConfig;
import com.jalnoren.aiolos.interfaces.IAiolosLocalPersistent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PersistentFactory {
    // Set by the Robust hot-patch runtime
    public static ChangeQuickRedirect changeQuickRedirect;

    public IAiolosLocalPersistent createPersistent(String name) {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, "a(String)", new Class[]{String.class}, IAiolosLocalPersistent.class);
        if (patchProxyResultProxy.isSupported) {
            return (IAiolosLocalPersistent) patchProxyResultProxy.result;
        }
        // A persistence implementation supplied by the host app takes precedence
        if (AiolosConfig.getInstance().getILocalPersistent() != null) {
            // The configured instance is returned for every name, so all areas share one store in
            // that case.
            return AiolosConfig.getInstance().getILocalPersistent();
        }
        // Each call builds a new wrapper; its constructor's migration check returns early after
        // the first time.
        return new MmkvPersistent(name);
    }
}
