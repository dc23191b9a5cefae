/*
 * Chooses the SourceStorage a caller gets. create returns the SQLite-backed SourceInfoDbHelper for
 * the given context, and createEmpty returns EmptySourceStorage, which stores nothing. Both are
 * static, so the redirect hook receives a null instance and the static flag true.
 */
package com.jalnoren.plugin.videocache.sourcestorage;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SourceStorageFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static SourceStorage create(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect,
                true, "do(Context)",
                new Class[]{Context.class}, SourceStorage.class);
        if (proxy.isSupported) {
            return (SourceStorage) proxy.result;
        }
        // Each call builds a new helper; the caller owns it and should call release when done.
        return new SourceInfoDbHelper(context);
    }

    public static SourceStorage createEmpty() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null,
                changeQuickRedirect, true,
                "do()", new Class[0], SourceStorage.class);
        if (proxy.isSupported) {
            return (SourceStorage) proxy.result;
        }
        // Used when source information should not persist.
        return new EmptySourceStorage();
    }
}
