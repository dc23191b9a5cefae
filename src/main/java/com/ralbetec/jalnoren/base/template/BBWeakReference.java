/*
 * Weak reference whose equality and hash follow its referent, so a wrapper can be matched against
 * another wrapper or against the bare object itself.
 */
package com.ralbetec.jalnoren.base.template;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;

public class BBWeakReference<T> extends WeakReference<T> {

    public BBWeakReference(T referent) {
        super(referent);
    }

    @Override
    public boolean equals(Object o) {
        // When PatchProxy reports isSupported, its result replaces the whole method body.
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, "equals(Object)", new Class[]{Object.class}, boolean.class);
        if (_patchProxyResult.isSupported) {
            return (boolean) _patchProxyResult.result;
        }
        if (this == o) return true;

        if (o instanceof BBWeakReference) {
            BBWeakReference<T> temp = (BBWeakReference<T>) o;
            // The match is by identity, not by equals(): two wrappers match only when they hold
            // the very same object, and two cleared wrappers match each other.
            return get() == temp.get();
        }

        return get() == o;
    }

    @Override
    public int hashCode() {
        PatchProxyResult _patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, "hashCode()", new Class[]{}, int.class);
        if (_patchProxyResult.isSupported) {
            return (int) _patchProxyResult.result;
        }
        T t = get();
        // This is 0 once the referent is collected, so the hash of a wrapper changes at that
        // point.
        return t == null ? 0 : t.hashCode();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
