/*
 * Wraps another BaseSharePreference, handing storage lookups to it while always reporting true
 * from shouldCommit.
 */
package com.ralbetec.jalnoren.persist.core.sp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DelegatingStoreProvider extends BaseSharePreference {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final BaseSharePreference delegate;

    public DelegatingStoreProvider(BaseSharePreference delegate) {
        this.delegate = delegate;
    }

    @Override
    public final SpStorage getStorage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "c()", new Class[0],
                SpStorage.class);
        if (result.isSupported) {
            return (SpStorage) result.result;
        }
        // Unless a loaded patch answers first, the delegate's storage is returned as is, so both
        // objects read and write the same SpStorage.
        return delegate.getStorage();
    }

    @Override
    public final boolean shouldCommit() {
        return true;
    }

}
