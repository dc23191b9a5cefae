/*
 * Keeps one value per preference key, both in memory and in PersistentStore, converting between
 * the stored string and T through a ValueAccessor supplied by each subclass. getValue loads
 * lazily: a stored string is parsed, and a missing one is replaced by the accessor's default,
 * which is written back when non-null. setValue and clear update the store and the cache together.
 */
package com.jalnoren.aiolos.identity;

import com.jalnoren.aiolos.util.LogUtil2;
import com.jalnoren.aiolos.util.PersistentStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public abstract class PersistentValue<T> {
    // Set by the Robust hot-patch runtime
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null means not loaded yet, so a null default is derived again on every getValue call.
     */
    private T cachedValue;
    private final ValueAccessor<T> accessor;
    private final String preferenceKey;

    interface ValueAccessor<T> {
        T defaultValue();

        T parse(String value);

        String format(T value);
    }

    PersistentValue(String preferenceKey, ValueAccessor<T> accessor) {
        this.accessor = accessor;
        this.preferenceKey = preferenceKey;
    }

    public T getValue() {
        PatchProxyResult patchProxyResultProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "a()", new Class[0], Object.class);
        if (patchProxyResultProxy.isSupported) {
            return (T) patchProxyResultProxy.result;
        }
        if (this.cachedValue == null) {
            String storedValue = null;
            try {
                storedValue = PersistentStore.getString2(this.preferenceKey, null);
            } catch (Exception e) {
                // A read failure is only logged; storedValue stays null and the default path below
                // is taken.
                LogUtil2.info("AIOLOS.PersistentIdentity", "Cannot read distinct ids from sharedPreferences." + e.getCause());
            }
            if (storedValue == null) {
                T tDefaultValue = this.accessor.defaultValue();
                this.cachedValue = tDefaultValue;
                if (tDefaultValue != null) {
                    setValue(tDefaultValue);
                }
            } else {
                this.cachedValue = this.accessor.parse(storedValue);
            }
        }
        return this.cachedValue;
    }

    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "b()", new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PersistentStore.remove2(this.preferenceKey);
        // The next getValue call then finds no stored string and derives a fresh default.
        this.cachedValue = null;
    }

    public void setValue(T value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, "a(Object)", new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        this.cachedValue = value;
        if (value == null) {
            // Passing null stores the accessor's default rather than deleting the key; clear is
            // the way to remove it.
            this.cachedValue = this.accessor.defaultValue();
        }
        PersistentStore.putString2(this.preferenceKey, this.accessor.format(this.cachedValue));
    }
}
